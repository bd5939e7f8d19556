/*
 * Keeps the signed-in user's session and settings in a private "user_data" SharedPreferences file
 * and exposes typed getters and setters over it. init must run before any other member, because
 * every accessor reads or writes the lateinit sharedPreferences field. init also starts a
 * background fetch of the messaging token and stores it when it arrives. Access and refresh tokens
 * pass through CryptoUtils encode before storage and decode after reading, while all other values
 * are stored as given. Writes use apply, so they are visible in memory at once and reach disk
 * asynchronously.
 */
package com.example.core.data

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.example.core.BaseApplication
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.GsonBuilder
import com.tornetor.core.data.preferences.CryptoUtils
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

object UserSharedPreferences {
  /**
   * Evaluated once, when the object is first loaded; getLanguage falls back to this locale's
   * language when no "Language" entry has been saved.
   */
  var userLocale: Locale = Locale.getDefault()

  fun init(context: Context) {
    sharedPreferences = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)

    // Called after sharedPreferences is assigned, so the coroutine's setFirebaseToken finds the
    // field initialized.
    refreshFirebaseToken()
  }

  fun setFirebaseToken(token: String) {
    sharedPreferences.edit().putString("firebaseToken", token).apply()
  }

  /**
   * Returns "" until the refresh coroutine has stored a token, or if every fetch so far has
   * failed.
   */
  fun getFirebaseToken() = sharedPreferences.getString("firebaseToken", "") ?: ""

  private fun refreshFirebaseToken() {
    // Runs on the IO dispatcher in the application scope, so init returns without waiting; a
    // failed fetch is only printed and leaves any earlier token in place.
    BaseApplication.applicationScope.launch (Dispatchers.IO) {
      // Get the token asynchronously using the suspend function
      try {
        // Use await() directly from a coroutine
        val token = FirebaseMessaging.getInstance().token.await()
        setFirebaseToken(token)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  fun getAccessToken(): String {
    // Yields the four-character string "null", not a Kotlin null, when no token is stored.
    return getSecureString("accessToken") ?: "null"
  }

  fun getRefreshToken(): String {
    return getSecureString("refreshToken") ?: "null"
  }

  fun getExpDate(): String {
    return sharedPreferences.getString("expDate", "") ?: ""
  }

  fun updateAccessToken(accessToken: String) {
    putSecureString("accessToken", accessToken)
  }

  fun updateRefreshToken(refreshToken: String) {
    putSecureString("refreshToken", refreshToken)
  }

  fun updateExpDate(expDate: String) {
    sharedPreferences.edit().putString("expDate", expDate).apply()
  }

  fun setLoggedInStatus(status: Boolean) {
    sharedPreferences.edit().putBoolean("isLoggedIn", status).apply()
  }

  fun isLoggedIn(): Boolean {
    return sharedPreferences.getBoolean("isLoggedIn", false)
  }

  fun setBalance(balance: String) {
    sharedPreferences.edit().putString("balance", balance).apply()
  }

  fun getBalance() = sharedPreferences.getString("balance", " ") ?: " "

  fun setUserInfo(id: String) {
    sharedPreferences.edit().putString("userId", id).apply()


    Log.d("smarticoAddedUserId",id)
  }

  fun getUserNick() = sharedPreferences.getString("userNickName", "") ?: "none"
  fun setUserNick(id: String) = sharedPreferences.edit().putString("userNickName", id).apply()

  fun getUserInfo() = sharedPreferences.getString("userId", "") ?: "none"
  // Tokens are stored encrypted with CryptoUtils
  private fun getSecureString(key: String, defaultValue: String? = null): String? {
    // A missing key returns defaultValue without decoding it; only a stored string is passed to
    // decode.
    return sharedPreferences.getString(key, defaultValue)?.let { cryptoUtil.decode(it) }
  }

  private fun putSecureString(key: String, value: String?) {
    // A null value stays null, and putString with null removes the key from the file.
    val encryptedValue = value?.let { cryptoUtil.encode(it) }
    sharedPreferences.edit().putString(key, encryptedValue).apply()
  }

  fun saveTimestamp(currentDateTime: String) {
    sharedPreferences.edit().putString("timestamp", currentDateTime).apply()
  }

  fun getTimestamp() = sharedPreferences.getString("timestamp", "") ?: ""

  fun saveVersionBeforeUpdate(version: String) {
    sharedPreferences.edit().putString("version", version).apply()
  }

  fun getVersionBeforeUpdate() = sharedPreferences.getString("version", "") ?: ""

  fun saveLocale(countryISO: String) {
    sharedPreferences.edit().putString("country", countryISO).apply()
  }

  fun getLocale() = sharedPreferences.getString("country", "en") ?: "en"

  fun saveLanguage(lang: String) {
    sharedPreferences.edit().putString("Language", lang).apply()
  }

  fun getLanguage() = sharedPreferences.getString("Language", userLocale.language) ?: userLocale.language

  fun saveCurrencySymbol(value: String) {
    sharedPreferences.edit().putString("currencySymbol", value).apply()
  }

  fun getCurrencySymbol() = sharedPreferences.getString("currencySymbol", "#") ?: "%"

  fun setInitialLetter(letter: String) {
    sharedPreferences.edit().putString("initialLetter", letter).apply()
  }

  fun getInitialLetter() = sharedPreferences.getString("initialLetter", "") ?: ""

  fun setVipStatus(code: Int) {
    sharedPreferences.edit().putInt("vipStatus", code).apply()
  }

  /**
   * Returns 9 when no status has been saved.
   */
  fun getVipStatus() = sharedPreferences.getInt("vipStatus", 9)


  // Property forms that callers read; each hands on to its getter above.
  val accessToken: String @JvmName("accessToken") get() = getAccessToken()
  val refreshToken: String @JvmName("refreshToken") get() = getRefreshToken()
  val expDate: String @JvmName("expDate") get() = getExpDate()
  val firebaseToken: String @JvmName("firebaseToken") get() = getFirebaseToken()
  var userInfo: String
    @JvmName("userInfo") get() = getUserInfo()
    @JvmName("userInfo") set(value) = setUserInfo(value)
  val currencySymbol: String @JvmName("currencySymbol") get() = getCurrencySymbol()
  val initialLetter: String @JvmName("initialLetter") get() = getInitialLetter()
  val isLoggedIn: Boolean @JvmName("loggedIn") get() = isLoggedIn()

  /**
   * Reading this before init throws UninitializedPropertyAccessException.
   */
  private lateinit var sharedPreferences: SharedPreferences
  private val gson = GsonBuilder().serializeNulls().create()
  private const val USER_INFO = "USER_INFO"
  private const val DEVICE_ID = "DEVICE_ID"

  /**
   * One instance serves both putSecureString and getSecureString.
   */
  private val cryptoUtil = CryptoUtils()
}
