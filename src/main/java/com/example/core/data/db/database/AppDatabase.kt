/*
 * Room database over the four menu and decoration tables, with type converters that store nested
 * objects as single columns. One process-wide instance is built lazily and handed out through
 * getInstance.
 */
package com.example.core.data.db.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.example.core.data.db.dao.AccordionDao
import com.example.core.data.db.dao.HeaderDecorDao
import com.example.core.data.db.dao.SideMenuDao
import com.example.core.data.db.dao.VipLevelImageDao
import com.example.core.data.db.entites.HeaderDecorData
import com.example.core.data.db.entites.ItemsData
import com.example.core.data.db.entites.SideMenuData
import com.example.core.data.db.entites.VipLevelImageData
import com.example.core.data.db.typeconverters.CategoryImageTypeConverter
import com.example.core.data.db.typeconverters.CategoryLinkTypeConverter
import com.example.core.data.db.typeconverters.MobileTypeConverter
import com.example.core.data.db.typeconverters.VipLevelImagesConverter

/**
 * exportSchema is off, so no schema JSON is written at build time. Raising version depends on the
 * destructive fallback set in buildDatabase.
 */
@Database(entities = [SideMenuData::class, ItemsData::class, VipLevelImageData::class, HeaderDecorData::class], version = 1, exportSchema = false)
@TypeConverters(CategoryImageTypeConverter::class, CategoryLinkTypeConverter::class, MobileTypeConverter::class, VipLevelImagesConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun sideMenuDao(): SideMenuDao
    abstract fun accordionDao(): AccordionDao
    abstract fun vipLevelImageDao(): VipLevelImageDao
    abstract fun headerDecorDao(): HeaderDecorDao

    companion object {

        @Volatile
        private var INSTANCE: AppDatabase? = null
        private const val AppDatabaseName = "CommonDatabase.db"

        /**
         * Double-checked locking: the unsynchronized read is the fast path. The second read inside
         * the lock stops two threads that both saw null from each building a database.
         */
        fun getInstance(context: Context): AppDatabase {
            var oldInstance = INSTANCE
            if (oldInstance == null) {
                synchronized(this) {
                    oldInstance = INSTANCE
                    if (oldInstance == null) {
                        oldInstance = buildDatabase(context)
                        INSTANCE = oldInstance
                    }
                }
            }
            return oldInstance!!
        }

        private fun buildDatabase(context: Context): AppDatabase {
            // The application context is kept so the singleton holds no Activity alive.
            val appContext = context.applicationContext
            return Room.databaseBuilder(appContext, AppDatabase::class.java, AppDatabaseName)
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
