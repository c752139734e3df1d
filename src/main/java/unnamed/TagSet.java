/*
 * AutoValue generates the concrete immutable class, with equality based on tags.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.Set;

@AutoValue
public abstract class TagSet {
    public abstract Set<String> tags();

}
