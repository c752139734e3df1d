/*
 * List item whose type is always DefaultProviders.INSTANCE.
 */
package unnamed;

public final class NullContentType extends ListItemHolder {
    @Override
    public final Type getListItemType() {
        return DefaultProviders.INSTANCE;
    }
}
