package unnamed;

/**
 * One submission of a BaseTask: the listener its tasks report to and the load they work for; the
 * task types run are the load's (params.taskTypes).
 */
public final class TaskRequest {
    public final InfoTaskManager.Listener listener;
    public final MediaLoader.LoadParams params;

    public TaskRequest(InfoTaskManager.Listener listener, MediaLoader.LoadParams params) {
        this.listener = listener;
        this.params = params;
    }
}
