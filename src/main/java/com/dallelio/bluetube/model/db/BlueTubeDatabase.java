/*
 * Gives the app a single Room database, built lazily from the application context, that exposes
 * the media record DAO. The builder allows queries on the main thread and registers the one
 * migration from schema 7 to 8. That migration adds the separate-audio columns to media_info, and
 * the same columns with an info_ prefix to media_record. destroyInstance only drops the cached
 * reference, so the next getDatabase call builds a new database object.
 */
package com.dallelio.bluetube.model.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import unnamed.MediaRecordDao;

public abstract class BlueTubeDatabase extends RoomDatabase {

    private static final String TAG = "BlueTubeDatabase";
    public static final String DB_NAME = "blue-tube-database";
    private static BlueTubeDatabase INSTANCE;

    public static void destroyInstance() {
        INSTANCE = null;
    }

    public static BlueTubeDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            // The application context is used so the singleton does not keep the caller's context
            // alive.
            RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), BlueTubeDatabase.class, DB_NAME);
            // Without this, Room throws when a DAO query runs on the main thread.
            builder.allowMainThreadQueries();
            // Only the 7-to-8 path is registered and no destructive fallback is set, so Room fails
            // to open a database at any other older version.
            builder.addMigrations(MIGRATION_7_8);
            INSTANCE = (BlueTubeDatabase) builder.build();
        }
        return INSTANCE;
    }

    public abstract MediaRecordDao mediaRecordDao();

    /**
     * Migrate from version 7 to version 8: adds the separate audio columns
     * to the media_info and media_record tables.
     */
    private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The integer columns get DEFAULT 0 so existing rows receive a value; the text columns
            // stay null. Names and types must match what Room expects for version 8, or schema
            // validation fails when the database opens.
            database.execSQL("ALTER TABLE media_info ADD COLUMN audio_separate INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE media_info ADD COLUMN audio_url TEXT");
            database.execSQL("ALTER TABLE media_info ADD COLUMN audio_file_name TEXT");
            database.execSQL("ALTER TABLE media_info ADD COLUMN audio_file_path TEXT");
            database.execSQL("ALTER TABLE media_info ADD COLUMN audio_file_size INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE media_info ADD COLUMN audio_bandwidth INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE media_info ADD COLUMN audio_mime_type TEXT");
            database.execSQL("ALTER TABLE media_info ADD COLUMN audio_codecs TEXT");

            // The same eight columns, each prefixed with info_, are added to media_record with the
            // same types and defaults.
            database.execSQL("ALTER TABLE media_record ADD COLUMN info_audio_separate INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE media_record ADD COLUMN info_audio_url TEXT");
            database.execSQL("ALTER TABLE media_record ADD COLUMN info_audio_file_name TEXT");
            database.execSQL("ALTER TABLE media_record ADD COLUMN info_audio_file_path TEXT");
            database.execSQL("ALTER TABLE media_record ADD COLUMN info_audio_file_size INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE media_record ADD COLUMN info_audio_bandwidth INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE media_record ADD COLUMN info_audio_mime_type TEXT");
            database.execSQL("ALTER TABLE media_record ADD COLUMN info_audio_codecs TEXT");
        }
    };
}
