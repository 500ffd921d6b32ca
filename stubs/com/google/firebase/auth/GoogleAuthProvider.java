/* Stand-in for Firebase Auth (not served): a Google ID token as a credential for the local account store. */
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    public static AuthCredential getCredential(String idToken, String accessToken) {
        // The access token is ignored here.
        return new AuthCredential(PROVIDER_ID, null, idToken);
    }
}
