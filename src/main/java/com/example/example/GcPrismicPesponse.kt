/*
 * Holds one page of a paginated search response as Gson reads it from JSON: page counts and sizes,
 * next and previous page links, the version and license strings, and the result list.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and Gson then keeps
 * these defaults for keys missing from the JSON.
 */
data class GcPrismicPesponse(

        @SerializedName("page") var page: Int? = null,
        @SerializedName("results_per_page") var resultsPerPage: Int? = null,
        @SerializedName("results_size") var resultsSize: Int? = null,
        @SerializedName("total_results_size") var totalResultsSize: Int? = null,
        @SerializedName("total_pages") var totalPages: Int? = null,
        @SerializedName("next_page") var nextPage: String? = null,
        @SerializedName("prev_page") var prevPage: String? = null,
        @SerializedName("results") var results: ArrayList<Results> = arrayListOf(),
        @SerializedName("version") var version: String? = null,
        @SerializedName("license") var license: String? = null

)
