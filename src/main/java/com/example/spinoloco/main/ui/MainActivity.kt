/*
 * Hosts the app's screens: a NavHostFragment, a bottom navigation bar built in code, and a
 * full-screen WebView overlay (pushWebView) for Smartico popups and games. onCreate stores the FCM
 * token, applies Remote Config settings, wires tab taps and local page broadcasts to fragment
 * swaps, relays fresh logins as a "user-logedin" broadcast, and may navigate to the force-update
 * screen. While the activity is started, socket push notifications become popups, and
 * authorization events start or stop SmarticoService. Between onResume and onPause, a receiver
 * turns the service's SawGame events into a game page. The saved language is applied in
 * attachBaseContext, before onCreate runs.
 */
package com.example.spinoloco.main.ui

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.core.BaseApplication
import com.example.core.data.UserSharedPreferences
import com.example.core.repositories.UserRepository
import com.example.core.network.smartico.SmarticoSocketService
import com.example.core.network.smartico.models.dto.PushNotification
import com.example.core.network.smartico.utils.PostMessageGame
import com.example.core.network.smartico.utils.PostMessagePopUp
import com.example.spinoloco.R
import com.example.spinoloco.base.BaseActivity
import com.example.spinoloco.databinding.ActivityMainBinding
import com.example.spinoloco.deposit.DepositFlowActivity
import com.example.spinoloco.download.DownloadController
import com.example.spinoloco.download.showSnackbar
import com.example.spinoloco.main.HomeFragment
import com.example.spinoloco.main.ProfileFragment
import com.example.spinoloco.main.PromoFragment
import com.example.spinoloco.main.ui.auth.SpinolocoFullAuthFlow
import com.example.spinoloco.models.UpdateParamsDto
import com.example.spinoloco.router.Router
import com.example.spinoloco.service.SmarticoService
import com.example.spinoloco.ui.ForceUpdateFragmentDirections
import com.example.spinoloco.ui.SpinolocoViewModel
import com.example.spinoloco.webhelpers.SmarticoWidgetHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tornetor.core_network.smartico.models.SmarticoData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import utils.LocaleService

class MainActivity : BaseActivity(), ViewModelStoreOwner {

    /**
     * Assigned in onCreate from the NavHostFragment; checkForceUpdateCondition navigates through
     * it, so reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    lateinit var binding: ActivityMainBinding
    private var router: Router? = null
    var isMenu = false

    /**
     * Setting selectedItemId from pagesReceiver fires the item-selected listener, so a broadcast
     * swaps the fragment exactly as a tap would.
     */
    private var bottomNavigationView: BottomNavigationView? = null

    // The page screens' events (WinpotJSInterface listeners, the profile's log out).
    private val pagesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or an unlisted action matches no branch and does nothing; "open_home"
            // and "user-log-out" both land on the sport tab.
            when (intent?.action) {
                "open_home", "user-log-out" -> bottomNavigationView?.selectedItemId = R.id.sport_tab
                "open_promo" -> bottomNavigationView?.selectedItemId = R.id.promo_tab
                "open_registration" -> startActivity(Intent(this@MainActivity, SpinolocoFullAuthFlow::class.java))
                "open_deposit" -> startActivity(Intent(this@MainActivity, DepositFlowActivity::class.java))
            }
        }
    }

    /**
     * Assigned only by the Yes button in showDialog; onRequestPermissionsResult enqueues through
     * the same instance.
     */
    lateinit var downloadController: DownloadController

    /**
     * Lazy, so the singleton is first looked up by the setConfigSettingsAsync call in onCreate.
     */
    private val firebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started; the empty callback means a grant or denial is not acted on
     * here.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /**
     * A new receiver object is built on every onResume and unregistered in onPause.
     */
    var smarticoEventsReceiver: BroadcastReceiver? = null

    /**
     * 43200 seconds is 12 hours, so fetchAndActivate serves cached values while the last fetch is
     * younger than that.
     */
    private val configSettings by lazy {
        FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(43200)
            .build()
    }

    /**
     * Non-null means this activity has taken the service as started for the current authorization;
     * handleAuthorizationEvent branches on it.
     */
    var smarticoServiceIntent: Intent? = null

    private val vm: SpinolocoViewModel by viewModels { SpinolocoViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The token arrives asynchronously; on failure nothing is saved and only the exception is
        // logged.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                Log.d("FirebaseMessagingImpl", "Token received")
                UserSharedPreferences.setFirebaseToken(token)
            } else {
                Log.w("FirebaseMessagingImplFailed", task.exception)
            }
        })

        // Applied again on each onResume.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        // The cast throws ClassCastException if fragmentContainer does not hold a NavHostFragment.
        val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
            navController = navHostFragment.navController

        // The listener returns true for every item, so the tapped item is always shown as
        // selected, even one with no branch below.
        bottomNavigationView = BottomNavigationView(this).apply {
            inflateMenu(R.menu.bottom_navigation_menu)
            setOnItemSelectedListener {
                when (it.itemId) {
                    // Tabs bypass navController and replace the container's fragment directly
                    // through showFragment.
                    R.id.sport_tab -> showFragment(HomeFragment.getInstance())
                    R.id.promo_tab -> showFragment(PromoFragment())
                    R.id.profile_tab -> showFragment(ProfileFragment())
                }
                true
            }
        }
        // Under pushWebView, which opens over the whole screen.
        binding.root.addView(bottomNavigationView, 1, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM))
        // Registered once here and unregistered in onDestroy, so page events are received even
        // while the activity is paused.
        LocalBroadcastManager.getInstance(this).registerReceiver(pagesReceiver, IntentFilter().apply {
            listOf("open_home", "open_promo", "open_registration", "open_deposit", "user-log-out").forEach(::addAction)
        })
        // A new login reaches the pages that wait for it (HomeFragment, DepositFragment).
        lifecycleScope.launch {
            // drop(1) skips the first value seen on collection and filter keeps only true. For
            // example, a sequence false, true sends one broadcast, on the true, while an initial
            // true sends none. This coroutine is not tied to STARTED, so it runs until the
            // activity is destroyed.
            UserRepository.userState.drop(1).filter { it }.collect {
                LocalBroadcastManager.getInstance(this@MainActivity).sendBroadcast(Intent("user-logedin"))
            }
        }

        // Runs first because it may save the timestamp that isReadyToCheck reads inside
        // checkForceUpdateCondition.
        evaluateAppVersion()
        checkForceUpdateCondition()
        requestNotificationPermission()

        lifecycleScope.launch {
            // The block is cancelled at STOPPED and relaunched at STARTED, so both collectors run
            // only while the activity is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                Log.d("smarticoFirst", UserSharedPreferences.isLoggedIn().toString())
                // Launched as a child because each collect suspends, and the authorization collect
                // below must run alongside it.
                launch { SmarticoSocketService.pushNotification.collect(::showSmarticoPopUp) }
                // Null events are skipped, and only non-null values reach
                // handleAuthorizationEvent.
                vm.authorizationEvent.collect { it?.let(::handleAuthorizationEvent) }
            }
        }
        // Covers the launching intent; intents delivered to the running instance arrive through
        // onNewIntent instead.
        intent?.extras?.let { handleIntentExtras(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is not called, so the activity's intent property still returns the launching
        // intent.
        intent?.extras?.let { handleIntentExtras(it) }
    }

    override fun onResume() {
        registerSmarticoBroadcast()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        super.onResume()
    }

    // The receiver that onResume registers is released here, so each resume holds one.
    override fun onPause() {
        smarticoEventsReceiver?.let { unregisterReceiver(it) }
        super.onPause()
    }

    /**
     * replace removes the current fragment and adds no back-stack entry, so Back does not return
     * to the previous tab.
     */
    private fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, fragment)
        transaction.commit()
    }

    companion object {
        /**
         * Request code 0 is shared by the settings launch in requestStoragePermission and the
         * check in onRequestPermissionsResult.
         */
        const val PERMISSION_REQUEST_STORAGE = 0
    }


    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pagesReceiver)
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Stops SmarticoService each time the activity leaves the screen.
        smarticoServiceIntent?.let { stopService(it) }
    }


    /**
     * Opens the system settings page for all-files access; that intent action exists from API 30.
     */
    private fun requestStoragePermission() {
        startActivityForResult(
            Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), PERMISSION_REQUEST_STORAGE
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 0 is handled, and only a single granted result starts the download; any other
        // shape shows the denial snackbar.
        if (requestCode == PERMISSION_REQUEST_STORAGE) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadController.enqueueDownload()
            } else {
                showSnackbar(binding.root, R.string.storage_permission_denied, Snackbar.LENGTH_SHORT)
            }
        }
    }

    /**
     * Yes builds a DownloadController for url and enqueues it at once; No only dismisses the
     * dialog.
     */
    fun showDialog(context: Context, url: String) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage("Right after clicking Yes download process will be started and after finishing you will be asked to permit install from unknown sources. Please, grant this permission for Spinoloco app")
            .setTitle("Force update is needed")


        // Set up the buttons
        builder.setPositiveButton("Yes") { dialog, id ->
            downloadController = DownloadController(this, url)
            downloadController.enqueueDownload()

        }

        builder.setNegativeButton("No") { dialog, id ->
            dialog.dismiss()
        }

        // Create the AlertDialog
        val dialog = builder.create()
        dialog.show()
    }

    private fun checkAndRequestFilePerm() {
        // The settings page is opened only when all-files access is not yet held (API 30+).
        if (!Environment.isExternalStorageManager()) {
            requestStoragePermission()
        }
    }

    private fun showDialogPermission(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage("By clicking Yes you will be redirected to settings to provide app with permission to manage your files ")
            .setTitle("You have to update your app")


        // Set up the buttons
        builder.setPositiveButton("Yes") { dialog, id ->
            checkAndRequestFilePerm()

        }

        builder.setNegativeButton("No") { dialog, id ->
            dialog.dismiss()
        }

        // Create the AlertDialog
        val dialog = builder.create()
        dialog.show()
    }



    /**
     * The defaults hold when the JSON is empty or invalid: isForceUpdate stays false and nothing
     * navigates. For example, JSON that parses with isForceUpdate true and a null updateUrl
     * navigates with url " ".
     */
    private fun checkForceUpdateCondition() {
        var isForceUpdate = false
        var url = ""
        if (isReadyToCheck()) {
            // The activity-scoped listener is removed when the activity stops, so a fetch
            // finishing after onStop does not navigate.
            firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        // Remote Config returns an empty string for an absent key, which leads to
                        // the log branch below.
                        val forceUpdateCondition = firebaseRemoteConfig.getString("update_params_test")
                        if (forceUpdateCondition.isNotEmpty()) {

                            // Malformed JSON yields a null dto instead of throwing inside the
                            // completion callback.
                            val dto: UpdateParamsDto? = try {
                                Gson().fromJson(forceUpdateCondition, UpdateParamsDto::class.java)
                            } catch (_: JsonSyntaxException) {
                                null
                            }
                            isForceUpdate = dto?.isForceUpdate ?: false
                            url = dto?.updateUrl ?: " "

                        } else {
                            Log.d("conditionCrashed", forceUpdateCondition)
                        }


                        if (isForceUpdate) {
                            Toast.makeText(this, "I'm from remote config", Toast.LENGTH_SHORT).show()
                            Log.d("isFromCondition", forceUpdateCondition)
                            // The global action carries url as the ForceUpdateFragment argument.
                            navController.navigate(ForceUpdateFragmentDirections.actionGlobalForceUpdateFragment(url))


                        }
                    }
                }
        }
    }


    /**
     * The intent is stored before the foreground check, so the field is set even when startService
     * is skipped.
     */
    private fun startSmarticoService() {
        smarticoServiceIntent = Intent(applicationContext, SmarticoService::class.java)
        if (BaseApplication.instance?.isAppInForeground == true) {
            // startService can throw IllegalStateException when the app is not allowed to start
            // services; it is caught and only printed.
            try {
                startService(smarticoServiceIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun registerSmarticoBroadcast() {
        smarticoEventsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // API 33+ uses the typed overload; older versions use the deprecated untyped call
                // with a cast.
                val smarticoData: SmarticoData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.getSerializableExtra(SmarticoService.SMARTICO_DATA, SmarticoData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent?.getSerializableExtra(SmarticoService.SMARTICO_DATA) as SmarticoData
                }

                // Every other SmarticoData subtype is ignored.
                if (smarticoData is SmarticoData.SawGame) {
                    openSmarticoGame(SmarticoWidgetHelper.getWidgetUrlWithGameId(smarticoData.saw_template_id))
                }
            }
        }

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; only the SMARTICO_EVENT
        // action is matched.
        ContextCompat.registerReceiver(
            this,
            smarticoEventsReceiver,
            IntentFilter(SmarticoService.SMARTICO_EVENT),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun showSmarticoPopUp(push: PushNotification) {
        // Every non-Active notification is ignored.
        if (push is PushNotification.Active) {
            // The page asks for the popup body when ready; PostMessagePopUp then sends it and
            // shows the WebView.
            val postMessagePopUp = PostMessagePopUp(binding.pushWebView, push.data.toString())
            postMessagePopUp.setPostMessageListener(object : PostMessagePopUp.PostMessageListener {
                override fun onPageReady() {}
                override fun onClose() = hideSmarticoPage()
            })
            openSmarticoPage(postMessagePopUp, SmarticoWidgetHelper.getPopUpUrlWithParams())
        }
    }

    fun openSmarticoGame(url: String) {
        // Unlike the popup, which waits for the page, the game overlay is made visible immediately
        // after loading starts.
        val postMessageGame = PostMessageGame(binding.pushWebView)
        postMessageGame.setPostMessageListener(object : PostMessageGame.PostMessageListener {
            override fun onPageReady() {}
            override fun onClose() = hideSmarticoPage()
        })
        openSmarticoPage(postMessageGame, url)
        binding.pushWebView.visibility = View.VISIBLE
    }

    /**
     * Typed Any so both bridge classes fit, and both are registered under the same JavaScript
     * name. The interface is added before loadUrl because WebView exposes a newly added object
     * only to pages loaded after it.
     */
    private fun openSmarticoPage(bridge: Any, url: String) {
        binding.pushWebView.settings.javaScriptEnabled = true
        binding.pushWebView.addJavascriptInterface(bridge, PostMessagePopUp.SMARTICO_BRIDGE_NAME)
        binding.pushWebView.loadUrl(url)
    }

    /**
     * Bridge calls arrive off the main thread, so the WebView is hidden through post.
     */
    private fun hideSmarticoPage() {
        binding.pushWebView.post { binding.pushWebView.visibility = View.GONE }
    }

    /**
     * Only true with no stored intent starts the service. Every other case, false or a true while
     * the intent is already set, stops any stored service and clears the field.
     */
    private fun handleAuthorizationEvent(isAuthorized: Boolean) {
        if (isAuthorized && smarticoServiceIntent == null) {
            startSmarticoService()
        } else {
            smarticoServiceIntent?.let { stopService(it) }
            smarticoServiceIntent = null
        }
    }

    var isFirst = true

    /**
     * No saved timestamp means a check always runs. Otherwise, a timestamp saved at 08:00:00 gives
     * 21,600,000 ms at 14:00:00 the same day, which is under 43,200,000, so the method returns
     * true; at 21:00:00 it returns false. Saved text not matching the pattern makes parse throw
     * ParseException.
     */
    private fun isReadyToCheck(): Boolean {
        if (UserSharedPreferences.getTimestamp().isEmpty()) {
            return true
        }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val beforeTime: Date = dateFormat.parse(UserSharedPreferences.getTimestamp())

        // The current time is formatted and re-parsed with the same pattern, dropping
        // milliseconds, so both sides compare at second precision.
        val currentTime: Date = dateFormat.parse(getCurrentTime())
        val timeDiff = currentTime.time - beforeTime.time

        // 43200000 ms = 12 hours since the saved timestamp
        return timeDiff < 43200000

    }

    private fun getCurrentTime() : String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return dateFormat.format(Calendar.getInstance().time).toString()
    }

    /**
     * A blank stored version does nothing; any other value except the literal "2-prod" resets the
     * timestamp.
     */
    private fun evaluateAppVersion() {
        val versionBeforeUpdate = UserSharedPreferences.getVersionBeforeUpdate()
        if (versionBeforeUpdate.isNotBlank() && versionBeforeUpdate != "2-prod") {
            setTimestampAfterUpdate()
        }
    }

    /**
     * Writes with the same pattern that isReadyToCheck parses, so the two stay compatible.
     */
    private fun setTimestampAfterUpdate() {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val timeAfter = dateFormat.format(Calendar.getInstance().time)
        UserSharedPreferences.saveTimestamp(timeAfter.toString())
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun handleIntentExtras(bundle: Bundle) {
        vm.sendClickReport(bundle)
    }

    /**
     * Property initializers run at construction, before attachBaseContext, so this holds the
     * process default locale rather than the saved language.
     */
    var userLocale: Locale = Locale.getDefault()
    var language = if (userLocale.language == "ar") "ar-ae" else "en-us"
    override fun attachBaseContext(newBase: Context) {
         // The saved language wins; otherwise the default locale's language code is used. The
         // wrapped context supplies every resource the activity loads afterwards.
         val languageCode = UserSharedPreferences.getLanguage() ?: userLocale.language
        val context = LocaleService.updateBaseContextLocale(newBase, languageCode)
        super.attachBaseContext(context)
    }
}
