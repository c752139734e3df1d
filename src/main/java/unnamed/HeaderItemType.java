/*
 * List item whose list item type is always the header constant.
 */
package unnamed;

public final class HeaderItemType extends ListItem {
    @Override
    public final ItemType getListItemType() {
        return ItemTypes.HEADER;
    }
}
