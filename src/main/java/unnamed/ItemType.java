package unnamed;

/**
 * Kind of a ListItem row; the instances are the constants of ItemTypes.
 */
public abstract class ItemType extends Type {

    public ItemType(int layoutRes) {
        super(layoutRes);
    }
}
