/*
 * Holds a list item Type, which subclasses set and callers read through its getter.
 */
package unnamed;

public class ListItemHolder {
    protected Type listItemType;

    public Type getListItemType() {
        return listItemType;
    }
}
