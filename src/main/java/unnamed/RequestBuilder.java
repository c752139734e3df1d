/*
 * Base for self-typed builders that clone, compare and hash only by transitionOptions. Two
 * builders of any subclasses are therefore equal when their transition factories are equal, and
 * hashCode follows the same field so it stays consistent with equals.
 */
package unnamed;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.util.Util;

public abstract class RequestBuilder<CHILD extends RequestBuilder<CHILD, TranscodeType>, TranscodeType>
        implements Cloneable {
    public TransitionFactory<? super TranscodeType> transitionOptions = NoTransition.getFactory();

    @SuppressWarnings("unchecked")
    @Override
    public final CHILD clone() {
        try {
            // Object.clone makes a shallow copy. The CHILD cast relies on the self-type parameter.
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable. It is wrapped so that clone need
            // not declare the checked exception.
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean equals(Object o) {
        if (o instanceof RequestBuilder) {
            RequestBuilder that = (RequestBuilder) o;
            return Util.bothNullOrEqual(transitionOptions, that.transitionOptions);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return transitionOptions != null ? transitionOptions.hashCode() : 0;
    }
}
