/*
 * Gives the app one shared Room database holding the location_result_entity table; it is built on
 * the first getDatabase call and reused afterwards, and callers reach the table only through
 * locationResultEntityDao.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * 定位数据库
 */
@Database(
    entities = [LocationResultEntity::class],
    version = 1,
    exportSchema = false
)
abstract class LocationDatabase : RoomDatabase() {
    abstract fun locationResultEntityDao(): LocationResultEntityDao

    companion object {
        @Volatile
        private var instance: LocationDatabase? = null

        fun getDatabase(context: Context): LocationDatabase {
            // Double-checked locking: the volatile field lets later calls skip the lock, and the
            // second null check inside stops two threads that both saw null from building two
            // databases.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    LocationDatabase::class.java,
                    "acme_database"
                )
                    .build().also { instance = it }
            }
        }
    }
}
