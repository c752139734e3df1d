package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO of the media_record table; BlueTubeDatabase.mediaRecordDao() returns the generated
 * MediaRecordDaoImpl. Every method blocks the calling thread.
 */
public interface MediaRecordDao {

    void upsertAll(MediaRecord... mediaRecord);

    void upsertList(List<MediaRecord> mediaRecordList);

    void updateRecords(MediaRecord... mediaRecord);

    void deleteRecords(MediaRecord... mediaRecord);

    void deleteList(List<MediaRecord> mediaRecordList);

    void resetStatus();

    void updateStatusByUrl(int status, String postUrl, String type, String objectId);

    void updateByPostUrls(int favorite, String postUrl, String type, String objectId);

    void updateSizes(String postUrl, String type, String objectId, long size, long sizeHD,
            long duration);

    MediaRecord findFirstByStatusAndType(int status, String postUrl, String type, String objectId);

    MediaRecord findFirstByTypeAndObjectId(String type, String objectId);

    ArrayList<MediaRecord> findFavorites();

    MediaRecord findFirstByStatuses(int[] status);

    MediaRecord findByTypeAndUrl(String postUrl, String type, String objectId);

    MediaRecord findByMp4FileName(String mp4FileName, String mp4FileNameHD);

    ArrayList<MediaRecord> findAllByStatuses(int[] status);

    ArrayList<MediaRecord> findOlderCompletedRecords(long indate, int limit);

    ArrayList<MediaRecord> findByParentPostUrl(String postUrl);

    ArrayList<MediaRecord> findByParentPostUrlLike(String mediaPostUrl);

    /**
     * Takes the stored downloads off the queue: records left downloading (status 1) go back to
     * idle (status 4), as resetStatus does.
     */
    default void clearQueue() {
        resetStatus();
    }

    /** Writes every column of the stored record with the record's post URL, as updateRecords does. */
    default void update(MediaRecord mediaRecord) {
        updateRecords(mediaRecord);
    }

    /**
     * Sets the favourite flag (1 or 0) on the records of the type whose post URL or user post URL
     * is postUrl, or whose object id or user object id is objectId.
     */
    default void updateFavorite(int favorite, String postUrl, String type, String objectId) {
        // updateByPostUrls binds its third argument to the type, its second to the URLs and its
        // fourth to the ids.
        updateByPostUrls(favorite, postUrl, type, objectId);
    }

    /** A page of finished top-level records older than indate, newest first. */
    default ArrayList<MediaRecord> loadRecords(long indate, int limit) {
        return findOlderCompletedRecords(indate, limit);
    }

    /** The newest record whose SD or HD video file has one of these names, or null. */
    default MediaRecord findByFileNames(String mp4FileName, String mp4FileNameHD) {
        return findByMp4FileName(mp4FileName, mp4FileNameHD);
    }

    /** Stores the records of the list in one transaction, as upsertList does. */
    default void insertAll(List<MediaRecord> mediaRecordList) {
        upsertList(mediaRecordList);
    }

    /**
     * Stores a post's media sizes and duration on the records of its type whose post URL, user
     * post URL, object id or user object id match (postUrl for the URLs, key for the ids).
     */
    default void updateMediaInfo(String postUrl, String type, String key, int size, int sizeHD,
            int duration) {
        // updateSizes binds its second argument to the type and its longs to the three sizes.
        updateSizes(postUrl, type, key, size, sizeHD, duration);
    }
}
