/* Stand-in for Cloud Firestore (not served): an in-memory document store for the life of the process. Documents
   are kept as plain maps (objects are turned into maps and back with Gson); queries, batches and snapshot
   listeners work on them, and listeners hear of every write. */
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    final List<Runnable> listeners = new ArrayList<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> toData(Object value) {
        return GSON.fromJson(GSON.toJsonTree(value), Map.class);
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : new LinkedHashMap<>(data);
    }

    synchronized List<DocumentSnapshot> readCollection(String collectionPath) {
        List<DocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            int slash = entry.getKey().lastIndexOf('/');
            if (entry.getKey().substring(0, slash).equals(collectionPath)) {
                DocumentReference ref = new DocumentReference(this, entry.getKey());
                result.add(new DocumentSnapshot(ref, new LinkedHashMap<>(entry.getValue())));
            }
        }
        return result;
    }

    /** Applies writes together (null data deletes, merge keeps fields not written), then tells the listeners. */
    void write(List<String> paths, List<Map<String, Object>> data, List<Boolean> merge) {
        synchronized (this) {
            for (int i = 0; i < paths.size(); i++) {
                Map<String, Object> old = documents.get(paths.get(i));
                if (data.get(i) == null) {
                    documents.remove(paths.get(i));
                } else if (merge.get(i) && old != null) {
                    // Merge here is shallow, so a nested map replaces the stored one, while
                    // Firestore merges nested fields too.
                    old.putAll(data.get(i));
                } else {
                    documents.put(paths.get(i), new LinkedHashMap<>(data.get(i)));
                }
            }
        }
        List<Runnable> toNotify;
        synchronized (listeners) {
            toNotify = new ArrayList<>(listeners);
        }
        // Every listener runs on the writing thread after any write, even to another collection,
        // while Firestore calls only the affected ones, on the main thread by default.
        for (Runnable listener : toNotify) {
            listener.run();
        }
    }
}
