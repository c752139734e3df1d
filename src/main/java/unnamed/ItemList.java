/*
 * A named list of ItemEntry objects whose labels are read by index.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList {

  public final ArrayList items;
  public String name;

  public ItemList() {
    this.items = new ArrayList();
  }

  public final String getLabelAt(int i) {
    String value;
    // An index at or past the end gives null instead of throwing, e.g. size 3 and i 3 give null.
    if (i < items.size()) {
      ItemEntry item = (ItemEntry) items.get(i);
      value = item.label;
    } else {
      value = null;
    }
    return value;
  }

}
