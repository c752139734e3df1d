package unnamed;

/** MainThreadPoster's default state, by kind (0). */
public final class PosterState {
    public final int kind;

    public PosterState(int kind) {
        this.kind = kind;
    }
}
