package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.function.Consumer;

/**
 * Sets the same favourite flag on every sub-record it receives, in place. Kind 1 is the only kind.
 */
public final class SubRecordFavoriteSetter implements Consumer<MediaRecord> {
    public final boolean isFavorite;
    public final int kind;

    public SubRecordFavoriteSetter(boolean isFavorite, int kind) {
        this.isFavorite = isFavorite;
        this.kind = kind;
    }

    @Override
    public void accept(MediaRecord mediaRecord) {
        mediaRecord.isFavorite = isFavorite;
    }
}
