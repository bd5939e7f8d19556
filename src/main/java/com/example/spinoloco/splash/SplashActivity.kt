/*
 * Saves the configuration locale's country, shows the splash layout, and then opens MainActivity
 * after a one-second delay. If either stored token is blank, isLogged is false and onCreate
 * returns early. Otherwise it refreshes the token inside lifecycleScope. It then starts
 * MainActivity with isLogged set to the refresh result and saves that result as the logged-in
 * status. onPause finishes the activity, so it never stays behind the next screen.
 */
package com.example.spinoloco.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.example.core.data.UserSharedPreferences
import com.example.core.network.RefreshTokenWorker
import com.example.spinoloco.R
import com.example.spinoloco.main.ui.MainActivity
import com.example.spinoloco.router.DestinationActivity
import com.example.spinoloco.router.Router
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    private lateinit var router: Router
    private var lottieAnimationView: LottieAnimationView? = null
    private val refreshTokenWorker = RefreshTokenWorker()
    /**
     * Every route to MainActivity waits this long, including when tokens are missing.
     */
    private val delayMillis: Long = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resolveLocale()
        setContentView(R.layout.splash_view)
        router = Router(this)

        val accessToken = UserSharedPreferences.getAccessToken()
        if (accessToken.isNullOrBlank() || UserSharedPreferences.getRefreshToken().isNullOrBlank()) {
            Handler().postDelayed({
                startActivity(
                    Intent(this, MainActivity::class.java)
                        .putExtra("isLogged", false)
                )
            }, delayMillis)
        }

        // Returns whenever the block above has started MainActivity, so it is started once.
        if(UserSharedPreferences.getAccessToken().isNullOrBlank() || UserSharedPreferences.getRefreshToken().isNullOrBlank()) return
        lifecycleScope.launch {
            var response = false
            // collect suspends until the flow completes; response keeps the last emitted value and
            // stays false if nothing is emitted.
            refreshTokenWorker.refreshToken().collect {
                response = it
            }
            if(response){
                val handler = Handler()
                handler.postDelayed({
                    startActivity(
                        Intent(this@SplashActivity, MainActivity::class.java)
                            .putExtra("isLogged", true)
                    )
                    // The status is written only when the delayed runnable runs, after the start
                    // request.
                    UserSharedPreferences.setLoggedInStatus(true)
                }, delayMillis)
            }else{
                val handler = Handler()
                handler.postDelayed({
                    startActivity(
                        Intent(this@SplashActivity, MainActivity::class.java)
                            .putExtra("isLogged", false)
                    )
                    UserSharedPreferences.setLoggedInStatus(false)
                }, delayMillis)
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Finishing here keeps the splash out of the back stack once MainActivity covers it.
        finish()
    }

    private fun navigateToMain() {
        router.navigateToActivity(DestinationActivity.main)
    }

    private fun resolveLocale() {
        val countryCode: String? = resolveIfNoTelephonyService()
        UserSharedPreferences.saveLocale(countryCode ?: "default")
    }

    /**
     * Reads the country of the app's current configuration locale.
     */
    private fun resolveIfNoTelephonyService(): String =
        applicationContext.resources.configuration.locale.country
}
