package unnamed;

import com.dallelio.bluetube.model.tasks.runnable.FailureReason;

/**
 * Worker of a private load: the page is opened in a logged-in web view, and the HTML it captures
 * is parsed with parser. waiting is true while the HTML has not arrived. The parsed result goes to
 * resultHandler, a failure to failureListener.
 */
public final class WebViewWorker extends ScrapingWorker {
    public final ResponseParser parser;
    public final ResultHandler resultHandler;
    public final FailureListener failureListener;
    public boolean waiting = true;
    public FailureReason failureReason;
    public int failureCode;

    public WebViewWorker(String url, ResponseParser parser, ResultHandler resultHandler, FailureListener failureListener) {
        super(url);
        this.parser = parser;
        this.resultHandler = resultHandler;
        this.failureListener = failureListener;
    }

    /** Records why the worker failed; the worker is finished from then on. */
    public void setFailure(FailureReason reason, int code) {
        failureReason = reason;
        failureCode = code;
        finished = true;
    }

    public interface ResultHandler {
        void onResult(Object result);
    }

    public interface FailureListener {
        void onFailure(String url, FailureReason reason, Exception e, int code);
    }
}
