package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallelio.bluetube.R;
import com.dallelio.bluetube.controller.enums.PopupItem;

/**
 * One row of a record's popup menu: an icon and a title, tagged with the PopupItem it stands for.
 */
public final class PopupItemView extends LinearLayout {
    public PopupItem item;
    public final ImageView iconView;
    public final TextView textView;

    public PopupItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_popup_item, this, true);
        iconView = findViewById(R.id.img_icon);
        textView = findViewById(R.id.txt_title);
    }

    public PopupItem getItemType() {
        return item;
    }
}
