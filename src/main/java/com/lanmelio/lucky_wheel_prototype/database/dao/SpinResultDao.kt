/*
 * Room DAO with two suspend calls: insert adds one SpinResult row, and deleteAll empties the
 * spin_results table.
 */
package com.lanmelio.lucky_wheel_prototype.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.lanmelio.lucky_wheel_prototype.database.entities.SpinResult

/** spin_results 表的访问接口 */
@Dao
interface SpinResultDao {
    @Insert
    suspend fun insert(spinResult: SpinResult)

    @Query("DELETE FROM spin_results")
    suspend fun deleteAll()
}
