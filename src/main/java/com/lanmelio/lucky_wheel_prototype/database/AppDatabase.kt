/*
 * Declares the Room database that holds the spin_results table, with dates handled by
 * DateConverter, and hands out its DAO through a lazily created instance kept in the companion.
 * Callers get the database from getDatabase and then call spinResultDao to read or write spin
 * records.
 */
package com.lanmelio.lucky_wheel_prototype.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lanmelio.lucky_wheel_prototype.database.dao.SpinResultDao
import com.lanmelio.lucky_wheel_prototype.database.entities.SpinResult
import com.lanmelio.lucky_wheel_prototype.database.util.DateConverter

/**
 * Room数据库定义
 */
@Database(
    entities = [SpinResult::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(DateConverter::class)
abstract class AppDatabase : RoomDatabase() {
    
    abstract fun spinResultDao(): SpinResultDao
    
    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null
        
        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // The builder gets the application context, so the cached database keeps no
                // reference to the context the caller passed in. The file name
                // lucky_wheel_database fixes where the rows live on disk.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "lucky_wheel_database"
                ).build()
                
                INSTANCE = instance
                instance
            }
        }
    }
}
