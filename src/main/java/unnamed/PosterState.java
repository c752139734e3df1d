package unnamed;

/** A numbered state of a poster. */
public final class PosterState {
    public final int value;

    public PosterState(int value) {
        this.value = value;
    }
}
