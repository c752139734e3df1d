package unnamed;

import com.dallelio.bluetube.model.tasks.CancellationMode;
import com.dallelio.bluetube.model.tasks.runnable.InfoTaskType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the info tasks for one link and gathers what they read: submit starts one task per task
 * type of the request (types without a task are skipped), each task reports one outcome to the
 * request's listener, and once none is pending (checkCompletion) the subclass delivers the
 * results (deliverResult), unless the work was cancelled.
 */
public abstract class BaseTask {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public final String source;
    public final UrlContext urlContext;
    /** Results per task type, in the order the types first reported. */
    public final Map<InfoTaskType, List<Object>> results = new LinkedHashMap<>();
    public final List<CancellableTask> tasks = new ArrayList<>();
    public int pendingCount;
    public boolean running;
    public boolean cancelled;

    public BaseTask(String source) {
        this.source = source;
        SocialUrlParser parser = SocialUrlParser.createFor(source);
        this.urlContext = parser;
    }

    public abstract void deliverResult();

    public void submit(TaskRequest request) {
        results.clear();
        tasks.clear();
        for (InfoTaskType type : request.params.taskTypes) {
            CancellableTask task = createTask(type, request);
            if (task != null) {
                tasks.add(task);
            }
        }
        cancelled = false;
        running = true;
        pendingCount = tasks.size();
        for (CancellableTask task : new ArrayList<>(tasks)) {
            executor.execute(task);
        }
    }

    /** The app's task for a type; null for a type it has none for. */
    public static CancellableTask createTask(InfoTaskType type, TaskRequest request) {
        switch (type) {
            case INSTA_G:
                return new InstagramPostTask(request.listener, request.params);
            case INSTA_H:
                return new InstagramPostTask2(request.listener, request.params.url);
            case INSTA_SB:
                return new InstagramPostTask3(request.listener, request.params);
            default:
                return null;
        }
    }

    public void checkCompletion() {
        if (running && pendingCount <= 0) {
            deliverResult();
        }
    }

    public void addResult(InfoTaskType type, Object result) {
        List<Object> list = results.get(type);
        if (list == null) {
            list = new ArrayList<>();
            results.put(type, list);
        }
        list.add(result);
    }

    public void cancel(CancellationMode mode) {
        running = false;
        cancelled = true;
        for (CancellableTask task : tasks) {
            task.cancel(mode);
        }
    }
}
