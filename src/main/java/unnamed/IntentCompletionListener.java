package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** When an intent's work has finished, tells the service, which may then stop. */
public final class IntentCompletionListener implements OnCompleteListener<Void> {
    public final IntentHandlingService service;
    public final Intent intent;

    public IntentCompletionListener(IntentHandlingService service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public void onComplete(Task<Void> task) {
        service.stopIfDone(intent);
    }
}
