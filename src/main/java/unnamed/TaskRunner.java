package unnamed;

public final class TaskRunner {

    /** The TaskCallback as the request tasks (InfoRequestTask) name it. */
    public interface Listener extends TaskCallback {
    }
}
