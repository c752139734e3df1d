/*
 * Stores and reads rows of the media_record table through Room, turning every result row into a
 * MediaRecord that carries an optional nested MediaInfo built from the info_ columns. Writes
 * either go through the insert, update and delete adapters, or bind caller values into prepared
 * statements whose placeholder order is fixed, and each write opens a database transaction around
 * its execution. Reads take a pooled RoomSQLiteQuery, bind their arguments slot by slot, run it
 * with DBUtil.query and copy each column into new objects, then close the cursor and release the
 * query in a finally block. All methods share the one RoomDatabase given to the constructor, along
 * with the adapters and statements built there once and reused on every call.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.model.db.tables.MediaInfo;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MediaRecordDaoImpl implements MediaRecordDao {
    /**
     * Database used by every method for its transactions and queries. The constructor also hands
     * it to each adapter and prepared statement, so all of them share its transaction state.
     */
    public final RoomDatabase __db;

    /**
     * Update adapter used only by updateRecords, which hands it whole arrays inside a transaction.
     */
    public final MediaRecordUpdateAdapter __updateAdapterOfMediaRecord;

    /**
     * Delete adapter used in two ways. deleteRecords passes it the whole array through
     * handleMultiple. deleteList acquires its statement, binds each record and releases the
     * statement itself.
     */
    public final MediaRecordDeleteAdapter __deletionAdapterOfMediaRecord;

    /**
     * Insert adapter shared by upsertAll and upsertList. Each call acquires one statement from it,
     * rebinds that statement for every record and releases it in a finally block.
     */
    public final MediaRecordInsertAdapter __insertionAdapterOfMediaRecord;

    /**
     * Prepared statement behind updateSizes. Its eight placeholders are filled in the order listed
     * on that method: three numbers first, then the five String slots.
     */
    public final UpdateSizeByTypeAndSearchStatement __preparedStmtOfUpdateSizes;

    /**
     * Prepared statement used only by updateStatusByUrl, which fills six placeholders on it for
     * each call.
     */
    public final UpdateStatusByTypeAndSearchStatement __preparedStmtOfUpdateStatusByUrl;

    /**
     * Prepared statement used only by resetStatus. Every call binds the same two constant values
     * to it.
     */
    public final UpdateStatusByStatusStatement __preparedStmtOfUpdateStatusStatus;

    /**
     * Prepared statement used only by updateByPostUrls. It has the same six-slot layout as the
     * status statement above, with a favorite value in slot 1 in place of a status.
     */
    public final UpdateFavoriteByTypeAndSearchStatement __preparedStmtOfUpdateFavorite;

    public final SocialTypeConverter __socialTypeConverter = new SocialTypeConverter();

    /**
     * Builds every adapter and prepared statement once against the given database, so later calls
     * only acquire, bind and release them. The insert and update adapters also receive this DAO
     * instance. The delete adapter and the prepared statements receive only the database.
     */
    public MediaRecordDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMediaRecord = new MediaRecordInsertAdapter(this, __db);
        this.__deletionAdapterOfMediaRecord = new MediaRecordDeleteAdapter(__db);
        this.__updateAdapterOfMediaRecord = new MediaRecordUpdateAdapter(this, __db);
        new DeleteByStatusStatement(__db);
        this.__preparedStmtOfUpdateStatusByUrl = new UpdateStatusByTypeAndSearchStatement(__db);
        this.__preparedStmtOfUpdateStatusStatus = new UpdateStatusByStatusStatement(__db);
        this.__preparedStmtOfUpdateFavorite = new UpdateFavoriteByTypeAndSearchStatement(__db);
        this.__preparedStmtOfUpdateSizes = new UpdateSizeByTypeAndSearchStatement(__db);
    }

    /**
     * Inserts every record in the array with one reused statement inside a single transaction.
     * Either all of them are written, or, once any insert throws, none of this call's inserts
     * survive. An empty array opens and commits a transaction that writes nothing. A null array
     * makes the for-each loop throw a NullPointerException after the transaction has begun; the
     * finally blocks then release the statement and end the transaction without marking it
     * successful. How a record that already exists is treated depends on the adapter's insert SQL,
     * not on this loop.
     */
    @Override
    public void upsertAll(final MediaRecord... mediaRecord) {
        // Room guard that throws, rather than letting this blocking call run, when the thread
        // carries a coroutine-based transaction it is not inside. Every method here runs the same
        // check before touching the database, so calls from a suspending transaction fail early in
        // all of them.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Acquired once for the whole array rather than once per record. Each bind below
            // overwrites the previous record's values before the next executeInsert runs.
            final SupportSQLiteStatement _stmt = __insertionAdapterOfMediaRecord.acquire();
            try {
                for (MediaRecord _item : mediaRecord) {
                    __insertionAdapterOfMediaRecord.bind(_stmt, _item);
                    // The row id that executeInsert returns is not kept, so this method cannot
                    // tell callers which rows were new.
                    _stmt.executeInsert();
                }
            } finally {
                // Runs whether or not an insert threw, so the statement always goes back to the
                // adapter before the outer finally ends the transaction.
                __insertionAdapterOfMediaRecord.release(_stmt);
            }
            // Reached only when every insert returned normally. If any insert throws, this line is
            // skipped and endTransaction below ends the transaction without committing this call's
            // inserts.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts the list's records in iteration order, using the same one-statement, one-transaction
     * pattern as upsertAll. An empty list commits an empty transaction. A null list throws from
     * iterator() inside the try blocks; the statement is then released and the transaction ended
     * without success.
     */
    @Override
    public void upsertList(final List<MediaRecord> mediaRecordList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final SupportSQLiteStatement _stmt = __insertionAdapterOfMediaRecord.acquire();
            try {
                final Iterator<MediaRecord> _iterator = mediaRecordList.iterator();
                while (_iterator.hasNext()) {
                    __insertionAdapterOfMediaRecord.bind(_stmt, _iterator.next());
                    // Each element is bound and executed before the iterator advances, so records
                    // reach the table in list order. With a list [a, b, c], a failure on b stops
                    // the loop before c, and the transaction leaves out a as well.
                    _stmt.executeInsert();
                }
            } finally {
                __insertionAdapterOfMediaRecord.release(_stmt);
            }
            // Marks success only after the statement has been released and every element inserted.
            // An exception anywhere above skips this, and endTransaction then discards the
            // inserts.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Hands the whole array to __updateAdapterOfMediaRecord.handleMultiple in a single call. The
     * surrounding transaction makes the call all-or-nothing: an exception part way through leaves
     * none of the records written.
     */
    @Override
    public void updateRecords(final MediaRecord... mediaRecord) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Which column identifies each record's row comes from the update adapter's SQL and
            // bind logic. This method contributes only the guard and the transaction around the
            // call.
            __updateAdapterOfMediaRecord.handleMultiple(mediaRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Passes the whole array to handleMultiple of __deletionAdapterOfMediaRecord inside one transaction.
     * An exception undoes every change made by the call.
     */
    @Override
    public void deleteRecords(final MediaRecord... mediaRecord) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Unlike deleteList, the per-record loop runs inside handleMultiple instead of here.
            // Nothing it might report about affected rows is used by this method.
            __deletionAdapterOfMediaRecord.handleMultiple(mediaRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes each listed record with the delete adapter's statement, acquired once and rebound
     * per element, all inside one transaction. A failure on any element rolls back the deletes
     * done earlier in the same call. An empty list commits without deleting anything. A null list
     * throws from iterator() before any delete runs.
     */
    @Override
    public void deleteList(final List<MediaRecord> mediaRecordList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final SupportSQLiteStatement _stmt = __deletionAdapterOfMediaRecord.acquire();
            try {
                final Iterator<MediaRecord> _iterator = mediaRecordList.iterator();
                while (_iterator.hasNext()) {
                    __deletionAdapterOfMediaRecord.bind(_stmt, _iterator.next());
                    // The affected-row count from executeUpdateDelete is ignored. A record that
                    // matches no row deletes nothing and raises no error, and the loop moves on to
                    // the next element.
                    _stmt.executeUpdateDelete();
                }
            } finally {
                // Released before setTransactionSuccessful, on both the normal and the exception
                // path, so the statement is never held beyond this method.
                __deletionAdapterOfMediaRecord.release(_stmt);
            }
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs the prepared status update with the fixed arguments 4 and 1.
     */
    @Override
    public void resetStatus() {
        __db.assertNotSuspendingTransaction();
        // Acquired and bound before the transaction opens. The outer finally returns it through
        // release whether the update succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusStatus.acquire();
        int _argIndex = 1;
        // Both bound values are constants, so every call sends the same statement and arguments.
        // The outcome depends only on which rows are in the table at that moment, never on
        // anything the caller passes.
        _stmt.bindLong(_argIndex, 4);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, 1);
        try {
            // The transaction opens inside the try whose finally releases the statement, so a
            // failure here or during execution still hands the statement back.
            __db.beginTransaction();
            try {
                // The count of changed rows is dropped, so callers get no signal of how many rows,
                // if any, were touched.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateStatusStatus.release(_stmt);
        }
    }

    /**
     * Binds six slots in the order status, type, postUrl, objectId, postUrl, objectId, which is
     * not the order of the parameters in the signature. The prepared statement's SQL must expect
     * its placeholders in exactly this sequence. Swapping two String arguments at a call site
     * still compiles and silently puts the values into other slots.
     */
    @Override
    public void updateStatusByUrl(final int status, final String postUrl, final String type,
            final String objectId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusByUrl.acquire();
        // Worked example: updateStatusByUrl(2, "u", "t", "x") binds 2, "t", "u", "x", "u", "x" to
        // slots 1 through 6.
        int _argIndex = 1;
        // status is a primitive int, so slot 1 always holds a number and is never NULL. Each
        // String slot below becomes NULL when its argument is null.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        // A null type binds SQL NULL rather than an empty string. The same null-to-bindNull rule
        // applies to postUrl and objectId in the slots that follow.
        if (type == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, type);
        }
        _argIndex = 3;
        // postUrl fills slot 3 here and slot 5 below, so both slots always carry the same value.
        if (postUrl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, postUrl);
        }
        _argIndex = 4;
        // objectId fills slot 4 here and slot 6 below.
        if (objectId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, objectId);
        }
        _argIndex = 5;
        if (postUrl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, postUrl);
        }
        _argIndex = 6;
        if (objectId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, objectId);
        }
        // All six slots are bound before the transaction opens, so the transaction covers only the
        // single executeUpdateDelete below.
        try {
            __db.beginTransaction();
            try {
                // The number of rows changed is discarded. A call whose arguments match no row
                // therefore looks the same to the caller as one that updated several rows.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Release sits in the outer finally, so the statement goes back even when the
            // transaction throws.
            __preparedStmtOfUpdateStatusByUrl.release(_stmt);
        }
    }

    /**
     * Binds six slots: favorite, type, postUrl, objectId, postUrl, objectId, again not the
     * parameter order. favorite is bound as a long exactly as passed, so a value such as 2 is
     * stored as 2. When read back, any non-zero value maps to isFavorite true.
     */
    @Override
    public void updateByPostUrls(final int favorite, final String postUrl, final String type,
            final String objectId) {
        __db.assertNotSuspendingTransaction();
        // Acquired from the favorite statement holder and filled with the same slot layout as
        // updateStatusByUrl, with favorite taking the place of status in slot 1.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavorite.acquire();
        // Worked example: updateByPostUrls(1, "u", "t", "x") binds 1, "t", "u", "x", "u", "x" to
        // slots 1 through 6. Passing 0 instead binds 0, which reads back as isFavorite false.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, favorite);
        _argIndex = 2;
        // A null type binds NULL rather than an empty string. The same rule holds for postUrl and
        // objectId in the slots that follow.
        if (type == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, type);
        }
        _argIndex = 3;
        // postUrl fills slot 3 here and slot 5 below; objectId fills slots 4 and 6.
        if (postUrl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, postUrl);
        }
        _argIndex = 4;
        if (objectId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, objectId);
        }
        _argIndex = 5;
        if (postUrl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, postUrl);
        }
        _argIndex = 6;
        if (objectId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, objectId);
        }
        try {
            __db.beginTransaction();
            try {
                // Only the execution runs inside the transaction. The changed-row count is not
                // returned to the caller.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // The statement is released in the outer finally after the transaction has ended, on
            // success and on failure alike.
            __preparedStmtOfUpdateFavorite.release(_stmt);
        }
    }

    /**
     * Binds eight placeholders. The three longs come first (size, sizeHD, duration),
     * although they are last in the signature. They are followed by type, postUrl, objectId,
     * postUrl and objectId. The longs are primitives, so they can never bind NULL; only the String
     * slots can.
     */
    @Override
    public void updateSizes(final String postUrl, final String type, final String objectId,
            final long size, final long sizeHD, final long duration) {
        __db.assertNotSuspendingTransaction();
        // Acquired before the eight bindings and returned in the outer finally after the
        // transaction, whatever the outcome.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSizes.acquire();
        // Worked example: updateSizes("p", null, "o", 10, 20, 30) binds 10, 20, 30, NULL, "p",
        // "o", "p", "o" to slots 1 through 8.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, size);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, sizeHD);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, duration);
        _argIndex = 4;
        // type lands in slot 4, after the three numbers. A null type is bound as NULL, not as an
        // empty string.
        if (type == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, type);
        }
        _argIndex = 5;
        // postUrl fills slots 5 and 7 and objectId fills slots 6 and 8, so each pair always carries
        // one value.
        if (postUrl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, postUrl);
        }
        _argIndex = 6;
        if (objectId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, objectId);
        }
        _argIndex = 7;
        if (postUrl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, postUrl);
        }
        _argIndex = 8;
        if (objectId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, objectId);
        }
        try {
            __db.beginTransaction();
            try {
                // One execution inside the transaction. If it throws, endTransaction runs without
                // the success mark and the statement is still released.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateSizes.release(_stmt);
        }
    }

    /**
     * Returns the matching record with the largest indate, or null when nothing matches. Six
     * placeholders are bound: status and type once each, postUrl and objectId twice. The status
     * test is an exact integer comparison; the other tests go through LIKE.
     */
    @Override
    public MediaRecord findFirstByStatusAndType(final int status, final String postUrl,
            final String type, final String objectId) {
        // In SQLite, LIKE ignores ASCII case and treats % and _ inside the bound values as
        // wildcards. A postUrl of "a_c" therefore also matches "abc", and "ABC" matches "abc".
        final String _sql = "SELECT * FROM media_record WHERE status = ? AND type LIKE ? AND (post_url LIKE ? OR object_id LIKE ? OR user_post_url LIKE ? OR user_object_id LIKE ?) ORDER BY indate DESC";
        // Takes a query object sized for six arguments from Room's shared pool. It must be
        // released exactly once, which the finally at the end does after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        // Worked example: arguments (2, "u", "t", "x") bind 2, "t", "u", "x", "u", "x" to slots 1
        // through 6, in step with the order of the ? marks in the SQL above.
        _statement.bindLong(_argIndex, status);
        _argIndex = 2;
        // A null type binds NULL, and type LIKE NULL is never true. A null type alone therefore
        // makes the method return null, whatever the other arguments are.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex = 3;
        // With postUrl null, post_url LIKE NULL and user_post_url LIKE NULL are never true. Only
        // the two object id branches can then make the OR group match.
        if (postUrl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, postUrl);
        }
        _argIndex = 4;
        if (objectId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, objectId);
        }
        _argIndex = 5;
        if (postUrl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, postUrl);
        }
        _argIndex = 6;
        if (objectId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, objectId);
        }
        // The guard runs after binding, just before the read. This method opens no transaction of
        // its own for the query.
        __db.assertNotSuspendingTransaction();
        // The false flag tells DBUtil.query not to copy the cursor into memory, and null passes no
        // cancellation signal. The returned cursor stays live until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up by name once, before any row is read. The reads below
            // therefore do not depend on the order in which SELECT * returns the columns.
            final int _cursorIndexOfPostUrl = Columns.indexOf(_cursor, "post_url");
            final int _cursorIndexOfUserPostUrl = Columns.indexOf(_cursor, "user_post_url");
            final int _cursorIndexOfParentPostUrl = Columns.indexOf(_cursor, "parent_post_url");
            final int _cursorIndexOfObjectId = Columns.indexOf(_cursor, "object_id");
            final int _cursorIndexOfUserObjectId = Columns.indexOf(_cursor, "user_object_id");
            final int _cursorIndexOfType = Columns.indexOf(_cursor, "type");
            final int _cursorIndexOfPicture = Columns.indexOf(_cursor, "picture");
            final int _cursorIndexOfPictureFilePath = Columns.indexOf(_cursor, "picture_file_path");
            final int _cursorIndexOfThumbFilePath = Columns.indexOf(_cursor, "thumb_file_path");
            final int _cursorIndexOfOwner = Columns.indexOf(_cursor, "owner");
            final int _cursorIndexOfOwnerId = Columns.indexOf(_cursor, "owner_id");
            final int _cursorIndexOfText = Columns.indexOf(_cursor, "text");
            final int _cursorIndexOfCode = Columns.indexOf(_cursor, "code");
            final int _cursorIndexOfScreenName = Columns.indexOf(_cursor, "screen_name");
            final int _cursorIndexOfIsFavorite = Columns.indexOf(_cursor, "is_favorite");
            final int _cursorIndexOfStatus = Columns.indexOf(_cursor, "status");
            final int _cursorIndexOfIndex = Columns.indexOf(_cursor, "index_");
            final int _cursorIndexOfCategory = Columns.indexOf(_cursor, "category");
            final int _cursorIndexOfChildCount = Columns.indexOf(_cursor, "child_count");
            final int _cursorIndexOfCreationDate = Columns.indexOf(_cursor, "creation_date");
            final int _cursorIndexOfIndate = Columns.indexOf(_cursor, "indate");
            final int _cursorIndexOfUpdateDate = Columns.indexOf(_cursor, "update_date");
            // The info_ columns feed the nested MediaInfo. Local names ending in _2 mark the ones
            // whose MediaInfo field names repeat MediaRecord's postUrl, indate and updateDate.
            final int _cursorIndexOfPostUrl_2 = Columns.indexOf(_cursor, "info_post_url");
            final int _cursorIndexOfVideoUrl = Columns.indexOf(_cursor, "info_video_url");
            final int _cursorIndexOfVideoUrlHD = Columns.indexOf(_cursor, "info_video_url_hd");
            final int _cursorIndexOfVideoUrlToDownload = Columns.indexOf(_cursor, "info_video_url_to_download");
            final int _cursorIndexOfMp4FileName = Columns.indexOf(_cursor, "info_mp4_file_name");
            final int _cursorIndexOfMp4FileNameHD = Columns.indexOf(_cursor, "info_mp4_file_name_hd");
            final int _cursorIndexOfVideoFilePath = Columns.indexOf(_cursor, "info_video_file_path");
            final int _cursorIndexOfVideoFilePathHD = Columns.indexOf(_cursor, "info_video_file_path_hd");
            final int _cursorIndexOfSize = Columns.indexOf(_cursor, "info_size");
            final int _cursorIndexOfSizeHD = Columns.indexOf(_cursor, "info_size_hd");
            final int _cursorIndexOfDuration = Columns.indexOf(_cursor, "info_duration");
            final int _cursorIndexOfIndate_2 = Columns.indexOf(_cursor, "info_indate");
            final int _cursorIndexOfUpdateDate_2 = Columns.indexOf(_cursor, "info_update_date");
            final int _cursorIndexOfAudioSeparate = Columns.indexOf(_cursor, "info_audio_separate");
            final int _cursorIndexOfAudioUrl = Columns.indexOf(_cursor, "info_audio_url");
            final int _cursorIndexOfAudioFileName = Columns.indexOf(_cursor, "info_audio_file_name");
            final int _cursorIndexOfAudioFilePath = Columns.indexOf(_cursor, "info_audio_file_path");
            final int _cursorIndexOfAudioFileSize = Columns.indexOf(_cursor, "info_audio_file_size");
            final int _cursorIndexOfAudioBandwidth = Columns.indexOf(_cursor, "info_audio_bandwidth");
            final int _cursorIndexOfAudioMimeType = Columns.indexOf(_cursor, "info_audio_mime_type");
            final int _cursorIndexOfAudioCodecs = Columns.indexOf(_cursor, "info_audio_codecs");
            final MediaRecord _result;
            // moveToFirst positions on the newest match only, because of ORDER BY indate DESC.
            // Later rows are never read, and an empty result goes straight to returning null.
            if (_cursor.moveToFirst()) {
                final MediaInfo _tmpMediaInfo;
                final boolean _tmp;
                // MediaInfo stays null only when all twenty-one info_ columns are NULL. A single
                // non-NULL one, for example info_size alone, is enough to build a MediaInfo whose
                // string fields then come out mostly null.
                _tmp = _cursor.isNull(_cursorIndexOfPostUrl_2) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfVideoUrlHD) && _cursor.isNull(_cursorIndexOfVideoUrlToDownload) && _cursor.isNull(_cursorIndexOfMp4FileName) && _cursor.isNull(_cursorIndexOfMp4FileNameHD) && _cursor.isNull(_cursorIndexOfVideoFilePath) && _cursor.isNull(_cursorIndexOfVideoFilePathHD) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfSizeHD) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIndate_2) && _cursor.isNull(_cursorIndexOfUpdateDate_2) && _cursor.isNull(_cursorIndexOfAudioSeparate) && _cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfAudioFileName) && _cursor.isNull(_cursorIndexOfAudioFilePath) && _cursor.isNull(_cursorIndexOfAudioFileSize) && _cursor.isNull(_cursorIndexOfAudioBandwidth) && _cursor.isNull(_cursorIndexOfAudioMimeType) && _cursor.isNull(_cursorIndexOfAudioCodecs);
                if (_tmp) {
                    _tmpMediaInfo = null;
                } else {
                    _tmpMediaInfo = new MediaInfo();
                    if (_cursor.isNull(_cursorIndexOfPostUrl_2)) {
                        _tmpMediaInfo.postUrl = null;
                    } else {
                        _tmpMediaInfo.postUrl = _cursor.getString(_cursorIndexOfPostUrl_2);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                        _tmpMediaInfo.videoUrl = null;
                    } else {
                        _tmpMediaInfo.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrlHD)) {
                        _tmpMediaInfo.videoUrlHD = null;
                    } else {
                        _tmpMediaInfo.videoUrlHD = _cursor.getString(_cursorIndexOfVideoUrlHD);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrlToDownload)) {
                        _tmpMediaInfo.videoUrlToDownload = null;
                    } else {
                        _tmpMediaInfo.videoUrlToDownload = _cursor.getString(_cursorIndexOfVideoUrlToDownload);
                    }
                    if (_cursor.isNull(_cursorIndexOfMp4FileName)) {
                        _tmpMediaInfo.mp4FileName = null;
                    } else {
                        _tmpMediaInfo.mp4FileName = _cursor.getString(_cursorIndexOfMp4FileName);
                    }
                    if (_cursor.isNull(_cursorIndexOfMp4FileNameHD)) {
                        _tmpMediaInfo.mp4FileNameHD = null;
                    } else {
                        _tmpMediaInfo.mp4FileNameHD = _cursor.getString(_cursorIndexOfMp4FileNameHD);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoFilePath)) {
                        _tmpMediaInfo.videoFilePath = null;
                    } else {
                        _tmpMediaInfo.videoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoFilePathHD)) {
                        _tmpMediaInfo.videoFilePathHD = null;
                    } else {
                        _tmpMediaInfo.videoFilePathHD = _cursor.getString(_cursorIndexOfVideoFilePathHD);
                    }
                    // size, sizeHD and duration are read with getInt, and the two dates with
                    // getLong, into primitive fields without a null check, so they never come back
                    // as null.
                    _tmpMediaInfo.size = _cursor.getInt(_cursorIndexOfSize);
                    _tmpMediaInfo.sizeHD = _cursor.getInt(_cursorIndexOfSizeHD);
                    _tmpMediaInfo.duration = _cursor.getInt(_cursorIndexOfDuration);
                    _tmpMediaInfo.indate = _cursor.getLong(_cursorIndexOfIndate_2);
                    _tmpMediaInfo.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate_2);
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfAudioSeparate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAudioSeparate);
                    }
                    // audioSeparate keeps three states: a NULL column gives null, 0 gives false,
                    // and any other integer, such as 2, gives true.
                    _tmpMediaInfo.audioSeparate = _tmp_1 == null ? null : _tmp_1 != 0;
                    if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                        _tmpMediaInfo.audioUrl = null;
                    } else {
                        _tmpMediaInfo.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioFileName)) {
                        _tmpMediaInfo.audioFileName = null;
                    } else {
                        _tmpMediaInfo.audioFileName = _cursor.getString(_cursorIndexOfAudioFileName);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
                        _tmpMediaInfo.audioFilePath = null;
                    } else {
                        _tmpMediaInfo.audioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioFileSize)) {
                        // audioFileSize and audioBandwidth are nullable Integers, unlike size and
                        // sizeHD. A NULL column keeps them null instead of turning into a number.
                        _tmpMediaInfo.audioFileSize = null;
                    } else {
                        _tmpMediaInfo.audioFileSize = _cursor.getInt(_cursorIndexOfAudioFileSize);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioBandwidth)) {
                        _tmpMediaInfo.audioBandwidth = null;
                    } else {
                        _tmpMediaInfo.audioBandwidth = _cursor.getInt(_cursorIndexOfAudioBandwidth);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioMimeType)) {
                        _tmpMediaInfo.audioMimeType = null;
                    } else {
                        _tmpMediaInfo.audioMimeType = _cursor.getString(_cursorIndexOfAudioMimeType);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioCodecs)) {
                        _tmpMediaInfo.audioCodecs = null;
                    } else {
                        _tmpMediaInfo.audioCodecs = _cursor.getString(_cursorIndexOfAudioCodecs);
                    }
                }
                // A MediaRecord is created for every row that exists, even when the MediaInfo
                // decided above is null.
                _result = new MediaRecord();
                if (_cursor.isNull(_cursorIndexOfPostUrl)) {
                    _result.postUrl = null;
                } else {
                    _result.postUrl = _cursor.getString(_cursorIndexOfPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfUserPostUrl)) {
                    _result.userPostUrl = null;
                } else {
                    _result.userPostUrl = _cursor.getString(_cursorIndexOfUserPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfParentPostUrl)) {
                    _result.parentPostUrl = null;
                } else {
                    _result.parentPostUrl = _cursor.getString(_cursorIndexOfParentPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfObjectId)) {
                    _result.objectId = null;
                } else {
                    _result.objectId = _cursor.getString(_cursorIndexOfObjectId);
                }
                if (_cursor.isNull(_cursorIndexOfUserObjectId)) {
                    _result.userObjectId = null;
                } else {
                    _result.userObjectId = _cursor.getString(_cursorIndexOfUserObjectId);
                }
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfType);
                }
                // The type text, or null for a NULL column, goes straight to
                // SocialType.ofType, which decides what unrecognised or missing text becomes.
                _result.type = SocialType.ofType(_tmp_2);
                if (_cursor.isNull(_cursorIndexOfPicture)) {
                    _result.picture = null;
                } else {
                    _result.picture = _cursor.getString(_cursorIndexOfPicture);
                }
                if (_cursor.isNull(_cursorIndexOfPictureFilePath)) {
                    _result.pictureFilePath = null;
                } else {
                    _result.pictureFilePath = _cursor.getString(_cursorIndexOfPictureFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfThumbFilePath)) {
                    _result.thumbFilePath = null;
                } else {
                    _result.thumbFilePath = _cursor.getString(_cursorIndexOfThumbFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _result.owner = null;
                } else {
                    _result.owner = _cursor.getString(_cursorIndexOfOwner);
                }
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _result.ownerId = null;
                } else {
                    _result.ownerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _result.text = null;
                } else {
                    _result.text = _cursor.getString(_cursorIndexOfText);
                }
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _result.code = null;
                } else {
                    _result.code = _cursor.getString(_cursorIndexOfCode);
                }
                if (_cursor.isNull(_cursorIndexOfScreenName)) {
                    _result.screenName = null;
                } else {
                    _result.screenName = _cursor.getString(_cursorIndexOfScreenName);
                }
                // is_favorite becomes a boolean by comparing it with zero. Stored values 1 and 2
                // both give true, and only 0 gives false.
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
                _result.isFavorite = _tmp_3 != 0;
                // The remaining numeric fields are primitives read without a null check, in the
                // same way as the MediaInfo sizes.
                _result.status = _cursor.getInt(_cursorIndexOfStatus);
                _result.index_ = _cursor.getInt(_cursorIndexOfIndex);
                _result.category = _cursor.getInt(_cursorIndexOfCategory);
                _result.childCount = _cursor.getInt(_cursorIndexOfChildCount);
                _result.creationDate = _cursor.getLong(_cursorIndexOfCreationDate);
                _result.indate = _cursor.getLong(_cursorIndexOfIndate);
                _result.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
                // Attached last. When every info_ column was NULL, this leaves the record's
                // mediaInfo null, so code reading the result has to allow for that.
                _result.mediaInfo = _tmpMediaInfo;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool, on the return
            // path and when mapping throws. Neither may be used afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the newest row, by indate, whose type matches and whose object_id or user_object_id
     * matches objectId, or null when none does. Both tests use LIKE, so ASCII case is ignored and
     * % or _ in the arguments act as wildcards. Unlike findByTypeAndUrl, this method does not
     * exclude rows with a parent_post_url, and it does not consult the post URL columns at all.
     */
    @Override
    public MediaRecord findFirstByTypeAndObjectId(final String type, final String objectId) {
        final String _sql = "SELECT * FROM media_record WHERE type LIKE ? AND (object_id LIKE ? OR user_object_id LIKE ?) ORDER BY indate DESC";
        // Three placeholders: type in slot 1 and objectId in slots 2 and 3.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null type binds NULL, and type LIKE NULL never holds. A null type therefore returns
        // null without any row being mapped.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex = 2;
        // objectId is bound twice, once for object_id and once for user_object_id. A null objectId
        // fails both branches, and the method returns null.
        if (objectId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, objectId);
        }
        _argIndex = 3;
        if (objectId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, objectId);
        }
        // The guard sits right before the read. No transaction is opened for this query.
        __db.assertNotSuspendingTransaction();
        // The cursor returned here is read in place and closed in the finally at the end of the
        // method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved once by name, so the mapping below reads each field of
            // the row by position.
            final int _cursorIndexOfPostUrl = Columns.indexOf(_cursor, "post_url");
            final int _cursorIndexOfUserPostUrl = Columns.indexOf(_cursor, "user_post_url");
            final int _cursorIndexOfParentPostUrl = Columns.indexOf(_cursor, "parent_post_url");
            final int _cursorIndexOfObjectId = Columns.indexOf(_cursor, "object_id");
            final int _cursorIndexOfUserObjectId = Columns.indexOf(_cursor, "user_object_id");
            final int _cursorIndexOfType = Columns.indexOf(_cursor, "type");
            final int _cursorIndexOfPicture = Columns.indexOf(_cursor, "picture");
            final int _cursorIndexOfPictureFilePath = Columns.indexOf(_cursor, "picture_file_path");
            final int _cursorIndexOfThumbFilePath = Columns.indexOf(_cursor, "thumb_file_path");
            final int _cursorIndexOfOwner = Columns.indexOf(_cursor, "owner");
            final int _cursorIndexOfOwnerId = Columns.indexOf(_cursor, "owner_id");
            final int _cursorIndexOfText = Columns.indexOf(_cursor, "text");
            final int _cursorIndexOfCode = Columns.indexOf(_cursor, "code");
            final int _cursorIndexOfScreenName = Columns.indexOf(_cursor, "screen_name");
            final int _cursorIndexOfIsFavorite = Columns.indexOf(_cursor, "is_favorite");
            final int _cursorIndexOfStatus = Columns.indexOf(_cursor, "status");
            final int _cursorIndexOfIndex = Columns.indexOf(_cursor, "index_");
            final int _cursorIndexOfCategory = Columns.indexOf(_cursor, "category");
            final int _cursorIndexOfChildCount = Columns.indexOf(_cursor, "child_count");
            final int _cursorIndexOfCreationDate = Columns.indexOf(_cursor, "creation_date");
            final int _cursorIndexOfIndate = Columns.indexOf(_cursor, "indate");
            final int _cursorIndexOfUpdateDate = Columns.indexOf(_cursor, "update_date");
            // The twenty-one info_ columns looked up from here on are the only inputs to the
            // nested MediaInfo.
            final int _cursorIndexOfPostUrl_2 = Columns.indexOf(_cursor, "info_post_url");
            final int _cursorIndexOfVideoUrl = Columns.indexOf(_cursor, "info_video_url");
            final int _cursorIndexOfVideoUrlHD = Columns.indexOf(_cursor, "info_video_url_hd");
            final int _cursorIndexOfVideoUrlToDownload = Columns.indexOf(_cursor, "info_video_url_to_download");
            final int _cursorIndexOfMp4FileName = Columns.indexOf(_cursor, "info_mp4_file_name");
            final int _cursorIndexOfMp4FileNameHD = Columns.indexOf(_cursor, "info_mp4_file_name_hd");
            final int _cursorIndexOfVideoFilePath = Columns.indexOf(_cursor, "info_video_file_path");
            final int _cursorIndexOfVideoFilePathHD = Columns.indexOf(_cursor, "info_video_file_path_hd");
            final int _cursorIndexOfSize = Columns.indexOf(_cursor, "info_size");
            final int _cursorIndexOfSizeHD = Columns.indexOf(_cursor, "info_size_hd");
            final int _cursorIndexOfDuration = Columns.indexOf(_cursor, "info_duration");
            final int _cursorIndexOfIndate_2 = Columns.indexOf(_cursor, "info_indate");
            final int _cursorIndexOfUpdateDate_2 = Columns.indexOf(_cursor, "info_update_date");
            final int _cursorIndexOfAudioSeparate = Columns.indexOf(_cursor, "info_audio_separate");
            final int _cursorIndexOfAudioUrl = Columns.indexOf(_cursor, "info_audio_url");
            final int _cursorIndexOfAudioFileName = Columns.indexOf(_cursor, "info_audio_file_name");
            final int _cursorIndexOfAudioFilePath = Columns.indexOf(_cursor, "info_audio_file_path");
            final int _cursorIndexOfAudioFileSize = Columns.indexOf(_cursor, "info_audio_file_size");
            final int _cursorIndexOfAudioBandwidth = Columns.indexOf(_cursor, "info_audio_bandwidth");
            final int _cursorIndexOfAudioMimeType = Columns.indexOf(_cursor, "info_audio_mime_type");
            final int _cursorIndexOfAudioCodecs = Columns.indexOf(_cursor, "info_audio_codecs");
            final MediaRecord _result;
            // Only the first, newest row is mapped. Several rows sharing the same ids yield just
            // the one with the largest indate, and rows with equal indate values leave the choice
            // to SQLite.
            if (_cursor.moveToFirst()) {
                final MediaInfo _tmpMediaInfo;
                final boolean _tmp;
                // All twenty-one info_ columns must be NULL for MediaInfo to stay null. The &&
                // chain stops at the first non-NULL column it finds.
                _tmp = _cursor.isNull(_cursorIndexOfPostUrl_2) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfVideoUrlHD) && _cursor.isNull(_cursorIndexOfVideoUrlToDownload) && _cursor.isNull(_cursorIndexOfMp4FileName) && _cursor.isNull(_cursorIndexOfMp4FileNameHD) && _cursor.isNull(_cursorIndexOfVideoFilePath) && _cursor.isNull(_cursorIndexOfVideoFilePathHD) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfSizeHD) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIndate_2) && _cursor.isNull(_cursorIndexOfUpdateDate_2) && _cursor.isNull(_cursorIndexOfAudioSeparate) && _cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfAudioFileName) && _cursor.isNull(_cursorIndexOfAudioFilePath) && _cursor.isNull(_cursorIndexOfAudioFileSize) && _cursor.isNull(_cursorIndexOfAudioBandwidth) && _cursor.isNull(_cursorIndexOfAudioMimeType) && _cursor.isNull(_cursorIndexOfAudioCodecs);
                if (_tmp) {
                    _tmpMediaInfo = null;
                } else {
                    _tmpMediaInfo = new MediaInfo();
                    if (_cursor.isNull(_cursorIndexOfPostUrl_2)) {
                        _tmpMediaInfo.postUrl = null;
                    } else {
                        _tmpMediaInfo.postUrl = _cursor.getString(_cursorIndexOfPostUrl_2);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                        _tmpMediaInfo.videoUrl = null;
                    } else {
                        _tmpMediaInfo.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrlHD)) {
                        _tmpMediaInfo.videoUrlHD = null;
                    } else {
                        _tmpMediaInfo.videoUrlHD = _cursor.getString(_cursorIndexOfVideoUrlHD);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrlToDownload)) {
                        _tmpMediaInfo.videoUrlToDownload = null;
                    } else {
                        _tmpMediaInfo.videoUrlToDownload = _cursor.getString(_cursorIndexOfVideoUrlToDownload);
                    }
                    if (_cursor.isNull(_cursorIndexOfMp4FileName)) {
                        _tmpMediaInfo.mp4FileName = null;
                    } else {
                        _tmpMediaInfo.mp4FileName = _cursor.getString(_cursorIndexOfMp4FileName);
                    }
                    if (_cursor.isNull(_cursorIndexOfMp4FileNameHD)) {
                        _tmpMediaInfo.mp4FileNameHD = null;
                    } else {
                        _tmpMediaInfo.mp4FileNameHD = _cursor.getString(_cursorIndexOfMp4FileNameHD);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoFilePath)) {
                        _tmpMediaInfo.videoFilePath = null;
                    } else {
                        _tmpMediaInfo.videoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoFilePathHD)) {
                        _tmpMediaInfo.videoFilePathHD = null;
                    } else {
                        _tmpMediaInfo.videoFilePathHD = _cursor.getString(_cursorIndexOfVideoFilePathHD);
                    }
                    // These five values go into primitive fields and are read with no null check,
                    // so they always hold a number.
                    _tmpMediaInfo.size = _cursor.getInt(_cursorIndexOfSize);
                    _tmpMediaInfo.sizeHD = _cursor.getInt(_cursorIndexOfSizeHD);
                    _tmpMediaInfo.duration = _cursor.getInt(_cursorIndexOfDuration);
                    _tmpMediaInfo.indate = _cursor.getLong(_cursorIndexOfIndate_2);
                    _tmpMediaInfo.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate_2);
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfAudioSeparate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAudioSeparate);
                    }
                    // Three-way mapping: NULL gives null, 0 gives false, and any other value gives
                    // true.
                    _tmpMediaInfo.audioSeparate = _tmp_1 == null ? null : _tmp_1 != 0;
                    if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                        _tmpMediaInfo.audioUrl = null;
                    } else {
                        _tmpMediaInfo.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioFileName)) {
                        _tmpMediaInfo.audioFileName = null;
                    } else {
                        _tmpMediaInfo.audioFileName = _cursor.getString(_cursorIndexOfAudioFileName);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
                        _tmpMediaInfo.audioFilePath = null;
                    } else {
                        _tmpMediaInfo.audioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
                    }
                    // A NULL audio file size stays null here because the field is an Integer
                    // rather than an int.
                    if (_cursor.isNull(_cursorIndexOfAudioFileSize)) {
                        _tmpMediaInfo.audioFileSize = null;
                    } else {
                        _tmpMediaInfo.audioFileSize = _cursor.getInt(_cursorIndexOfAudioFileSize);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioBandwidth)) {
                        _tmpMediaInfo.audioBandwidth = null;
                    } else {
                        _tmpMediaInfo.audioBandwidth = _cursor.getInt(_cursorIndexOfAudioBandwidth);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioMimeType)) {
                        _tmpMediaInfo.audioMimeType = null;
                    } else {
                        _tmpMediaInfo.audioMimeType = _cursor.getString(_cursorIndexOfAudioMimeType);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioCodecs)) {
                        _tmpMediaInfo.audioCodecs = null;
                    } else {
                        _tmpMediaInfo.audioCodecs = _cursor.getString(_cursorIndexOfAudioCodecs);
                    }
                }
                // The outer record is built after its MediaInfo, so the mediaInfo assignment at
                // the end can use the value already decided.
                _result = new MediaRecord();
                if (_cursor.isNull(_cursorIndexOfPostUrl)) {
                    _result.postUrl = null;
                } else {
                    _result.postUrl = _cursor.getString(_cursorIndexOfPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfUserPostUrl)) {
                    _result.userPostUrl = null;
                } else {
                    _result.userPostUrl = _cursor.getString(_cursorIndexOfUserPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfParentPostUrl)) {
                    _result.parentPostUrl = null;
                } else {
                    _result.parentPostUrl = _cursor.getString(_cursorIndexOfParentPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfObjectId)) {
                    _result.objectId = null;
                } else {
                    _result.objectId = _cursor.getString(_cursorIndexOfObjectId);
                }
                if (_cursor.isNull(_cursorIndexOfUserObjectId)) {
                    _result.userObjectId = null;
                } else {
                    _result.userObjectId = _cursor.getString(_cursorIndexOfUserObjectId);
                }
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfType);
                }
                // SocialType.ofType turns the stored type text, or null for a NULL column, back
                // into the record's type.
                _result.type = SocialType.ofType(_tmp_2);
                if (_cursor.isNull(_cursorIndexOfPicture)) {
                    _result.picture = null;
                } else {
                    _result.picture = _cursor.getString(_cursorIndexOfPicture);
                }
                if (_cursor.isNull(_cursorIndexOfPictureFilePath)) {
                    _result.pictureFilePath = null;
                } else {
                    _result.pictureFilePath = _cursor.getString(_cursorIndexOfPictureFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfThumbFilePath)) {
                    _result.thumbFilePath = null;
                } else {
                    _result.thumbFilePath = _cursor.getString(_cursorIndexOfThumbFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _result.owner = null;
                } else {
                    _result.owner = _cursor.getString(_cursorIndexOfOwner);
                }
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _result.ownerId = null;
                } else {
                    _result.ownerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _result.text = null;
                } else {
                    _result.text = _cursor.getString(_cursorIndexOfText);
                }
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _result.code = null;
                } else {
                    _result.code = _cursor.getString(_cursorIndexOfCode);
                }
                if (_cursor.isNull(_cursorIndexOfScreenName)) {
                    _result.screenName = null;
                } else {
                    _result.screenName = _cursor.getString(_cursorIndexOfScreenName);
                }
                final int _tmp_3;
                // Any non-zero is_favorite reads as true. For example, 3 and 1 both give
                // isFavorite true.
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
                _result.isFavorite = _tmp_3 != 0;
                _result.status = _cursor.getInt(_cursorIndexOfStatus);
                _result.index_ = _cursor.getInt(_cursorIndexOfIndex);
                _result.category = _cursor.getInt(_cursorIndexOfCategory);
                _result.childCount = _cursor.getInt(_cursorIndexOfChildCount);
                _result.creationDate = _cursor.getLong(_cursorIndexOfCreationDate);
                _result.indate = _cursor.getLong(_cursorIndexOfIndate);
                _result.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
                // mediaInfo is null here exactly when the all-NULL check above held.
                _result.mediaInfo = _tmpMediaInfo;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query happen on every exit, including an
            // exception thrown while mapping.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists every row whose is_favorite is exactly 1, newest indate first, and takes no arguments.
     * A row stored with another non-zero value, such as 2 written through updateByPostUrls, is not
     * listed here, even though the mapping would turn it into isFavorite true. The list may be
     * empty but is never null.
     */
    @Override
    public ArrayList<MediaRecord> findFavorites() {
        final String _sql = "SELECT * FROM media_record WHERE is_favorite = 1 ORDER BY indate DESC";
        // The argument count of 0 matches the SQL, which has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same Room guard as the other reads. Nothing needs binding first.
        __db.assertNotSuspendingTransaction();
        // The whole result is walked once through this cursor, which the finally below always
        // closes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up once, outside the row loop, so each row costs only positional
            // reads.
            final int _cursorIndexOfPostUrl = Columns.indexOf(_cursor, "post_url");
            final int _cursorIndexOfUserPostUrl = Columns.indexOf(_cursor, "user_post_url");
            final int _cursorIndexOfParentPostUrl = Columns.indexOf(_cursor, "parent_post_url");
            final int _cursorIndexOfObjectId = Columns.indexOf(_cursor, "object_id");
            final int _cursorIndexOfUserObjectId = Columns.indexOf(_cursor, "user_object_id");
            final int _cursorIndexOfType = Columns.indexOf(_cursor, "type");
            final int _cursorIndexOfPicture = Columns.indexOf(_cursor, "picture");
            final int _cursorIndexOfPictureFilePath = Columns.indexOf(_cursor, "picture_file_path");
            final int _cursorIndexOfThumbFilePath = Columns.indexOf(_cursor, "thumb_file_path");
            final int _cursorIndexOfOwner = Columns.indexOf(_cursor, "owner");
            final int _cursorIndexOfOwnerId = Columns.indexOf(_cursor, "owner_id");
            final int _cursorIndexOfText = Columns.indexOf(_cursor, "text");
            final int _cursorIndexOfCode = Columns.indexOf(_cursor, "code");
            final int _cursorIndexOfScreenName = Columns.indexOf(_cursor, "screen_name");
            final int _cursorIndexOfIsFavorite = Columns.indexOf(_cursor, "is_favorite");
            final int _cursorIndexOfStatus = Columns.indexOf(_cursor, "status");
            final int _cursorIndexOfIndex = Columns.indexOf(_cursor, "index_");
            final int _cursorIndexOfCategory = Columns.indexOf(_cursor, "category");
            final int _cursorIndexOfChildCount = Columns.indexOf(_cursor, "child_count");
            final int _cursorIndexOfCreationDate = Columns.indexOf(_cursor, "creation_date");
            final int _cursorIndexOfIndate = Columns.indexOf(_cursor, "indate");
            final int _cursorIndexOfUpdateDate = Columns.indexOf(_cursor, "update_date");
            final int _cursorIndexOfPostUrl_2 = Columns.indexOf(_cursor, "info_post_url");
            final int _cursorIndexOfVideoUrl = Columns.indexOf(_cursor, "info_video_url");
            final int _cursorIndexOfVideoUrlHD = Columns.indexOf(_cursor, "info_video_url_hd");
            final int _cursorIndexOfVideoUrlToDownload = Columns.indexOf(_cursor, "info_video_url_to_download");
            final int _cursorIndexOfMp4FileName = Columns.indexOf(_cursor, "info_mp4_file_name");
            final int _cursorIndexOfMp4FileNameHD = Columns.indexOf(_cursor, "info_mp4_file_name_hd");
            final int _cursorIndexOfVideoFilePath = Columns.indexOf(_cursor, "info_video_file_path");
            final int _cursorIndexOfVideoFilePathHD = Columns.indexOf(_cursor, "info_video_file_path_hd");
            final int _cursorIndexOfSize = Columns.indexOf(_cursor, "info_size");
            final int _cursorIndexOfSizeHD = Columns.indexOf(_cursor, "info_size_hd");
            final int _cursorIndexOfDuration = Columns.indexOf(_cursor, "info_duration");
            final int _cursorIndexOfIndate_2 = Columns.indexOf(_cursor, "info_indate");
            final int _cursorIndexOfUpdateDate_2 = Columns.indexOf(_cursor, "info_update_date");
            final int _cursorIndexOfAudioSeparate = Columns.indexOf(_cursor, "info_audio_separate");
            final int _cursorIndexOfAudioUrl = Columns.indexOf(_cursor, "info_audio_url");
            final int _cursorIndexOfAudioFileName = Columns.indexOf(_cursor, "info_audio_file_name");
            final int _cursorIndexOfAudioFilePath = Columns.indexOf(_cursor, "info_audio_file_path");
            final int _cursorIndexOfAudioFileSize = Columns.indexOf(_cursor, "info_audio_file_size");
            final int _cursorIndexOfAudioBandwidth = Columns.indexOf(_cursor, "info_audio_bandwidth");
            final int _cursorIndexOfAudioMimeType = Columns.indexOf(_cursor, "info_audio_mime_type");
            final int _cursorIndexOfAudioCodecs = Columns.indexOf(_cursor, "info_audio_codecs");
            // Presized to the cursor's row count, so the list does not grow while the loop adds
            // one record per row.
            final ArrayList<MediaRecord> _result = new ArrayList<MediaRecord>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row once, in the
            // SQL's indate-descending order.
            while (_cursor.moveToNext()) {
                final MediaRecord _item;
                final MediaInfo _tmpMediaInfo;
                final boolean _tmp;
                // Decided per row. One favorite may get a MediaInfo while the next gets null,
                // depending only on its own info_ columns.
                _tmp = _cursor.isNull(_cursorIndexOfPostUrl_2) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfVideoUrlHD) && _cursor.isNull(_cursorIndexOfVideoUrlToDownload) && _cursor.isNull(_cursorIndexOfMp4FileName) && _cursor.isNull(_cursorIndexOfMp4FileNameHD) && _cursor.isNull(_cursorIndexOfVideoFilePath) && _cursor.isNull(_cursorIndexOfVideoFilePathHD) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfSizeHD) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIndate_2) && _cursor.isNull(_cursorIndexOfUpdateDate_2) && _cursor.isNull(_cursorIndexOfAudioSeparate) && _cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfAudioFileName) && _cursor.isNull(_cursorIndexOfAudioFilePath) && _cursor.isNull(_cursorIndexOfAudioFileSize) && _cursor.isNull(_cursorIndexOfAudioBandwidth) && _cursor.isNull(_cursorIndexOfAudioMimeType) && _cursor.isNull(_cursorIndexOfAudioCodecs);
                if (_tmp) {
                    _tmpMediaInfo = null;
                } else {
                    _tmpMediaInfo = new MediaInfo();
                    if (_cursor.isNull(_cursorIndexOfPostUrl_2)) {
                        _tmpMediaInfo.postUrl = null;
                    } else {
                        _tmpMediaInfo.postUrl = _cursor.getString(_cursorIndexOfPostUrl_2);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                        _tmpMediaInfo.videoUrl = null;
                    } else {
                        _tmpMediaInfo.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrlHD)) {
                        _tmpMediaInfo.videoUrlHD = null;
                    } else {
                        _tmpMediaInfo.videoUrlHD = _cursor.getString(_cursorIndexOfVideoUrlHD);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrlToDownload)) {
                        _tmpMediaInfo.videoUrlToDownload = null;
                    } else {
                        _tmpMediaInfo.videoUrlToDownload = _cursor.getString(_cursorIndexOfVideoUrlToDownload);
                    }
                    if (_cursor.isNull(_cursorIndexOfMp4FileName)) {
                        _tmpMediaInfo.mp4FileName = null;
                    } else {
                        _tmpMediaInfo.mp4FileName = _cursor.getString(_cursorIndexOfMp4FileName);
                    }
                    if (_cursor.isNull(_cursorIndexOfMp4FileNameHD)) {
                        _tmpMediaInfo.mp4FileNameHD = null;
                    } else {
                        _tmpMediaInfo.mp4FileNameHD = _cursor.getString(_cursorIndexOfMp4FileNameHD);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoFilePath)) {
                        _tmpMediaInfo.videoFilePath = null;
                    } else {
                        _tmpMediaInfo.videoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoFilePathHD)) {
                        _tmpMediaInfo.videoFilePathHD = null;
                    } else {
                        _tmpMediaInfo.videoFilePathHD = _cursor.getString(_cursorIndexOfVideoFilePathHD);
                    }
                    // Primitive fields are read without a null check. Only the Integer, Boolean
                    // and String fields of MediaInfo can come back null.
                    _tmpMediaInfo.size = _cursor.getInt(_cursorIndexOfSize);
                    _tmpMediaInfo.sizeHD = _cursor.getInt(_cursorIndexOfSizeHD);
                    _tmpMediaInfo.duration = _cursor.getInt(_cursorIndexOfDuration);
                    _tmpMediaInfo.indate = _cursor.getLong(_cursorIndexOfIndate_2);
                    _tmpMediaInfo.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate_2);
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfAudioSeparate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAudioSeparate);
                    }
                    // A NULL column gives null, a zero gives false, and a non-zero value gives
                    // true.
                    _tmpMediaInfo.audioSeparate = _tmp_1 == null ? null : _tmp_1 != 0;
                    if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                        _tmpMediaInfo.audioUrl = null;
                    } else {
                        _tmpMediaInfo.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioFileName)) {
                        _tmpMediaInfo.audioFileName = null;
                    } else {
                        _tmpMediaInfo.audioFileName = _cursor.getString(_cursorIndexOfAudioFileName);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
                        _tmpMediaInfo.audioFilePath = null;
                    } else {
                        _tmpMediaInfo.audioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
                    }
                    // The Integer audio size keeps NULL as null, unlike the int sizes above.
                    if (_cursor.isNull(_cursorIndexOfAudioFileSize)) {
                        _tmpMediaInfo.audioFileSize = null;
                    } else {
                        _tmpMediaInfo.audioFileSize = _cursor.getInt(_cursorIndexOfAudioFileSize);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioBandwidth)) {
                        _tmpMediaInfo.audioBandwidth = null;
                    } else {
                        _tmpMediaInfo.audioBandwidth = _cursor.getInt(_cursorIndexOfAudioBandwidth);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioMimeType)) {
                        _tmpMediaInfo.audioMimeType = null;
                    } else {
                        _tmpMediaInfo.audioMimeType = _cursor.getString(_cursorIndexOfAudioMimeType);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioCodecs)) {
                        _tmpMediaInfo.audioCodecs = null;
                    } else {
                        _tmpMediaInfo.audioCodecs = _cursor.getString(_cursorIndexOfAudioCodecs);
                    }
                }
                // A new MediaRecord is made per row, so records in the list never share state.
                _item = new MediaRecord();
                if (_cursor.isNull(_cursorIndexOfPostUrl)) {
                    _item.postUrl = null;
                } else {
                    _item.postUrl = _cursor.getString(_cursorIndexOfPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfUserPostUrl)) {
                    _item.userPostUrl = null;
                } else {
                    _item.userPostUrl = _cursor.getString(_cursorIndexOfUserPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfParentPostUrl)) {
                    _item.parentPostUrl = null;
                } else {
                    _item.parentPostUrl = _cursor.getString(_cursorIndexOfParentPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfObjectId)) {
                    _item.objectId = null;
                } else {
                    _item.objectId = _cursor.getString(_cursorIndexOfObjectId);
                }
                if (_cursor.isNull(_cursorIndexOfUserObjectId)) {
                    _item.userObjectId = null;
                } else {
                    _item.userObjectId = _cursor.getString(_cursorIndexOfUserObjectId);
                }
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfType);
                }
                // SocialType.ofType receives the raw text, or null, for each favorite in turn.
                _item.type = SocialType.ofType(_tmp_2);
                if (_cursor.isNull(_cursorIndexOfPicture)) {
                    _item.picture = null;
                } else {
                    _item.picture = _cursor.getString(_cursorIndexOfPicture);
                }
                if (_cursor.isNull(_cursorIndexOfPictureFilePath)) {
                    _item.pictureFilePath = null;
                } else {
                    _item.pictureFilePath = _cursor.getString(_cursorIndexOfPictureFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfThumbFilePath)) {
                    _item.thumbFilePath = null;
                } else {
                    _item.thumbFilePath = _cursor.getString(_cursorIndexOfThumbFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _item.owner = null;
                } else {
                    _item.owner = _cursor.getString(_cursorIndexOfOwner);
                }
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _item.ownerId = null;
                } else {
                    _item.ownerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _item.text = null;
                } else {
                    _item.text = _cursor.getString(_cursorIndexOfText);
                }
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _item.code = null;
                } else {
                    _item.code = _cursor.getString(_cursorIndexOfCode);
                }
                if (_cursor.isNull(_cursorIndexOfScreenName)) {
                    _item.screenName = null;
                } else {
                    _item.screenName = _cursor.getString(_cursorIndexOfScreenName);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
                // Every row reaching this point was selected with is_favorite = 1, so 1 != 0 makes
                // isFavorite true for each of them.
                _item.isFavorite = _tmp_3 != 0;
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.index_ = _cursor.getInt(_cursorIndexOfIndex);
                _item.category = _cursor.getInt(_cursorIndexOfCategory);
                _item.childCount = _cursor.getInt(_cursorIndexOfChildCount);
                _item.creationDate = _cursor.getLong(_cursorIndexOfCreationDate);
                _item.indate = _cursor.getLong(_cursorIndexOfIndate);
                _item.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
                // Null when all of this row's info_ columns were NULL.
                _item.mediaInfo = _tmpMediaInfo;
                // Records are appended in cursor order, so the list keeps the newest-first order
                // from the SQL.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup runs after the return value is built, or when mapping throws part way
            // through. A partly filled list is then discarded with the exception.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row whose status is any of the given values, ordered by index_ ascending
     * and then indate descending, or null. The IN list gets one placeholder per array element, so
     * the SQL text is rebuilt on each call and changes with the array length. For example, {1, 3}
     * produces status IN (?,?), with 1 in slot 1 and 3 in slot 2.
     */
    @Override
    public MediaRecord findFirstByStatuses(final int[] status) {
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM media_record WHERE status IN (");
        // A null array still gets one placeholder, bound to NULL below. status IN (NULL) is never
        // true, so a null array yields null instead of an exception.
        final int _inputSize = status == null ? 1 : status.length;
        // appendPlaceholders writes inputSize question marks separated by commas, such as ?,?,?
        // for three values.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY index_ ASC, indate DESC");
        final String _sql = _stringBuilder.toString();
        // The argument count is exactly the number of IN placeholders. The query has no other ?
        // marks.
        final int _argCount = 0 + _inputSize;
        // The pooled query object is sized to the computed count, so every slot bound below
        // exists.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            // Values are bound in array order, starting at slot 1. A duplicate, as in {2, 2}, only
            // repeats a value in the IN list and does not change which rows match.
            for (int _item : status) {
                _statement.bindLong(_argIndex, _item);
                // Advancing after each bind keeps the slots consecutive, so an array of length n
                // fills exactly slots 1 through n.
                _argIndex++;
            }
        }
        __db.assertNotSuspendingTransaction();
        // Read without a transaction. The cursor is closed in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Name-based index lookup, once per call, before the first row is touched.
            final int _cursorIndexOfPostUrl = Columns.indexOf(_cursor, "post_url");
            final int _cursorIndexOfUserPostUrl = Columns.indexOf(_cursor, "user_post_url");
            final int _cursorIndexOfParentPostUrl = Columns.indexOf(_cursor, "parent_post_url");
            final int _cursorIndexOfObjectId = Columns.indexOf(_cursor, "object_id");
            final int _cursorIndexOfUserObjectId = Columns.indexOf(_cursor, "user_object_id");
            final int _cursorIndexOfType = Columns.indexOf(_cursor, "type");
            final int _cursorIndexOfPicture = Columns.indexOf(_cursor, "picture");
            final int _cursorIndexOfPictureFilePath = Columns.indexOf(_cursor, "picture_file_path");
            final int _cursorIndexOfThumbFilePath = Columns.indexOf(_cursor, "thumb_file_path");
            final int _cursorIndexOfOwner = Columns.indexOf(_cursor, "owner");
            final int _cursorIndexOfOwnerId = Columns.indexOf(_cursor, "owner_id");
            final int _cursorIndexOfText = Columns.indexOf(_cursor, "text");
            final int _cursorIndexOfCode = Columns.indexOf(_cursor, "code");
            final int _cursorIndexOfScreenName = Columns.indexOf(_cursor, "screen_name");
            final int _cursorIndexOfIsFavorite = Columns.indexOf(_cursor, "is_favorite");
            final int _cursorIndexOfStatus = Columns.indexOf(_cursor, "status");
            final int _cursorIndexOfIndex = Columns.indexOf(_cursor, "index_");
            final int _cursorIndexOfCategory = Columns.indexOf(_cursor, "category");
            final int _cursorIndexOfChildCount = Columns.indexOf(_cursor, "child_count");
            final int _cursorIndexOfCreationDate = Columns.indexOf(_cursor, "creation_date");
            final int _cursorIndexOfIndate = Columns.indexOf(_cursor, "indate");
            final int _cursorIndexOfUpdateDate = Columns.indexOf(_cursor, "update_date");
            final int _cursorIndexOfPostUrl_2 = Columns.indexOf(_cursor, "info_post_url");
            final int _cursorIndexOfVideoUrl = Columns.indexOf(_cursor, "info_video_url");
            final int _cursorIndexOfVideoUrlHD = Columns.indexOf(_cursor, "info_video_url_hd");
            final int _cursorIndexOfVideoUrlToDownload = Columns.indexOf(_cursor, "info_video_url_to_download");
            final int _cursorIndexOfMp4FileName = Columns.indexOf(_cursor, "info_mp4_file_name");
            final int _cursorIndexOfMp4FileNameHD = Columns.indexOf(_cursor, "info_mp4_file_name_hd");
            final int _cursorIndexOfVideoFilePath = Columns.indexOf(_cursor, "info_video_file_path");
            final int _cursorIndexOfVideoFilePathHD = Columns.indexOf(_cursor, "info_video_file_path_hd");
            final int _cursorIndexOfSize = Columns.indexOf(_cursor, "info_size");
            final int _cursorIndexOfSizeHD = Columns.indexOf(_cursor, "info_size_hd");
            final int _cursorIndexOfDuration = Columns.indexOf(_cursor, "info_duration");
            final int _cursorIndexOfIndate_2 = Columns.indexOf(_cursor, "info_indate");
            final int _cursorIndexOfUpdateDate_2 = Columns.indexOf(_cursor, "info_update_date");
            final int _cursorIndexOfAudioSeparate = Columns.indexOf(_cursor, "info_audio_separate");
            final int _cursorIndexOfAudioUrl = Columns.indexOf(_cursor, "info_audio_url");
            final int _cursorIndexOfAudioFileName = Columns.indexOf(_cursor, "info_audio_file_name");
            final int _cursorIndexOfAudioFilePath = Columns.indexOf(_cursor, "info_audio_file_path");
            final int _cursorIndexOfAudioFileSize = Columns.indexOf(_cursor, "info_audio_file_size");
            final int _cursorIndexOfAudioBandwidth = Columns.indexOf(_cursor, "info_audio_bandwidth");
            final int _cursorIndexOfAudioMimeType = Columns.indexOf(_cursor, "info_audio_mime_type");
            final int _cursorIndexOfAudioCodecs = Columns.indexOf(_cursor, "info_audio_codecs");
            final MediaRecord _result;
            // index_ is sorted first, so a lower index_ wins even over a newer row, and indate
            // only breaks ties. Rows (index_ 0, indate 5) and (index_ 1, indate 9) give the first
            // of the two.
            if (_cursor.moveToFirst()) {
                final MediaInfo _tmpMediaInfo;
                final boolean _tmp;
                // The nested MediaInfo is skipped only when all twenty-one info_ columns are NULL
                // for this first row.
                _tmp = _cursor.isNull(_cursorIndexOfPostUrl_2) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfVideoUrlHD) && _cursor.isNull(_cursorIndexOfVideoUrlToDownload) && _cursor.isNull(_cursorIndexOfMp4FileName) && _cursor.isNull(_cursorIndexOfMp4FileNameHD) && _cursor.isNull(_cursorIndexOfVideoFilePath) && _cursor.isNull(_cursorIndexOfVideoFilePathHD) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfSizeHD) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIndate_2) && _cursor.isNull(_cursorIndexOfUpdateDate_2) && _cursor.isNull(_cursorIndexOfAudioSeparate) && _cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfAudioFileName) && _cursor.isNull(_cursorIndexOfAudioFilePath) && _cursor.isNull(_cursorIndexOfAudioFileSize) && _cursor.isNull(_cursorIndexOfAudioBandwidth) && _cursor.isNull(_cursorIndexOfAudioMimeType) && _cursor.isNull(_cursorIndexOfAudioCodecs);
                if (_tmp) {
                    _tmpMediaInfo = null;
                } else {
                    _tmpMediaInfo = new MediaInfo();
                    if (_cursor.isNull(_cursorIndexOfPostUrl_2)) {
                        _tmpMediaInfo.postUrl = null;
                    } else {
                        _tmpMediaInfo.postUrl = _cursor.getString(_cursorIndexOfPostUrl_2);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                        _tmpMediaInfo.videoUrl = null;
                    } else {
                        _tmpMediaInfo.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrlHD)) {
                        _tmpMediaInfo.videoUrlHD = null;
                    } else {
                        _tmpMediaInfo.videoUrlHD = _cursor.getString(_cursorIndexOfVideoUrlHD);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrlToDownload)) {
                        _tmpMediaInfo.videoUrlToDownload = null;
                    } else {
                        _tmpMediaInfo.videoUrlToDownload = _cursor.getString(_cursorIndexOfVideoUrlToDownload);
                    }
                    if (_cursor.isNull(_cursorIndexOfMp4FileName)) {
                        _tmpMediaInfo.mp4FileName = null;
                    } else {
                        _tmpMediaInfo.mp4FileName = _cursor.getString(_cursorIndexOfMp4FileName);
                    }
                    if (_cursor.isNull(_cursorIndexOfMp4FileNameHD)) {
                        _tmpMediaInfo.mp4FileNameHD = null;
                    } else {
                        _tmpMediaInfo.mp4FileNameHD = _cursor.getString(_cursorIndexOfMp4FileNameHD);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoFilePath)) {
                        _tmpMediaInfo.videoFilePath = null;
                    } else {
                        _tmpMediaInfo.videoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoFilePathHD)) {
                        _tmpMediaInfo.videoFilePathHD = null;
                    } else {
                        _tmpMediaInfo.videoFilePathHD = _cursor.getString(_cursorIndexOfVideoFilePathHD);
                    }
                    // Read without a null check into primitive fields, so these always hold a
                    // number.
                    _tmpMediaInfo.size = _cursor.getInt(_cursorIndexOfSize);
                    _tmpMediaInfo.sizeHD = _cursor.getInt(_cursorIndexOfSizeHD);
                    _tmpMediaInfo.duration = _cursor.getInt(_cursorIndexOfDuration);
                    _tmpMediaInfo.indate = _cursor.getLong(_cursorIndexOfIndate_2);
                    _tmpMediaInfo.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate_2);
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfAudioSeparate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAudioSeparate);
                    }
                    // NULL maps to null, 0 to false and any other integer to true.
                    _tmpMediaInfo.audioSeparate = _tmp_1 == null ? null : _tmp_1 != 0;
                    if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                        _tmpMediaInfo.audioUrl = null;
                    } else {
                        _tmpMediaInfo.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioFileName)) {
                        _tmpMediaInfo.audioFileName = null;
                    } else {
                        _tmpMediaInfo.audioFileName = _cursor.getString(_cursorIndexOfAudioFileName);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
                        _tmpMediaInfo.audioFilePath = null;
                    } else {
                        _tmpMediaInfo.audioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
                    }
                    // A NULL audio size is kept as null, since the field is an Integer.
                    if (_cursor.isNull(_cursorIndexOfAudioFileSize)) {
                        _tmpMediaInfo.audioFileSize = null;
                    } else {
                        _tmpMediaInfo.audioFileSize = _cursor.getInt(_cursorIndexOfAudioFileSize);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioBandwidth)) {
                        _tmpMediaInfo.audioBandwidth = null;
                    } else {
                        _tmpMediaInfo.audioBandwidth = _cursor.getInt(_cursorIndexOfAudioBandwidth);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioMimeType)) {
                        _tmpMediaInfo.audioMimeType = null;
                    } else {
                        _tmpMediaInfo.audioMimeType = _cursor.getString(_cursorIndexOfAudioMimeType);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioCodecs)) {
                        _tmpMediaInfo.audioCodecs = null;
                    } else {
                        _tmpMediaInfo.audioCodecs = _cursor.getString(_cursorIndexOfAudioCodecs);
                    }
                }
                // Built only for the single row chosen by the ordering above.
                _result = new MediaRecord();
                if (_cursor.isNull(_cursorIndexOfPostUrl)) {
                    _result.postUrl = null;
                } else {
                    _result.postUrl = _cursor.getString(_cursorIndexOfPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfUserPostUrl)) {
                    _result.userPostUrl = null;
                } else {
                    _result.userPostUrl = _cursor.getString(_cursorIndexOfUserPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfParentPostUrl)) {
                    _result.parentPostUrl = null;
                } else {
                    _result.parentPostUrl = _cursor.getString(_cursorIndexOfParentPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfObjectId)) {
                    _result.objectId = null;
                } else {
                    _result.objectId = _cursor.getString(_cursorIndexOfObjectId);
                }
                if (_cursor.isNull(_cursorIndexOfUserObjectId)) {
                    _result.userObjectId = null;
                } else {
                    _result.userObjectId = _cursor.getString(_cursorIndexOfUserObjectId);
                }
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfType);
                }
                // The type conversion receives null when the column is NULL.
                _result.type = SocialType.ofType(_tmp_2);
                if (_cursor.isNull(_cursorIndexOfPicture)) {
                    _result.picture = null;
                } else {
                    _result.picture = _cursor.getString(_cursorIndexOfPicture);
                }
                if (_cursor.isNull(_cursorIndexOfPictureFilePath)) {
                    _result.pictureFilePath = null;
                } else {
                    _result.pictureFilePath = _cursor.getString(_cursorIndexOfPictureFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfThumbFilePath)) {
                    _result.thumbFilePath = null;
                } else {
                    _result.thumbFilePath = _cursor.getString(_cursorIndexOfThumbFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _result.owner = null;
                } else {
                    _result.owner = _cursor.getString(_cursorIndexOfOwner);
                }
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _result.ownerId = null;
                } else {
                    _result.ownerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _result.text = null;
                } else {
                    _result.text = _cursor.getString(_cursorIndexOfText);
                }
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _result.code = null;
                } else {
                    _result.code = _cursor.getString(_cursorIndexOfCode);
                }
                if (_cursor.isNull(_cursorIndexOfScreenName)) {
                    _result.screenName = null;
                } else {
                    _result.screenName = _cursor.getString(_cursorIndexOfScreenName);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
                // is_favorite: zero is false, anything else is true.
                _result.isFavorite = _tmp_3 != 0;
                // status holds one of the values from the array, since only such rows pass the IN
                // test.
                _result.status = _cursor.getInt(_cursorIndexOfStatus);
                _result.index_ = _cursor.getInt(_cursorIndexOfIndex);
                _result.category = _cursor.getInt(_cursorIndexOfCategory);
                _result.childCount = _cursor.getInt(_cursorIndexOfChildCount);
                _result.creationDate = _cursor.getLong(_cursorIndexOfCreationDate);
                _result.indate = _cursor.getLong(_cursorIndexOfIndate);
                _result.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
                // Null when the row's info_ columns were all NULL.
                _result.mediaInfo = _tmpMediaInfo;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closed and released on every exit. The pooled query must not be touched after
            // release.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Among rows whose parent_post_url IS NULL, returns the one with the largest indate, or null.
     * Rows that have a parent_post_url are never returned, whatever the arguments. Five
     * placeholders are bound: type once, and postUrl and objectId twice each.
     */
    @Override
    public MediaRecord findByTypeAndUrl(final String postUrl, final String type,
            final String objectId) {
        // Matches like findFirstByStatusAndType, but without the status test and with the extra
        // parent_post_url IS NULL clause. All five comparisons on the arguments use LIKE, so ASCII
        // case is ignored and % or _ match as wildcards.
        final String _sql = "SELECT * FROM media_record WHERE type LIKE ? AND (post_url LIKE ? OR object_id LIKE ? OR user_post_url LIKE ? OR user_object_id LIKE ?) AND parent_post_url IS NULL ORDER BY indate DESC";
        // Five slots: type, postUrl, objectId, postUrl, objectId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // A null type binds NULL, which no type LIKE test accepts, so the method then returns
        // null.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        // Worked example: arguments ("u", "t", "x") bind "t", "u", "x", "u", "x" to slots 1
        // through 5. The signature lists postUrl before type, although type is bound first.
        _argIndex = 2;
        if (postUrl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, postUrl);
        }
        _argIndex = 3;
        if (objectId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, objectId);
        }
        _argIndex = 4;
        if (postUrl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, postUrl);
        }
        _argIndex = 5;
        if (objectId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, objectId);
        }
        // The guard sits right before the read; the binding above needs no database access.
        __db.assertNotSuspendingTransaction();
        // The cursor is read in place and closed in the finally at the end.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once, by name.
            final int _cursorIndexOfPostUrl = Columns.indexOf(_cursor, "post_url");
            final int _cursorIndexOfUserPostUrl = Columns.indexOf(_cursor, "user_post_url");
            final int _cursorIndexOfParentPostUrl = Columns.indexOf(_cursor, "parent_post_url");
            final int _cursorIndexOfObjectId = Columns.indexOf(_cursor, "object_id");
            final int _cursorIndexOfUserObjectId = Columns.indexOf(_cursor, "user_object_id");
            final int _cursorIndexOfType = Columns.indexOf(_cursor, "type");
            final int _cursorIndexOfPicture = Columns.indexOf(_cursor, "picture");
            final int _cursorIndexOfPictureFilePath = Columns.indexOf(_cursor, "picture_file_path");
            final int _cursorIndexOfThumbFilePath = Columns.indexOf(_cursor, "thumb_file_path");
            final int _cursorIndexOfOwner = Columns.indexOf(_cursor, "owner");
            final int _cursorIndexOfOwnerId = Columns.indexOf(_cursor, "owner_id");
            final int _cursorIndexOfText = Columns.indexOf(_cursor, "text");
            final int _cursorIndexOfCode = Columns.indexOf(_cursor, "code");
            final int _cursorIndexOfScreenName = Columns.indexOf(_cursor, "screen_name");
            final int _cursorIndexOfIsFavorite = Columns.indexOf(_cursor, "is_favorite");
            final int _cursorIndexOfStatus = Columns.indexOf(_cursor, "status");
            final int _cursorIndexOfIndex = Columns.indexOf(_cursor, "index_");
            final int _cursorIndexOfCategory = Columns.indexOf(_cursor, "category");
            final int _cursorIndexOfChildCount = Columns.indexOf(_cursor, "child_count");
            final int _cursorIndexOfCreationDate = Columns.indexOf(_cursor, "creation_date");
            final int _cursorIndexOfIndate = Columns.indexOf(_cursor, "indate");
            final int _cursorIndexOfUpdateDate = Columns.indexOf(_cursor, "update_date");
            // Indexes of the twenty-one info_ columns, used only for the nested MediaInfo.
            final int _cursorIndexOfPostUrl_2 = Columns.indexOf(_cursor, "info_post_url");
            final int _cursorIndexOfVideoUrl = Columns.indexOf(_cursor, "info_video_url");
            final int _cursorIndexOfVideoUrlHD = Columns.indexOf(_cursor, "info_video_url_hd");
            final int _cursorIndexOfVideoUrlToDownload = Columns.indexOf(_cursor, "info_video_url_to_download");
            final int _cursorIndexOfMp4FileName = Columns.indexOf(_cursor, "info_mp4_file_name");
            final int _cursorIndexOfMp4FileNameHD = Columns.indexOf(_cursor, "info_mp4_file_name_hd");
            final int _cursorIndexOfVideoFilePath = Columns.indexOf(_cursor, "info_video_file_path");
            final int _cursorIndexOfVideoFilePathHD = Columns.indexOf(_cursor, "info_video_file_path_hd");
            final int _cursorIndexOfSize = Columns.indexOf(_cursor, "info_size");
            final int _cursorIndexOfSizeHD = Columns.indexOf(_cursor, "info_size_hd");
            final int _cursorIndexOfDuration = Columns.indexOf(_cursor, "info_duration");
            final int _cursorIndexOfIndate_2 = Columns.indexOf(_cursor, "info_indate");
            final int _cursorIndexOfUpdateDate_2 = Columns.indexOf(_cursor, "info_update_date");
            final int _cursorIndexOfAudioSeparate = Columns.indexOf(_cursor, "info_audio_separate");
            final int _cursorIndexOfAudioUrl = Columns.indexOf(_cursor, "info_audio_url");
            final int _cursorIndexOfAudioFileName = Columns.indexOf(_cursor, "info_audio_file_name");
            final int _cursorIndexOfAudioFilePath = Columns.indexOf(_cursor, "info_audio_file_path");
            final int _cursorIndexOfAudioFileSize = Columns.indexOf(_cursor, "info_audio_file_size");
            final int _cursorIndexOfAudioBandwidth = Columns.indexOf(_cursor, "info_audio_bandwidth");
            final int _cursorIndexOfAudioMimeType = Columns.indexOf(_cursor, "info_audio_mime_type");
            final int _cursorIndexOfAudioCodecs = Columns.indexOf(_cursor, "info_audio_codecs");
            final MediaRecord _result;
            // Only the newest matching row without a parent is mapped. Later rows are left unread.
            if (_cursor.moveToFirst()) {
                final MediaInfo _tmpMediaInfo;
                final boolean _tmp;
                // If even one info_ column holds a value, a MediaInfo is created for the record.
                _tmp = _cursor.isNull(_cursorIndexOfPostUrl_2) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfVideoUrlHD) && _cursor.isNull(_cursorIndexOfVideoUrlToDownload) && _cursor.isNull(_cursorIndexOfMp4FileName) && _cursor.isNull(_cursorIndexOfMp4FileNameHD) && _cursor.isNull(_cursorIndexOfVideoFilePath) && _cursor.isNull(_cursorIndexOfVideoFilePathHD) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfSizeHD) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIndate_2) && _cursor.isNull(_cursorIndexOfUpdateDate_2) && _cursor.isNull(_cursorIndexOfAudioSeparate) && _cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfAudioFileName) && _cursor.isNull(_cursorIndexOfAudioFilePath) && _cursor.isNull(_cursorIndexOfAudioFileSize) && _cursor.isNull(_cursorIndexOfAudioBandwidth) && _cursor.isNull(_cursorIndexOfAudioMimeType) && _cursor.isNull(_cursorIndexOfAudioCodecs);
                if (_tmp) {
                    _tmpMediaInfo = null;
                } else {
                    _tmpMediaInfo = new MediaInfo();
                    if (_cursor.isNull(_cursorIndexOfPostUrl_2)) {
                        _tmpMediaInfo.postUrl = null;
                    } else {
                        _tmpMediaInfo.postUrl = _cursor.getString(_cursorIndexOfPostUrl_2);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                        _tmpMediaInfo.videoUrl = null;
                    } else {
                        _tmpMediaInfo.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrlHD)) {
                        _tmpMediaInfo.videoUrlHD = null;
                    } else {
                        _tmpMediaInfo.videoUrlHD = _cursor.getString(_cursorIndexOfVideoUrlHD);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrlToDownload)) {
                        _tmpMediaInfo.videoUrlToDownload = null;
                    } else {
                        _tmpMediaInfo.videoUrlToDownload = _cursor.getString(_cursorIndexOfVideoUrlToDownload);
                    }
                    if (_cursor.isNull(_cursorIndexOfMp4FileName)) {
                        _tmpMediaInfo.mp4FileName = null;
                    } else {
                        _tmpMediaInfo.mp4FileName = _cursor.getString(_cursorIndexOfMp4FileName);
                    }
                    if (_cursor.isNull(_cursorIndexOfMp4FileNameHD)) {
                        _tmpMediaInfo.mp4FileNameHD = null;
                    } else {
                        _tmpMediaInfo.mp4FileNameHD = _cursor.getString(_cursorIndexOfMp4FileNameHD);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoFilePath)) {
                        _tmpMediaInfo.videoFilePath = null;
                    } else {
                        _tmpMediaInfo.videoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoFilePathHD)) {
                        _tmpMediaInfo.videoFilePathHD = null;
                    } else {
                        _tmpMediaInfo.videoFilePathHD = _cursor.getString(_cursorIndexOfVideoFilePathHD);
                    }
                    // Primitive fields, read without a null check.
                    _tmpMediaInfo.size = _cursor.getInt(_cursorIndexOfSize);
                    _tmpMediaInfo.sizeHD = _cursor.getInt(_cursorIndexOfSizeHD);
                    _tmpMediaInfo.duration = _cursor.getInt(_cursorIndexOfDuration);
                    _tmpMediaInfo.indate = _cursor.getLong(_cursorIndexOfIndate_2);
                    _tmpMediaInfo.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate_2);
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfAudioSeparate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAudioSeparate);
                    }
                    // Three states for audioSeparate: null, false for 0, and true for any other
                    // value.
                    _tmpMediaInfo.audioSeparate = _tmp_1 == null ? null : _tmp_1 != 0;
                    if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                        _tmpMediaInfo.audioUrl = null;
                    } else {
                        _tmpMediaInfo.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioFileName)) {
                        _tmpMediaInfo.audioFileName = null;
                    } else {
                        _tmpMediaInfo.audioFileName = _cursor.getString(_cursorIndexOfAudioFileName);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
                        _tmpMediaInfo.audioFilePath = null;
                    } else {
                        _tmpMediaInfo.audioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
                    }
                    // Integer field, so NULL stays null.
                    if (_cursor.isNull(_cursorIndexOfAudioFileSize)) {
                        _tmpMediaInfo.audioFileSize = null;
                    } else {
                        _tmpMediaInfo.audioFileSize = _cursor.getInt(_cursorIndexOfAudioFileSize);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioBandwidth)) {
                        _tmpMediaInfo.audioBandwidth = null;
                    } else {
                        _tmpMediaInfo.audioBandwidth = _cursor.getInt(_cursorIndexOfAudioBandwidth);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioMimeType)) {
                        _tmpMediaInfo.audioMimeType = null;
                    } else {
                        _tmpMediaInfo.audioMimeType = _cursor.getString(_cursorIndexOfAudioMimeType);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioCodecs)) {
                        _tmpMediaInfo.audioCodecs = null;
                    } else {
                        _tmpMediaInfo.audioCodecs = _cursor.getString(_cursorIndexOfAudioCodecs);
                    }
                }
                // Built for the single row chosen above.
                _result = new MediaRecord();
                if (_cursor.isNull(_cursorIndexOfPostUrl)) {
                    _result.postUrl = null;
                } else {
                    _result.postUrl = _cursor.getString(_cursorIndexOfPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfUserPostUrl)) {
                    _result.userPostUrl = null;
                } else {
                    _result.userPostUrl = _cursor.getString(_cursorIndexOfUserPostUrl);
                }
                // The WHERE clause admits only rows whose parent_post_url IS NULL, so this branch
                // always sets parentPostUrl to null here.
                if (_cursor.isNull(_cursorIndexOfParentPostUrl)) {
                    _result.parentPostUrl = null;
                } else {
                    _result.parentPostUrl = _cursor.getString(_cursorIndexOfParentPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfObjectId)) {
                    _result.objectId = null;
                } else {
                    _result.objectId = _cursor.getString(_cursorIndexOfObjectId);
                }
                if (_cursor.isNull(_cursorIndexOfUserObjectId)) {
                    _result.userObjectId = null;
                } else {
                    _result.userObjectId = _cursor.getString(_cursorIndexOfUserObjectId);
                }
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfType);
                }
                // SocialType.ofType is handed the column text or null.
                _result.type = SocialType.ofType(_tmp_2);
                if (_cursor.isNull(_cursorIndexOfPicture)) {
                    _result.picture = null;
                } else {
                    _result.picture = _cursor.getString(_cursorIndexOfPicture);
                }
                if (_cursor.isNull(_cursorIndexOfPictureFilePath)) {
                    _result.pictureFilePath = null;
                } else {
                    _result.pictureFilePath = _cursor.getString(_cursorIndexOfPictureFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfThumbFilePath)) {
                    _result.thumbFilePath = null;
                } else {
                    _result.thumbFilePath = _cursor.getString(_cursorIndexOfThumbFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _result.owner = null;
                } else {
                    _result.owner = _cursor.getString(_cursorIndexOfOwner);
                }
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _result.ownerId = null;
                } else {
                    _result.ownerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _result.text = null;
                } else {
                    _result.text = _cursor.getString(_cursorIndexOfText);
                }
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _result.code = null;
                } else {
                    _result.code = _cursor.getString(_cursorIndexOfCode);
                }
                if (_cursor.isNull(_cursorIndexOfScreenName)) {
                    _result.screenName = null;
                } else {
                    _result.screenName = _cursor.getString(_cursorIndexOfScreenName);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
                // A non-zero stored value means favorite.
                _result.isFavorite = _tmp_3 != 0;
                _result.status = _cursor.getInt(_cursorIndexOfStatus);
                _result.index_ = _cursor.getInt(_cursorIndexOfIndex);
                _result.category = _cursor.getInt(_cursorIndexOfCategory);
                _result.childCount = _cursor.getInt(_cursorIndexOfChildCount);
                _result.creationDate = _cursor.getLong(_cursorIndexOfCreationDate);
                _result.indate = _cursor.getLong(_cursorIndexOfIndate);
                _result.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
                // Null when the row carried no info_ data at all.
                _result.mediaInfo = _tmpMediaInfo;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, on success and on failure.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the newest row whose info_mp4_file_name matches mp4FileName, or whose
     * info_mp4_file_name_hd matches mp4FileNameHD, or null. Each argument is tested against its
     * own column only, through LIKE, so a null argument disables just its own branch; for example,
     * ("a.mp4", null) can still match through info_mp4_file_name. Rows with a parent_post_url are
     * not excluded.
     */
    @Override
    public MediaRecord findByMp4FileName(final String mp4FileName, final String mp4FileNameHD) {
        // The OR is the whole WHERE condition. % and _ in a file name act as LIKE wildcards, so
        // "a_b.mp4" also matches "acb.mp4".
        final String _sql = "SELECT * FROM media_record WHERE info_mp4_file_name LIKE ? OR info_mp4_file_name_hd LIKE ? ORDER BY indate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null mp4FileName binds NULL, so info_mp4_file_name LIKE NULL never holds and only the
        // HD branch can match.
        if (mp4FileName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mp4FileName);
        }
        _argIndex = 2;
        // With both arguments null, neither branch can hold and the method returns null.
        if (mp4FileNameHD == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mp4FileNameHD);
        }
        // The guard runs before the read. No transaction is opened.
        __db.assertNotSuspendingTransaction();
        // The cursor is read in place and closed in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up once, by name.
            final int _cursorIndexOfPostUrl = Columns.indexOf(_cursor, "post_url");
            final int _cursorIndexOfUserPostUrl = Columns.indexOf(_cursor, "user_post_url");
            final int _cursorIndexOfParentPostUrl = Columns.indexOf(_cursor, "parent_post_url");
            final int _cursorIndexOfObjectId = Columns.indexOf(_cursor, "object_id");
            final int _cursorIndexOfUserObjectId = Columns.indexOf(_cursor, "user_object_id");
            final int _cursorIndexOfType = Columns.indexOf(_cursor, "type");
            final int _cursorIndexOfPicture = Columns.indexOf(_cursor, "picture");
            final int _cursorIndexOfPictureFilePath = Columns.indexOf(_cursor, "picture_file_path");
            final int _cursorIndexOfThumbFilePath = Columns.indexOf(_cursor, "thumb_file_path");
            final int _cursorIndexOfOwner = Columns.indexOf(_cursor, "owner");
            final int _cursorIndexOfOwnerId = Columns.indexOf(_cursor, "owner_id");
            final int _cursorIndexOfText = Columns.indexOf(_cursor, "text");
            final int _cursorIndexOfCode = Columns.indexOf(_cursor, "code");
            final int _cursorIndexOfScreenName = Columns.indexOf(_cursor, "screen_name");
            final int _cursorIndexOfIsFavorite = Columns.indexOf(_cursor, "is_favorite");
            final int _cursorIndexOfStatus = Columns.indexOf(_cursor, "status");
            final int _cursorIndexOfIndex = Columns.indexOf(_cursor, "index_");
            final int _cursorIndexOfCategory = Columns.indexOf(_cursor, "category");
            final int _cursorIndexOfChildCount = Columns.indexOf(_cursor, "child_count");
            final int _cursorIndexOfCreationDate = Columns.indexOf(_cursor, "creation_date");
            final int _cursorIndexOfIndate = Columns.indexOf(_cursor, "indate");
            final int _cursorIndexOfUpdateDate = Columns.indexOf(_cursor, "update_date");
            // The two mp4 file name columns searched in the WHERE clause are among these info_
            // columns.
            final int _cursorIndexOfPostUrl_2 = Columns.indexOf(_cursor, "info_post_url");
            final int _cursorIndexOfVideoUrl = Columns.indexOf(_cursor, "info_video_url");
            final int _cursorIndexOfVideoUrlHD = Columns.indexOf(_cursor, "info_video_url_hd");
            final int _cursorIndexOfVideoUrlToDownload = Columns.indexOf(_cursor, "info_video_url_to_download");
            final int _cursorIndexOfMp4FileName = Columns.indexOf(_cursor, "info_mp4_file_name");
            final int _cursorIndexOfMp4FileNameHD = Columns.indexOf(_cursor, "info_mp4_file_name_hd");
            final int _cursorIndexOfVideoFilePath = Columns.indexOf(_cursor, "info_video_file_path");
            final int _cursorIndexOfVideoFilePathHD = Columns.indexOf(_cursor, "info_video_file_path_hd");
            final int _cursorIndexOfSize = Columns.indexOf(_cursor, "info_size");
            final int _cursorIndexOfSizeHD = Columns.indexOf(_cursor, "info_size_hd");
            final int _cursorIndexOfDuration = Columns.indexOf(_cursor, "info_duration");
            final int _cursorIndexOfIndate_2 = Columns.indexOf(_cursor, "info_indate");
            final int _cursorIndexOfUpdateDate_2 = Columns.indexOf(_cursor, "info_update_date");
            final int _cursorIndexOfAudioSeparate = Columns.indexOf(_cursor, "info_audio_separate");
            final int _cursorIndexOfAudioUrl = Columns.indexOf(_cursor, "info_audio_url");
            final int _cursorIndexOfAudioFileName = Columns.indexOf(_cursor, "info_audio_file_name");
            final int _cursorIndexOfAudioFilePath = Columns.indexOf(_cursor, "info_audio_file_path");
            final int _cursorIndexOfAudioFileSize = Columns.indexOf(_cursor, "info_audio_file_size");
            final int _cursorIndexOfAudioBandwidth = Columns.indexOf(_cursor, "info_audio_bandwidth");
            final int _cursorIndexOfAudioMimeType = Columns.indexOf(_cursor, "info_audio_mime_type");
            final int _cursorIndexOfAudioCodecs = Columns.indexOf(_cursor, "info_audio_codecs");
            final MediaRecord _result;
            // Only the newest matching row, by indate, is mapped. Older rows with the same file
            // name are not read.
            if (_cursor.moveToFirst()) {
                final MediaInfo _tmpMediaInfo;
                final boolean _tmp;
                // Any returned row had a non-NULL info_mp4_file_name or info_mp4_file_name_hd,
                // since LIKE against NULL never holds. This check is therefore false for it, and
                // the result always carries a MediaInfo.
                _tmp = _cursor.isNull(_cursorIndexOfPostUrl_2) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfVideoUrlHD) && _cursor.isNull(_cursorIndexOfVideoUrlToDownload) && _cursor.isNull(_cursorIndexOfMp4FileName) && _cursor.isNull(_cursorIndexOfMp4FileNameHD) && _cursor.isNull(_cursorIndexOfVideoFilePath) && _cursor.isNull(_cursorIndexOfVideoFilePathHD) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfSizeHD) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIndate_2) && _cursor.isNull(_cursorIndexOfUpdateDate_2) && _cursor.isNull(_cursorIndexOfAudioSeparate) && _cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfAudioFileName) && _cursor.isNull(_cursorIndexOfAudioFilePath) && _cursor.isNull(_cursorIndexOfAudioFileSize) && _cursor.isNull(_cursorIndexOfAudioBandwidth) && _cursor.isNull(_cursorIndexOfAudioMimeType) && _cursor.isNull(_cursorIndexOfAudioCodecs);
                if (_tmp) {
                    _tmpMediaInfo = null;
                } else {
                    _tmpMediaInfo = new MediaInfo();
                    if (_cursor.isNull(_cursorIndexOfPostUrl_2)) {
                        _tmpMediaInfo.postUrl = null;
                    } else {
                        _tmpMediaInfo.postUrl = _cursor.getString(_cursorIndexOfPostUrl_2);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                        _tmpMediaInfo.videoUrl = null;
                    } else {
                        _tmpMediaInfo.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrlHD)) {
                        _tmpMediaInfo.videoUrlHD = null;
                    } else {
                        _tmpMediaInfo.videoUrlHD = _cursor.getString(_cursorIndexOfVideoUrlHD);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrlToDownload)) {
                        _tmpMediaInfo.videoUrlToDownload = null;
                    } else {
                        _tmpMediaInfo.videoUrlToDownload = _cursor.getString(_cursorIndexOfVideoUrlToDownload);
                    }
                    // At least one of this field and mp4FileNameHD below is non-null for any row
                    // this query returns.
                    if (_cursor.isNull(_cursorIndexOfMp4FileName)) {
                        _tmpMediaInfo.mp4FileName = null;
                    } else {
                        _tmpMediaInfo.mp4FileName = _cursor.getString(_cursorIndexOfMp4FileName);
                    }
                    if (_cursor.isNull(_cursorIndexOfMp4FileNameHD)) {
                        _tmpMediaInfo.mp4FileNameHD = null;
                    } else {
                        _tmpMediaInfo.mp4FileNameHD = _cursor.getString(_cursorIndexOfMp4FileNameHD);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoFilePath)) {
                        _tmpMediaInfo.videoFilePath = null;
                    } else {
                        _tmpMediaInfo.videoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoFilePathHD)) {
                        _tmpMediaInfo.videoFilePathHD = null;
                    } else {
                        _tmpMediaInfo.videoFilePathHD = _cursor.getString(_cursorIndexOfVideoFilePathHD);
                    }
                    // Primitive fields, read without a null check.
                    _tmpMediaInfo.size = _cursor.getInt(_cursorIndexOfSize);
                    _tmpMediaInfo.sizeHD = _cursor.getInt(_cursorIndexOfSizeHD);
                    _tmpMediaInfo.duration = _cursor.getInt(_cursorIndexOfDuration);
                    _tmpMediaInfo.indate = _cursor.getLong(_cursorIndexOfIndate_2);
                    _tmpMediaInfo.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate_2);
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfAudioSeparate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAudioSeparate);
                    }
                    // NULL gives null, 0 gives false, and any other value gives true.
                    _tmpMediaInfo.audioSeparate = _tmp_1 == null ? null : _tmp_1 != 0;
                    if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                        _tmpMediaInfo.audioUrl = null;
                    } else {
                        _tmpMediaInfo.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioFileName)) {
                        _tmpMediaInfo.audioFileName = null;
                    } else {
                        _tmpMediaInfo.audioFileName = _cursor.getString(_cursorIndexOfAudioFileName);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
                        _tmpMediaInfo.audioFilePath = null;
                    } else {
                        _tmpMediaInfo.audioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
                    }
                    // Integer field, so a NULL audio size stays null.
                    if (_cursor.isNull(_cursorIndexOfAudioFileSize)) {
                        _tmpMediaInfo.audioFileSize = null;
                    } else {
                        _tmpMediaInfo.audioFileSize = _cursor.getInt(_cursorIndexOfAudioFileSize);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioBandwidth)) {
                        _tmpMediaInfo.audioBandwidth = null;
                    } else {
                        _tmpMediaInfo.audioBandwidth = _cursor.getInt(_cursorIndexOfAudioBandwidth);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioMimeType)) {
                        _tmpMediaInfo.audioMimeType = null;
                    } else {
                        _tmpMediaInfo.audioMimeType = _cursor.getString(_cursorIndexOfAudioMimeType);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioCodecs)) {
                        _tmpMediaInfo.audioCodecs = null;
                    } else {
                        _tmpMediaInfo.audioCodecs = _cursor.getString(_cursorIndexOfAudioCodecs);
                    }
                }
                // The outer record for the single matching row.
                _result = new MediaRecord();
                if (_cursor.isNull(_cursorIndexOfPostUrl)) {
                    _result.postUrl = null;
                } else {
                    _result.postUrl = _cursor.getString(_cursorIndexOfPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfUserPostUrl)) {
                    _result.userPostUrl = null;
                } else {
                    _result.userPostUrl = _cursor.getString(_cursorIndexOfUserPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfParentPostUrl)) {
                    _result.parentPostUrl = null;
                } else {
                    _result.parentPostUrl = _cursor.getString(_cursorIndexOfParentPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfObjectId)) {
                    _result.objectId = null;
                } else {
                    _result.objectId = _cursor.getString(_cursorIndexOfObjectId);
                }
                if (_cursor.isNull(_cursorIndexOfUserObjectId)) {
                    _result.userObjectId = null;
                } else {
                    _result.userObjectId = _cursor.getString(_cursorIndexOfUserObjectId);
                }
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfType);
                }
                // SocialType.ofType converts the column text or null.
                _result.type = SocialType.ofType(_tmp_2);
                if (_cursor.isNull(_cursorIndexOfPicture)) {
                    _result.picture = null;
                } else {
                    _result.picture = _cursor.getString(_cursorIndexOfPicture);
                }
                if (_cursor.isNull(_cursorIndexOfPictureFilePath)) {
                    _result.pictureFilePath = null;
                } else {
                    _result.pictureFilePath = _cursor.getString(_cursorIndexOfPictureFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfThumbFilePath)) {
                    _result.thumbFilePath = null;
                } else {
                    _result.thumbFilePath = _cursor.getString(_cursorIndexOfThumbFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _result.owner = null;
                } else {
                    _result.owner = _cursor.getString(_cursorIndexOfOwner);
                }
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _result.ownerId = null;
                } else {
                    _result.ownerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _result.text = null;
                } else {
                    _result.text = _cursor.getString(_cursorIndexOfText);
                }
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _result.code = null;
                } else {
                    _result.code = _cursor.getString(_cursorIndexOfCode);
                }
                if (_cursor.isNull(_cursorIndexOfScreenName)) {
                    _result.screenName = null;
                } else {
                    _result.screenName = _cursor.getString(_cursorIndexOfScreenName);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
                // Any non-zero stored value reads as favorite.
                _result.isFavorite = _tmp_3 != 0;
                _result.status = _cursor.getInt(_cursorIndexOfStatus);
                _result.index_ = _cursor.getInt(_cursorIndexOfIndex);
                _result.category = _cursor.getInt(_cursorIndexOfCategory);
                _result.childCount = _cursor.getInt(_cursorIndexOfChildCount);
                _result.creationDate = _cursor.getLong(_cursorIndexOfCreationDate);
                _result.indate = _cursor.getLong(_cursorIndexOfIndate);
                _result.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
                // Never null for rows this query returns, because the WHERE clause needs a
                // non-NULL info_ file name.
                _result.mediaInfo = _tmpMediaInfo;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on every exit, closing the cursor before releasing the pooled query.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists every row whose status is among the given values, ordered by index_ ascending and then
     * indate descending. Unlike findFirstByStatuses, there is no null branch: status.length is
     * read directly, so a null array throws a NullPointerException before any SQL is built. An
     * empty array produces status IN () with no placeholders at all.
     */
    @Override
    public ArrayList<MediaRecord> findAllByStatuses(final int[] status) {
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM media_record WHERE status IN (");
        // One placeholder per array element. For {1, 2, 5}, the SQL ends in status IN (?,?,?).
        final int _inputSize = status.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY index_ ASC, indate DESC");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // The pooled query is sized to the element count, matching the placeholders just written.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds each element in array order into slots 1, 2, 3 and so on. Duplicate values are
        // harmless and do not duplicate rows in the result.
        for (int _item : status) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The guard runs before the read. No transaction is used.
        __db.assertNotSuspendingTransaction();
        // The cursor is walked once and closed in the finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Name-based lookup, once, before the loop.
            final int _cursorIndexOfPostUrl = Columns.indexOf(_cursor, "post_url");
            final int _cursorIndexOfUserPostUrl = Columns.indexOf(_cursor, "user_post_url");
            final int _cursorIndexOfParentPostUrl = Columns.indexOf(_cursor, "parent_post_url");
            final int _cursorIndexOfObjectId = Columns.indexOf(_cursor, "object_id");
            final int _cursorIndexOfUserObjectId = Columns.indexOf(_cursor, "user_object_id");
            final int _cursorIndexOfType = Columns.indexOf(_cursor, "type");
            final int _cursorIndexOfPicture = Columns.indexOf(_cursor, "picture");
            final int _cursorIndexOfPictureFilePath = Columns.indexOf(_cursor, "picture_file_path");
            final int _cursorIndexOfThumbFilePath = Columns.indexOf(_cursor, "thumb_file_path");
            final int _cursorIndexOfOwner = Columns.indexOf(_cursor, "owner");
            final int _cursorIndexOfOwnerId = Columns.indexOf(_cursor, "owner_id");
            final int _cursorIndexOfText = Columns.indexOf(_cursor, "text");
            final int _cursorIndexOfCode = Columns.indexOf(_cursor, "code");
            final int _cursorIndexOfScreenName = Columns.indexOf(_cursor, "screen_name");
            final int _cursorIndexOfIsFavorite = Columns.indexOf(_cursor, "is_favorite");
            final int _cursorIndexOfStatus = Columns.indexOf(_cursor, "status");
            final int _cursorIndexOfIndex = Columns.indexOf(_cursor, "index_");
            final int _cursorIndexOfCategory = Columns.indexOf(_cursor, "category");
            final int _cursorIndexOfChildCount = Columns.indexOf(_cursor, "child_count");
            final int _cursorIndexOfCreationDate = Columns.indexOf(_cursor, "creation_date");
            final int _cursorIndexOfIndate = Columns.indexOf(_cursor, "indate");
            final int _cursorIndexOfUpdateDate = Columns.indexOf(_cursor, "update_date");
            final int _cursorIndexOfPostUrl_2 = Columns.indexOf(_cursor, "info_post_url");
            final int _cursorIndexOfVideoUrl = Columns.indexOf(_cursor, "info_video_url");
            final int _cursorIndexOfVideoUrlHD = Columns.indexOf(_cursor, "info_video_url_hd");
            final int _cursorIndexOfVideoUrlToDownload = Columns.indexOf(_cursor, "info_video_url_to_download");
            final int _cursorIndexOfMp4FileName = Columns.indexOf(_cursor, "info_mp4_file_name");
            final int _cursorIndexOfMp4FileNameHD = Columns.indexOf(_cursor, "info_mp4_file_name_hd");
            final int _cursorIndexOfVideoFilePath = Columns.indexOf(_cursor, "info_video_file_path");
            final int _cursorIndexOfVideoFilePathHD = Columns.indexOf(_cursor, "info_video_file_path_hd");
            final int _cursorIndexOfSize = Columns.indexOf(_cursor, "info_size");
            final int _cursorIndexOfSizeHD = Columns.indexOf(_cursor, "info_size_hd");
            final int _cursorIndexOfDuration = Columns.indexOf(_cursor, "info_duration");
            final int _cursorIndexOfIndate_2 = Columns.indexOf(_cursor, "info_indate");
            final int _cursorIndexOfUpdateDate_2 = Columns.indexOf(_cursor, "info_update_date");
            final int _cursorIndexOfAudioSeparate = Columns.indexOf(_cursor, "info_audio_separate");
            final int _cursorIndexOfAudioUrl = Columns.indexOf(_cursor, "info_audio_url");
            final int _cursorIndexOfAudioFileName = Columns.indexOf(_cursor, "info_audio_file_name");
            final int _cursorIndexOfAudioFilePath = Columns.indexOf(_cursor, "info_audio_file_path");
            final int _cursorIndexOfAudioFileSize = Columns.indexOf(_cursor, "info_audio_file_size");
            final int _cursorIndexOfAudioBandwidth = Columns.indexOf(_cursor, "info_audio_bandwidth");
            final int _cursorIndexOfAudioMimeType = Columns.indexOf(_cursor, "info_audio_mime_type");
            final int _cursorIndexOfAudioCodecs = Columns.indexOf(_cursor, "info_audio_codecs");
            // Presized to the row count. An empty result yields an empty list, never null.
            final ArrayList<MediaRecord> _result = new ArrayList<MediaRecord>(_cursor.getCount());
            // Visits every row once, in index_-then-indate order.
            while (_cursor.moveToNext()) {
                final MediaRecord _item_1;
                final MediaInfo _tmpMediaInfo;
                final boolean _tmp;
                // A MediaInfo is built for this row unless all twenty-one info_ columns are NULL.
                _tmp = _cursor.isNull(_cursorIndexOfPostUrl_2) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfVideoUrlHD) && _cursor.isNull(_cursorIndexOfVideoUrlToDownload) && _cursor.isNull(_cursorIndexOfMp4FileName) && _cursor.isNull(_cursorIndexOfMp4FileNameHD) && _cursor.isNull(_cursorIndexOfVideoFilePath) && _cursor.isNull(_cursorIndexOfVideoFilePathHD) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfSizeHD) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIndate_2) && _cursor.isNull(_cursorIndexOfUpdateDate_2) && _cursor.isNull(_cursorIndexOfAudioSeparate) && _cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfAudioFileName) && _cursor.isNull(_cursorIndexOfAudioFilePath) && _cursor.isNull(_cursorIndexOfAudioFileSize) && _cursor.isNull(_cursorIndexOfAudioBandwidth) && _cursor.isNull(_cursorIndexOfAudioMimeType) && _cursor.isNull(_cursorIndexOfAudioCodecs);
                if (_tmp) {
                    _tmpMediaInfo = null;
                } else {
                    _tmpMediaInfo = new MediaInfo();
                    if (_cursor.isNull(_cursorIndexOfPostUrl_2)) {
                        _tmpMediaInfo.postUrl = null;
                    } else {
                        _tmpMediaInfo.postUrl = _cursor.getString(_cursorIndexOfPostUrl_2);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                        _tmpMediaInfo.videoUrl = null;
                    } else {
                        _tmpMediaInfo.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrlHD)) {
                        _tmpMediaInfo.videoUrlHD = null;
                    } else {
                        _tmpMediaInfo.videoUrlHD = _cursor.getString(_cursorIndexOfVideoUrlHD);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrlToDownload)) {
                        _tmpMediaInfo.videoUrlToDownload = null;
                    } else {
                        _tmpMediaInfo.videoUrlToDownload = _cursor.getString(_cursorIndexOfVideoUrlToDownload);
                    }
                    if (_cursor.isNull(_cursorIndexOfMp4FileName)) {
                        _tmpMediaInfo.mp4FileName = null;
                    } else {
                        _tmpMediaInfo.mp4FileName = _cursor.getString(_cursorIndexOfMp4FileName);
                    }
                    if (_cursor.isNull(_cursorIndexOfMp4FileNameHD)) {
                        _tmpMediaInfo.mp4FileNameHD = null;
                    } else {
                        _tmpMediaInfo.mp4FileNameHD = _cursor.getString(_cursorIndexOfMp4FileNameHD);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoFilePath)) {
                        _tmpMediaInfo.videoFilePath = null;
                    } else {
                        _tmpMediaInfo.videoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoFilePathHD)) {
                        _tmpMediaInfo.videoFilePathHD = null;
                    } else {
                        _tmpMediaInfo.videoFilePathHD = _cursor.getString(_cursorIndexOfVideoFilePathHD);
                    }
                    // Primitive fields, read without a null check.
                    _tmpMediaInfo.size = _cursor.getInt(_cursorIndexOfSize);
                    _tmpMediaInfo.sizeHD = _cursor.getInt(_cursorIndexOfSizeHD);
                    _tmpMediaInfo.duration = _cursor.getInt(_cursorIndexOfDuration);
                    _tmpMediaInfo.indate = _cursor.getLong(_cursorIndexOfIndate_2);
                    _tmpMediaInfo.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate_2);
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfAudioSeparate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAudioSeparate);
                    }
                    // audioSeparate becomes null for NULL, false for 0, or true for any other
                    // value.
                    _tmpMediaInfo.audioSeparate = _tmp_1 == null ? null : _tmp_1 != 0;
                    if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                        _tmpMediaInfo.audioUrl = null;
                    } else {
                        _tmpMediaInfo.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioFileName)) {
                        _tmpMediaInfo.audioFileName = null;
                    } else {
                        _tmpMediaInfo.audioFileName = _cursor.getString(_cursorIndexOfAudioFileName);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
                        _tmpMediaInfo.audioFilePath = null;
                    } else {
                        _tmpMediaInfo.audioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
                    }
                    // A NULL audio size remains null because the field is an Integer.
                    if (_cursor.isNull(_cursorIndexOfAudioFileSize)) {
                        _tmpMediaInfo.audioFileSize = null;
                    } else {
                        _tmpMediaInfo.audioFileSize = _cursor.getInt(_cursorIndexOfAudioFileSize);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioBandwidth)) {
                        _tmpMediaInfo.audioBandwidth = null;
                    } else {
                        _tmpMediaInfo.audioBandwidth = _cursor.getInt(_cursorIndexOfAudioBandwidth);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioMimeType)) {
                        _tmpMediaInfo.audioMimeType = null;
                    } else {
                        _tmpMediaInfo.audioMimeType = _cursor.getString(_cursorIndexOfAudioMimeType);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioCodecs)) {
                        _tmpMediaInfo.audioCodecs = null;
                    } else {
                        _tmpMediaInfo.audioCodecs = _cursor.getString(_cursorIndexOfAudioCodecs);
                    }
                }
                // A new record per row, so list entries never share objects.
                _item_1 = new MediaRecord();
                if (_cursor.isNull(_cursorIndexOfPostUrl)) {
                    _item_1.postUrl = null;
                } else {
                    _item_1.postUrl = _cursor.getString(_cursorIndexOfPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfUserPostUrl)) {
                    _item_1.userPostUrl = null;
                } else {
                    _item_1.userPostUrl = _cursor.getString(_cursorIndexOfUserPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfParentPostUrl)) {
                    _item_1.parentPostUrl = null;
                } else {
                    _item_1.parentPostUrl = _cursor.getString(_cursorIndexOfParentPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfObjectId)) {
                    _item_1.objectId = null;
                } else {
                    _item_1.objectId = _cursor.getString(_cursorIndexOfObjectId);
                }
                if (_cursor.isNull(_cursorIndexOfUserObjectId)) {
                    _item_1.userObjectId = null;
                } else {
                    _item_1.userObjectId = _cursor.getString(_cursorIndexOfUserObjectId);
                }
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfType);
                }
                // SocialType.ofType receives the stored text or null.
                _item_1.type = SocialType.ofType(_tmp_2);
                if (_cursor.isNull(_cursorIndexOfPicture)) {
                    _item_1.picture = null;
                } else {
                    _item_1.picture = _cursor.getString(_cursorIndexOfPicture);
                }
                if (_cursor.isNull(_cursorIndexOfPictureFilePath)) {
                    _item_1.pictureFilePath = null;
                } else {
                    _item_1.pictureFilePath = _cursor.getString(_cursorIndexOfPictureFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfThumbFilePath)) {
                    _item_1.thumbFilePath = null;
                } else {
                    _item_1.thumbFilePath = _cursor.getString(_cursorIndexOfThumbFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _item_1.owner = null;
                } else {
                    _item_1.owner = _cursor.getString(_cursorIndexOfOwner);
                }
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _item_1.ownerId = null;
                } else {
                    _item_1.ownerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _item_1.text = null;
                } else {
                    _item_1.text = _cursor.getString(_cursorIndexOfText);
                }
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _item_1.code = null;
                } else {
                    _item_1.code = _cursor.getString(_cursorIndexOfCode);
                }
                if (_cursor.isNull(_cursorIndexOfScreenName)) {
                    _item_1.screenName = null;
                } else {
                    _item_1.screenName = _cursor.getString(_cursorIndexOfScreenName);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
                // A non-zero value reads as favorite.
                _item_1.isFavorite = _tmp_3 != 0;
                // Always one of the requested status values, because only those rows pass the IN
                // test.
                _item_1.status = _cursor.getInt(_cursorIndexOfStatus);
                _item_1.index_ = _cursor.getInt(_cursorIndexOfIndex);
                _item_1.category = _cursor.getInt(_cursorIndexOfCategory);
                _item_1.childCount = _cursor.getInt(_cursorIndexOfChildCount);
                _item_1.creationDate = _cursor.getLong(_cursorIndexOfCreationDate);
                _item_1.indate = _cursor.getLong(_cursorIndexOfIndate);
                _item_1.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
                _item_1.mediaInfo = _tmpMediaInfo;
                // Appended in cursor order, so the list follows the SQL ordering.
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Cleanup runs on every exit. A half-built list is discarded if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists up to limit rows with no parent_post_url, status 3 and an indate strictly less than
     * the given one, newest first. Status is not a parameter: the constant 3 goes into slot 1 on
     * every call. Example: with indate 100 and limit 2, rows dated 99, 50 and 100 give the rows
     * dated 99 and 50, since 100 fails the strict comparison.
     */
    @Override
    public ArrayList<MediaRecord> findOlderCompletedRecords(final long indate, final int limit) {
        final String _sql = "SELECT * FROM media_record WHERE status = ? AND parent_post_url IS NULL AND indate < ? ORDER BY indate DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // The constant 3 fills the status = ? slot, so callers cannot choose another status
        // through this method.
        _statement.bindLong(_argIndex, 3);
        _argIndex = 2;
        // Rows whose indate equals this value are excluded, because the comparison is strict.
        _statement.bindLong(_argIndex, indate);
        _argIndex = 3;
        // limit fills LIMIT ?. A limit of 0 returns an empty list, and in SQLite a negative limit
        // means no upper bound, so every matching older row is returned.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        // The cursor is closed in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Index lookup by name, once per call.
            final int _cursorIndexOfPostUrl = Columns.indexOf(_cursor, "post_url");
            final int _cursorIndexOfUserPostUrl = Columns.indexOf(_cursor, "user_post_url");
            final int _cursorIndexOfParentPostUrl = Columns.indexOf(_cursor, "parent_post_url");
            final int _cursorIndexOfObjectId = Columns.indexOf(_cursor, "object_id");
            final int _cursorIndexOfUserObjectId = Columns.indexOf(_cursor, "user_object_id");
            final int _cursorIndexOfType = Columns.indexOf(_cursor, "type");
            final int _cursorIndexOfPicture = Columns.indexOf(_cursor, "picture");
            final int _cursorIndexOfPictureFilePath = Columns.indexOf(_cursor, "picture_file_path");
            final int _cursorIndexOfThumbFilePath = Columns.indexOf(_cursor, "thumb_file_path");
            final int _cursorIndexOfOwner = Columns.indexOf(_cursor, "owner");
            final int _cursorIndexOfOwnerId = Columns.indexOf(_cursor, "owner_id");
            final int _cursorIndexOfText = Columns.indexOf(_cursor, "text");
            final int _cursorIndexOfCode = Columns.indexOf(_cursor, "code");
            final int _cursorIndexOfScreenName = Columns.indexOf(_cursor, "screen_name");
            final int _cursorIndexOfIsFavorite = Columns.indexOf(_cursor, "is_favorite");
            final int _cursorIndexOfStatus = Columns.indexOf(_cursor, "status");
            final int _cursorIndexOfIndex = Columns.indexOf(_cursor, "index_");
            final int _cursorIndexOfCategory = Columns.indexOf(_cursor, "category");
            final int _cursorIndexOfChildCount = Columns.indexOf(_cursor, "child_count");
            final int _cursorIndexOfCreationDate = Columns.indexOf(_cursor, "creation_date");
            final int _cursorIndexOfIndate = Columns.indexOf(_cursor, "indate");
            final int _cursorIndexOfUpdateDate = Columns.indexOf(_cursor, "update_date");
            final int _cursorIndexOfPostUrl_2 = Columns.indexOf(_cursor, "info_post_url");
            final int _cursorIndexOfVideoUrl = Columns.indexOf(_cursor, "info_video_url");
            final int _cursorIndexOfVideoUrlHD = Columns.indexOf(_cursor, "info_video_url_hd");
            final int _cursorIndexOfVideoUrlToDownload = Columns.indexOf(_cursor, "info_video_url_to_download");
            final int _cursorIndexOfMp4FileName = Columns.indexOf(_cursor, "info_mp4_file_name");
            final int _cursorIndexOfMp4FileNameHD = Columns.indexOf(_cursor, "info_mp4_file_name_hd");
            final int _cursorIndexOfVideoFilePath = Columns.indexOf(_cursor, "info_video_file_path");
            final int _cursorIndexOfVideoFilePathHD = Columns.indexOf(_cursor, "info_video_file_path_hd");
            final int _cursorIndexOfSize = Columns.indexOf(_cursor, "info_size");
            final int _cursorIndexOfSizeHD = Columns.indexOf(_cursor, "info_size_hd");
            final int _cursorIndexOfDuration = Columns.indexOf(_cursor, "info_duration");
            final int _cursorIndexOfIndate_2 = Columns.indexOf(_cursor, "info_indate");
            final int _cursorIndexOfUpdateDate_2 = Columns.indexOf(_cursor, "info_update_date");
            final int _cursorIndexOfAudioSeparate = Columns.indexOf(_cursor, "info_audio_separate");
            final int _cursorIndexOfAudioUrl = Columns.indexOf(_cursor, "info_audio_url");
            final int _cursorIndexOfAudioFileName = Columns.indexOf(_cursor, "info_audio_file_name");
            final int _cursorIndexOfAudioFilePath = Columns.indexOf(_cursor, "info_audio_file_path");
            final int _cursorIndexOfAudioFileSize = Columns.indexOf(_cursor, "info_audio_file_size");
            final int _cursorIndexOfAudioBandwidth = Columns.indexOf(_cursor, "info_audio_bandwidth");
            final int _cursorIndexOfAudioMimeType = Columns.indexOf(_cursor, "info_audio_mime_type");
            final int _cursorIndexOfAudioCodecs = Columns.indexOf(_cursor, "info_audio_codecs");
            // Presized to the number of rows, which is at most limit when limit is not negative.
            final ArrayList<MediaRecord> _result = new ArrayList<MediaRecord>(_cursor.getCount());
            // Rows arrive newest first, each one older than the given indate.
            while (_cursor.moveToNext()) {
                final MediaRecord _item;
                final MediaInfo _tmpMediaInfo;
                final boolean _tmp;
                // For each row, a MediaInfo is created unless all twenty-one info_ columns are
                // NULL.
                _tmp = _cursor.isNull(_cursorIndexOfPostUrl_2) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfVideoUrlHD) && _cursor.isNull(_cursorIndexOfVideoUrlToDownload) && _cursor.isNull(_cursorIndexOfMp4FileName) && _cursor.isNull(_cursorIndexOfMp4FileNameHD) && _cursor.isNull(_cursorIndexOfVideoFilePath) && _cursor.isNull(_cursorIndexOfVideoFilePathHD) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfSizeHD) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIndate_2) && _cursor.isNull(_cursorIndexOfUpdateDate_2) && _cursor.isNull(_cursorIndexOfAudioSeparate) && _cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfAudioFileName) && _cursor.isNull(_cursorIndexOfAudioFilePath) && _cursor.isNull(_cursorIndexOfAudioFileSize) && _cursor.isNull(_cursorIndexOfAudioBandwidth) && _cursor.isNull(_cursorIndexOfAudioMimeType) && _cursor.isNull(_cursorIndexOfAudioCodecs);
                if (_tmp) {
                    _tmpMediaInfo = null;
                } else {
                    _tmpMediaInfo = new MediaInfo();
                    if (_cursor.isNull(_cursorIndexOfPostUrl_2)) {
                        _tmpMediaInfo.postUrl = null;
                    } else {
                        _tmpMediaInfo.postUrl = _cursor.getString(_cursorIndexOfPostUrl_2);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                        _tmpMediaInfo.videoUrl = null;
                    } else {
                        _tmpMediaInfo.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrlHD)) {
                        _tmpMediaInfo.videoUrlHD = null;
                    } else {
                        _tmpMediaInfo.videoUrlHD = _cursor.getString(_cursorIndexOfVideoUrlHD);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrlToDownload)) {
                        _tmpMediaInfo.videoUrlToDownload = null;
                    } else {
                        _tmpMediaInfo.videoUrlToDownload = _cursor.getString(_cursorIndexOfVideoUrlToDownload);
                    }
                    if (_cursor.isNull(_cursorIndexOfMp4FileName)) {
                        _tmpMediaInfo.mp4FileName = null;
                    } else {
                        _tmpMediaInfo.mp4FileName = _cursor.getString(_cursorIndexOfMp4FileName);
                    }
                    if (_cursor.isNull(_cursorIndexOfMp4FileNameHD)) {
                        _tmpMediaInfo.mp4FileNameHD = null;
                    } else {
                        _tmpMediaInfo.mp4FileNameHD = _cursor.getString(_cursorIndexOfMp4FileNameHD);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoFilePath)) {
                        _tmpMediaInfo.videoFilePath = null;
                    } else {
                        _tmpMediaInfo.videoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoFilePathHD)) {
                        _tmpMediaInfo.videoFilePathHD = null;
                    } else {
                        _tmpMediaInfo.videoFilePathHD = _cursor.getString(_cursorIndexOfVideoFilePathHD);
                    }
                    // Primitive fields, read without a null check.
                    _tmpMediaInfo.size = _cursor.getInt(_cursorIndexOfSize);
                    _tmpMediaInfo.sizeHD = _cursor.getInt(_cursorIndexOfSizeHD);
                    _tmpMediaInfo.duration = _cursor.getInt(_cursorIndexOfDuration);
                    _tmpMediaInfo.indate = _cursor.getLong(_cursorIndexOfIndate_2);
                    _tmpMediaInfo.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate_2);
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfAudioSeparate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAudioSeparate);
                    }
                    // null for NULL, false for 0, and true otherwise.
                    _tmpMediaInfo.audioSeparate = _tmp_1 == null ? null : _tmp_1 != 0;
                    if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                        _tmpMediaInfo.audioUrl = null;
                    } else {
                        _tmpMediaInfo.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioFileName)) {
                        _tmpMediaInfo.audioFileName = null;
                    } else {
                        _tmpMediaInfo.audioFileName = _cursor.getString(_cursorIndexOfAudioFileName);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
                        _tmpMediaInfo.audioFilePath = null;
                    } else {
                        _tmpMediaInfo.audioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
                    }
                    // Integer field, so NULL stays null.
                    if (_cursor.isNull(_cursorIndexOfAudioFileSize)) {
                        _tmpMediaInfo.audioFileSize = null;
                    } else {
                        _tmpMediaInfo.audioFileSize = _cursor.getInt(_cursorIndexOfAudioFileSize);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioBandwidth)) {
                        _tmpMediaInfo.audioBandwidth = null;
                    } else {
                        _tmpMediaInfo.audioBandwidth = _cursor.getInt(_cursorIndexOfAudioBandwidth);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioMimeType)) {
                        _tmpMediaInfo.audioMimeType = null;
                    } else {
                        _tmpMediaInfo.audioMimeType = _cursor.getString(_cursorIndexOfAudioMimeType);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioCodecs)) {
                        _tmpMediaInfo.audioCodecs = null;
                    } else {
                        _tmpMediaInfo.audioCodecs = _cursor.getString(_cursorIndexOfAudioCodecs);
                    }
                }
                // A new record per row.
                _item = new MediaRecord();
                if (_cursor.isNull(_cursorIndexOfPostUrl)) {
                    _item.postUrl = null;
                } else {
                    _item.postUrl = _cursor.getString(_cursorIndexOfPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfUserPostUrl)) {
                    _item.userPostUrl = null;
                } else {
                    _item.userPostUrl = _cursor.getString(_cursorIndexOfUserPostUrl);
                }
                // The WHERE clause requires parent_post_url IS NULL, so parentPostUrl is always
                // null for the records listed here.
                if (_cursor.isNull(_cursorIndexOfParentPostUrl)) {
                    _item.parentPostUrl = null;
                } else {
                    _item.parentPostUrl = _cursor.getString(_cursorIndexOfParentPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfObjectId)) {
                    _item.objectId = null;
                } else {
                    _item.objectId = _cursor.getString(_cursorIndexOfObjectId);
                }
                if (_cursor.isNull(_cursorIndexOfUserObjectId)) {
                    _item.userObjectId = null;
                } else {
                    _item.userObjectId = _cursor.getString(_cursorIndexOfUserObjectId);
                }
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfType);
                }
                // SocialType.ofType receives the text or null.
                _item.type = SocialType.ofType(_tmp_2);
                if (_cursor.isNull(_cursorIndexOfPicture)) {
                    _item.picture = null;
                } else {
                    _item.picture = _cursor.getString(_cursorIndexOfPicture);
                }
                if (_cursor.isNull(_cursorIndexOfPictureFilePath)) {
                    _item.pictureFilePath = null;
                } else {
                    _item.pictureFilePath = _cursor.getString(_cursorIndexOfPictureFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfThumbFilePath)) {
                    _item.thumbFilePath = null;
                } else {
                    _item.thumbFilePath = _cursor.getString(_cursorIndexOfThumbFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _item.owner = null;
                } else {
                    _item.owner = _cursor.getString(_cursorIndexOfOwner);
                }
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _item.ownerId = null;
                } else {
                    _item.ownerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _item.text = null;
                } else {
                    _item.text = _cursor.getString(_cursorIndexOfText);
                }
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _item.code = null;
                } else {
                    _item.code = _cursor.getString(_cursorIndexOfCode);
                }
                if (_cursor.isNull(_cursorIndexOfScreenName)) {
                    _item.screenName = null;
                } else {
                    _item.screenName = _cursor.getString(_cursorIndexOfScreenName);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
                _item.isFavorite = _tmp_3 != 0;
                // status is 3 for every record in this list, because of the fixed binding above.
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.index_ = _cursor.getInt(_cursorIndexOfIndex);
                _item.category = _cursor.getInt(_cursorIndexOfCategory);
                _item.childCount = _cursor.getInt(_cursorIndexOfChildCount);
                _item.creationDate = _cursor.getLong(_cursorIndexOfCreationDate);
                _item.indate = _cursor.getLong(_cursorIndexOfIndate);
                _item.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
                // Null when the row had no info_ data.
                _item.mediaInfo = _tmpMediaInfo;
                // Appended in indate-descending order.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed, then the query released, on every exit.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists the rows whose parent_post_url equals postUrl, ordered by index_ ascending. The =
     * comparison treats % and _ literally, unlike the LIKE-based lookups. A null postUrl binds
     * NULL, and parent_post_url = NULL is never true, so the result is then an empty list rather
     * than the rows without a parent.
     */
    @Override
    public ArrayList<MediaRecord> findByParentPostUrl(final String postUrl) {
        // Ordered only by index_, with no tie-breaker. Rows sharing an index_ come back in an
        // order SQLite chooses.
        final String _sql = "SELECT * FROM media_record WHERE parent_post_url = ? ORDER BY index_ ASC";
        // One slot, for postUrl.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (postUrl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, postUrl);
        }
        __db.assertNotSuspendingTransaction();
        // The cursor is read in place and closed in the finally below; no transaction is opened.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPostUrl = Columns.indexOf(_cursor, "post_url");
            final int _cursorIndexOfUserPostUrl = Columns.indexOf(_cursor, "user_post_url");
            final int _cursorIndexOfParentPostUrl = Columns.indexOf(_cursor, "parent_post_url");
            final int _cursorIndexOfObjectId = Columns.indexOf(_cursor, "object_id");
            final int _cursorIndexOfUserObjectId = Columns.indexOf(_cursor, "user_object_id");
            final int _cursorIndexOfType = Columns.indexOf(_cursor, "type");
            final int _cursorIndexOfPicture = Columns.indexOf(_cursor, "picture");
            final int _cursorIndexOfPictureFilePath = Columns.indexOf(_cursor, "picture_file_path");
            final int _cursorIndexOfThumbFilePath = Columns.indexOf(_cursor, "thumb_file_path");
            final int _cursorIndexOfOwner = Columns.indexOf(_cursor, "owner");
            final int _cursorIndexOfOwnerId = Columns.indexOf(_cursor, "owner_id");
            final int _cursorIndexOfText = Columns.indexOf(_cursor, "text");
            final int _cursorIndexOfCode = Columns.indexOf(_cursor, "code");
            final int _cursorIndexOfScreenName = Columns.indexOf(_cursor, "screen_name");
            final int _cursorIndexOfIsFavorite = Columns.indexOf(_cursor, "is_favorite");
            final int _cursorIndexOfStatus = Columns.indexOf(_cursor, "status");
            final int _cursorIndexOfIndex = Columns.indexOf(_cursor, "index_");
            final int _cursorIndexOfCategory = Columns.indexOf(_cursor, "category");
            final int _cursorIndexOfChildCount = Columns.indexOf(_cursor, "child_count");
            final int _cursorIndexOfCreationDate = Columns.indexOf(_cursor, "creation_date");
            final int _cursorIndexOfIndate = Columns.indexOf(_cursor, "indate");
            final int _cursorIndexOfUpdateDate = Columns.indexOf(_cursor, "update_date");
            final int _cursorIndexOfPostUrl_2 = Columns.indexOf(_cursor, "info_post_url");
            final int _cursorIndexOfVideoUrl = Columns.indexOf(_cursor, "info_video_url");
            final int _cursorIndexOfVideoUrlHD = Columns.indexOf(_cursor, "info_video_url_hd");
            final int _cursorIndexOfVideoUrlToDownload = Columns.indexOf(_cursor, "info_video_url_to_download");
            final int _cursorIndexOfMp4FileName = Columns.indexOf(_cursor, "info_mp4_file_name");
            final int _cursorIndexOfMp4FileNameHD = Columns.indexOf(_cursor, "info_mp4_file_name_hd");
            final int _cursorIndexOfVideoFilePath = Columns.indexOf(_cursor, "info_video_file_path");
            final int _cursorIndexOfVideoFilePathHD = Columns.indexOf(_cursor, "info_video_file_path_hd");
            final int _cursorIndexOfSize = Columns.indexOf(_cursor, "info_size");
            final int _cursorIndexOfSizeHD = Columns.indexOf(_cursor, "info_size_hd");
            final int _cursorIndexOfDuration = Columns.indexOf(_cursor, "info_duration");
            final int _cursorIndexOfIndate_2 = Columns.indexOf(_cursor, "info_indate");
            final int _cursorIndexOfUpdateDate_2 = Columns.indexOf(_cursor, "info_update_date");
            final int _cursorIndexOfAudioSeparate = Columns.indexOf(_cursor, "info_audio_separate");
            final int _cursorIndexOfAudioUrl = Columns.indexOf(_cursor, "info_audio_url");
            final int _cursorIndexOfAudioFileName = Columns.indexOf(_cursor, "info_audio_file_name");
            final int _cursorIndexOfAudioFilePath = Columns.indexOf(_cursor, "info_audio_file_path");
            final int _cursorIndexOfAudioFileSize = Columns.indexOf(_cursor, "info_audio_file_size");
            final int _cursorIndexOfAudioBandwidth = Columns.indexOf(_cursor, "info_audio_bandwidth");
            final int _cursorIndexOfAudioMimeType = Columns.indexOf(_cursor, "info_audio_mime_type");
            final int _cursorIndexOfAudioCodecs = Columns.indexOf(_cursor, "info_audio_codecs");
            // Presized to the row count. No match gives an empty list.
            final ArrayList<MediaRecord> _result = new ArrayList<MediaRecord>(_cursor.getCount());
            // Each row is visited once, in index_ order.
            while (_cursor.moveToNext()) {
                final MediaRecord _item;
                final MediaInfo _tmpMediaInfo;
                final boolean _tmp;
                // MediaInfo is null only when all twenty-one info_ columns of this row are NULL.
                _tmp = _cursor.isNull(_cursorIndexOfPostUrl_2) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfVideoUrlHD) && _cursor.isNull(_cursorIndexOfVideoUrlToDownload) && _cursor.isNull(_cursorIndexOfMp4FileName) && _cursor.isNull(_cursorIndexOfMp4FileNameHD) && _cursor.isNull(_cursorIndexOfVideoFilePath) && _cursor.isNull(_cursorIndexOfVideoFilePathHD) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfSizeHD) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIndate_2) && _cursor.isNull(_cursorIndexOfUpdateDate_2) && _cursor.isNull(_cursorIndexOfAudioSeparate) && _cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfAudioFileName) && _cursor.isNull(_cursorIndexOfAudioFilePath) && _cursor.isNull(_cursorIndexOfAudioFileSize) && _cursor.isNull(_cursorIndexOfAudioBandwidth) && _cursor.isNull(_cursorIndexOfAudioMimeType) && _cursor.isNull(_cursorIndexOfAudioCodecs);
                if (_tmp) {
                    _tmpMediaInfo = null;
                } else {
                    _tmpMediaInfo = new MediaInfo();
                    if (_cursor.isNull(_cursorIndexOfPostUrl_2)) {
                        _tmpMediaInfo.postUrl = null;
                    } else {
                        _tmpMediaInfo.postUrl = _cursor.getString(_cursorIndexOfPostUrl_2);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                        _tmpMediaInfo.videoUrl = null;
                    } else {
                        _tmpMediaInfo.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrlHD)) {
                        _tmpMediaInfo.videoUrlHD = null;
                    } else {
                        _tmpMediaInfo.videoUrlHD = _cursor.getString(_cursorIndexOfVideoUrlHD);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrlToDownload)) {
                        _tmpMediaInfo.videoUrlToDownload = null;
                    } else {
                        _tmpMediaInfo.videoUrlToDownload = _cursor.getString(_cursorIndexOfVideoUrlToDownload);
                    }
                    if (_cursor.isNull(_cursorIndexOfMp4FileName)) {
                        _tmpMediaInfo.mp4FileName = null;
                    } else {
                        _tmpMediaInfo.mp4FileName = _cursor.getString(_cursorIndexOfMp4FileName);
                    }
                    if (_cursor.isNull(_cursorIndexOfMp4FileNameHD)) {
                        _tmpMediaInfo.mp4FileNameHD = null;
                    } else {
                        _tmpMediaInfo.mp4FileNameHD = _cursor.getString(_cursorIndexOfMp4FileNameHD);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoFilePath)) {
                        _tmpMediaInfo.videoFilePath = null;
                    } else {
                        _tmpMediaInfo.videoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoFilePathHD)) {
                        _tmpMediaInfo.videoFilePathHD = null;
                    } else {
                        _tmpMediaInfo.videoFilePathHD = _cursor.getString(_cursorIndexOfVideoFilePathHD);
                    }
                    // Primitive fields, read without a null check.
                    _tmpMediaInfo.size = _cursor.getInt(_cursorIndexOfSize);
                    _tmpMediaInfo.sizeHD = _cursor.getInt(_cursorIndexOfSizeHD);
                    _tmpMediaInfo.duration = _cursor.getInt(_cursorIndexOfDuration);
                    _tmpMediaInfo.indate = _cursor.getLong(_cursorIndexOfIndate_2);
                    _tmpMediaInfo.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate_2);
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfAudioSeparate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAudioSeparate);
                    }
                    // null, false or true, from NULL, 0 or another integer.
                    _tmpMediaInfo.audioSeparate = _tmp_1 == null ? null : _tmp_1 != 0;
                    if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                        _tmpMediaInfo.audioUrl = null;
                    } else {
                        _tmpMediaInfo.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioFileName)) {
                        _tmpMediaInfo.audioFileName = null;
                    } else {
                        _tmpMediaInfo.audioFileName = _cursor.getString(_cursorIndexOfAudioFileName);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
                        _tmpMediaInfo.audioFilePath = null;
                    } else {
                        _tmpMediaInfo.audioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
                    }
                    // Integer field, so NULL stays null.
                    if (_cursor.isNull(_cursorIndexOfAudioFileSize)) {
                        _tmpMediaInfo.audioFileSize = null;
                    } else {
                        _tmpMediaInfo.audioFileSize = _cursor.getInt(_cursorIndexOfAudioFileSize);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioBandwidth)) {
                        _tmpMediaInfo.audioBandwidth = null;
                    } else {
                        _tmpMediaInfo.audioBandwidth = _cursor.getInt(_cursorIndexOfAudioBandwidth);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioMimeType)) {
                        _tmpMediaInfo.audioMimeType = null;
                    } else {
                        _tmpMediaInfo.audioMimeType = _cursor.getString(_cursorIndexOfAudioMimeType);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioCodecs)) {
                        _tmpMediaInfo.audioCodecs = null;
                    } else {
                        _tmpMediaInfo.audioCodecs = _cursor.getString(_cursorIndexOfAudioCodecs);
                    }
                }
                // A new record per row.
                _item = new MediaRecord();
                if (_cursor.isNull(_cursorIndexOfPostUrl)) {
                    _item.postUrl = null;
                } else {
                    _item.postUrl = _cursor.getString(_cursorIndexOfPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfUserPostUrl)) {
                    _item.userPostUrl = null;
                } else {
                    _item.userPostUrl = _cursor.getString(_cursorIndexOfUserPostUrl);
                }
                // This column compared equal to postUrl in the WHERE clause, so it is never NULL
                // for rows listed here.
                if (_cursor.isNull(_cursorIndexOfParentPostUrl)) {
                    _item.parentPostUrl = null;
                } else {
                    _item.parentPostUrl = _cursor.getString(_cursorIndexOfParentPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfObjectId)) {
                    _item.objectId = null;
                } else {
                    _item.objectId = _cursor.getString(_cursorIndexOfObjectId);
                }
                if (_cursor.isNull(_cursorIndexOfUserObjectId)) {
                    _item.userObjectId = null;
                } else {
                    _item.userObjectId = _cursor.getString(_cursorIndexOfUserObjectId);
                }
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfType);
                }
                // SocialType.ofType converts the stored text or null.
                _item.type = SocialType.ofType(_tmp_2);
                if (_cursor.isNull(_cursorIndexOfPicture)) {
                    _item.picture = null;
                } else {
                    _item.picture = _cursor.getString(_cursorIndexOfPicture);
                }
                if (_cursor.isNull(_cursorIndexOfPictureFilePath)) {
                    _item.pictureFilePath = null;
                } else {
                    _item.pictureFilePath = _cursor.getString(_cursorIndexOfPictureFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfThumbFilePath)) {
                    _item.thumbFilePath = null;
                } else {
                    _item.thumbFilePath = _cursor.getString(_cursorIndexOfThumbFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _item.owner = null;
                } else {
                    _item.owner = _cursor.getString(_cursorIndexOfOwner);
                }
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _item.ownerId = null;
                } else {
                    _item.ownerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _item.text = null;
                } else {
                    _item.text = _cursor.getString(_cursorIndexOfText);
                }
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _item.code = null;
                } else {
                    _item.code = _cursor.getString(_cursorIndexOfCode);
                }
                if (_cursor.isNull(_cursorIndexOfScreenName)) {
                    _item.screenName = null;
                } else {
                    _item.screenName = _cursor.getString(_cursorIndexOfScreenName);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
                _item.isFavorite = _tmp_3 != 0;
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                // index_ is the sort key, so successive records in the list have non-decreasing
                // index_ values.
                _item.index_ = _cursor.getInt(_cursorIndexOfIndex);
                _item.category = _cursor.getInt(_cursorIndexOfCategory);
                _item.childCount = _cursor.getInt(_cursorIndexOfChildCount);
                _item.creationDate = _cursor.getLong(_cursorIndexOfCreationDate);
                _item.indate = _cursor.getLong(_cursorIndexOfIndate);
                _item.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
                // Null when no info_ column held a value.
                _item.mediaInfo = _tmpMediaInfo;
                // Appended in index_ order.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed and released on every exit.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists the rows whose parent_post_url matches mediaPostUrl through LIKE, ordered by index_
     * ascending. Unlike findByParentPostUrl, % and _ in the argument act as wildcards, and ASCII
     * case is ignored under SQLite's default LIKE. For example, "abc%" lists every row whose
     * parent URL starts with abc. A null argument binds NULL and gives an empty list.
     */
    @Override
    public ArrayList<MediaRecord> findByParentPostUrlLike(final String mediaPostUrl) {
        // Rows with a NULL parent_post_url can never match, since LIKE against NULL is not true.
        final String _sql = "SELECT * FROM media_record WHERE parent_post_url LIKE ? ORDER BY index_ ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The single slot takes the argument as it is. No escaping of % or _ is added.
        if (mediaPostUrl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mediaPostUrl);
        }
        __db.assertNotSuspendingTransaction();
        // The cursor is read in place and closed in the finally below; no transaction is opened.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPostUrl = Columns.indexOf(_cursor, "post_url");
            final int _cursorIndexOfUserPostUrl = Columns.indexOf(_cursor, "user_post_url");
            final int _cursorIndexOfParentPostUrl = Columns.indexOf(_cursor, "parent_post_url");
            final int _cursorIndexOfObjectId = Columns.indexOf(_cursor, "object_id");
            final int _cursorIndexOfUserObjectId = Columns.indexOf(_cursor, "user_object_id");
            final int _cursorIndexOfType = Columns.indexOf(_cursor, "type");
            final int _cursorIndexOfPicture = Columns.indexOf(_cursor, "picture");
            final int _cursorIndexOfPictureFilePath = Columns.indexOf(_cursor, "picture_file_path");
            final int _cursorIndexOfThumbFilePath = Columns.indexOf(_cursor, "thumb_file_path");
            final int _cursorIndexOfOwner = Columns.indexOf(_cursor, "owner");
            final int _cursorIndexOfOwnerId = Columns.indexOf(_cursor, "owner_id");
            final int _cursorIndexOfText = Columns.indexOf(_cursor, "text");
            final int _cursorIndexOfCode = Columns.indexOf(_cursor, "code");
            final int _cursorIndexOfScreenName = Columns.indexOf(_cursor, "screen_name");
            final int _cursorIndexOfIsFavorite = Columns.indexOf(_cursor, "is_favorite");
            final int _cursorIndexOfStatus = Columns.indexOf(_cursor, "status");
            final int _cursorIndexOfIndex = Columns.indexOf(_cursor, "index_");
            final int _cursorIndexOfCategory = Columns.indexOf(_cursor, "category");
            final int _cursorIndexOfChildCount = Columns.indexOf(_cursor, "child_count");
            final int _cursorIndexOfCreationDate = Columns.indexOf(_cursor, "creation_date");
            final int _cursorIndexOfIndate = Columns.indexOf(_cursor, "indate");
            final int _cursorIndexOfUpdateDate = Columns.indexOf(_cursor, "update_date");
            final int _cursorIndexOfPostUrl_2 = Columns.indexOf(_cursor, "info_post_url");
            final int _cursorIndexOfVideoUrl = Columns.indexOf(_cursor, "info_video_url");
            final int _cursorIndexOfVideoUrlHD = Columns.indexOf(_cursor, "info_video_url_hd");
            final int _cursorIndexOfVideoUrlToDownload = Columns.indexOf(_cursor, "info_video_url_to_download");
            final int _cursorIndexOfMp4FileName = Columns.indexOf(_cursor, "info_mp4_file_name");
            final int _cursorIndexOfMp4FileNameHD = Columns.indexOf(_cursor, "info_mp4_file_name_hd");
            final int _cursorIndexOfVideoFilePath = Columns.indexOf(_cursor, "info_video_file_path");
            final int _cursorIndexOfVideoFilePathHD = Columns.indexOf(_cursor, "info_video_file_path_hd");
            final int _cursorIndexOfSize = Columns.indexOf(_cursor, "info_size");
            final int _cursorIndexOfSizeHD = Columns.indexOf(_cursor, "info_size_hd");
            final int _cursorIndexOfDuration = Columns.indexOf(_cursor, "info_duration");
            final int _cursorIndexOfIndate_2 = Columns.indexOf(_cursor, "info_indate");
            final int _cursorIndexOfUpdateDate_2 = Columns.indexOf(_cursor, "info_update_date");
            final int _cursorIndexOfAudioSeparate = Columns.indexOf(_cursor, "info_audio_separate");
            final int _cursorIndexOfAudioUrl = Columns.indexOf(_cursor, "info_audio_url");
            final int _cursorIndexOfAudioFileName = Columns.indexOf(_cursor, "info_audio_file_name");
            final int _cursorIndexOfAudioFilePath = Columns.indexOf(_cursor, "info_audio_file_path");
            final int _cursorIndexOfAudioFileSize = Columns.indexOf(_cursor, "info_audio_file_size");
            final int _cursorIndexOfAudioBandwidth = Columns.indexOf(_cursor, "info_audio_bandwidth");
            final int _cursorIndexOfAudioMimeType = Columns.indexOf(_cursor, "info_audio_mime_type");
            final int _cursorIndexOfAudioCodecs = Columns.indexOf(_cursor, "info_audio_codecs");
            // Presized to the row count. No match gives an empty list.
            final ArrayList<MediaRecord> _result = new ArrayList<MediaRecord>(_cursor.getCount());
            // Rows come in index_ order. Equal index_ values have no further ordering.
            while (_cursor.moveToNext()) {
                final MediaRecord _item;
                final MediaInfo _tmpMediaInfo;
                final boolean _tmp;
                // Decides per row whether a MediaInfo exists.
                _tmp = _cursor.isNull(_cursorIndexOfPostUrl_2) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfVideoUrlHD) && _cursor.isNull(_cursorIndexOfVideoUrlToDownload) && _cursor.isNull(_cursorIndexOfMp4FileName) && _cursor.isNull(_cursorIndexOfMp4FileNameHD) && _cursor.isNull(_cursorIndexOfVideoFilePath) && _cursor.isNull(_cursorIndexOfVideoFilePathHD) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfSizeHD) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIndate_2) && _cursor.isNull(_cursorIndexOfUpdateDate_2) && _cursor.isNull(_cursorIndexOfAudioSeparate) && _cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfAudioFileName) && _cursor.isNull(_cursorIndexOfAudioFilePath) && _cursor.isNull(_cursorIndexOfAudioFileSize) && _cursor.isNull(_cursorIndexOfAudioBandwidth) && _cursor.isNull(_cursorIndexOfAudioMimeType) && _cursor.isNull(_cursorIndexOfAudioCodecs);
                if (_tmp) {
                    _tmpMediaInfo = null;
                } else {
                    _tmpMediaInfo = new MediaInfo();
                    if (_cursor.isNull(_cursorIndexOfPostUrl_2)) {
                        _tmpMediaInfo.postUrl = null;
                    } else {
                        _tmpMediaInfo.postUrl = _cursor.getString(_cursorIndexOfPostUrl_2);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                        _tmpMediaInfo.videoUrl = null;
                    } else {
                        _tmpMediaInfo.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrlHD)) {
                        _tmpMediaInfo.videoUrlHD = null;
                    } else {
                        _tmpMediaInfo.videoUrlHD = _cursor.getString(_cursorIndexOfVideoUrlHD);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoUrlToDownload)) {
                        _tmpMediaInfo.videoUrlToDownload = null;
                    } else {
                        _tmpMediaInfo.videoUrlToDownload = _cursor.getString(_cursorIndexOfVideoUrlToDownload);
                    }
                    if (_cursor.isNull(_cursorIndexOfMp4FileName)) {
                        _tmpMediaInfo.mp4FileName = null;
                    } else {
                        _tmpMediaInfo.mp4FileName = _cursor.getString(_cursorIndexOfMp4FileName);
                    }
                    if (_cursor.isNull(_cursorIndexOfMp4FileNameHD)) {
                        _tmpMediaInfo.mp4FileNameHD = null;
                    } else {
                        _tmpMediaInfo.mp4FileNameHD = _cursor.getString(_cursorIndexOfMp4FileNameHD);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoFilePath)) {
                        _tmpMediaInfo.videoFilePath = null;
                    } else {
                        _tmpMediaInfo.videoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
                    }
                    if (_cursor.isNull(_cursorIndexOfVideoFilePathHD)) {
                        _tmpMediaInfo.videoFilePathHD = null;
                    } else {
                        _tmpMediaInfo.videoFilePathHD = _cursor.getString(_cursorIndexOfVideoFilePathHD);
                    }
                    // Primitive fields, read without a null check.
                    _tmpMediaInfo.size = _cursor.getInt(_cursorIndexOfSize);
                    _tmpMediaInfo.sizeHD = _cursor.getInt(_cursorIndexOfSizeHD);
                    _tmpMediaInfo.duration = _cursor.getInt(_cursorIndexOfDuration);
                    _tmpMediaInfo.indate = _cursor.getLong(_cursorIndexOfIndate_2);
                    _tmpMediaInfo.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate_2);
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfAudioSeparate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAudioSeparate);
                    }
                    // null, false or true, from NULL, 0 or another integer.
                    _tmpMediaInfo.audioSeparate = _tmp_1 == null ? null : _tmp_1 != 0;
                    if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                        _tmpMediaInfo.audioUrl = null;
                    } else {
                        _tmpMediaInfo.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioFileName)) {
                        _tmpMediaInfo.audioFileName = null;
                    } else {
                        _tmpMediaInfo.audioFileName = _cursor.getString(_cursorIndexOfAudioFileName);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
                        _tmpMediaInfo.audioFilePath = null;
                    } else {
                        _tmpMediaInfo.audioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
                    }
                    // Integer field, so NULL stays null.
                    if (_cursor.isNull(_cursorIndexOfAudioFileSize)) {
                        _tmpMediaInfo.audioFileSize = null;
                    } else {
                        _tmpMediaInfo.audioFileSize = _cursor.getInt(_cursorIndexOfAudioFileSize);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioBandwidth)) {
                        _tmpMediaInfo.audioBandwidth = null;
                    } else {
                        _tmpMediaInfo.audioBandwidth = _cursor.getInt(_cursorIndexOfAudioBandwidth);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioMimeType)) {
                        _tmpMediaInfo.audioMimeType = null;
                    } else {
                        _tmpMediaInfo.audioMimeType = _cursor.getString(_cursorIndexOfAudioMimeType);
                    }
                    if (_cursor.isNull(_cursorIndexOfAudioCodecs)) {
                        _tmpMediaInfo.audioCodecs = null;
                    } else {
                        _tmpMediaInfo.audioCodecs = _cursor.getString(_cursorIndexOfAudioCodecs);
                    }
                }
                // A new record per row.
                _item = new MediaRecord();
                if (_cursor.isNull(_cursorIndexOfPostUrl)) {
                    _item.postUrl = null;
                } else {
                    _item.postUrl = _cursor.getString(_cursorIndexOfPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfUserPostUrl)) {
                    _item.userPostUrl = null;
                } else {
                    _item.userPostUrl = _cursor.getString(_cursorIndexOfUserPostUrl);
                }
                // Never NULL for rows listed here, because LIKE does not accept a NULL column.
                if (_cursor.isNull(_cursorIndexOfParentPostUrl)) {
                    _item.parentPostUrl = null;
                } else {
                    _item.parentPostUrl = _cursor.getString(_cursorIndexOfParentPostUrl);
                }
                if (_cursor.isNull(_cursorIndexOfObjectId)) {
                    _item.objectId = null;
                } else {
                    _item.objectId = _cursor.getString(_cursorIndexOfObjectId);
                }
                if (_cursor.isNull(_cursorIndexOfUserObjectId)) {
                    _item.userObjectId = null;
                } else {
                    _item.userObjectId = _cursor.getString(_cursorIndexOfUserObjectId);
                }
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfType);
                }
                // SocialType.ofType converts the stored text or null.
                _item.type = SocialType.ofType(_tmp_2);
                if (_cursor.isNull(_cursorIndexOfPicture)) {
                    _item.picture = null;
                } else {
                    _item.picture = _cursor.getString(_cursorIndexOfPicture);
                }
                if (_cursor.isNull(_cursorIndexOfPictureFilePath)) {
                    _item.pictureFilePath = null;
                } else {
                    _item.pictureFilePath = _cursor.getString(_cursorIndexOfPictureFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfThumbFilePath)) {
                    _item.thumbFilePath = null;
                } else {
                    _item.thumbFilePath = _cursor.getString(_cursorIndexOfThumbFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _item.owner = null;
                } else {
                    _item.owner = _cursor.getString(_cursorIndexOfOwner);
                }
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _item.ownerId = null;
                } else {
                    _item.ownerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _item.text = null;
                } else {
                    _item.text = _cursor.getString(_cursorIndexOfText);
                }
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _item.code = null;
                } else {
                    _item.code = _cursor.getString(_cursorIndexOfCode);
                }
                if (_cursor.isNull(_cursorIndexOfScreenName)) {
                    _item.screenName = null;
                } else {
                    _item.screenName = _cursor.getString(_cursorIndexOfScreenName);
                }
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
                _item.isFavorite = _tmp_3 != 0;
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                // The sort key of this query, so the list follows ascending index_.
                _item.index_ = _cursor.getInt(_cursorIndexOfIndex);
                _item.category = _cursor.getInt(_cursorIndexOfCategory);
                _item.childCount = _cursor.getInt(_cursorIndexOfChildCount);
                _item.creationDate = _cursor.getLong(_cursorIndexOfCreationDate);
                _item.indate = _cursor.getLong(_cursorIndexOfIndate);
                _item.updateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
                // Null when the row had no info_ data.
                _item.mediaInfo = _tmpMediaInfo;
                // Appended in cursor order.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed, then the query released, on every exit.
            _cursor.close();
            _statement.release();
        }
    }
}
