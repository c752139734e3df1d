/*
 * A Predicate whose test depends on kind. Kind 0 checks a FlaggedItem's flag, 1 asks whether a
 * MediaRecord is top level, and any other value checks whether a String contains the JPEG
 * extension. and, negate and or use the Predicate defaults for every kind.
 */
package unnamed;

import com.selbevik.easydriod.enums.Mime;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.function.Predicate;

public final class SwitchPredicate implements Predicate {

    private final int kind;

    public SwitchPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Predicate and(Predicate other) {
        switch (kind) {
            case 0: return Predicate.super.and(other);
            case 1: return Predicate.super.and(other);
        }
        return Predicate.super.and(other);
    }

    @Override
    public final Predicate negate() {
        switch (kind) {
            case 0: return Predicate.super.negate();
            case 1: return Predicate.super.negate();
        }
        return Predicate.super.negate();
    }

    @Override
    public final Predicate or(Predicate other) {
        switch (kind) {
            case 0: return Predicate.super.or(other);
            case 1: return Predicate.super.or(other);
        }
        return Predicate.super.or(other);
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 0: {
                FlaggedItem ref = (FlaggedItem) o;
                // Only this kind treats null as false. Kind 1 and the default throw
                // NullPointerException on null, and every kind throws ClassCastException on an
                // argument of the wrong type.
                return ref != null && ref.flag;
            }
            case 1: {
                return ((MediaRecord) o).isTopLevel();
            }
            default: {
                String ref = (String) o;
                return ref.contains(Mime.JPEG.ext);
            }
        }
    }
}
