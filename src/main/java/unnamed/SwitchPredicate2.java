/*
 * Predicate whose test is picked by kind: kind 0 checks whether a String payload ends with a
 * Mime's ext, and every other kind checks whether a ListItemHolder is an instance of a Class
 * payload. and, negate and or are overridden, but both branches of each call Predicate's default
 * version.
 */
package unnamed;

import com.selbevik.easydriod.enums.Mime;

import java.io.Serializable;
import java.util.function.Predicate;

public final class SwitchPredicate2 implements Predicate {
    public final Serializable payload;
    public final int kind;

    public SwitchPredicate2(Serializable payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final boolean test(Object obj) {
        int kind = this.kind;
        Serializable payload = this.payload;
        switch (kind) {
            case 0: {
                // For example, a payload "clip.mp4" passes for a Mime whose ext is "mp4"; a null
                // or non-Mime argument throws.
                return ((String) payload).endsWith(((Mime) obj).ext);
            }
            // For any other kind, payload is a Class. A non-ListItemHolder argument throws
            // ClassCastException, and null gives false.
            default: {
                return ((Class) payload).isInstance((ListItemHolder) obj);
            }
        }
    }

    /**
     * So kind makes no difference here: the result runs this test and then the other one,
     * short-circuiting as Predicate.and does.
     */
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            case 0: {
                return Predicate.super.and(predicate);
            }
            default: {
                return Predicate.super.and(predicate);
            }
        }
    }

    public final Predicate negate() {
        switch (this.kind) {
            case 0: {
                return Predicate.super.negate();
            }
            default: {
                return Predicate.super.negate();
            }
        }
    }

    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0: {
                return Predicate.super.or(predicate);
            }
            default: {
                return Predicate.super.or(predicate);
            }
        }
    }
}
