/*
 * Stores and reads a user's lucky-wheel data in Firestore through one shared instance. Spin
 * results live in the per-user subcollection wheel_history/{uid}/wheel_history, settings in
 * user_settings/{uid}, and a spin counter with last activity time in user_data/{uid}. Each suspend
 * method awaits its Firestore task and turns any exception into a logged default (false, an empty
 * list or default settings) instead of throwing. Saving or uploading results also raises the
 * stored counter, while syncing and the realtime listener compute totalSpins from the fetched
 * history instead. One snapshot listener is kept in a field: startRealtimeSync replaces it and
 * stopRealtimeSync clears it.
 */
package com.lanmelio.lucky_wheel_prototype.data

import android.util.Log
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import kotlinx.coroutines.tasks.await
import java.util.Date

/**
 * 云数据管理器
 * 负责与 Firebase Firestore 的数据交互
 */
class CloudDataManager private constructor() {
    
    companion object {
        private const val TAG = "CloudDataManager"
        /**
         * The wheel_history name is used twice in every history path, once as the top collection
         * and again as the subcollection under the user's document.
         */
        private const val COLLECTION_USER_DATA = "user_data"
        private const val COLLECTION_WHEEL_HISTORY = "wheel_history"
        private const val COLLECTION_USER_SETTINGS = "user_settings"
        
        /**
         * Double-checked locking: the first read skips the lock, and the second read inside
         * synchronized makes sure only one instance is ever built. Volatile makes the assignment
         * visible to other threads.
         */
        @Volatile
        private var INSTANCE: CloudDataManager? = null
        
        fun getInstance(): CloudDataManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: CloudDataManager().also { INSTANCE = it }
            }
        }
    }
    
    private val firestore = FirebaseFirestore.getInstance()
    /**
     * Holds the active snapshot listener so that it can be removed before a new one is added or
     * when sync stops.
     */
    private var userDataListener: ListenerRegistration? = null
    
    /**
     * 用户数据模型
     */
    data class UserData(
        val uid: String = "",
        val wheelHistory: List<WheelResult> = emptyList(),
        val settings: UserSettings = UserSettings(),
        val totalSpins: Int = 0,
        val lastSyncTime: Long = System.currentTimeMillis()
    )
    
    /**
     * 轮盘转动结果
     */
    data class WheelResult(
        val id: String = "",
        val result: String = "",
        val options: List<String> = emptyList(),
        val timestamp: Long = System.currentTimeMillis(),
        val wheelType: String = "default"
    )
    
    /**
     * 用户设置
     */
    data class UserSettings(
        val theme: String = "default",
        val language: String = "zh",
        val soundEnabled: Boolean = true,
        val vibrationEnabled: Boolean = true,
        val autoSave: Boolean = true
    )
    
    /**
     * 保存轮盘结果到云端
     */
    suspend fun saveWheelResult(uid: String, result: WheelResult): Boolean {
        return try {
            val wheelHistoryRef = firestore.collection(COLLECTION_WHEEL_HISTORY)
                .document(uid)
                .collection(COLLECTION_WHEEL_HISTORY)
            
            // 没有 ID 时借用临时集合生成一个自动 ID
            val docId = if (result.id.isNotEmpty()) {
                result.id
            } else {
                // Calling document() with no path only creates a random ID on the client, so
                // nothing is written to the temp collection.
                firestore.collection("temp").document().id
            }
            
            // set() replaces any document that already has this ID. The stored id field keeps
            // whatever the result carried, which may be empty, and the readers replace it with the
            // document ID.
            wheelHistoryRef
                .document(docId)
                .set(result)
                .await()
            
            // 更新用户的总转动次数和最后活动时间
            updateUserSpinCount(uid)
            
            // updateUserSpinCount catches its own errors, so a failed counter update still returns
            // true here.
            true
        } catch (e: Exception) {
            Log.e(TAG, "Failed to save wheel result", e)
            false
        }
    }
    
    /**
     * 获取用户的轮盘历史记录
     * @param uid 用户ID
     * @param limit 限制返回记录数量
     */
    suspend fun getUserWheelHistory(uid: String, limit: Int = 50): List<WheelResult> {
        return try {
            val snapshot = firestore.collection(COLLECTION_WHEEL_HISTORY)
                .document(uid)
                .collection(COLLECTION_WHEEL_HISTORY)
                .orderBy("timestamp", Query.Direction.DESCENDING)
                .limit(limit.toLong())
                .get()
                .await()
            
            // Documents that fail to convert are dropped. The copy puts the Firestore document ID
            // into id, so results saved with an empty id still come back with one.
            snapshot.documents.mapNotNull { doc ->
                doc.toObject(WheelResult::class.java)?.copy(id = doc.id)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get wheel history", e)
            emptyList()
        }
    }
    
    /**
     * 保存用户设置
     */
    suspend fun saveUserSettings(uid: String, settings: UserSettings): Boolean {
        return try {
            firestore.collection(COLLECTION_USER_SETTINGS)
                .document(uid)
                .set(settings)
                .await()
            
            true
        } catch (e: Exception) {
            Log.e(TAG, "Failed to save user settings", e)
            false
        }
    }
    
    /**
     * 获取用户设置
     */
    suspend fun getUserSettings(uid: String): UserSettings {
        return try {
            val document = firestore.collection(COLLECTION_USER_SETTINGS)
                .document(uid)
                .get()
                .await()
            
            // toObject gives null for a document that does not exist, so a user with no saved
            // settings receives the defaults.
            document.toObject(UserSettings::class.java) ?: UserSettings()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get user settings", e)
            UserSettings()
        }
    }
    
    /**
     * 开始监听用户数据的实时更新
     */
    fun startRealtimeSync(userId: String, onDataChanged: (UserData) -> Unit) {
        // Removing the old registration first keeps only one listener active, so repeated calls do
        // not stack callbacks.
        userDataListener?.remove()
        
        userDataListener = firestore.collection(COLLECTION_WHEEL_HISTORY)
            .document(userId)
            .collection(COLLECTION_WHEEL_HISTORY)
            .orderBy("timestamp", Query.Direction.DESCENDING)
            .limit(50)
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    // On error, the callback is not invoked and the last delivered data stays with
                    // the caller.
                    Log.e(TAG, "Listen failed", error)
                    return@addSnapshotListener
                }
                
                snapshot?.let {
                    val wheelHistory = it.documents.mapNotNull { doc ->
                        doc.toObject(WheelResult::class.java)?.copy(id = doc.id)
                    }
                    
                    // Settings stay at their defaults here, and totalSpins counts only the
                    // snapshot, which is at most 50 records. For example, 80 stored results give
                    // 50.
                    val userData = UserData(
                        uid = userId,
                        wheelHistory = wheelHistory,
                        totalSpins = wheelHistory.size,
                        lastSyncTime = System.currentTimeMillis()
                    )
                    
                    onDataChanged(userData)
                }
            }
    }
    
    /**
     * 停止实时同步
     */
    fun stopRealtimeSync() {
        userDataListener?.remove()
        userDataListener = null
    }
    
    /**
     * 删除用户所有数据
     */
    suspend fun deleteUserData(uid: String): Boolean {
        return try {
            // 删除轮盘历史
            val historySnapshot = firestore.collection(COLLECTION_WHEEL_HISTORY)
                .document(uid)
                .collection(COLLECTION_WHEEL_HISTORY)
                .get()
                .await()
            
            // 批量删除历史记录
            val batch = firestore.batch()
            // Every history delete, plus the two document deletes below, goes into one batch, so
            // the commit applies them all or none.
            historySnapshot.documents.forEach { doc ->
                batch.delete(doc.reference)
            }
            
            // 删除用户设置
            batch.delete(firestore.collection(COLLECTION_USER_SETTINGS).document(uid))
            
            // 删除用户主数据
            batch.delete(firestore.collection(COLLECTION_USER_DATA).document(uid))
            
            batch.commit().await()
            
            true
        } catch (e: Exception) {
            Log.e(TAG, "Failed to delete user data", e)
            false
        }
    }
    
    /**
     * 更新用户转动次数
     */
    private suspend fun updateUserSpinCount(uid: String, spins: Int = 1) {
        try {
            val userDocRef = firestore.collection(COLLECTION_USER_DATA)
                .document(uid)
            
            val document = userDocRef.get().await()
            // getLong returns null when the field is absent, which the elvis turns into 0.
            val currentSpins = document.getLong("totalSpins") ?: 0L
            
            // The count is read and then written back as read + spins, e.g. a stored 7 becomes 8
            // after one spin; a missing field counts as 0, so the first spin writes 1.
            userDocRef.update(
                mapOf(
                    "totalSpins" to (currentSpins + spins),
                    "lastActivity" to Date()
                )
            ).await()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to update spin count", e)
        }
    }
    
    /**
     * 从云端同步用户数据
     */
    suspend fun syncUserData(uid: String): UserData {
        return try {
            // Both helpers catch their own errors, so a failed fetch gives an empty history or
            // default settings rather than reaching this catch. totalSpins is the fetched count,
            // capped by the default limit of 50. It is not the stored counter.
            val wheelHistory = getUserWheelHistory(uid)
            val settings = getUserSettings(uid)
            
            UserData(
                uid = uid,
                wheelHistory = wheelHistory,
                settings = settings,
                totalSpins = wheelHistory.size,
                lastSyncTime = System.currentTimeMillis()
            )
        } catch (e: Exception) {
            Log.e(TAG, "Failed to sync user data", e)
            UserData(uid = uid)
        }
    }
    
    /**
     * 上传本地数据到云端
     */
    suspend fun uploadLocalData(uid: String, localData: List<WheelResult>): Boolean {
        return try {
            val batch = firestore.batch()
            val historyRef = firestore.collection(COLLECTION_WHEEL_HISTORY)
                .document(uid)
                .collection(COLLECTION_WHEEL_HISTORY)
            
            // Results that have an id overwrite the document with that ID. Results without one get
            // a new random ID each time, so uploading the same id-less list twice stores it twice.
            localData.forEach { result ->
                val docRef = if (result.id.isNotEmpty()) {
                    historyRef.document(result.id)
                } else {
                    historyRef.document()
                }
                batch.set(docRef, result)
            }
            
            // The counter is raised by the list size only after the batch commits. For example,
            // uploading 3 results onto a stored count of 7 writes 10.
            batch.commit().await()
            
            // 更新用户的总转动次数
            updateUserSpinCount(uid, localData.size)
            
            true
        } catch (e: Exception) {
            Log.e(TAG, "Failed to upload local data", e)
            false
        }
    }
    
    /**
     * 获取用户统计信息
     */
    suspend fun getUserStats(uid: String): Map<String, Any> {
        return try {
            val userData = firestore.collection(COLLECTION_USER_DATA)
                .document(uid)
                .get()
                .await()
            
            // data is null when the user document does not exist, which gives an empty map.
            // Otherwise the map holds fields such as totalSpins and lastActivity, as written by
            // updateUserSpinCount.
            userData.data ?: emptyMap()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get user stats", e)
            emptyMap()
        }
    }
}
