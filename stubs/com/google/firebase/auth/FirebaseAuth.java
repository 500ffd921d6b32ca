/* Stand-in for Firebase Auth (not served): a local account store, kept in memory for the life of the process.
   It creates users, checks passwords, signs in and out; a Google ID token is read for its subject, email and name. */
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class FirebaseAuth {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static FirebaseAuth instance;

    /**
     * Accounts live only in memory and are lost when the process ends, whereas Firebase keeps them
     * on its servers.
     */
    final Map<String, FirebaseUser> users = new LinkedHashMap<>();
    /**
     * Not restored after a restart, unlike Firebase, which keeps the user signed in across
     * restarts.
     */
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Unlike Firebase, every task here is already complete when it is returned.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        try {
            checkNewEmail(email);
            checkPassword(password);
            FirebaseUser user = new FirebaseUser(this, UUID.randomUUID().toString().replace("-", "").substring(0, 28), email, password, null, null);
            users.put(user.getUid(), user);
            return signIn(user);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return signInWithCredential(EmailAuthProvider.getCredential(email, password));
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            return signIn(userFor(credential));
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * No email is sent. The task succeeds once the address is well formed and belongs to an
     * account, unlike Firebase, which mails a reset link.
     */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        try {
            checkEmail(email);
            if (findByEmail(email) == null) {
                throw userNotFound();
            }
            return Tasks.forResult(null);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        user.lastSignInAt = System.currentTimeMillis();
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    /** The account a credential proves; a Google account is created on its first sign-in. */
    synchronized FirebaseUser userFor(AuthCredential credential) {
        if (GoogleAuthProvider.PROVIDER_ID.equals(credential.provider)) {
            // Unlike Firebase, which verifies the token, this only decodes its payload and reads
            // sub, email, name and picture from it.
            JSONObject claims = readIdToken(credential.secret);
            String uid = "google:" + claims.optString("sub");
            FirebaseUser user = users.get(uid);
            if (user == null) {
                user = new FirebaseUser(this, uid, claims.optString("email", null), null, claims.optString("name", null),
                        claims.optString("picture", null));
                user.emailVerified = true;
                users.put(uid, user);
            }
            return user;
        }
        checkEmail(credential.email);
        FirebaseUser user = findByEmail(credential.email);
        if (user == null) {
            throw userNotFound();
        }
        if (user.password == null || !user.password.equals(credential.secret)) {
            throw new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The supplied auth credential is incorrect (wrong-password).");
        }
        return user;
    }

    synchronized FirebaseUser findByEmail(String email) {
        for (FirebaseUser user : users.values()) {
            if (user.getEmail() != null && user.getEmail().equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    synchronized void remove(FirebaseUser user) {
        users.remove(user.getUid());
        if (currentUser == user) {
            currentUser = null;
        }
    }

    static void checkEmail(String email) {
        if (email == null || !EMAIL.matcher(email).matches()) {
            throw new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted (invalid-email).");
        }
    }

    void checkNewEmail(String email) {
        checkEmail(email);
        if (findByEmail(email) != null) {
            throw new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account (email-already-in-use).");
        }
    }

    static void checkPassword(String password) {
        if (password == null || password.length() < 6) {
            throw new FirebaseAuthException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more (weak-password).");
        }
    }

    static FirebaseAuthException userNotFound() {
        return new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record for this identifier (user-not-found).");
    }

    private static JSONObject readIdToken(String idToken) {
        String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            if (claims.optString("sub").isEmpty()) {
                throw new IllegalArgumentException("no subject");
            }
            return claims;
        } catch (Exception e) {
            throw new FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed (invalid-credential).");
        }
    }
}
