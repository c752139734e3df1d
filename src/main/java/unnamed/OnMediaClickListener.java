package unnamed;

import android.view.View;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

/**
 * A media row was tapped; v is the tapped view.
 */
public interface OnMediaClickListener {
    void onMediaClick(View v, MediaRecord mediaRecord);
}
