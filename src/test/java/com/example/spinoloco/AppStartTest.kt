package com.example.spinoloco

import androidx.room.Room
import com.example.core.BaseApplication
import com.example.core.data.UserSharedPreferences
import com.example.core.data.db.database.AppDatabase
import com.example.core.data.db.entites.SideMenuData
import com.example.example.CategoryImage
import com.example.example.CategoryLink
import com.example.example.Dimensions
import com.google.firebase.FirebaseApp
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationFromTheManifestSetsUpPreferencesAndFirebase() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApp)
        assertSame(app, BaseApplication.instance)
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        UserSharedPreferences.saveLanguage("pt")
        assertEquals("pt", UserSharedPreferences.getLanguage())
    }

    @Test
    fun roomStoresASideMenuEntryThroughItsConverters() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val entry = SideMenuData(
            id = UUID.randomUUID(),
            categoryImage = CategoryImage(dimensions = Dimensions(24, 24), url = "https://cms.backend.example/i.png"),
            categoryTitle = "Live casino",
            categoryLink = CategoryLink(linkType = "Document", uid = "live-casino"),
            isVisibleForAll = true
        )
        db.sideMenuDao().insertAll(mutableListOf(entry))
        assertEquals(listOf(entry), db.sideMenuDao().getAll())
        db.close()
    }
}
