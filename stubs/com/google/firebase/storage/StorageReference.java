package com.google.firebase.storage;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * Stand-in for Firebase Storage's StorageReference, which the registry does not serve
 * (firebase-storage): a gs:// location in a bucket. Uploaded bytes go to the matching file in
 * the bucket's local folder (see FirebaseStorage).
 */
public class StorageReference {

    private final Uri storageUri;
    private final FirebaseStorage storage;

    StorageReference(Uri storageUri, FirebaseStorage storage) {
        this.storageUri = storageUri;
        this.storage = storage;
    }

    /** The reference at the given relative path below this one; extra slashes are dropped. */
    public StorageReference child(String pathString) {
        if (TextUtils.isEmpty(pathString)) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        StringBuilder normalized = new StringBuilder();
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                if (normalized.length() > 0) {
                    normalized.append('/');
                }
                normalized.append(segment);
            }
        }
        // Each segment is escaped, the separators stay.
        String encoded = Uri.encode(normalized.toString()).replace("%2F", "/");
        return new StorageReference(storageUri.buildUpon().appendEncodedPath(encoded).build(), storage);
    }

    /** Writes the bytes to this location; the returned task completes when they are stored. */
    public UploadTask putBytes(byte[] bytes) {
        if (bytes == null) {
            throw new IllegalArgumentException("bytes cannot be null");
        }
        UploadTask task = new UploadTask(this, bytes);
        task.run();
        return task;
    }

    /** The local file behind this location. */
    File getLocalFile() {
        String path = storageUri.getPath();
        return new File(storage.getBucketFolder(), path == null ? "" : path);
    }
}
