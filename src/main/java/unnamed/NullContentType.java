package unnamed;

/**
 * Placeholder model that always shows the default thumbnail.
 */
public final class NullContentType extends ListItemHolder {
    @Override
    public final DrawableRef getThumb() {
        return ThumbRefs.defaultRef;
    }
}
