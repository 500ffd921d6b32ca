/* Stand-in for Cloud Firestore (not served): a failed read or write of the in-memory document store. */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    /**
     * No error code here.
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
