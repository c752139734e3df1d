package unnamed;

/** Gives an instance when asked. */
public interface InstanceProvider<T> extends ValueSource<T> {
}
