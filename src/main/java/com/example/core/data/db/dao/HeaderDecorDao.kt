/*
 * Room data access for HeaderDecorEntity rows. It can load the whole table, upsert one row or a
 * list, delete one row, or wipe the table.
 */
package com.example.core.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.core.data.db.entites.HeaderDecorData

@Dao
interface HeaderDecorDao {
    @Query("Select * from HeaderDecorEntity")
    suspend fun getAll(): MutableList<HeaderDecorData>

    /**
     * REPLACE matches on the UUID key, not on the id column. A row whose key already exists is
     * overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntity(category : HeaderDecorData)

    @Query("DELETE FROM HeaderDecorEntity")
    fun clear()

    @Delete
    fun delete(sm: HeaderDecorData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(category : MutableList<HeaderDecorData>)
}
