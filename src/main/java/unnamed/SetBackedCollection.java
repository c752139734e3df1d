package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * A collection that can also be viewed as a set.
 */
public interface SetBackedCollection<E> extends Collection<E> {

  /**
   * Returns the elements of the collection as a set.
   *
   * @return the set view
   */
  Set<E> asSet();
}
