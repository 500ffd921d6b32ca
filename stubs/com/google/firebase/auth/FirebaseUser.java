/* Stand-in for Firebase Auth (not served): an account of the local account store. Deleting it and changing its
   password or email need a sign-in (or reauthentication) within the last five minutes, as Firebase asks. */
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private static final long RECENT_LOGIN_MS = 5 * 60 * 1000L;

    private final FirebaseAuth auth;
    private final String uid;
    private String email;
    String password;
    private final String displayName;
    private final String photoUrl;
    boolean emailVerified;
    long lastSignInAt;

    FirebaseUser(FirebaseAuth auth, String uid, String email, String password, String displayName, String photoUrl) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
        this.password = password;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    /**
     * Always null, because accounts here have no phone number, unlike Firebase, which returns a
     * linked one.
     */
    public String getPhoneNumber() {
        return null;
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        try {
            if (auth.userFor(credential) != this) {
                throw new FirebaseAuthException("ERROR_USER_MISMATCH", "The supplied auth credential does not belong to this user (user-mismatch).");
            }
            lastSignInAt = System.currentTimeMillis();
            return Tasks.forResult(null);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> updatePassword(String newPassword) {
        try {
            checkRecentLogin();
            FirebaseAuth.checkPassword(newPassword);
            password = newPassword;
            return Tasks.forResult(null);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> updateEmail(String newEmail) {
        try {
            checkRecentLogin();
            auth.checkNewEmail(newEmail);
            email = newEmail;
            emailVerified = false;
            return Tasks.forResult(null);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Sends nothing and succeeds while the account still exists, unlike Firebase, which mails a
     * verification link.
     */
    public Task<Void> sendEmailVerification() {
        try {
            checkExists();
            return Tasks.forResult(null);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> delete() {
        try {
            checkRecentLogin();
            auth.remove(this);
            return Tasks.forResult(null);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    private void checkExists() {
        if (auth.users.get(uid) != this) {
            throw FirebaseAuth.userNotFound();
        }
    }

    private void checkRecentLogin() {
        checkExists();
        if (System.currentTimeMillis() - lastSignInAt > RECENT_LOGIN_MS) {
            throw new FirebaseAuthException("ERROR_REQUIRES_RECENT_LOGIN",
                    "This operation is sensitive and requires recent authentication (requires-recent-login).");
        }
    }
}
