package unnamed;

import android.view.View;

import com.dallelio.bluetube.R;

/**
 * Row under the rating row where the user picks a score, from 0 (worst) to 4, and submits it, or
 * leaves it for later. score is -1 until a face is picked; submit stays disabled until then.
 */
public final class FeedbackItem extends ListItemHolder {
    public static final Type TYPE = new Type(R.layout.item_feedback) {
        @Override
        public BaseViewHolder createViewHolder(View view, ItemClickHandler.ItemClickListener listener) {
            return new Holder(view, listener);
        }
    };

    public int score = -1;

    public FeedbackItem() {
        this.listItemType = TYPE;
    }

    public static final class Holder extends BaseViewHolder {
        public static final int[] SCORE_IDS = {R.id.txt_score_0, R.id.txt_score_1, R.id.txt_score_2, R.id.txt_score_3, R.id.txt_score_4};
        public final View submitView;
        public FeedbackItem item;

        public Holder(View view, ItemClickHandler.ItemClickListener listener) {
            super(view, listener);
            submitView = findView(R.id.txt_submit);
            setClickListeners(submitView, findView(R.id.txt_emoji_later));
            for (int i = 0; i < SCORE_IDS.length; i++) {
                final int score = i;
                findView(SCORE_IDS[i]).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null) {
                            item.score = score;
                            showScore();
                        }
                    }
                });
            }
        }

        @Override
        public void setItemData(ListItemHolder listItem) {
            super.setItemData(listItem);
            item = (FeedbackItem) listItem;
            showScore();
        }

        /** The picked face is drawn selected, and submit is enabled once one is picked. */
        public void showScore() {
            for (int i = 0; i < SCORE_IDS.length; i++) {
                findView(SCORE_IDS[i]).setSelected(i == item.score);
            }
            submitView.setEnabled(item.score >= 0);
        }
    }
}
