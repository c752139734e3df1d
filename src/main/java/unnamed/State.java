package unnamed;

/** A piece of mutable state; it declares no members. */
public interface State {
}
