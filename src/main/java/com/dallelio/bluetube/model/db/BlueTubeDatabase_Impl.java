/*
 * Implements the SQLite side of the BlueTube database on top of androidx.room: it creates the
 * media_info and media_record tables with their indexes, checks that an existing file's schema
 * matches, and wipes both tables on request. createOpenHelper wires a RoomOpenHelper delegate into
 * the configured SQLite helper factory, so table creation, validation and the onOpen setup all run
 * when a connection is first opened. createInvalidationTracker tells Room which tables to watch
 * for changes. mediaRecordDao hands out one lazily built DAO that is shared by every caller of
 * this database instance.
 */
package com.dallelio.bluetube.model.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.MediaRecordDao;
import unnamed.MediaRecordDaoImpl;

public final class BlueTubeDatabase_Impl extends BlueTubeDatabase {
    /**
     * Holds the single DAO instance. It is null until the first mediaRecordDao call, and is
     * volatile so that other threads see the fully built object once it is assigned.
     */
    public volatile MediaRecordDaoImpl cachedDao;

    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Foreign key checks are put off until commit. Deleting media_record rows one by one
            // could otherwise leave a child row pointing at a parent_post_url row that is already
            // gone, and the statement would fail partway through.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // media_info is cleared first. The deletes only need to be done before the commit,
            // since the deferred checks run at commit time.
            _db.execSQL("DELETE FROM `media_info`");
            _db.execSQL("DELETE FROM `media_record`");
            super.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was never reached, for example because a DELETE threw,
            // this rolls the deletes back and the tables keep their rows.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log back into the main database file. This
            // lets the following VACUUM shrink the file, and the cursor is closed at once because
            // only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses to VACUUM inside a transaction. When the caller had an outer
            // transaction open, endTransaction above leaves it open, so the file compaction is
            // skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "media_info", "media_record");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Only post_url is required for media_info, and it is also the primary key. Size,
                // duration and date columns are NOT NULL, while the audio counters default to 0
                // when an insert leaves them out.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `media_info` (`post_url` TEXT NOT NULL, `video_url` TEXT, `video_url_hd` TEXT, `video_url_to_download` TEXT, `mp4_file_name` TEXT, `mp4_file_name_hd` TEXT, `video_file_path` TEXT, `video_file_path_hd` TEXT, `size` INTEGER NOT NULL, `size_hd` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `indate` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `audio_separate` INTEGER DEFAULT 0, `audio_url` TEXT, `audio_file_name` TEXT, `audio_file_path` TEXT, `audio_file_size` INTEGER DEFAULT 0, `audio_bandwidth` INTEGER DEFAULT 0, `audio_mime_type` TEXT, `audio_codecs` TEXT, PRIMARY KEY(`post_url`))");
                // The info_ columns repeat the media_info column set inside each record, but here
                // they are all nullable, so a record can exist without that media data.
                // parent_post_url points back into this same table, which links records into a
                // parent and child tree.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `media_record` (`post_url` TEXT NOT NULL, `user_post_url` TEXT, `parent_post_url` TEXT, `object_id` TEXT, `user_object_id` TEXT, `type` TEXT, `picture` TEXT, `picture_file_path` TEXT, `thumb_file_path` TEXT, `owner` TEXT, `owner_id` TEXT, `text` TEXT, `code` TEXT, `screen_name` TEXT, `is_favorite` INTEGER NOT NULL, `status` INTEGER NOT NULL, `index_` INTEGER NOT NULL DEFAULT -1, `category` INTEGER NOT NULL DEFAULT 1, `child_count` INTEGER NOT NULL, `creation_date` INTEGER NOT NULL, `indate` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `info_post_url` TEXT, `info_video_url` TEXT, `info_video_url_hd` TEXT, `info_video_url_to_download` TEXT, `info_mp4_file_name` TEXT, `info_mp4_file_name_hd` TEXT, `info_video_file_path` TEXT, `info_video_file_path_hd` TEXT, `info_size` INTEGER, `info_size_hd` INTEGER, `info_duration` INTEGER, `info_indate` INTEGER, `info_update_date` INTEGER, `info_audio_separate` INTEGER DEFAULT 0, `info_audio_url` TEXT, `info_audio_file_name` TEXT, `info_audio_file_path` TEXT, `info_audio_file_size` INTEGER DEFAULT 0, `info_audio_bandwidth` INTEGER DEFAULT 0, `info_audio_mime_type` TEXT, `info_audio_codecs` TEXT, PRIMARY KEY(`post_url`), FOREIGN KEY(`parent_post_url`) REFERENCES `media_record`(`post_url`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Uniqueness includes index_, so the same type, object_id and user_object_id can
                // appear again with a different index_. SQLite treats NULLs in a unique index as
                // distinct, so rows with a null object_id or user_object_id never collide here.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_media_record_type_object_id_user_object_id_index_` ON `media_record` (`type`, `object_id`, `user_object_id`, `index_`)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_media_record_post_url_index_` ON `media_record` (`post_url`, `index_`)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_media_record_user_post_url_index_` ON `media_record` (`user_post_url`, `index_`)");
                // A plain index on parent_post_url supports lookups of child rows by parent and
                // the foreign key checks against this column.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_media_record_parent_post_url` ON `media_record` (`parent_post_url`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_media_record_category` ON `media_record` (`category`)");
                // The stored identity hash must equal the one given to RoomOpenHelper. A mismatch
                // on a later open means the schema on disk differs from the one this class
                // expects.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '61f53ff4924c29a10c81867367d7ad49')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Tables are dropped instead of migrated. Every stored record is lost when the
                // open helper takes this path.
                _db.execSQL("DROP TABLE IF EXISTS `media_info`");
                _db.execSQL("DROP TABLE IF EXISTS `media_record`");
                List<RoomDatabase.Callback> list = BlueTubeDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback element : list) {
                        // Callbacks do nothing here; only the null check on each element remains.
                        element.getClass();
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<RoomDatabase.Callback> list = BlueTubeDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback element : list) {
                        element.getClass();
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before anything else, so Room's helpers and the callbacks run
                // below see the open connection.
                BlueTubeDatabase_Impl.this.mDatabase = _db;
                // SQLite leaves foreign key enforcement off for each new connection, so it is
                // turned on here. Without it the parent_post_url reference would not be checked.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // The invalidation tracker sets up its tracking on this connection before user
                // callbacks run, so changes made in those callbacks are observed.
                BlueTubeDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> list = BlueTubeDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback element : list) {
                        element.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity of 21 equals the number of media_info columns listed below.
                HashMap<String, TableInfo.Column> _columnsMediaInfo = new HashMap<>(21);
                // The arguments are the name, the declared type, NOT NULL, the primary key
                // position (1 for the only key column, 0 for others), and the default value text.
                // A default must match the DDL literally; for example audio_separate expects "0".
                _columnsMediaInfo.put("post_url", new TableInfo.Column("post_url", "TEXT", true, 1, null, 1));
                _columnsMediaInfo.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, 1));
                _columnsMediaInfo.put("video_url_hd", new TableInfo.Column("video_url_hd", "TEXT", false, 0, null, 1));
                _columnsMediaInfo.put("video_url_to_download", new TableInfo.Column("video_url_to_download", "TEXT", false, 0, null, 1));
                _columnsMediaInfo.put("mp4_file_name", new TableInfo.Column("mp4_file_name", "TEXT", false, 0, null, 1));
                _columnsMediaInfo.put("mp4_file_name_hd", new TableInfo.Column("mp4_file_name_hd", "TEXT", false, 0, null, 1));
                _columnsMediaInfo.put("video_file_path", new TableInfo.Column("video_file_path", "TEXT", false, 0, null, 1));
                _columnsMediaInfo.put("video_file_path_hd", new TableInfo.Column("video_file_path_hd", "TEXT", false, 0, null, 1));
                _columnsMediaInfo.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsMediaInfo.put("size_hd", new TableInfo.Column("size_hd", "INTEGER", true, 0, null, 1));
                _columnsMediaInfo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsMediaInfo.put("indate", new TableInfo.Column("indate", "INTEGER", true, 0, null, 1));
                _columnsMediaInfo.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, 1));
                _columnsMediaInfo.put("audio_separate", new TableInfo.Column("audio_separate", "INTEGER", false, 0, "0", 1));
                _columnsMediaInfo.put("audio_url", new TableInfo.Column("audio_url", "TEXT", false, 0, null, 1));
                _columnsMediaInfo.put("audio_file_name", new TableInfo.Column("audio_file_name", "TEXT", false, 0, null, 1));
                _columnsMediaInfo.put("audio_file_path", new TableInfo.Column("audio_file_path", "TEXT", false, 0, null, 1));
                _columnsMediaInfo.put("audio_file_size", new TableInfo.Column("audio_file_size", "INTEGER", false, 0, "0", 1));
                _columnsMediaInfo.put("audio_bandwidth", new TableInfo.Column("audio_bandwidth", "INTEGER", false, 0, "0", 1));
                _columnsMediaInfo.put("audio_mime_type", new TableInfo.Column("audio_mime_type", "TEXT", false, 0, null, 1));
                _columnsMediaInfo.put("audio_codecs", new TableInfo.Column("audio_codecs", "TEXT", false, 0, null, 1));
                // media_info declares no foreign keys or indexes, so both sets are empty. Adding
                // an index to the CREATE statement without adding it here would make every open
                // fail validation.
                TableInfo _infoMediaInfo = new TableInfo("media_info", _columnsMediaInfo, new HashSet(0), new HashSet(0));
                TableInfo _existingMediaInfo = TableInfo.read(_db, "media_info");
                if (!_infoMediaInfo.equals(_existingMediaInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "media_info(com.dallelio.bluetube.model.db.tables.MediaInfo).\n Expected:\n" + _infoMediaInfo + "\n Found:\n" + _existingMediaInfo);
                }
                // 43 is the column count: 22 record columns plus the 21 info_ columns.
                HashMap<String, TableInfo.Column> _columnsMediaRecord = new HashMap<>(43);
                _columnsMediaRecord.put("post_url", new TableInfo.Column("post_url", "TEXT", true, 1, null, 1));
                _columnsMediaRecord.put("user_post_url", new TableInfo.Column("user_post_url", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("parent_post_url", new TableInfo.Column("parent_post_url", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("object_id", new TableInfo.Column("object_id", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("user_object_id", new TableInfo.Column("user_object_id", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("picture_file_path", new TableInfo.Column("picture_file_path", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("thumb_file_path", new TableInfo.Column("thumb_file_path", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("screen_name", new TableInfo.Column("screen_name", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, 1));
                _columnsMediaRecord.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                // The defaults "-1" and "1" mirror DEFAULT -1 and DEFAULT 1 in the CREATE
                // statement. Changing one without the other breaks validation.
                _columnsMediaRecord.put("index_", new TableInfo.Column("index_", "INTEGER", true, 0, "-1", 1));
                _columnsMediaRecord.put("category", new TableInfo.Column("category", "INTEGER", true, 0, "1", 1));
                _columnsMediaRecord.put("child_count", new TableInfo.Column("child_count", "INTEGER", true, 0, null, 1));
                _columnsMediaRecord.put("creation_date", new TableInfo.Column("creation_date", "INTEGER", true, 0, null, 1));
                _columnsMediaRecord.put("indate", new TableInfo.Column("indate", "INTEGER", true, 0, null, 1));
                _columnsMediaRecord.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, 1));
                _columnsMediaRecord.put("info_post_url", new TableInfo.Column("info_post_url", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("info_video_url", new TableInfo.Column("info_video_url", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("info_video_url_hd", new TableInfo.Column("info_video_url_hd", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("info_video_url_to_download", new TableInfo.Column("info_video_url_to_download", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("info_mp4_file_name", new TableInfo.Column("info_mp4_file_name", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("info_mp4_file_name_hd", new TableInfo.Column("info_mp4_file_name_hd", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("info_video_file_path", new TableInfo.Column("info_video_file_path", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("info_video_file_path_hd", new TableInfo.Column("info_video_file_path_hd", "TEXT", false, 0, null, 1));
                // info_size is nullable here even though size is NOT NULL in media_info, matching
                // the DDL for media_record.
                _columnsMediaRecord.put("info_size", new TableInfo.Column("info_size", "INTEGER", false, 0, null, 1));
                _columnsMediaRecord.put("info_size_hd", new TableInfo.Column("info_size_hd", "INTEGER", false, 0, null, 1));
                _columnsMediaRecord.put("info_duration", new TableInfo.Column("info_duration", "INTEGER", false, 0, null, 1));
                _columnsMediaRecord.put("info_indate", new TableInfo.Column("info_indate", "INTEGER", false, 0, null, 1));
                _columnsMediaRecord.put("info_update_date", new TableInfo.Column("info_update_date", "INTEGER", false, 0, null, 1));
                _columnsMediaRecord.put("info_audio_separate", new TableInfo.Column("info_audio_separate", "INTEGER", false, 0, "0", 1));
                _columnsMediaRecord.put("info_audio_url", new TableInfo.Column("info_audio_url", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("info_audio_file_name", new TableInfo.Column("info_audio_file_name", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("info_audio_file_path", new TableInfo.Column("info_audio_file_path", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("info_audio_file_size", new TableInfo.Column("info_audio_file_size", "INTEGER", false, 0, "0", 1));
                _columnsMediaRecord.put("info_audio_bandwidth", new TableInfo.Column("info_audio_bandwidth", "INTEGER", false, 0, "0", 1));
                _columnsMediaRecord.put("info_audio_mime_type", new TableInfo.Column("info_audio_mime_type", "TEXT", false, 0, null, 1));
                _columnsMediaRecord.put("info_audio_codecs", new TableInfo.Column("info_audio_codecs", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysMediaRecord = new HashSet<>(1);
                // This describes the self-reference from parent_post_url to post_url, with NO
                // ACTION on both update and delete, as declared in the CREATE statement.
                _foreignKeysMediaRecord.add(new TableInfo.ForeignKey("media_record", "NO ACTION", "NO ACTION", Arrays.asList("parent_post_url"), Arrays.asList("post_url")));
                // There are five indexes, three of them unique. Each name, column order and ASC
                // order must match what SQLite reports for the indexes created in createAllTables.
                HashSet<TableInfo.Index> _indicesMediaRecord = new HashSet<>(5);
                _indicesMediaRecord.add(new TableInfo.Index("index_media_record_type_object_id_user_object_id_index_", true, Arrays.asList("type", "object_id", "user_object_id", "index_"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
                _indicesMediaRecord.add(new TableInfo.Index("index_media_record_post_url_index_", true, Arrays.asList("post_url", "index_"), Arrays.asList("ASC", "ASC")));
                _indicesMediaRecord.add(new TableInfo.Index("index_media_record_user_post_url_index_", true, Arrays.asList("user_post_url", "index_"), Arrays.asList("ASC", "ASC")));
                _indicesMediaRecord.add(new TableInfo.Index("index_media_record_parent_post_url", false, Arrays.asList("parent_post_url"), Arrays.asList("ASC")));
                _indicesMediaRecord.add(new TableInfo.Index("index_media_record_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
                TableInfo _infoMediaRecord = new TableInfo("media_record", _columnsMediaRecord, _foreignKeysMediaRecord, _indicesMediaRecord);
                TableInfo _existingMediaRecord = TableInfo.read(_db, "media_record");
                if (!_infoMediaRecord.equals(_existingMediaRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "media_record(com.dallelio.bluetube.model.db.tables.MediaRecord).\n Expected:\n" + _infoMediaRecord + "\n Found:\n" + _existingMediaRecord);
                }
                // Validation succeeds only when both tables match exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "61f53ff4924c29a10c81867367d7ad49", "983d95846736b98e1bd445f92e240e9c");
        Context context = configuration.context;
        // The configuration pairs the database file name with the RoomOpenHelper callback. The
        // configured factory then decides which SQLite helper actually opens the file.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO is listed with the type converter classes it needs. MediaRecordDao needs none,
        // so it is mapped to an empty list.
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(MediaRecordDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final MediaRecordDao mediaRecordDao() {
        MediaRecordDaoImpl local;
        if (this.cachedDao != null) {
            return this.cachedDao;
        }
        synchronized (this) {
            // This second null check inside the lock stops a thread that waited for the lock from
            // replacing the instance another thread has just built.
            if (this.cachedDao == null) {
                this.cachedDao = new MediaRecordDaoImpl(this);
            }
            local = this.cachedDao;
        }
        return local;
    }
}
