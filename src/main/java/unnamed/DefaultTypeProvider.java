package unnamed;

/**
 * Every list item from this model uses the shared default drawable.
 */
public final class DefaultTypeProvider extends ListItemHolder {
   @Override
   public final DrawableRef getListItemType() {
      return DefaultProviders.DEFAULT_DRAWABLE;
   }
}
