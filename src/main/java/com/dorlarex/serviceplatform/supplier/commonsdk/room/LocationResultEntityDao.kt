/*
 * Declares the Room-generated queries for stored location rows: reads and bulk deletes are keyed
 * by order number, single deletes by primary key, and every call suspends.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LocationResultEntityDao {

    /**
     * There is no ORDER BY, so when an order has more rows than limit, SQLite decides which rows
     * come back.
     */
    @Query("SELECT * FROM location_result_entity WHERE orderNo = :orderNoIn LIMIT :limit")
    suspend fun query(
        orderNoIn: String,
        limit: Int = 5000
    ): List<LocationResultEntity>

    @Query("DELETE FROM location_result_entity WHERE orderNo = :orderNoIn")
    suspend fun deleteByOrderNo(
        orderNoIn: String
    ): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(
        locationResult: LocationResultEntity
    )

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(
        locations: List<LocationResultEntity>
    ): List<Long>

    @Delete
    suspend fun delete(
        locationResult: LocationResultEntity
    )

    @Query("DELETE FROM location_result_entity")
    suspend fun deleteAll(): Int
}
