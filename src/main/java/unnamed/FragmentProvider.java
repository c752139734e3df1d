/*
 * Value source that can also return a FragmentItem for an int argument.
 */
package unnamed;

public interface FragmentProvider<T> extends ValueSource<T> {
    FragmentItem getFragment(int i);
}
