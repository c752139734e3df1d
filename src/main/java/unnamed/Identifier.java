/*
 * Abstract base whose subclasses each supply a string tag through getTag.
 */
package unnamed;

public abstract class Identifier {
    public abstract String getTag();
}
