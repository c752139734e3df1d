/*
 * Task completion listener whose kind picks the reaction. Kind 0 completes a pending source with a
 * null result, whatever the task's outcome. Any other kind stores a successful task's string
 * result as the app user's FCM token and saves the user.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.model.SDPUser;

public final class TaskCompleteListener implements OnCompleteListener {
    public final Object target;
    public final int kind;

    public TaskCompleteListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                TaskForwarder.Pending pending = ((TaskForwarder.Pending) target);
                // trySetResult does not throw if the source was already completed.
                pending.source.trySetResult(null);
                return;
            }
            default: {
                BlueTubeApp blueTubeApp = ((BlueTubeApp) target);
                // A failed task leaves the stored token unchanged.
                if (task.isSuccessful()) {
                    String token = (String) task.getResult();
                    SDPUser sdpUser = blueTubeApp.sdpUser;
                    sdpUser.setFcmToken(token);
                    sdpUser.save(blueTubeApp);
                }
            }
        }
    }
}
