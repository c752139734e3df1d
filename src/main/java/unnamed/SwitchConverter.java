/*
 * A Function whose behaviour is fixed by the kind given at construction: kind 3 casts the input to
 * String and makes an ImageCandidate from it.
 */
package unnamed;

import java.util.function.Function;

/** Conversions by kind. Kind 3: an image URL to its ImageCandidate. */
public final class SwitchConverter implements Function<Object, Object> {
    private final int kind;

    public SwitchConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // Any other kind throws IllegalStateException on each call, not at construction.
        switch (kind) {
            case 3:
                return ImageCandidate.fromUrl((String) value);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
