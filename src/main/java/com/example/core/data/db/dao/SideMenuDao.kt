/*
 * Room data access for SideMenuEntity rows. It returns the whole table as one mutable list and
 * writes by single row, by list, or by a full wipe.
 */
package com.example.core.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.core.data.db.entites.SideMenuData

@Dao
interface SideMenuDao {

    @Query("Select * from SideMenuEntity")
    suspend fun getAll(): MutableList<SideMenuData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSideMenu(category : SideMenuData)

    /**
     * clear and delete are blocking calls, unlike the suspend reads and inserts, so the caller
     * picks the thread.
     */
    @Query("DELETE FROM SideMenuEntity")
    fun clear()

    @Delete
    fun delete(sm: SideMenuData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(category : MutableList<SideMenuData>)
}
