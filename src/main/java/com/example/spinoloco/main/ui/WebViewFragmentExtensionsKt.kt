/*
 * Holds extension helpers for the fragment that hosts the web view. They handle the side menu
 * (highlighting, slide in and out, click routing), the top bar's logged-in layout and its scroll
 * animations, a pulsing loader logo, margin sizing as a share of screen width, and web view setup
 * with script injection. Logged-in state is read from UserSharedPreferences each time, so the
 * header and menu follow the current session when these helpers run. Side-menu clicks always clear
 * every tab highlight first, then highlight one tab and ask the host to open a site path through
 * callbacks.
 */
package com.example.spinoloco.main.ui

import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.example.core.data.UserSharedPreferences
import com.example.spinoloco.R
import com.example.spinoloco.databinding.FragmentMainMenuBinding
import com.example.spinoloco.databinding.FragmentWebViewBinding
import com.example.spinoloco.databinding.TopBarLayoutSpinolocoBinding
import com.example.spinoloco.postMessageEvents.PostMessageEvents
import com.example.spinoloco.webhelpers.CommonJsInterface
import com.example.spinoloco.webhelpers.setSpinolocoCookies

import java.util.Locale

/**
 * Resets every side-menu tab to the dark background. Callers run it before setSideMenuTabActive so
 * that only the newly chosen tab stays highlighted.
 */
fun FragmentWebViewBinding.switchOffBg(activity: Activity){
    leftM.promo.setBackgroundColor(activity.resources.getColor(R.color.backgroundDark))
    leftM.tableGames.setBackgroundColor(activity.resources.getColor(R.color.backgroundDark))
    leftM.newGames.setBackgroundColor(activity.resources.getColor(R.color.backgroundDark))
    leftM.evoGames.setBackgroundColor(activity.resources.getColor(R.color.backgroundDark))
    leftM.megaways.setBackgroundColor(activity.resources.getColor(R.color.backgroundDark))
    leftM.casino.setBackgroundColor(activity.resources.getColor(R.color.backgroundDark))
    leftM.jackpots.setBackgroundColor(activity.resources.getColor(R.color.backgroundDark))
    leftM.liveCasino.setBackgroundColor(activity.resources.getColor(R.color.backgroundDark))
    leftM.dropsAndWins.setBackgroundColor(activity.resources.getColor(R.color.backgroundDark))
    leftM.myAcc.setBackgroundColor(activity.resources.getColor(R.color.backgroundDark))
    leftM.homeTabSide.setBackgroundColor(activity.resources.getColor(R.color.backgroundDark))
}
fun View.setSideMenuTabActive(activity: Activity){
    this.setBackgroundColor(activity.resources.getColor(R.color.activeSideMenuTab))
}

/**
 * Animates this view's top, start and end margins together over 500 ms. The set's duration
 * overrides the child animators. The start margin's target places the view's far edge
 * startMarginEnd pixels short of the parent's end. For example, a parent 1080 wide, a view 300
 * wide and startMarginEnd 40 give 1080 - 300 - 40 = 740. The parent must be a View, or the cast
 * fails.
 */
fun View.animateLoggedInView(topMargin: Int,startMarginEnd: Int, endMarginEnd: Int) {
    val topMarginAnimator = ValueAnimator.ofInt(
        ((this.layoutParams as MarginLayoutParams).topMargin),
        topMargin
    )
    val marginStartAnimator =
        ValueAnimator.ofInt(((this.layoutParams as MarginLayoutParams).marginStart), this.parent.let { (it as View).width } - this.width - startMarginEnd)

    // Unlike the other two animators, this one starts from the given startMarginEnd rather than
    // the view's current end margin.
    val marginEndAnimator = ValueAnimator.ofInt(startMarginEnd, endMarginEnd)


    val animatorSet = AnimatorSet().apply {
        duration = 500
    }

    topMarginAnimator.addUpdateListener {
        val animatedValue = it.animatedValue as Int
        (this.layoutParams as MarginLayoutParams).topMargin = animatedValue
        // Writing the same params object back makes the view request a new layout, so each
        // animated value shows on screen.
        this.layoutParams = this.layoutParams
    }
    marginStartAnimator.addUpdateListener {
        val animatedValue = it.animatedValue as Int
        (this.layoutParams as MarginLayoutParams).marginStart = animatedValue
        this.layoutParams = this.layoutParams
    }
    marginEndAnimator.addUpdateListener {
        val animatedValue = it.animatedValue as Int
        (this.layoutParams as MarginLayoutParams).marginEnd = animatedValue
        this.layoutParams = this.layoutParams
    }
    // Play animators together
    animatorSet.playTogether(topMarginAnimator, marginStartAnimator,marginEndAnimator)

    // Start animation
    animatorSet.start()

}
/**
 * Slides this view along its start margin in 600 ms. Forward goes to a margin that leaves 15% of
 * the parent's width after the view. For example, a parent 1000 wide and a view 100 wide give 1000
 * - 100 - 150 = 750. Backward goes to 0. Both targets are measured from the current layout, so
 * before the first layout both widths are 0.
 */
fun View.animateImageView(parent: ConstraintLayout, forward: Boolean) {

    val startMargin = (this.layoutParams as ViewGroup.MarginLayoutParams).marginStart
    val endMargin = parent.width - this.width - (parent.width * 0.15).toInt()

    // ObjectAnimator sets marginStart on the params object by property name. The listener below
    // then reapplies the params so that the change is laid out.
    val animator = ObjectAnimator.ofInt(
        this.layoutParams,
        "marginStart",
        startMargin,
        if (forward) endMargin else 0
    )

    animator.duration = 600
    animator.addUpdateListener { animation ->
        val animatedValue = animation.animatedValue as Int
        (this.layoutParams as ViewGroup.MarginLayoutParams).marginStart = animatedValue
        this.layoutParams = this.layoutParams
    }

    animator.start()
}



/**
 * Switches the top bar between the sign-in/sign-up controls and the logged-in controls with the
 * balance. The side-menu log-out entry follows the same state. Top-bar views are null-checked
 * because the binding exposes them as nullable.
 */
fun FragmentWebViewBinding.updateTop(activity: Activity){
    if (UserSharedPreferences.isLoggedIn()){
        topBar.autentification?.visibility = View.GONE
        topBar.signIn?.visibility = View.GONE
        topBar.signUp?.visibility = View.GONE
        topBar.loggedIn?.visibility = View.VISIBLE
        topBar.amount?.visibility = View.VISIBLE
        leftM.logOut.visibility = View.VISIBLE
    }else{
        topBar.autentification?.visibility = View.VISIBLE
        topBar.signIn?.visibility = View.VISIBLE
        topBar.signUp?.visibility = View.VISIBLE
        topBar.loggedIn?.visibility = View.GONE
        topBar.amount?.visibility = View.GONE
        leftM.logOut.visibility = View.GONE
    }
}


/**
 * Does nothing when logged out. At the top of the scroll, it shows the deposit controls and moves
 * the logged-in block down to a raw 180 px top margin. Away from the top, it hides the deposit
 * controls and raises the block to 12 dp.
 */
fun FragmentWebViewBinding.onscrollReached(reachedTop: Boolean, activity: Activity){
    if (!UserSharedPreferences.isLoggedIn()) return

    if (reachedTop){

        topBar.depositSection.visibility = View.VISIBLE
        topBar.depositBtn.visibility = View.VISIBLE
        topBar.loggedIn.animateLoggedInView(180, 0, 20)
        animateImageViewToEnd(topBar.imageView2,topBar.mainLayout)

    }else{
        val params = topBar.imageView2.layoutParams as ConstraintLayout.LayoutParams
        animateImageViewToEnd(topBar.imageView2,topBar.mainLayout)
        topBar.imageView2.layoutParams = params
        topBar.depositBtn.visibility = View.GONE
        topBar.depositSection.visibility = View.GONE
        val topMarginInDp = 12
        val scale = activity.resources.displayMetrics.density
        // Converts dp to px with rounding. For example, at density 2.75, 12 * 2.75 + 0.5 = 33.5,
        // which truncates to 33 px.
        val topMarginInPx = (topMarginInDp * scale + 0.5f).toInt()
        topBar.loggedIn.animateLoggedInView(topMarginInPx, 40, 20)
        // An animator toward the end was already started above, so two margin animators on the
        // image run at once in this branch.
        animateImageViewToStart(topBar.imageView2,topBar.mainLayout)
    }
}
/**
 * Wrapper for animateImageView with forward = true.
 */
fun animateImageViewToEnd(imageView: ImageView,parent: ConstraintLayout){
    imageView.animateImageView(parent, true)

}
/**
 * Wrapper for animateImageView with forward = false.
 */
fun animateImageViewToStart(imageView: ImageView,parent: ConstraintLayout){
    imageView.animateImageView(parent, false)
}

/**
 * Pulses the loading logo between full and half size. It uses the same scale for X and Y so the
 * logo keeps its proportions.
 */
fun FragmentWebViewBinding.animatedLoader(){
    // Define the ObjectAnimator for scaling on the X axis
    val scaleXAnimatorSmall = ObjectAnimator.ofFloat(animatedLogo, "scaleX", 1f, 0.5f)
    scaleXAnimatorSmall.duration = 1000

    // Define the ObjectAnimator for scaling on the Y axis
    val scaleYAnimatorSmall = ObjectAnimator.ofFloat(animatedLogo, "scaleY", 1f, 0.5f)
    scaleYAnimatorSmall.duration = 1000

    // Apply interpolator to both scaleXAnimator and scaleYAnimator
    scaleXAnimatorSmall.interpolator = AccelerateDecelerateInterpolator()
    scaleYAnimatorSmall.interpolator = AccelerateDecelerateInterpolator()

    // Define the ObjectAnimator for scaling on the X axis
    val scaleXAnimatorBig = ObjectAnimator.ofFloat(animatedLogo, "scaleX", 0.5f, 1f)
    scaleXAnimatorBig.duration = 1000

    // Define the ObjectAnimator for scaling on the Y axis
    val scaleYAnimatorBig = ObjectAnimator.ofFloat(animatedLogo, "scaleY", 0.5f, 1f)
    scaleYAnimatorBig.duration = 1000

    // Apply interpolator to both scaleXAnimator and scaleYAnimator
    scaleXAnimatorBig.interpolator = AccelerateDecelerateInterpolator()
    scaleYAnimatorBig.interpolator = AccelerateDecelerateInterpolator()

    // Combine the ObjectAnimators into an AnimatorSet
    val animatorSetSmall = AnimatorSet()
    animatorSetSmall.playTogether(scaleXAnimatorSmall, scaleYAnimatorSmall)
    val animatorSetBig = AnimatorSet()
    animatorSetBig.playTogether(scaleXAnimatorBig, scaleYAnimatorBig)
    val animatorSet = AnimatorSet()
    animatorSet.playSequentially(animatorSetSmall, animatorSetBig)
    // The repeat settings are applied before start(), so they govern the run. Each animator
    // reverses direction on every repeat and never stops on its own.
    scaleXAnimatorBig.repeatMode = ValueAnimator.REVERSE
    scaleYAnimatorBig.repeatMode = ValueAnimator.REVERSE
    scaleXAnimatorBig.repeatCount = ValueAnimator.INFINITE
    scaleYAnimatorBig.repeatCount = ValueAnimator.INFINITE
    scaleXAnimatorSmall.repeatMode = ValueAnimator.REVERSE
    scaleYAnimatorSmall.repeatMode = ValueAnimator.REVERSE
    scaleXAnimatorSmall.repeatCount = ValueAnimator.INFINITE
    scaleYAnimatorSmall.repeatCount = ValueAnimator.INFINITE
    // Start the AnimatorSet
    animatorSet.start()
}

/**
 * Slides the side menu in over 500 ms. When the default language is Arabic it comes in from the
 * right, and otherwise from the left. It only acts while the menu is GONE, so repeated calls do
 * nothing. The callback argument is not used.
 */
fun FragmentWebViewBinding.showViewWithAnimation(callback: Unit) {
    val current = Locale.getDefault()
    if (current.language == "ar"){
        if (leftM.root.visibility == View.GONE) {

            // A GONE view may not have been measured, so a width of 0 falls back to a 1080 px
            // start offset.
            val fromX = if (leftM.root.width != 0) leftM.root.width.toFloat() else 1080f
            val animation = TranslateAnimation(fromX, 0f, 0f, 0f)
            animation.duration = 500
            leftM.root.startAnimation(animation)
            // TranslateAnimation moves only the drawing. The menu is made visible right away, and
            // the animation plays it in from off screen.
            leftM.root.visibility = View.VISIBLE
            menuBg?.visibility = View.VISIBLE
        }
    }else{
        if (leftM.root.visibility == View.GONE) {

            // Mirrors the Arabic branch with a negative offset, so the menu enters from the left
            // edge.
            val fromX = if (leftM.root.width != 0) -leftM.root.width.toFloat() else -1080f

            val animation = TranslateAnimation(fromX, 0f, 0f, 0f)
            animation.duration = 500
            leftM.root.startAnimation(animation)
            leftM.root.visibility = View.VISIBLE
            menuBg?.visibility = View.VISIBLE
        }
    }

}

/**
 * Slides the side menu out toward the same edge it entered from, but only while it is VISIBLE. The
 * visibility is set to GONE straight after the animation starts.
 */
fun FragmentWebViewBinding.hideViewWithAnimation(callback: Unit) {
    val current = Locale.getDefault()
    if (current.language == "ar"){
        if (leftM.root.visibility == View.VISIBLE) {

            // With no fallback here, a width of 0 gives a zero-distance animation.
            val toX = leftM.root.width.toFloat()
            val animation = TranslateAnimation(0f, toX, 0f, 0f)
            animation.duration = 500
            leftM.root.startAnimation(animation)
            leftM.root.visibility = View.GONE
            menuBg?.visibility = View.GONE
        }
    }else{
        if (leftM.root.visibility == View.VISIBLE) {

            val toX = -leftM.root.width.toFloat()
            val animation = TranslateAnimation(0f, toX, 0f, 0f)
            animation.duration = 500
            leftM.root.startAnimation(animation)
            leftM.root.visibility = View.GONE
            menuBg?.visibility = View.GONE
        }
    }
}
/**
 * Does the same login-based header toggling as updateTop for a standalone top bar binding. A null
 * binding turns every line into a no-op through the safe calls. It does not touch the side-menu
 * log-out entry.
 */
fun TopBarLayoutSpinolocoBinding?.refreshHeader(){
    if (UserSharedPreferences.isLoggedIn()){
        this?.autentification?.visibility = View.GONE
        this?.signIn?.visibility = View.GONE
        this?.signUp?.visibility = View.GONE
        this?.loggedIn?.visibility = View.VISIBLE
        this?.amount?.visibility = View.VISIBLE
    }else{
        this?.autentification?.visibility = View.VISIBLE
        this?.signIn?.visibility = View.VISIBLE
        this?.signUp?.visibility = View.VISIBLE
        this?.loggedIn?.visibility = View.GONE
        this?.amount?.visibility = View.GONE
    }
}

/**
 * Runs each script from CommonJsInterface in the current page, in the listed order, and logs each
 * result. evaluateJavascript delivers results asynchronously on the UI thread, so log order can
 * differ from call order. These scripts are lost on each navigation, which is why the web view
 * client calls this again whenever a new page becomes visible.
 */
fun FragmentWebViewBinding.jsScripts(){
    webView.evaluateJavascript(
        CommonJsInterface.winpotEventListenerScript
    ) {resString ->
       Log.d("EVENTSSSS1", resString)
    }
    webView.evaluateJavascript(
        CommonJsInterface.inboxCountScript
    ) {resString ->
        Log.d("event", resString)
    }
    webView.evaluateJavascript(
        CommonJsInterface.pageReadyScript
    ) {resString ->
        Log.d("event", resString)
    }
    webView.evaluateJavascript(
        CommonJsInterface.pageStartScript
    ) {resString ->
        Log.d("event", resString)
    }

    webView.evaluateJavascript(
        CommonJsInterface.pageFinishScript
    ) {resString ->
        Log.d("event", resString)
    }
    webView.evaluateJavascript(
        CommonJsInterface.openModalScript
    ) {resString ->
        Log.d("event", resString)
    }
    webView.evaluateJavascript(
        CommonJsInterface.messageIdScript
    ) {resString ->
        Log.d("event", resString)
    }
    webView.evaluateJavascript(
        CommonJsInterface.smarticoDpScript
    ) {resString ->
        Log.d("event", resString)
    }
    webView.evaluateJavascript(
        CommonJsInterface.layoutUpdateScript
    ) {resString ->
        Log.d("event", resString)
    }

    webView.evaluateJavascript(
        CommonJsInterface.closeModalScript
    ) {resString ->
        Log.d("event", resString)
    }

    webView.evaluateJavascript(
        CommonJsInterface.financialScript
    ) {resString ->
        Log.d("event", resString)
    }
    webView.evaluateJavascript(
        CommonJsInterface.actionScript
    ) {resString ->
        Log.d("loggerEvent", resString)
    }
}

@SuppressLint("SetJavaScriptEnabled")
fun FragmentWebViewBinding.openUrl(tab: String, interceptorCallBack:(url: String)->Unit, eventListenerCallback: Unit){


    Log.d("linksSW", tab)
    webView.settings.apply {
        databaseEnabled = true
        setSaveFormData(true)
        javaScriptEnabled = true
        domStorageEnabled = true
        javaScriptCanOpenWindowsAutomatically = true
    }
    webView.webViewClient = object: WebViewClient() {
        // WebView calls this for every resource, on a background thread, so interceptorCallBack
        // runs off the main thread. A null request yields the string "null". Returning the default
        // result lets the request load normally.
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            Log.d("catchyurl", request?.url.toString())
            interceptorCallBack(request?.url.toString())
            return super.shouldInterceptRequest(view, request)
        }
        override fun onReceivedHttpAuthRequest(
            view: WebView,
            handler: HttpAuthHandler,
            host: String,
            realm: String
        ) {
            val authHost = Uri.parse(tab).host
            if (authHost != null && host.equals(authHost, ignoreCase = true)) {
                handler.proceed("HTTP_AUTH_USERNAME" /* username */, "HTTP_AUTH_PASSWORD" /* password */)
            } else {
                handler.cancel()
            }
            Log.d("TAG", "host:$host")
        }

        // Reinjects the interface scripts and then the PostMessageEvents scripts each time a new
        // page is committed, because a page replacement discards earlier injections.
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            jsScripts()
            injectScripts()
        }
        private fun injectScripts() {
            // Scripts are run in list order, with no result callback.
            PostMessageEvents.webScripts.forEach { script ->
                webView.evaluateJavascript(script, null)
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Log.d("onPageStarted", url.toString())
            // Any page URL without the flag is reopened with it appended. For example, /promotions
            // becomes /promotions?mobile-app=1, and /x?a=b becomes /x?a=b&mobile-app=1. The reload
            // goes through openUrl, which installs a fresh client and loads the new URL. That load
            // already carries the flag, so it does not redirect again.
            if (!url?.contains("mobile-app=1")!!){
                val mobileAppUrl = if(url?.contains('?')!!) {
                    "$url&mobile-app=1"
                } else {
                    "$url?mobile-app=1"
                }
                openUrl(mobileAppUrl, interceptorCallBack, eventListenerCallback)
            }



            // Runs the page-finish script as soon as loading starts, in addition to the injections
            // on commit.
            webView.evaluateJavascript(
                CommonJsInterface.pageFinishScript
            ) {resString ->
                Log.d("event", resString)
            }

        }
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Log.d("TAG", "onPageFinished")
        }
    }
    webView.setSpinolocoCookies()
    webView.loadUrl(tab)
}

/**
 * Wires the main-menu views to navigation. Each tab click clears all highlights and marks its own
 * tab in binding's side menu. Most tabs also show the tab bar, close the menu and send a site path
 * to the host. Promotions and table games only send their path and leave the menu open.
 */
fun FragmentMainMenuBinding.setSideMenuClickListeners(
    activity: Activity,
    logOutCallBack:()->Unit,
    showTabBarCallback:()->Unit,
    toggleMyAccCallback: () -> Unit,
    toggleHomePageCallback: () -> Unit,
    toggleLanguagesCallback: () -> Unit,
    toLoginCallback: () -> Unit,
    binding: FragmentWebViewBinding,
    sendOpenPageFromMenuCallback: (url: String) -> Unit
){

    // Logging out clears all highlights but does not mark any tab.
    logOut.setOnClickListener {
        binding.switchOffBg(activity)
        logOutCallBack()
    }
    // Home also resets the bottom-bar labels and notifies the host that the home page was toggled.
    homeTabSide.setOnClickListener {
        binding.setBottomBarToHomeState(activity)
        binding.switchOffBg(activity)
        binding.leftM.homeTabSide.setSideMenuTabActive(activity)
        sendOpenPageFromMenuCallback("/")
        showTabBarCallback()
        binding.hideViewWithAnimation(Unit)
        toggleHomePageCallback()
    }
    // Logged-in users get the account toggle. Logged-out users are sent to the root path with the
    // menu closed. The home-page toggle runs in both cases.
    myAcc.setOnClickListener {
        binding.switchOffBg(activity)
        binding.leftM.myAcc.setSideMenuTabActive(activity)
        if (UserSharedPreferences.isLoggedIn()){
            toggleMyAccCallback()
        }else{
            sendOpenPageFromMenuCallback("/")
            showTabBarCallback()
            binding.hideViewWithAnimation(Unit)
        }
        toggleHomePageCallback()
    }
    language.setOnClickListener { toggleLanguagesCallback() }

    promo.setOnClickListener {
        binding.switchOffBg(activity)
        binding.leftM.promo.setSideMenuTabActive(activity)
        sendOpenPageFromMenuCallback("/promotions") }
    tableGames.setOnClickListener {
        binding.switchOffBg(activity)
        binding.leftM.tableGames.setSideMenuTabActive(activity)
        sendOpenPageFromMenuCallback("/table_games") }
    newGames.setOnClickListener {
        binding.switchOffBg(activity)
        binding.leftM.newGames.setSideMenuTabActive(activity)
        showTabBarCallback()
        binding.hideViewWithAnimation(Unit)
        sendOpenPageFromMenuCallback("/new_games")
    }
    // This tab needs a session. Without one, the tab is still highlighted, but the host is only
    // asked to show login.
    evoGames.setOnClickListener {
        binding.switchOffBg(activity)
        binding.leftM.evoGames.setSideMenuTabActive(activity)
        if(UserSharedPreferences.isLoggedIn()){
            showTabBarCallback()
            binding.hideViewWithAnimation(Unit)
            sendOpenPageFromMenuCallback("/live/lobby")
        }else{
            toLoginCallback()
        }
    }
    megaways.setOnClickListener {
        binding.switchOffBg(activity)
        binding.leftM.megaways.setSideMenuTabActive(activity)
        showTabBarCallback()
        binding.hideViewWithAnimation(Unit)
        sendOpenPageFromMenuCallback("/megaways") }
    casino.setOnClickListener {
        binding.switchOffBg(activity)
        binding.leftM.casino.setSideMenuTabActive(activity)
        showTabBarCallback()
        binding.hideViewWithAnimation(Unit)
        sendOpenPageFromMenuCallback("/casino") }
    jackpots.setOnClickListener {
        binding.switchOffBg(activity)
        binding.leftM.jackpots.setSideMenuTabActive(activity)
        showTabBarCallback()
        binding.hideViewWithAnimation(Unit)
        sendOpenPageFromMenuCallback("/jackpots") }
    liveCasino.setOnClickListener {
        binding.switchOffBg(activity)
        binding.leftM.liveCasino.setSideMenuTabActive(activity)
        showTabBarCallback()
        binding.hideViewWithAnimation(Unit)
        sendOpenPageFromMenuCallback("/live/casino") }
    dropsAndWins.setOnClickListener {
        binding.switchOffBg(activity)
        binding.leftM.dropsAndWins.setSideMenuTabActive(activity)
        showTabBarCallback()
        binding.hideViewWithAnimation(Unit)
        sendOpenPageFromMenuCallback("/dropswins") }
}
/**
 * Hides both inbox badges: the one in the bottom bar and the one in the top bar.
 */
fun FragmentWebViewBinding.hideInboxCounters(){
    inboxCount.visibility = View.GONE
    topBar.inboxCounterTop.visibility = View.GONE
}
/**
 * Sets all four bottom-bar labels to the hint grey. No label is marked active here.
 */
fun FragmentWebViewBinding.setBottomBarToHomeState(activity: Activity){
    homeTxt.setTextColor(activity.resources.getColor(R.color.grey_hint))
    inboxTxt.setTextColor(activity.resources.getColor(R.color.grey_hint))
    recentTxt.setTextColor(activity.resources.getColor(R.color.grey_hint))
    gamificationTxt.setTextColor(activity.resources.getColor(R.color.grey_hint))
}

/**
 * Shows the Arabic label when the default locale's language is "ar", and the English label for any
 * other language.
 */
fun FragmentWebViewBinding.resolveLangDropdown(activity: Activity){
    val current = Locale.getDefault()
    if (current.language == "ar"){
        leftM.languageTxt.setText(activity.getString(com.example.core.R.string.Arabic))
    }else{
        leftM.languageTxt.setText(activity.getString(com.example.core.R.string.English))
    }
}
/**
 * Sets the left margin to a share of the full screen width, not the parent's width. For example,
 * 0.2 on a 1080 px screen gives 216 px. The view's params must be ConstraintLayout params or the
 * cast throws. The other margins are kept.
 */
fun View.setMarginEndAsPercentageAr(percentage: Float) {
    val screenWidth = resources.displayMetrics.widthPixels
    val marginEnd = (screenWidth * percentage).toInt()
    val layoutParams = layoutParams as ConstraintLayout.LayoutParams

    layoutParams.setMargins(marginEnd, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin)
    this.layoutParams = layoutParams
}
/**
 * Same calculation as the Arabic variant, applied to the right margin instead of the left.
 */
fun View.setMarginEndAsPercentageDef(percentage: Float) {
    val screenWidth = resources.displayMetrics.widthPixels
    val marginEnd = (screenWidth * percentage).toInt()
    val layoutParams = layoutParams as ConstraintLayout.LayoutParams
    layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, marginEnd, layoutParams.bottomMargin)
    this.layoutParams = layoutParams
}

/**
 * The bottom margin is also sized from screen width. For example, 0.1 on a 1080 px screen gives
 * 108 px, whatever the screen height is.
 */
fun View.setMarginBottomAsPercentage(percentage: Float) {
    val screenWidth = resources.displayMetrics.widthPixels
    val marginEnd = (screenWidth * percentage).toInt()
    val layoutParams = layoutParams as ConstraintLayout.LayoutParams
    layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, marginEnd)
    this.layoutParams = layoutParams
}
