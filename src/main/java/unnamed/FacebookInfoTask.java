/*
 * Fetches a URL on the calling thread and, on success, hands the response body to a ResolveTask on
 * a new thread; on failure it reports and notifies the listener. run marks the task as running for
 * the duration of the request, and a cancellation seen afterwards suppresses both outcomes.
 */
package unnamed;

import com.google.gson.stream.MalformedJsonException;
import com.dallelio.bluetube.controller.enums.FacebookUrlType;
import com.dallelio.bluetube.model.tasks.runnable.FailureReason;
import com.dallelio.bluetube.model.tasks.runnable.InfoTaskType;

import java.io.IOException;
import java.io.InterruptedIOException;

public final class FacebookInfoTask extends InfoTask {

    public FacebookInfoTask(InfoCallback infoCallback, String url, boolean flag) {
        super(InfoTaskType.FB_F, infoCallback, FacebookUrlType.WEB, url, flag);
    }

    @Override
    public final void run() {
        String url = this.url;
        String body = null;
        this.running = true;
        System.currentTimeMillis();
        reportStarted();
        Exception error = null;
        int statusCode = 0;
        // The request is configured, given headers and a body from the formatted data, and only
        // then sent; each exception type is caught into error, and none is rethrown.
        try {
            ConnectionRequest request = ConnectionFactory.create(url);
            request.configure();
            request.addHeaders();
            request.setBody(ScreenUtils.formatData(this.data));
            ConnectionRequest.ConnectionResponse response = request.send();
            body = response.getBody();
            statusCode = response.statusCode;
        } catch (InterruptedIOException | MalformedJsonException ex) {
            error = ex;
        } catch (IOException | IllegalArgumentException ex) {
            error = ex;
        } catch (Exception ex) {
            error = ex;
        }
        this.running = false;
        if (this.cancelled) {
            return;
        }
        // statusCode stays 0 when the failure came before any response, and every failure is
        // reported as JSOUP_ERROR.
        if (body == null || error != null) {
            FailureReason failureReason = FailureReason.JSOUP_ERROR;
            reportFailure(failureReason, statusCode);
            InfoCallback infoCallback = this.listener;
            infoCallback.notifyFailure(url, failureReason, error, statusCode);
            return;
        }
        BackgroundTask resolveTask = new ResolveTask(this.context, url, body);
        // The follow-up task takes this task's callback as its currentType.
        resolveTask.currentType = this.callback;
        new Thread(resolveTask).start();
    }
}
