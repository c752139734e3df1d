package unnamed;

/**
 * A list row whose kind is fixed by its class: it answers getListItemType() itself, with one of
 * the ItemTypes, instead of setting the listItemType field.
 */
public abstract class ListItem extends ListItemHolder {

    @Override
    public abstract ItemType getListItemType();
}
