/*
 * Returns an Iterable's size when it is a Collection, and 10 otherwise, without iterating it.
 */
package unnamed;

import java.util.Collection;

public class CollectionSizes extends BaseCollections {
  public static final int collectionSizeOrDefault(Iterable $this$collectionSizeOrDefault) {
    return $this$collectionSizeOrDefault instanceof Collection ?
        ((Collection) $this$collectionSizeOrDefault).size() : 10;
  }
}
