package unnamed;

import android.os.Binder;

/** The binder through which Play Integrity's service answers a token request. */
public abstract class IntegrityCallback extends Binder {
}
