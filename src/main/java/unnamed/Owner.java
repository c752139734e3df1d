package unnamed;

/** A post's owner as the info tasks build it from the answer or the link. */
public final class Owner extends InstaOwner {
}
