/* Stand-in for Firebase Auth (not served): the error every failed call of the local account store reports. */
package com.google.firebase.auth;

/** An auth failure; the message ends with the error in short form, e.g. "(user-not-found)". */
public class FirebaseAuthException extends RuntimeException {
    private final String errorCode;

    /**
     * Unchecked here, while Firebase's is a checked FirebaseException.
     */
    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
