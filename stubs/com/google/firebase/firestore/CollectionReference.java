/* Stand-in for Cloud Firestore (not served): a collection path of the in-memory document store. */
package com.google.firebase.firestore;

import java.util.UUID;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, null, Direction.ASCENDING, 0);
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    /** A new document with a random 20-character id; nothing is written until it is set. */
    public DocumentReference document() {
        // Ids here are hex only, while Firestore auto ids use mixed-case letters.
        return document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
    }
}
