/* Stand-in for Cloud Firestore (not served): the documents of one collection, optionally ordered and limited. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final String orderField;
    private final Direction direction;
    private final long limit;

    Query(FirebaseFirestore firestore, String path, String orderField, Direction direction, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.orderField = orderField;
        this.direction = direction;
        this.limit = limit;
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(firestore, path, field, direction, limit);
    }

    public Query limit(long limit) {
        return new Query(firestore, path, orderField, direction, limit);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(run());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Runnable notify = () -> listener.onEvent(run(), null);
        synchronized (firestore.listeners) {
            firestore.listeners.add(notify);
        }
        // The first snapshot arrives at once on the calling thread, before this returns, while
        // Firestore delivers it later on the main thread.
        notify.run();
        return () -> {
            synchronized (firestore.listeners) {
                firestore.listeners.remove(notify);
            }
        };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private QuerySnapshot run() {
        List<DocumentSnapshot> documents = firestore.readCollection(path);
        if (orderField != null) {
            // Like Firestore, ordering by a field leaves out the documents that lack it.
            documents.removeIf(doc -> doc.getData().get(orderField) == null);
            documents.sort((a, b) -> {
                // Mixed value types throw here, while Firestore orders them by type.
                int order = ((Comparable) a.getData().get(orderField)).compareTo(b.getData().get(orderField));
                return direction == Direction.DESCENDING ? -order : order;
            });
        }
        if (limit > 0 && documents.size() > limit) {
            documents = documents.subList(0, (int) limit);
        }
        return new QuerySnapshot(documents);
    }
}
