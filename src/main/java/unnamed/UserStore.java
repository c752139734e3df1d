package unnamed;

/** The transport runtime's scheduler part, handed to StoreBundle as it is. */
public final class UserStore {
}
