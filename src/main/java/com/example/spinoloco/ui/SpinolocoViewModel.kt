/*
 * Holds state for the app's screens: it loads side menu, accordion, VIP image and decor content
 * through PrismicRepository, caches it in the local database, and publishes it as StateFlows. It
 * also mirrors the login status from UserSharedPreferences, identifies a logged-in user to the
 * Smartico socket, and takes balance-socket callbacks. Construction starts the content load, the
 * authorization check and the force-update check. Logout, push click reports and web view refresh
 * go through public methods, and many plain var flags are set and read directly by screens.
 */
package com.example.spinoloco.ui

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.example.core.data.UserSharedPreferences
import com.example.core.data.db.entites.ItemsData
import com.example.core.data.db.entites.SideMenuData
import com.example.core.data.db.entites.VipLevelImageData
import com.example.core.network.balanceWebSocket.BalanceWebSocketClient
import com.example.core.network.balanceWebSocket.VmSocketListener
import com.example.core.network.smartico.SmarticoSocketService
import com.example.core.network.smartico.models.UserState
import com.example.core.repositories.AuthenticationRepository
import com.example.core.repositories.ConfigRepository
import com.example.core.repositories.PrismicRepository
import com.example.core.repositories.UserRepository
import com.example.example.Items
import com.example.example.SideMenuGC
import com.example.example.toEntity
import com.example.sport.domain.models.Balance
import com.example.sport.domain.models.Summary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import retrofit2.HttpException
import java.io.IOException
import java.util.Locale

/**
 * Implements VmSocketListener so the BalanceWebSocketClient built with `this` can push connection
 * state and the total into the flows through setConnection and setTotal.
 */
class SpinolocoViewModel : ViewModel(), VmSocketListener {
    var isSearch = false
    var isHomePage = false
    var isFinanceModal = false
    var isInbox = false
    var isInTournament = false
    var isFromRecent = false
    var isToMissions = false
    var isGame = false
    var isScrolledUp = false
    private var _isEventCatched: Boolean = false
    private var _isReload: Boolean = false
    var isEventCatched = false
    var isAuthInitiated = false
    var isExpanded = false
    var isLangExpanded = false
    var isLoggedInUser = false
    var backStackCount = 0
    val userRepo = UserRepository()
    val configRepo = ConfigRepository()
    val sideMenuAccordion: Pair<List<SideMenuGC?>, List<Items?>?> = Pair(
        ArrayList(), ArrayList()
    )

    private val _sideMenuData = MutableStateFlow<Pair<List<SideMenuData>, List<ItemsData>>>(
        Pair(
            ArrayList(),
            ArrayList()
        )
    )


    val sideMenuData = _sideMenuData.asStateFlow()

    private val _isLoggedIn = MutableStateFlow<Boolean>(false)
    val isLoggedIn = _isLoggedIn.asStateFlow()


    /**
     * The balance starts at a Summary of 0.0.
     */
    private val _balance = MutableStateFlow<Balance>(Balance(Summary("0.00".toDouble())))
    val balance = _balance.asStateFlow()

    var isReload = _isReload

    var webViewBundle: Bundle = Bundle()

    private val _isSocketConnected = MutableStateFlow(false)
    val isSocketConnected = _isSocketConnected.asStateFlow()

    /**
     * Holds a single space until the balance socket first calls setTotal.
     */
    private val _total = MutableStateFlow(" ")
    val total = _total.asStateFlow()

    // The balance socket, reporting to this ViewModel; WebViewFragment opens and closes it.
    val balanceSocket = BalanceWebSocketClient(this)

    private val smarticoSocketService: SmarticoSocketService by lazy {
        SmarticoSocketService
    }

    private val _userState = MutableStateFlow(UserState())
    val userState = _userState.asStateFlow()

    private val _sideMenu = MutableStateFlow<List<SideMenuGC>>(ArrayList())
    val sideMenu = _sideMenu.asStateFlow()

    private val _accordion = MutableStateFlow<List<Items>>(ArrayList())
    val accordion = _accordion.asStateFlow()

    private val _headerDecor = MutableStateFlow<String?>(null)
    val headerDecor = _headerDecor.asStateFlow()

    private val _sideBarDecor = MutableStateFlow<String?>(null)
    val sideBarDecor = _sideBarDecor.asStateFlow()

    private val _imageVip = MutableStateFlow<VipLevelImageData?>(null)
    val imageVip = _imageVip.asStateFlow()


    private val _authorizationEvent = MutableStateFlow<Boolean?>(null)
    val authorizationEvent = _authorizationEvent.asStateFlow()

    private val _apkUrl = MutableStateFlow<String?>(null)
    val apkUrl = _apkUrl.asStateFlow()



    var isForPushRequest: Boolean = true

    fun getSideMenuDataStub(
        lang: String
    ){
    }

    fun getSideMenuData(
        lang: String
    ){
        // The network work and database reads run on Dispatchers.IO, and the results are handed to
        // the UI only through StateFlow updates.
        viewModelScope.launch(Dispatchers.IO) {

            try {

                val gcPrismicRef = prismicRepository.fetchGCPrismicRef()

                // Uses the first ref from the response, or " " when the body or refs is null, as
                // the content ref for the lang request.
                val ref = gcPrismicRef.body()?.refs?.get(0)?.ref ?: " "

                val gcContent = prismicRepository.getGCContentData(ref, lang)


                val vipImage = gcContent.body()?.results?.firstOrNull()?.data?.vipLevelImage


                // Each section follows the same pattern. If it is present, the cached rows are
                // cleared and then re-inserted, so the table holds only the latest copy. If it is
                // missing, the earlier cache is left untouched and is still published in finally.
                if (vipImage != null) {
                    prismicRepository.clearVipLevelImage()

                    //Vip level image
                    prismicRepository.inserVipLevelImage(vipImage.toEntity())
                }


                val accordion = gcContent.body()?.results?.firstOrNull()?.data?.sideMenuAccordionContent?.firstOrNull()?.items
                if(accordion != null){

                    prismicRepository.clearAccordion()
                    //InsertAccordionData
                    prismicRepository.inserAccordion(
                        sideMenuEntities = accordion.map {
                            it.toEntity()
                        }
                    )
                }

                val sideMenu = gcContent.body()?.results?.firstOrNull()?.data?.sideMenu?.toList()
                if(sideMenu!=null){
                    prismicRepository.clearDatabase()
                    //Side menu information
                    prismicRepository.insertSideMenu(
                        sideMenuEntities = sideMenu.map {
                            it.toEntity()
                        }
                    )
                }

                val headerDecor = gcContent.body()?.results?.firstOrNull()?.data?.headerDecor
                if(headerDecor!=null) {

                    prismicRepository.clearHeaderDecor()
                    prismicRepository.insertHeaderDecor(
                        entity = headerDecor.toEntity()
                    )
                }

                // The side bar decor is not cached but published straight from the response. A
                // response without it sets the flow to null. A thrown request never reaches this
                // line, so the previous value stays.
                val sideBarDecor = gcContent.body()?.results?.firstOrNull()?.data?.sideBarDecor?.mobile?.url
                _sideBarDecor.update {
                    sideBarDecor
                }
            } catch (e: HttpException) {
                Log.d("http exception", e.toString())
            } catch (e: IOException) {
                Log.d("io exception", e.toString())
            }
            finally {

                // This block runs whether the fetch succeeded or threw, so the UI always gets
                // whatever the database holds. For example, an offline launch still shows the side
                // menu stored by the last successful fetch.
                Log.d("vm-prismic-finally", "dbfetch")

                //Side menu
                val sideMenu = prismicRepository.fetchSideMenuDb() ?: emptyList()
                val accordionMenu = prismicRepository.fetchAccordionDb() ?: emptyList()

                val pair = Pair(
                    sideMenu,
                    accordionMenu
                )
                _sideMenuData.update {
                    pair
                }

                // Only the first stored VIP image row, or null if there is none, is exposed.
                val responseImgVip = prismicRepository.fetchVipLevelImageDb()

                _imageVip.update {
                    responseImgVip?.firstOrNull()
                }

                val headerDecor = prismicRepository.fetchHeaderDecor()

                _headerDecor.update{
                    headerDecor?.firstOrNull()?.mobile?.url
                }
            }

        }

    }

    /**
     * Returns null for an empty string.
     */
    fun getFirstLetter(input: String): Char? {
        return input.firstOrNull()
    }

    /**
     * Called from init and again from logout. Every flag here is read from UserSharedPreferences,
     * so after logout sets the status to false, no Smartico identify is sent and every flow
     * receives false.
     */
    fun checkUserAuthorization(){

        if(UserSharedPreferences.isLoggedIn()){
            sendSmarticoAuthorizationEvent()
        }

        emitAuthorizationEvent(UserSharedPreferences.isLoggedIn())

        _userState.update {
            it.copy(
                isAuthorized = UserSharedPreferences.isLoggedIn()
            )
        }

        isLoggedInUser = UserSharedPreferences.isLoggedIn()
        _isLoggedIn.value = UserSharedPreferences.isLoggedIn()
    }

    /**
     * Callback from the balance socket. The update runs inside viewModelScope, so callbacks that
     * arrive after the ViewModel is cleared are not applied.
     */
    override fun setConnection(state:Boolean) {
        viewModelScope.launch {
            _isSocketConnected.update {
                state
            }
        }
    }
    override fun setTotal(value:String) {
        viewModelScope.launch {
            _total.update {
                value
            }
        }
    }

    /**
     * Sets isReload and isEventCatched together. toggleAfterRefresh resets both, so a caller sets
     * them before a web view reload and clears them once it is done.
     */
    fun toggleForRefreshWebView() {

        isReload = true
        isEventCatched = true

    }

    fun toggleAfterRefresh() {
        isReload = false
        isEventCatched = false
    }

    fun toggleHomePage(state: Boolean){
        isHomePage = state
    }



    /**
     * Reads the force-update config once, at construction. A missing build counts as 0, so the URL
     * is published only when the response carries a build greater than 2. Otherwise apkUrl stays
     * null, and failures are only logged.
     */
    private fun fetchIsForce(){

        viewModelScope.launch{
            try {

                val data = configRepo.fetchIsForce()

                if(data.isSuccessful){

                    Log.d( "force update response", ""+data.body() + data)

                    val url = data.body()?.android_app?.forceUpdate?.url
                    val build = (data.body()?.android_app?.forceUpdate?.build) ?: 0

                    if(build > 2){

                        _apkUrl.update {
                            url
                        }
                    }

                }



            } catch (e: HttpException) {

                Log.d( "force update response", "failed")

            } catch (e: IOException) {

                Log.d( "force update response", "failed")
            }
        }
    }

    /**
     * Skips the identify call when UserRepository has no local info model, even if the user is
     * marked as logged in.
     */
    private fun sendSmarticoAuthorizationEvent(){

        if(userRepo.getLocalInfoModel()==null){
            return
        }

        smarticoSocketService.identifyUser(UserSharedPreferences.getUserInfo())
    }


    /**
     * Because StateFlow drops a value equal to the current one, calling this twice with the same
     * status notifies collectors only once.
     */
    private fun emitAuthorizationEvent(isAuthorized: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            _authorizationEvent.value = isAuthorized
        }
    }

    /**
     * On success the stored tokens and expiry are overwritten and the login status is set to false
     * before checkUserAuthorization runs, so that it republishes the logged-out state. On an IO or
     * HTTP failure nothing local is changed, and onComplete gets false.
     */
    fun logout(onComplete: (Boolean) -> Unit) {

        viewModelScope.launch {

            try {
                val logout = repo.logout()
                Log.d("logout", "${logout.body()}")
                UserSharedPreferences.updateAccessToken("")
                UserSharedPreferences.updateRefreshToken("")
                UserSharedPreferences.updateExpDate("")
                UserSharedPreferences.setLoggedInStatus(false)
                userRepository.updateUserState(false)

                checkUserAuthorization()

                _isLoggedIn.value = false

                onComplete(true)


            } catch (e: IOException) {
                Log.d("IO","${e.message}")
                onComplete(false)
            } catch (e: HttpException) {
                Log.d("HTTP","${e.message}")
                onComplete(false)
            }
        }


    }


    fun sendClickReport(dataBundle: Bundle) {
        Log.d("FirebaseMessagingImplMessageNetworkApiClick", "viemodelsend")
        // All five keys are required. If any of them is missing, the method returns before
        // launching, and no report is sent.
        val user_ext_id = dataBundle.getString("user_ext_id") ?: return
        val engagement_uid = dataBundle.getString("engagement_uid") ?: return
        val messageId = dataBundle.getString("message_id") ?: return
        val activityType = dataBundle.getString("activityType") ?: return
        val action = dataBundle.getString("action") ?: return

        viewModelScope.launch {
            try {
                // The bundle's activityType and action are handed on as they are; the event type
                // is always "engagement_action".
                val response = userRepo.sendSmarticoPushReport(
                    userExtId = user_ext_id,
                    engagementUid = engagement_uid,
                    messageId = messageId,
                    activityType = activityType,
                    eventType = "engagement_action",
                    action = action
                )
                Log.d("FirebaseMessagingImplMessageNetworkApiClick", "response: ${response}")
            }
            catch (e: IOException){
                Log.d("FirebaseMessagingImplMessageNetworkApiClick", "response: ${e.message}")

            }
            catch (e : HttpException){
                Log.d("FirebaseMessagingImplMessageNetworkApiClick", "response: ${e.message}")
            }
        }
    }

    /**
     * These are declared after the methods that use them. They are still set before those methods
     * run, because the init block below comes after them in declaration order.
     */
    val repo = AuthenticationRepository()
    val userRepository = UserRepository()
    private val prismicRepository: PrismicRepository by lazy {
        PrismicRepository()
    }

    val userLocale = Locale.getDefault()

    /**
     * Chosen once, from the device locale at construction. For example, "el" gives "el-gr", and an
     * unlisted language such as "fr" falls back to "en-us". The value is passed to getSideMenuData
     * as the content language.
     */
    var language = when (userLocale?.language) {


        "en" -> "en-us"         //english
        "el"-> "el-gr"          //greek
        "pt"-> "pt-pt"          //portugese
        "ar" ->"ar-ae"  //arabian
        else -> "en-us" // a fallback of english language
    }

    // runs after every property above is initialized
    init{

        Log.d("calledwitgivenlocale", language)
        // Launches the content load without waiting for it. checkUserAuthorization then runs
        // synchronously on the constructing thread, and fetchIsForce launches its own coroutine.
        getSideMenuData(language)

        Log.d("calledwitgivenlocale", language)


        checkUserAuthorization()
        fetchIsForce()

    }

    companion object {
        /**
         * Ignores modelClass and extras and always builds a new SpinolocoViewModel, so it must
         * only be asked for this class.
         */
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return SpinolocoViewModel() as T
            }
        }
    }

}
