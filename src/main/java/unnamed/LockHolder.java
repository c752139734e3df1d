package unnamed;

/**
 * Holds a shared lock object.
 */
public final class LockHolder {

  /**
   * One shared monitor for the process, so every user of LOCK contends with every other.
   */
  public static final Object LOCK = new Object();
}
