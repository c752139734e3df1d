package unnamed;

public final class InfoTaskManager {

    /**
     * The TaskCallback an info task manager (InstaInfoTask) hands to each of its tasks, under every
     * name the tasks take it by.
     */
    public interface Listener extends TaskEvents$Listener, TaskRunner.Listener {
    }
}
