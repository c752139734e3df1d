/*
 * Passes a caller-supplied Intent through unchanged as the launch intent, after rejecting a null
 * context or input, and wraps the returned code and data in an ActivityResult.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

public final class IntentResultContract extends ActivityResultContract<Object, Object> {
    @Override
    public final Intent createIntent(Context context, Object input) {
        // The untyped input must be an Intent, or this cast fails.
        Intent intent = (Intent) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "input");
        return intent;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        return new ActivityResult(i, intent);
    }
}
