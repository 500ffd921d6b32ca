/*
 * Exercises the auth manager and the cloud data manager against each other under Robolectric:
 * error wording, credential changes, logout through the login manager, and account deletion taking
 * the user's cloud data with it. Every test reaches the same getInstance() objects, so each one
 * registers under its own email address. Suspend calls run inside runBlocking, so each assertion
 * sees the finished result of the call before it.
 */
package com.lanmelio.lucky_wheel_prototype.auth

import com.lanmelio.lucky_wheel_prototype.data.CloudDataManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuthRulesTest {
    /**
     * The one auth manager all four tests share; nothing resets it between them.
     */
    private val auth = FirebaseAuthManager.getInstance()

    /**
     * Casts without checking, so a Success here throws ClassCastException and fails the test
     * instead of returning a message to match.
     */
    private fun error(result: AuthResult) = (result as AuthResult.Error).message

    /**
     * The calls run in sequence on one account, and the final check shows that failed sign-ins,
     * resets and the refused re-registration leave nobody signed in.
     */
    @Test fun errorMessagesKeepTheWordsTheScreensMatch() = runBlocking {
        auth.registerWithEmail("rules@example.com", "secret1")
        // Registering leaves the new user signed in, so signing out puts the sign-in attempts
        // below on a signed-out start.
        auth.signOut()
        assertTrue(error(auth.signInWithEmail("rules@example.com", "wrong12")).contains("incorrect"))
        assertTrue(error(auth.signInWithEmail("nobody@example.com", "secret1")).contains("user-not-found"))
        assertTrue(auth.sendPasswordResetEmail("nobody@example.com") is AuthResult.Error)
        assertTrue(auth.sendPasswordResetEmail("rules@example.com") is AuthResult.Success)
        assertTrue(error(auth.registerWithEmail("rules@example.com", "other12")).contains("already in use"))
        assertFalse(auth.isUserSignedIn())
    }

    /**
     * The password change at 36 takes effect at once: the old password then fails updateEmail at
     * 37. After the email change, the old address no longer signs in.
     */
    @Test fun passwordAndEmailChangesNeedTheCurrentPassword() = runBlocking {
        auth.registerWithEmail("change@example.com", "secret1")
        assertTrue(auth.changePassword("wrong12", "newpass1") is AuthResult.Error)
        assertTrue(auth.changePassword("secret1", "newpass1") is AuthResult.Success)
        assertTrue(auth.updateEmail("changed@example.com", "secret1") is AuthResult.Error)
        assertTrue(auth.updateEmail("changed@example.com", "newpass1") is AuthResult.Success)
        auth.signOut()
        assertTrue(auth.signInWithEmail("change@example.com", "newpass1") is AuthResult.Error)
        assertTrue(auth.signInWithEmail("changed@example.com", "newpass1") is AuthResult.Success)
    }

    @Test fun logoutSignsOutAndForgetsTheStoredUser() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val manager = MultiLoginManager.getInstance()
        // The second init after updateUserInfo reads the user back, which proves it was stored
        // rather than only held in memory.
        manager.init(context)
        // Success carries a nullable user, and `!!` fails the test outright if registration gave
        // none.
        val user = (auth.registerWithEmail("logout@example.com", "secret1") as AuthResult.Success).user!!
        manager.updateUserInfo(user)
        manager.init(context)
        assertEquals("logout@example.com", manager.getCurrentUser()!!.email)

        manager.logout() // FirebaseAuthManager.initialize was never called
        // Re-initialising after logout shows that the stored user was removed, not just cleared
        // from memory.
        manager.init(context)
        assertNull(manager.getCurrentUser())
        assertFalse(auth.isUserSignedIn())
    }

    @Test fun cloudDataFollowsTheUserAndGoesWithTheAccount() = runBlocking {
        val cloud = CloudDataManager.getInstance()
        val uid = (auth.registerWithEmail("cloud@example.com", "secret1") as AuthResult.Success).user!!.uid
        auth.saveUserToFirestoreAsync(uid, "cloud@example.com", "")
        var heard = 0
        // The listener keeps only the latest history size. Reading 3 at 69 means it had seen all
        // three saves before stopRealtimeSync.
        cloud.startRealtimeSync(uid) { heard = it.wheelHistory.size }
        listOf("A" to 1L, "B" to 3L, "C" to 2L).forEach { (result, time) ->
            assertTrue(cloud.saveWheelResult(uid, CloudDataManager.WheelResult(result = result, options = listOf("A", "B", "C"), timestamp = time)))
        }
        cloud.stopRealtimeSync()
        assertEquals(3, heard)
        assertEquals(listOf("B", "C"), cloud.getUserWheelHistory(uid, limit = 2).map { it.result })
        assertEquals(3L, cloud.getUserStats(uid)["totalSpins"])
        // D and E have timestamp 0 and no options, so they sort oldest and leave B at the head of
        // the synced history, which is why index 0 has options A, B, C.
        assertTrue(cloud.uploadLocalData(uid, listOf("D", "E").map { CloudDataManager.WheelResult(result = it, timestamp = 0L) }))
        assertEquals(5L, cloud.getUserStats(uid)["totalSpins"]) // one spin for each uploaded result
        cloud.saveUserSettings(uid, CloudDataManager.UserSettings(language = "en", soundEnabled = false))
        val synced = cloud.syncUserData(uid)
        assertEquals(listOf("A", "B", "C"), synced.wheelHistory[0].options)
        assertEquals("en", synced.settings.language)
        assertFalse(synced.settings.soundEnabled)

        // Deletion is checked from four sides: the user is signed out, the history and stats are
        // empty, and the old credentials no longer sign in.
        assertTrue(auth.deleteUser() is AuthResult.Success)
        assertFalse(auth.isUserSignedIn())
        assertTrue(cloud.getUserWheelHistory(uid).isEmpty())
        assertTrue(cloud.getUserStats(uid).isEmpty())
        assertNotNull(auth.signInWithEmail("cloud@example.com", "secret1") as? AuthResult.Error)
        Unit
    }
}
