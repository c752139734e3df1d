/*
 * Immutable value describing one exception: its type, optional reason, stack frames, optional
 * cause and an overflow count, returned by accessors a through e. equals compares against any
 * object of the base type through those accessors rather than through fields, so it can match a
 * different implementation holding the same values. hashCode mixes the same five values in the
 * same order.
 */
package unnamed;

import java.util.List;

public final class ExceptionInfo extends mp.e.d.a.b.b_2 {
    public final String type;
    public final String reason;
    public final List<mp.e.d.a.b.d_2.a_2> frames;
    public final mp.e.d.a.b.b_2 causedBy;
    public final int overflowCount;

    /**
     * Stores frames as the given raw List. type and frames must be non-null because equals and
     * hashCode dereference them, while reason and causedBy may be null.
     */
    public ExceptionInfo(String type, String reason, List frames, mp.e.d.a.b.b_2 causedBy, int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }

    // Always fails; instances are built with the full constructor.
    public ExceptionInfo() {
        throw null;
    }

    @Override
    public final mp.e.d.a.b.b_2 a() {
        return causedBy;
    }

    @Override
    public final List<mp.e.d.a.b.d_2.a_2> b() {
        return frames;
    }

    @Override
    public final int c() {
        return overflowCount;
    }

    @Override
    public final String d() {
        return reason;
    }

    @Override
    public final String e() {
        return type;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof mp.e.d.a.b.b_2) {
            mp.e.d.a.b.b_2 other = (mp.e.d.a.b.b_2) o;
            return type.equals(other.e())
                    && (reason == null ? other.d() == null : reason.equals(other.d()))
                    && frames.equals(other.b())
                    && (causedBy == null ? other.a() == null : causedBy.equals(other.a()))
                    && overflowCount == other.c();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step xors in one field's hash and multiplies by 1000003; a null reason or causedBy
        // contributes 0.
        int h = (type.hashCode() ^ 1000003) * 1000003;
        h = ((h ^ (reason == null ? 0 : reason.hashCode())) * 1000003 ^ frames.hashCode()) * 1000003;
        return (h ^ (causedBy != null ? causedBy.hashCode() : 0)) * 1000003 ^ overflowCount;
    }

    @Override
    public final String toString() {
        return "Exception{type=" + type + ", reason=" + reason + ", frames=" + frames + ", causedBy=" + causedBy
                + ", overflowCount=" + overflowCount + "}";
    }
}
