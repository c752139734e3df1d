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

    void insertAllRecords(MediaRecord... mediaRecord);

    void replaceAllRecords(MediaRecord... mediaRecord);

    void deleteList(List<MediaRecord> mediaRecordList);

    void resetStatus();

    void updateByObjectIds(int status, String objectId, String url, String url2);

    void updateByPostUrls(int favorite, String url, String objectId, String url2);

    void updateDates(String postUrl, String objectId, String url2, long indate, long updateDate,
            long creationDate);

    MediaRecord findFirstByStatusAndType(int status, String type, String objectId, String url);

    MediaRecord findFirstByTypeAndObjectId(String type, String objectId);

    ArrayList<MediaRecord> findFavorites();

    MediaRecord findFirstByStatuses(int[] status);

    MediaRecord findByTypeAndUrl(String type, String objectId, String parentPostUrl);

    MediaRecord findByMp4FileName(String mp4FileName, String mp4FileNameHD);

    ArrayList<MediaRecord> findAllByStatuses(int[] status);

    ArrayList<MediaRecord> findOlderPendingRecords(long indate, int limit);

    ArrayList<MediaRecord> findByParentPostUrl(String postUrl);

    ArrayList<MediaRecord> findByParentPostUrlLike(String mediaPostUrl);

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
        // updateDates binds its second argument to the type and its longs to the three sizes.
        updateDates(postUrl, type, key, size, sizeHD, duration);
    }
}
