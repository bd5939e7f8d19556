/*
 * Builds widget web addresses for loading in a WebView. Each getter starts from a fixed base
 * address and adds label, brand and user id parameters through addParam, reading the user id from
 * UserSharedPreferences on each call.
 */
package com.example.spinoloco.webhelpers

import com.example.core.data.UserSharedPreferences

object SmarticoWidgetHelper {

    fun getPopUpUrlWithParams(): String {
        var builtUrl = SMARTICO_DEFAULT_WIDGET_URL
        builtUrl = builtUrl.addParam(LABEL_NAME_KEY, "<SMARTICO_LABEL_NAME>")
        builtUrl = builtUrl.addParam(BRAND_KEY, "<SMARTICO_BRAND_KEY>")
        builtUrl = builtUrl.addParam(USER_EXT_ID_KEY, UserSharedPreferences.getUserInfo())
        return builtUrl
    }

    fun getGameWidgetURL(): String {
        var builtUrl = SMARTICO_GAME_WIDGET_URL
        builtUrl = builtUrl.addParam(LABEL_NAME_KEY, "<SMARTICO_LABEL_NAME>")
        builtUrl = builtUrl.addParam(BRAND_KEY, "<SMARTICO_BRAND_KEY>")
        builtUrl = builtUrl.addParam(USER_EXT_ID_KEY, UserSharedPreferences.getUserInfo())
        return builtUrl
    }

    fun getWidgetUrlWithGameId(gameId: Any): String {
        // The dp value is percent-encoded, so it decodes as one value to
        // dp&gf_saw&id=<gameId>&standalone=true; gameId is inserted through toString and is not
        // encoded.
        return "${getGameWidgetURL()}&dp=dp%26gf_saw%26id%3D$gameId%26standalone%3Dtrue"
    }

    fun getPopUpUrl(): String{
        // Returns the bare base address, without the parameters that getPopUpUrlWithParams adds.
        return SMARTICO_DEFAULT_WIDGET_URL
    }


    private const val LABEL_NAME_KEY = "label_name"
    private const val BRAND_KEY = "brand_key"
    private const val USER_EXT_ID_KEY = "user_ext_id"

    private const val SMARTICO_DEFAULT_WIDGET_URL = "https://libs.smartico.ai/wrapper-popup.html"
    private const val SMARTICO_GAME_WIDGET_URL = "https://libs.smartico.ai/wrapper-gf.html"

}
