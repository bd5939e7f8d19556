package com.example.core.network.prismic

import com.example.core.network.prismic.models.AccessData
import com.example.core.network.prismic.models.PrismicContentData
import com.example.example.GcPrismicPesponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PrismicApi {
    /**
     * The API entry point; its refs list carries the master ref that the searches below need.
     */
    @GET("api/v2")
    suspend fun getRef(): Response<AccessData>

    @GET("api/v2/documents/search")
    suspend fun getCasinoData(
        @Query("ref") ref: String?,
        @Query("q") query: String = "[[at(document.type,\"casino\")]]"
    ): Response<PrismicContentData>

    /**
     * The side-menu document in the given language (e.g. "en-us").
     */
    @GET("api/v2/documents/search")
    suspend fun getGCPrismicData(
        @Query("ref") ref: String?,
        @Query("lang") lang: String?,
        @Query("q") query: String = "[[at(document.type,\"side_menu\")]]"
    ): Response<GcPrismicPesponse>
}
