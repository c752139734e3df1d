/*
 * List row that shows the hint points as one bulleted block and logs a one-time analytics event on
 * its first deactivation. The constructor prefixes each point and setItemData joins them. The
 * static hintShown flag is shared by all instances, so the event fires at most once while the
 * class stays loaded.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dallelio.bluetube.R;

public final class HintScreen extends BaseViewHolder {

    public TextView hintView;
    public String[] hintPoints;
    public static boolean hintShown;

    public HintScreen(final View view, final ItemClickHandler.ItemClickListener itemClickListener) {
        super(view, itemClickListener);
        hintView = (TextView) findView(R.id.txt_hint);
        hintPoints = getContext().getResources().getStringArray(R.array.hint_points);
        // The prefix is written into this holder's own array once, so repeated setItemData calls
        // rebind without adding it again.
        for (int i = 0; i < hintPoints.length; i++) {
            hintPoints[i] = "\u00bb " + hintPoints[i];
        }
        setClickListeners(findView(R.id.txt_tutorial), findView(R.id.txt_got_it));
    }

    @Override
    public void setItemData(final ListItemHolder item) {
        super.setItemData(item);
        hintView.setText(TextUtils.join("\n", hintPoints));
    }

    @Override
    public void deactivate() {
        super.deactivate();
        // The flag is set before logging, so a disabled tracker or a failed log still counts as
        // shown.
        if (!hintShown) {
            hintShown = true;
            Analytics tracker = Analytics.instance;
            Bundle bundle = QueryBuilder.createBundle(tracker);
            // The event name is the configured value with a v2_ prefix, passed to truncate with
            // 40, the Firebase Analytics limit for event-name length.
            String eventName = StringUtils.truncate(40, "v2_" + AppRoot.instance.config.gotItEvent.getValue());
            if (!tracker.disabled) {
                try {
                    tracker.firebaseAnalytics.logEvent(eventName, bundle);
                } catch (Exception e) {
                    // analytics failures are ignored
                }
            }
        }
    }

}
