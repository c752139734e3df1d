/*
 * Plays the media content provider for the tests, backing each inserted row with a real empty
 * file. insert creates that file from the row's relative path and display name and returns a URI
 * whose id is the file's 1-based position in the shared list; query and openFile turn that id back
 * into the file. update only records its values for tests to read, and onCreate empties both
 * lists, so each provider start begins with no rows.
 */
package com.dallelio.bluetube;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Android host's MediaStore ("media") in the tests: an inserted item is a file named by its
 * display name in the shared folder of its relative path; its _data column gives that path.
 */
public final class MediaStoreHost extends ContentProvider {
    /**
     * Shared by all instances; the file at index n-1 backs id n.
     */
    public static final List<File> files = new ArrayList<>();
    public static final List<ContentValues> updates = new ArrayList<>();

    @Override
    public boolean onCreate() {
        files.clear();
        updates.clear();
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = Environment.getExternalStoragePublicDirectory(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        try {
            dir.mkdirs();
            // An existing file is kept as it is, so two inserts with one name get two ids for the
            // same file.
            file.createNewFile();
        } catch (IOException e) {
            // On failure no file is listed, so no id is used up.
            return null;
        }
        files.add(file);
        // The first insert gets id 1, the second id 2, and so on.
        return ContentUris.withAppendedId(uri, files.size());
    }

    private File file(Uri uri) {
        // Id 2 maps to index 1; an id never handed out throws.
        return files.get((int) ContentUris.parseId(uri) - 1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
        cursor.addRow(new Object[]{file(uri).getPath()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Every call is recorded, whatever the URI, and reported as one changed row.
        updates.add(values);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "video/mp4";
    }
}
