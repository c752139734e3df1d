package unnamed;

import android.content.Intent;

import androidx.activity.ComponentActivity;

public final class IntentResultContract extends ResultContract {
    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        Intent intent = (Intent) input;
        pg0.e(context, "context");
        pg0.e(intent, "input");
        return intent;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        return new IntentResult(i, intent);
    }
}
