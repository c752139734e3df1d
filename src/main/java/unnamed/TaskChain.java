package unnamed;

/** A chain of tasks, each started with the result of the one before. */
public final class TaskChain {
    private TaskChain() {
    }

    /** The result one task of the chain hands to the next. */
    public static class Result {
    }
}
