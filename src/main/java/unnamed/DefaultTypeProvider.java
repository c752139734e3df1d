/*
 * Supplies DefaultProviders.INSTANCE as the list item type for ListItemHolder.
 */
package unnamed;

public final class DefaultTypeProvider extends ListItemHolder {
   @Override
   public final Type getListItemType() {
      return DefaultProviders.INSTANCE;
   }
}
