package unnamed;

/** A type with no members; only its type matters. */
public interface Marker {
}
