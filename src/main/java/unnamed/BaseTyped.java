/*
 * Declares a generic subtype of Lazy that adds no members of its own.
 */
package unnamed;

public interface BaseTyped<C> extends Lazy<C> {

}
