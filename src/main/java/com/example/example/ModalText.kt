/*
 * Gson model of a typed text block whose spans default to an empty list, not null.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class ModalText(
    @SerializedName("type") var type: String? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("spans") var spans: ArrayList<Spans> = arrayListOf()
)
