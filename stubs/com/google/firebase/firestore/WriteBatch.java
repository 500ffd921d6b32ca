/* Stand-in for Cloud Firestore (not served): writes gathered and applied to the in-memory store together. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<String> paths = new ArrayList<>();
    private final List<Map<String, Object>> data = new ArrayList<>();
    private final List<Boolean> merge = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference documentRef, Object value) {
        paths.add(documentRef.path);
        data.add(FirebaseFirestore.toData(value));
        merge.add(false);
        return this;
    }

    public WriteBatch delete(DocumentReference documentRef) {
        paths.add(documentRef.path);
        data.add(null);
        merge.add(false);
        return this;
    }

    /**
     * Writes at once, returning a finished Task; Firestore's Task completes after the server
     * accepts the batch.
     */
    public Task<Void> commit() {
        firestore.write(paths, data, merge);
        return Tasks.forResult(null);
    }
}
