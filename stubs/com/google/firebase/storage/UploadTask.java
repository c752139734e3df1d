package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for Firebase Storage's UploadTask, which the registry does not serve
 * (firebase-storage): writes the bytes to the reference's local file and completes with a
 * snapshot, or fails with the write's IOException. Listeners run on the main thread, through
 * the real play-services Task.
 */
public class UploadTask {

    private final StorageReference reference;
    private final byte[] bytes;
    private final TaskCompletionSource<TaskSnapshot> completion = new TaskCompletionSource<>();

    UploadTask(StorageReference reference, byte[] bytes) {
        this.reference = reference;
        this.bytes = bytes;
    }

    void run() {
        File file = reference.getLocalFile();
        File folder = file.getParentFile();
        try {
            if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Could not create " + folder);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            completion.setResult(new TaskSnapshot());
        } catch (IOException e) {
            completion.setException(e);
        }
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        completion.getTask().addOnSuccessListener(listener);
        return this;
    }

    public UploadTask addOnFailureListener(OnFailureListener listener) {
        completion.getTask().addOnFailureListener(listener);
        return this;
    }

    /** The state of a finished upload. */
    public class TaskSnapshot {
    }
}
