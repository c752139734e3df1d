package unnamed;

import android.net.Uri;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.internal.StorageReferenceUri;

public final class StorageLocation implements Comparable {
    public final FirebaseStorage app;
    public final Uri storageUri;

    public StorageLocation(Uri uri, FirebaseStorage secondaryApp) {
        Preconditions.checkArgument(uri != null, "storageUri cannot be null");
        Preconditions.checkArgument(secondaryApp != null, "FirebaseApp cannot be null");
        this.storageUri = uri;
        this.app = secondaryApp;
    }

    public final StorageReferenceUri toReference() {
        this.app.getClass();
        return new StorageReferenceUri(this.storageUri);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof StorageLocation)) {
            return false;
        }
        // Only authority and path take part, so the FirebaseStorage instance and the URI's scheme,
        // query and fragment are ignored when matching.
        return obj.toString().equals(toString());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return toString().hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "gs://" + this.storageUri.getAuthority() + this.storageUri.getEncodedPath();
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object storageLocation) {
        StorageLocation storageLocation2 = (StorageLocation) storageLocation;
        // Ordering compares the whole Uri, unlike equals, which looks only at authority and path.
        return this.storageUri.compareTo(storageLocation2.storageUri);
    }
}
