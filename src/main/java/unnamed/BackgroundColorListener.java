package unnamed;

/**
 * Takes the backdrop colour, as an ARGB int, while an image is dragged or animated.
 */
public interface BackgroundColorListener {
    void setColorOfBackground(int color);
}
