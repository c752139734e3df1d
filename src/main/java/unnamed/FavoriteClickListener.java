package unnamed;

import android.view.View;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

/**
 * The favorite tool: flips the current record's favorite flag, with its sub-records, shows it
 * and stores the flag on the post's records, in the database and in the recent records
 * (MediaRecordUpdater, on its own thread).
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;
    public final int kind;

    public FavoriteClickListener(VideoPlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        MediaRecord record = fragment.mediaRecord;
        if (record == null) {
            return;
        }
        boolean favorite = !record.isFavorite;
        record.getSelfAndSubMediaRecords().forEach(new FavoriteSetter(favorite));
        fragment.favoriteButton.setChecked(favorite);
        new Thread(new MediaRecordUpdater(fragment.mediaRepository, record.type, record.postUrl, record.objectId, favorite)).start();
    }
}
