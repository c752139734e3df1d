/*
 * Runnable that sets a media record's favorite flag in two places. It first updates the matching
 * in-memory records in RecentMediaRecords, including sub-records, and then updates the stored row
 * through the media record DAO. All inputs are fixed at construction, so one instance applies one
 * change.
 */
package unnamed;

import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.model.db.tables.MediaRecord;


import java.util.ArrayList;
import java.util.List;

public final class MediaRecordUpdater implements Runnable {
    public final DownloadComponents database;
    public final SocialType socialType;
    public final String mediaId;
    public final String ownerId;
    public final boolean isFavorite;

    public MediaRecordUpdater(DownloadComponents database, SocialType socialType, String mediaId, String ownerId, boolean isFavorite) {
        this.database = database;
        this.socialType = socialType;
        this.mediaId = mediaId;
        this.ownerId = ownerId;
        this.isFavorite = isFavorite;
    }

    @Override
    public void run() {

        DownloadComponents database = this.database;
        // The getClass() calls only throw NullPointerException if the reference is null. Nothing
        // else is done with the result.
        database.getClass();

        DownloadComponents.companion.getClass();

        SocialType socialType = this.socialType;
        String mediaId = this.mediaId;
        String ownerId = this.ownerId;
        boolean isFavorite = this.isFavorite;

        // Update record if present in memory.
        if (socialType != null && mediaId != null && ownerId != null) {
            // One predicate serves both the top-level records and their sub-records, so both
            // levels select posts by the same social type, media id and owner id.
            final RecentMediaRecords.SocialPostPredicate socialPostPredicate =
                    new RecentMediaRecords.SocialPostPredicate(socialType, mediaId, ownerId);
            ArrayList<MediaRecord> recentRecords = RecentMediaRecords.recentRecords;
            // Each pass walks a copy of the shared list, so changes the consumers make to that
            // list do not disturb the iteration.
            new ArrayList<>(recentRecords).stream()
                    .filter(socialPostPredicate)
                    .forEach(new FavoriteSetter(isFavorite));
            // Sub-records are searched under every recent record, not only under records that
            // matched the predicate.
            for (MediaRecord mediaRecord : new ArrayList<>(recentRecords)) {

                List<MediaRecord> subMediaRecords = mediaRecord.getSubMediaRecords();
                new ArrayList<>(subMediaRecords).stream()
                        .filter(socialPostPredicate)
                        .forEach(new SubRecordFavoriteSetter(isFavorite, 1));
            }
        }

        // Runs when a social type is given, whether or not the in-memory pass ran; the favorite
        // flag is stored as 1 or 0.
        if (socialType != null) {
            // Only socialType is checked here, so mediaId or ownerId can reach the DAO as null
            // when the in-memory pass was skipped.
            database.database.mediaRecordDao()
                    .updateFavorite(
                            isFavorite ? 1 : 0,
                            mediaId,
                            socialType.getType(),
                            ownerId
                    );
        }
    }

}
