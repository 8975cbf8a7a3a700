package com.dorlarex.serviceplatform.supplier.commonsdk.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 定位数据库表
 */
@Entity(tableName = "location_result_entity")
data class LocationResultEntity(
    @PrimaryKey(autoGenerate = true)  val id: Long = 0,
    @ColumnInfo(name = "latitude") val latitude: Double, //纬度
    @ColumnInfo(name = "longitude") val longitude: Double, //经度
    @ColumnInfo(name = "accuracy") val accuracy: Double, // 精确度;
    @ColumnInfo(name = "orderNo") val orderNo: String, // 案件号
    @ColumnInfo(name = "timestamp") val timestamp: Long, // 定位时间
    @ColumnInfo(name = "extra") val extra: String = "", // 扩展参数
)
