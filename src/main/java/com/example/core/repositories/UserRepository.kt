/*
 * Sends Smartico push receipt events and holds the signed-in user's state, mixing in-memory values
 * with persisted ones. Each push report is built into a nested event, serialized with Gson, partly
 * percent-escaped and passed as a string to the Smartico API. Login state lives in a StateFlow in
 * the companion, so every instance and every collector of userState sees the same value. Tokens,
 * expiry and user info are read from and written to UserSharedPreferences on each call, with no
 * local copy.
 */
package com.example.core.repositories

import android.util.Log
import com.example.core.data.UserSharedPreferences
import com.example.core.network.smartico.SmarticoApi
import com.example.core.network.smartico.models.ReceivePushEvent
import com.example.core.network.smartico.models.ReceivePushPayload
import com.example.core.network.smartico.websocket.SmarticoAnalyticsApi
import com.google.gson.Gson
import helpers.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import retrofit2.Response

class UserRepository {
    suspend fun sendSmarticoPushReport(
        userExtId: String?,
        engagementUid: String?,
        messageId : String?,
        activityType: String?,
        eventType: String?,
        action: String? = null) : Response<Unit> {
        val receivePushPayload = ReceivePushPayload(
            engagementUid = engagementUid,
            messageId = messageId,
            activityType = activityType,
            action = action
        )

        val receivePushEvent = ReceivePushEvent(
            eventType = eventType,
            userExtId = userExtId,
            payload = receivePushPayload
        )

        // Gson omits null fields by default, so when action is left null the payload has no action
        // key.
        val jsonObject : String = Gson().toJson(receivePushEvent)

        // Only braces, double quotes and slashes are escaped; other characters such as colons and
        // commas stay as they are, so {"a":"b"} becomes %7B%22a%22:%22b%22%7D.
        val encodedObject = jsonObject.replace("{", "%7B")
            .replace("}", "%7D")
            .replace("\"", "%22")
            .replace("/", "%2F")

      return api.sendReceivePushEvent(event = encodedObject)
    }

    // App level vatriables

    fun updateUserState(state : Boolean) {
        _isLogedInState.update { state }
        Log.d("TAGW", _isLogedInState.toString())
    }

    //Shared preferences

    fun updateAccessToken(accesToken : String) {
        UserSharedPreferences.updateAccessToken(accesToken)
    }

    fun updateRefreshToken(refreshToken : String) {
        UserSharedPreferences.updateRefreshToken(refreshToken)
    }


    fun updateExpDate(expDate : String) {
        UserSharedPreferences.updateExpDate(expDate)
    }

    /**
     * Reads preferences on every access; the JvmName gives Java callers accessToken(), because the
     * default getter name getAccessToken() would clash with the function below.
     */
    val accessToken: String @JvmName("accessToken") get() = getAccessToken()

    fun getAccessToken() : String {
        return UserSharedPreferences.accessToken
    }

    fun getRefreshToken() : String {
        return UserSharedPreferences.refreshToken
    }

    fun getExpDate() : String {
        return UserSharedPreferences.expDate
    }

    fun getLocalInfoModel() : String {
        return UserSharedPreferences.userInfo
    }

    fun setInfoModel(id : String){
        UserSharedPreferences.userInfo = id
    }

    companion object {
        val api : SmarticoApi = SmarticoAnalyticsApi().api

        var userNickName : String? = null
        var userData : User? = null
        var userBalancee : String? = null
        var countyCode : String? = null


        var userFirstName : String? = null
        var userLastName : String? = null

        var userId: String? = null

        private val _isLogedInState: MutableStateFlow<Boolean> = MutableStateFlow(false)
        val userState: MutableStateFlow<Boolean> = _isLogedInState
    }
}
