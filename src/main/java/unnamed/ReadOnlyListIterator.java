package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;


import com.google.common.base.Preconditions;
/**
 * A {@link ListIterator} over indexed elements that does not support modification.
 */
public abstract class ReadOnlyListIterator<E> extends AbstractReadOnlyList<E>
    implements ListIterator<E> {

  public final int size;
  public int index;

  public ReadOnlyListIterator(int size, int index) {
    // index may equal size, so an iterator can start at the end and only go backwards.
    Preconditions.checkPositionIndex(index, size);
    this.size = size;
    this.index = index;
  }

  /**
   * Unsupported.
   */
  @Override
  public final void add(E e) {
    unsupportedAdd(e);
    // Never reached, because unsupportedAdd always throws.
    throw new AssertionError("Unreachable");
  }

  /**
   * Always throws; this iterator does not support modification.
   */
  @Deprecated
  public final void unsupportedAdd(E e) {
    throw new UnsupportedOperationException();
  }

  /**
   * Unsupported.
   */
  @Override
  public final void set(E e) {
    unsupportedSet(e);
    // Never reached, because unsupportedSet always throws.
    throw new AssertionError("Unreachable");
  }

  /**
   * Always throws; this iterator does not support modification.
   */
  @Deprecated
  public final void unsupportedSet(E e) {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns the element at the specified position.
   */
  public abstract E getElement(int index);

  @Override
  public final boolean hasNext() {
    return index < size;
  }

  @Override
  public final boolean hasPrevious() {
    return index > 0;
  }

  @Override
  public final E next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Returns the element at index and then advances. After next(), previous() returns the same
    // element.
    return getElement(index++);
  }

  @Override
  public final int nextIndex() {
    return index;
  }

  @Override
  public final E previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    // Moves back first, so previous() after next() returns the same element.
    return getElement(--index);
  }

  @Override
  public final int previousIndex() {
    // This is -1 at the start, as ListIterator requires.
    return index - 1;
  }
}
