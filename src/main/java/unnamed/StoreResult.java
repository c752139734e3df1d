/*
 * Wraps one data-store result, and equality and hashing go by the wrapped value. A shared FAILED
 * marker and the Closed subclass, which carries an optional cause, stand for failure states. Two
 * Closed instances are equal when their causes are equal, and a wrapped Closed prints as itself.
 */
package unnamed;

import androidx.datastore.core.SingleProcessDataStore;

import kotlin.jvm.internal.Intrinsics;

public final class StoreResult<T> {
    /**
     * Failed does not override equals, so this marker matches only itself by identity.
     */
    public static final Failed FAILED = new Failed();
    public final Object value;

    public static class Failed {
        @Override
        public String toString() {
            return "Failed";
        }
    }

    public static final class Closed extends Failed {
        public final Throwable cause;

        public Closed(Throwable th) {
            this.cause = th;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof Closed) && Intrinsics.areEqual(this.cause, ((Closed) obj).cause);
        }

        @Override
        public final int hashCode() {
            // A null cause hashes to 0, which keeps hashing consistent with equals treating two
            // null causes as equal.
            Throwable th = this.cause;
            if (th != null) {
                return th.hashCode();
            }
            return 0;
        }

        @Override // unnamed.StoreResult.Failed
        public final String toString() {
            return "Closed(" + this.cause + ")";
        }
    }

    public StoreResult(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof StoreResult) && Intrinsics.areEqual(this.value, ((StoreResult) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        // A plain Failed still prints as Value(Failed); only Closed is unwrapped.
        if (obj instanceof Closed) {
            return ((Closed) obj).toString();
        }
        return "Value(" + obj + ")";
    }
}
