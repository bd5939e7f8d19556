/*
 * Builds a database when init is called and exposes its four DAOs as nullable globals. Each DAO
 * stays null until init has run.
 */
package com.example.core.data.db.database

import android.content.Context
import androidx.room.Room
import com.example.core.data.db.dao.AccordionDao
import com.example.core.data.db.dao.HeaderDecorDao
import com.example.core.data.db.dao.SideMenuDao
import com.example.core.data.db.dao.VipLevelImageDao

const val APP_DATABASE_NAME = "COMMON_DATABASE"

object AppDatabaseSource {
    var sideMenuDao: SideMenuDao? = null
    var accordionDao: AccordionDao? = null
    var vipLevelImageDao: VipLevelImageDao? = null
    var headerDecorDao: HeaderDecorDao? = null

    fun init(appContext: Context)         {

        // This uses its own file name and no destructive fallback, so it opens a different file
        // than AppDatabase.getInstance. Each init call builds a fresh database and replaces all
        // four DAO fields.
        val db = Room.databaseBuilder(
            appContext,
            AppDatabase::class.java, APP_DATABASE_NAME
        ).build()

        sideMenuDao = db.sideMenuDao()
        accordionDao = db.accordionDao()
        vipLevelImageDao = db.vipLevelImageDao()
        headerDecorDao = db.headerDecorDao()
    }
}
