package com.google.firebase.storage.internal;

import android.net.Uri;

/**
 * Stand-in for Firebase Storage's internal StorageReferenceUri, which the registry does not
 * serve (firebase-storage): the gs:// address of a storage location.
 */
public class StorageReferenceUri {

    public final Uri gsUri;

    public StorageReferenceUri(Uri gsUri) {
        this.gsUri = gsUri;
    }
}
