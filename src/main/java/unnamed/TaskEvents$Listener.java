package unnamed;

/** The TaskCallback as InstagramPostTask2 names it. */
public interface TaskEvents$Listener extends TaskCallback {
}
