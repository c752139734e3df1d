package unnamed;

/** Gives the UserStore the runtime is built with. */
public interface UserStoreSource extends ValueSource<UserStore> {
}
