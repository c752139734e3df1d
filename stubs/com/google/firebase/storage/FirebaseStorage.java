package com.google.firebase.storage;

import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for Firebase Storage's FirebaseStorage, which the registry does not serve
 * (firebase-storage). It talks to no server: a bucket is a folder under the app's files dir,
 * files/firebase-storage/&lt;bucket&gt;/, where uploads are written and where a test can read them.
 */
public class FirebaseStorage {

    private static final Map<String, FirebaseStorage> INSTANCES = new HashMap<>();

    private final FirebaseApp app;
    private final String bucketName;

    private FirebaseStorage(FirebaseApp app, String bucketName) {
        this.app = app;
        this.bucketName = bucketName;
    }

    /** The storage of the given app for the bucket named by a gs:// URL. */
    public static FirebaseStorage getInstance(FirebaseApp app, String url) {
        if (app == null) {
            throw new IllegalArgumentException("Null is not a valid value for the FirebaseApp.");
        }
        if (url == null) {
            throw new IllegalArgumentException("Null is not a valid value for the Firebase Storage URL.");
        }
        if (!url.toLowerCase(Locale.ENGLISH).startsWith("gs://")) {
            throw new IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.");
        }
        String bucketName = Uri.parse(url).getAuthority();
        if (TextUtils.isEmpty(bucketName)) {
            throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
        }
        String key = app.getName() + "/" + bucketName;
        synchronized (INSTANCES) {
            FirebaseStorage storage = INSTANCES.get(key);
            // one storage per app object, as the real one is a component of its app
            if (storage == null || storage.app != app) {
                storage = new FirebaseStorage(app, bucketName);
                INSTANCES.put(key, storage);
            }
            return storage;
        }
    }

    /** The reference to the root of the bucket. */
    public StorageReference getReference() {
        Uri root = new Uri.Builder().scheme("gs").authority(bucketName).path("/").build();
        return new StorageReference(root, this);
    }

    /** The local folder that holds this bucket's files. */
    File getBucketFolder() {
        return new File(new File(app.getApplicationContext().getFilesDir(), "firebase-storage"), bucketName);
    }
}
