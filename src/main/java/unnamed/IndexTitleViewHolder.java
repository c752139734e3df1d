/*
 * List row holder that binds an IndexTitleModel's index and title into two text views and
 * registers click listeners on the row.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dallelio.bluetube.R;

public final class IndexTitleViewHolder extends BaseViewHolder {

    public final TextView indexText, titleText;

    public IndexTitleViewHolder(View itemView, ItemClickHandler.ItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
        indexText = (TextView) findView(R.id.txt_index);
        titleText = (TextView) findView(R.id.txt_title);
        setClickListeners(itemView);
    }

    @Override
    public void setItemData(ListItemHolder itemData) {
        super.setItemData(itemData);
        IndexTitleModel indexTitle = (IndexTitleModel) itemData;
        // Appending an empty string turns the index into text, e.g. 7 into "7", so setText does
        // not take the int as a resource id.
        String id = indexTitle.index + "";
        indexText.setText(id);
        titleText.setText(indexTitle.title);
    }
}
