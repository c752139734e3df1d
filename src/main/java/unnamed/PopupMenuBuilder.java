/*
 * Builds a vertical popup menu. create makes a full-width LinearLayout and stores one click
 * listener. Each addItem call then appends a PopupItemView row that carries its PopupItem, title
 * and icon, so rows appear in the order they were added. Each row keeps its PopupItem in its item
 * field.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dallelio.bluetube.controller.enums.PopupItem;

public final class PopupMenuBuilder {

   public View.OnClickListener clickListener;
   public LinearLayout container;

   public static PopupMenuBuilder create(Context context, View.OnClickListener listener) {
      PopupMenuBuilder popupMenuBuilder = new PopupMenuBuilder();

      popupMenuBuilder.container = new LinearLayout(context);
      popupMenuBuilder.container.setOrientation(LinearLayout.VERTICAL);
      popupMenuBuilder.container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      popupMenuBuilder.clickListener = listener;

      return popupMenuBuilder;
   }

   public final void addItem(PopupItem item, int iconRes, int titleRes) {
      // The row takes the container's context, so create must run before addItem, because a
      // builder made with new has a null container.
      PopupItemView popupItem = new PopupItemView(container.getContext());
      popupItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      popupItem.item = item;
      popupItem.textView.setText(titleRes);
      popupItem.iconView.setImageResource(iconRes);

      // Every row shares this one listener, and the clicked row is passed to it as the view.
      popupItem.setOnClickListener(clickListener);

      container.addView(popupItem);
   }
}
