package unnamed;

/** A payload's body, made of parts. */
public final class PayloadBody {
    private PayloadBody() {
    }

    /** One part of a payload's body. */
    public static final class Part {
    }
}
