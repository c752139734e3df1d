/*
 * AutoValue value type holding one Integer; the annotation processor generates the implementing
 * subclass with equals, hashCode and toString.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class IntegerValue {
    public abstract Integer value();

}
