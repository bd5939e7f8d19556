/*
 * Room data access for the AccordionEntity table, which holds ItemsData rows. It can read the
 * whole table, insert one row or a list, delete one row, or empty the table.
 */
package com.example.core.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.core.data.db.entites.ItemsData

@Dao
interface AccordionDao {
    @Query("Select * from AccordionEntity")
    suspend fun getAll(): MutableList<ItemsData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSideMenu(category : ItemsData)

    /**
     * Unlike the suspend reads and inserts, this is a blocking call, so callers must run it off
     * the main thread themselves.
     */
    @Query("DELETE FROM AccordionEntity")
    fun clear()

    @Delete
    fun delete(sm: ItemsData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(category : MutableList<ItemsData>)
}
