package unnamed;

/**
 * Sizes and positions shared by the dragging layout and its backdrop. width and height are the
 * layout's; imageWidth and imageHeight the image as shown at rest, centred, with its top at
 * originTop. The four margins place the image wrapper at rest, and each delta is how far that
 * margin moves when the image flies back to where it was opened from. state is the drag helper's
 * state (0 idle, 1 dragging, 2 settling) and alpha the backdrop's current alpha.
 */
public final class DragState {
    public int state;
    public int width;
    public int height;
    public int imageWidth;
    public int imageHeight;
    public int originTop;
    public int alpha = 255;

    public int leftMargin;
    public int topMargin;
    public int rightMargin;
    public int bottomMargin;

    public int leftMarginDelta;
    public int topMarginDelta;
    public int rightMarginDelta;
    public int bottomMarginDelta;
}
