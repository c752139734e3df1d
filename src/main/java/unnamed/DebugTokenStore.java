/*
 * Opens the SharedPreferences file of one debug token store, named by a suffix that must be
 * non-null and non-empty.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class DebugTokenStore {
    public final SharedPreferences prefs;

    public DebugTokenStore(Context context, String str) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotEmpty(str);
        // Mode 0 is Context.MODE_PRIVATE; two stores given the same suffix share one file.
        this.prefs = context.getSharedPreferences(String.format("com.google.firebase.appcheck.debug.store.%s", str), 0);
    }
}
