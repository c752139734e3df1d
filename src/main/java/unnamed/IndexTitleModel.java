package unnamed;

/**
 * List row of a numbered title.
 */
public final class IndexTitleModel extends ListItemHolder {
    public final int index;
    public final String title;

    public IndexTitleModel(int index, String title) {
        this.index = index;
        this.title = title;
    }
}
