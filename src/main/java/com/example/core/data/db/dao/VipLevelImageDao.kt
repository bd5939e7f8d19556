/*
 * Room data access for VipLevelImageEntity rows, with the same read, upsert, delete and wipe set
 * as the other DAOs.
 */
package com.example.core.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.core.data.db.entites.VipLevelImageData

@Dao
interface VipLevelImageDao {
    @Query("Select * from VipLevelImageEntity")
    suspend fun getAll(): MutableList<VipLevelImageData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntity(category : VipLevelImageData)

    @Query("DELETE FROM VipLevelImageEntity")
    fun clear()

    @Delete
    fun delete(sm: VipLevelImageData)

    /**
     * With REPLACE, an incoming row whose primary key already exists replaces the stored one
     * instead of failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(category : MutableList<VipLevelImageData>)
}
