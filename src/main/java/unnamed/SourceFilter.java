package unnamed;

import java.util.function.Predicate;

/**
 * Kind 1 keeps non-empty strings; any other kind keeps non-null objects.
 */
public final class SourceFilter implements Predicate<Object> {
    public final int kind;

    public SourceFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        if (kind == 1) {
            return value != null && !((String) value).isEmpty();
        }
        return value != null;
    }
}
