/*
 * Named scope key that creates VersionedValue entries bound to itself and prints as its name.
 */
package unnamed;

public final class Key2 implements ResourceScope {
    public String name;

    public Key2(String str) {
        this.name = str;
    }

    public final VersionedValue newEntry(String str) {
        return new VersionedValue(this, str);
    }

    @Override
    public final String toString() {
        return "k = " + this.name;
    }
}
