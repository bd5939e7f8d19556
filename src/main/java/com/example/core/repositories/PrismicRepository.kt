/*
 * Wraps a Prismic API that is built lazily and used for ref and content requests, plus a local
 * database cache of side menu, accordion, VIP level image and header decor rows. Network calls
 * return the raw Retrofit Response, so callers check status and body themselves. Each cached kind
 * has its own fetch, insert and clear methods on its own DAO. The database handle is resolved once
 * per repository instance from the application context; if no application instance exists at that
 * moment, every database read returns null and every write or clear does nothing.
 */
package com.example.core.repositories

import com.example.core.BaseApplication
import com.example.core.data.db.database.AppDatabase
import com.example.core.data.db.entites.HeaderDecorData
import com.example.core.data.db.entites.ItemsData
import com.example.core.data.db.entites.SideMenuData
import com.example.core.data.db.entites.VipLevelImageData
import com.example.core.network.prismic.PrismicApi
import com.example.core.network.prismic.PrismicService
import com.example.core.network.prismic.models.AccessData
import com.example.core.network.prismic.models.PrismicContentData
import com.example.example.GcPrismicPesponse
import retrofit2.Response

class PrismicRepository {


    suspend fun fetchPrismicRef(): Response<AccessData> {
        return api.getRef()
    }

    suspend fun getContentData(ref: String?): Response<PrismicContentData> {
        return api.getCasinoData(ref)
    }

    /**
     * Issues the same getRef request as fetchPrismicRef.
     */
    suspend fun fetchGCPrismicRef(): Response<AccessData> {
        return api.getRef()
    }

    suspend fun getGCContentData(ref: String?, lang:String?): Response<GcPrismicPesponse> {
        return api.getGCPrismicData(ref = ref, lang = lang)
    }

    companion object {
        /**
         * Shared by all instances and created on first use, so the service is built at most once
         * per process.
         */
        val api: PrismicApi by lazy {
            PrismicService().getApi()
        }
    }

    private val appDatabase = BaseApplication.instance?.applicationContext?.let { context ->
        AppDatabase.getInstance(context)
    }

    suspend fun fetchSideMenuDb(): List<SideMenuData>? {
        return appDatabase?.sideMenuDao()?.getAll() ?: return null
    }

    suspend fun insertSideMenu(sideMenuEntities: List<SideMenuData>?) {
        // A null list is turned into an empty mutable copy, so the DAO is still called, with an
        // empty list.
        appDatabase?.sideMenuDao()?.insertAll(sideMenuEntities.orEmpty().toMutableList())
    }

    suspend fun clearDatabase() {
        appDatabase?.sideMenuDao()?.clear()
    }

    suspend fun fetchAccordionDb(): List<ItemsData>? {
        return appDatabase?.accordionDao()?.getAll() ?: return null
    }

    suspend fun inserAccordion(sideMenuEntities: List<ItemsData>?) {
        appDatabase?.accordionDao()?.insertAll(sideMenuEntities.orEmpty().toMutableList())
    }

    suspend fun clearAccordion() {
        appDatabase?.accordionDao()?.clear()
    }

    // Vip level

    suspend fun fetchVipLevelImageDb(): List<VipLevelImageData>? {
        return appDatabase?.vipLevelImageDao()?.getAll() ?: return null
    }

    /**
     * A null entity is skipped.
     */
    suspend fun inserVipLevelImage(entity: VipLevelImageData?) {
        entity?.let { appDatabase?.vipLevelImageDao()?.insertEntity(it) }
    }

    suspend fun clearVipLevelImage() {
        appDatabase?.vipLevelImageDao()?.clear()
    }


    // Decor

    suspend fun fetchHeaderDecor(): List<HeaderDecorData>? {
        return appDatabase?.headerDecorDao()?.getAll() ?: return null
    }

    suspend fun insertHeaderDecor(entity: HeaderDecorData?) {
        entity?.let { appDatabase?.headerDecorDao()?.insertEntity(it) }
    }

    suspend fun clearHeaderDecor() {
        appDatabase?.headerDecorDao()?.clear()
    }
}
