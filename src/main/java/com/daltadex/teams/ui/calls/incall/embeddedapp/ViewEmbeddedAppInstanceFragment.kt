/*
 * Hosts an embedded app inside a call window, showing its web page in a WebView wrapped in Compose
 * UI. onCreateView reads the fragment arguments, prepares the activity-scoped app view model,
 * registers a JavaScript bridge with the core framework and observes call, alert and sign-in
 * events before building the Compose content. That content either shows an in-development sharing
 * prompt or creates the web view and loads or restores the app page. Messages from the page go
 * through the "android" JavaScript interface to the core framework, which sends scripts back
 * through evaluateScript. Load errors switch a state value that swaps the web view for an error
 * screen, and onDestroyView tears everything down unless the activity is only changing
 * configuration.
 */
package com.daltadex.teams.ui.calls.incall.embeddedapp

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf

import com.daltadex.scf.CoreFramework
import com.daltadex.scf.IAndroidJsSdkBridgeCallback
import com.daltadex.scf.commonhead.models.AppDisplayContext
import com.daltadex.scf.commonhead.models.AppExtension
import com.daltadex.scf.commonhead.models.AppExtensionInstance
import com.daltadex.scf.commonhead.models.AppExtensionPoint
import com.daltadex.scf.commonhead.models.FlowType
import com.daltadex.scf.commonhead.models.WebErrorType
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.appshared.utils.getOsLanguage
import com.daltadex.teams.appshared.utils.hasAndroid13
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.browser.BrowserUserAgent
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.calls.CallManager
import com.daltadex.teams.ui.calls.CallingViewModel
import com.daltadex.teams.ui.calls.incall.InCallActivity
import com.daltadex.teams.ui.calls.incall.InCallFragment
import com.daltadex.teams.ui.embeddedapps.AppInstanceInterface
import com.daltadex.teams.ui.embeddedapps.AppInstanceViewModel
import com.daltadex.teams.ui.embeddedapps.AppInstanceWebViewClient
import com.daltadex.teams.ui.embeddedapps.InDevelopmentAppPromptScreen
import com.daltadex.teams.ui.embeddedapps.SharingOption
import com.daltadex.teams.ui.embeddedapps.WebConnectErrorScreen
import com.daltadex.teams.ui.embeddedapps.sslErrorDisplayScreen
import com.daltadex.teams.ui.views.CustomAppWebView
import com.daltadex.teams.ui.widget.AppBarButton
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.ui.widget.popBackStack
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ActivityForResultRequest
import com.daltadex.teams.util.BrowserUtils
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.getColorFromAttr
import com.daltadex.teams.util.openLinkWithBrowser

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import java.util.UUID

/**
 * Implements the bridge callback so the core framework can run scripts in this fragment's web
 * view, using the key returned when the bridge was initialized.
 */
class ViewEmbeddedAppInstanceFragment : BaseFragment(), IAndroidJsSdkBridgeCallback {

    /**
     * Scoped to the activity, so its state outlives a recreated fragment; that is why initializeVM
     * runs only when there is no saved state.
     */
    private val appExtensionHostVM: AppInstanceViewModel by activityViewModel()

    private val coreFramework: CoreFramework by inject()
    private val callManager: CallManager by inject()

    /**
     * Lazy because sourceId is assigned only in onCreateView; reading this earlier would touch the
     * uninitialized lateinit and throw.
     */
    private val callingViewModel: CallingViewModel by lazy {
        callManager.getCallViewModel(sourceId.toString())
    }

    private lateinit var appExtension: AppExtension
    private lateinit var appInstanceId: String
    private lateinit var sourceId: UUID
    /**
     * Set from rememberSaveable inside AppInstanceView, so it is null until that composable first
     * runs and updates made before then are dropped by the ?. calls.
     */
    private var showProgress: MutableState<Boolean>? = null

    /**
     * Holds the WebView's pending file chooser callback from onShowFileChooser until the activity
     * result arrives, then is cleared.
     */
    private var uploadFileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Null before prepareWebView and again after clearWebViewCache destroys the view.
     */
    private var webview: CustomAppWebView? = null
    /**
     * Makes the launch timer stop and the launch stop event fire at most once per fragment,
     * whichever comes first of a successful load or a telemetry error.
     */
    private var stoppedTimer = false
    /**
     * Drives ContentBody: NONE shows the web view, the other values show the matching error
     * screen.
     */
    private var errorScreen = mutableStateOf(Error.NONE)
    private lateinit var sharableInstance: AppExtensionInstance
    /**
     * Empty until initializeAndroidJsBridge stores the key from the core framework; the same key
     * is used for script results and deregistration.
     */
    private var jsBridgeKeyID: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off cancelling, so in dialog mode closing goes through closeEmbeddedAppFragment
        // from the toolbar, the prompt or a stop-share event.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        TeamsLogger.debug("EAF", "onCreateView called")
        val args = requireArguments()
        // API 33 and later use the typed getSerializable; older versions use the deprecated form
        // with a safe cast, and the final cast throws if the argument is absent.
        sourceId = if (hasAndroid13()) {
            args.getSerializable(SOURCE_ID, UUID::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable(SOURCE_ID) as? UUID
        } as UUID
        // newInstance supplies all three arguments; if one is missing, these non-null assertions
        // throw.
        appInstanceId = requireArguments().getString(APP_INSTANCE_ID)!!
        appExtension = if (hasAndroid13()) {
            requireArguments().getParcelable(APP_EXTENSION, AppExtension::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Parcelable>(APP_EXTENSION) as? AppExtension
        }!!

        // Initialize the view model only when the embedded app is loaded the first time
        if (savedInstanceState == null) {
            appExtensionHostVM.initializeVM(
                AppExtensionPoint.CallWindow,
                sourceId
            )
        }
        // The instance id argument is parsed to a UUID to find the instance, which is then made
        // current and marked as shown in a standalone meeting window.
        sharableInstance = appExtensionHostVM.getAppExtensionInstance(appInstanceId.toUuid())
        appExtensionHostVM.setAppExtensionInstanceId(sharableInstance.appExtensionInstanceId)
        appExtensionHostVM.setDisplayContext(
            sharableInstance.appExtensionInstanceId,
            AppDisplayContext.MeetingStandaloneWindow
        )

        // Must follow the sharableInstance assignment above, because the bridge is created with
        // that instance's id.
        initializeAndroidJsBridge()

        // Closes only when the call reports a stop for this same instance id; stops for other
        // instances are ignored.
        callingViewModel.embeddedAppSharedStop.observe(viewLifecycleOwner) {
            if (it.equals(appInstanceId)) {
                closeEmbeddedAppFragment()
            }
        }

        appExtensionHostVM.messageAlertWithUrl.observe(viewLifecycleOwner) {
            // The user's answer to this dialog comes back through the fragment result listener
            // registered below.
            OpenUrlInSystemBrowserAlert.newInstance(it).show(childFragmentManager, "OpenUrlInSystemBrowserAlert")
        }

        // Only pair.first (the URL) is used: custom tabs are used when the built browser config
        // asks for them, otherwise the activity is flagged and the system browser opens the link;
        // onDestroyView resets that flag.
        coreFramework.openUrlInCustomTab.observe(viewLifecycleOwner) { pair ->
            val url = pair.first
            val browserConfig = BrowserUtils.buildBrowserConfig(url)
            val inCallActivity = activity as? InCallActivity
            if (browserConfig.browserUserAgent == BrowserUserAgent.CUSTOM_TABS) {
                TeamsLogger.info("EAF", "use custom tab to sign in")
                inCallActivity?.performAuthRequestViaCustomTabs(browserConfig)
            } else {
                TeamsLogger.info("EAF", "use system browser to sign in")
                inCallActivity?.setOpenUrlInSystemBrowser(true)
                openLinkWithBrowser(this, url)
            }
        }

        // Reads the alert's answer from the bundle keys alwaysAllow, acceptUrlOption and openUrl;
        // nothing happens if the activity is gone or finishing, and the stored result for this key
        // is cleared once handled.
        childFragmentManager.setFragmentResultListener(
            "showOpenUrlInSystemBrowserRequestKey",
            viewLifecycleOwner
        ) { requestKey, bundle ->
            if (activity != null && !requireActivity().isFinishing) {
                val doNotAskAgain = bundle.getBoolean("alwaysAllow")
                val acceptOption = bundle.getBoolean("acceptUrlOption")
                val openUrl = bundle.getString("openUrl")!!
                if (acceptOption) {
                    appExtensionHostVM.acceptOpenUrlInSystemBrowser(openUrl, doNotAskAgain)
                } else {
                    appExtensionHostVM.denyOpenUrlInSystemBrowser()
                }
                childFragmentManager.clearFragmentResult(requestKey)
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                if (showsDialog) {
                    // Runs on the ComposeView receiver of apply, giving the view a solid
                    // background only in dialog mode.
                    setBackgroundColor(
                        getColorFromAttr(
                            com.daltadex.teams.palette.R.attr.theme_background_solid_secondary_normal
                        )
                    )
                }
                WebexTeamsTheme(toolkitThemeType) {
                    // The prompt shows only while this saveable choice and the view model's choice
                    // are both PENDING and the app is in development; either choice changing to
                    // allow or disallow moves on to the web view.
                    val sharingOption = rememberSaveable { mutableStateOf(SharingOption.PENDING) }
                    if (sharingOption.value == SharingOption.PENDING &&
                        appExtensionHostVM.indevelopAppShareOptions.value == SharingOption.PENDING &&
                        appExtension.isInDevelopment
                    ) {
                        TeamsLogger.debug("EAF", "Navigating to Indevelopment app prompt screen")
                        InDevelopmentPrompt(sharingOption)
                        // Leaves the theme block early, so no web view is created while the prompt
                        // is up.
                        return@WebexTeamsTheme
                    }
                    // The web view must exist before it is loaded or its saved state restored.
                    if (webview == null) {
                        prepareWebView()
                        // First creation starts telemetry and loads the instance URL; after recreation
                        // the page history saved in onSaveInstanceState is restored instead of
                        // reloading.
                        if (savedInstanceState == null) {
                            initTelemetry()
                            loadWebView(sharableInstance.internalUrl)
                        } else {
                            webview?.restoreState(savedInstanceState)
                            webview?.webChromeClient = EmbeddedAppWebChromeClient()
                        }
                    }
                    AppInstanceView()
                }
            }
        }
    }

    /**
     * The bridge key is always deregistered, since onCreateView registers a new one; telemetry,
     * web view and caches are finished only when the activity is not just changing configuration.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (activity != null && requireActivity().isChangingConfigurations.not()) {
            appExtensionHostVM.completeTelemetry()
            clearWebViewCache()
            appExtensionHostVM.clearWebViewCache()
            (activity as? InCallActivity)?.setOpenUrlInSystemBrowser(false)
        } else {
            webview?.destroy()
            webview = null
        }
        coreFramework.deregisterJsSdkBridge(jsBridgeKeyID)
    }

    /**
     * Clears cache and form data, destroys the view and nulls the field so later ?. calls do
     * nothing and the AndroidView factory would build a new one.
     */
    private fun clearWebViewCache() {
        TeamsLogger.info("EAF", "clear webview cache")
        webview?.clearCache(true)
        webview?.clearFormData()
        webview?.destroy()
        webview = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the web view's history into the fragment state that onCreateView restores.
        webview?.saveState(outState)
    }

    @Composable
    private fun AppInstanceView() {
        // Starts true, so the spinner shows until a page load success or in-meeting error callback
        // sets it false; it survives recreation through rememberSaveable.
        showProgress = rememberSaveable {
            mutableStateOf(true)
        }
        val colorBackgroundPrimary = WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
        Scaffold(
            topBar = { AppInstanceToolBar(appExtension.name) },
            containerColor = colorBackgroundPrimary
        ) { padding ->
            ContentBody(padding)
        }
        // Announces the app name to accessibility services when this view composes.
        AccessibilityUtil.announceForAccessibilityCompat(requireContext(), appExtension.name)
    }

    private fun initializeAndroidJsBridge() {
        // The instance id, source id and "CallWindow" name tie the bridge to this call; the
        // returned key is also published in the view model so postMessage can forward with it.
        jsBridgeKeyID = coreFramework.initAndroidJsSdkBridge(
            sharableInstance.appExtensionInstanceId.toString(),
            sourceId.toString(),
            "",
            "CallWindow",
            false
        )
        appExtensionHostVM.jsBridgeKeyID.value = jsBridgeKeyID

        // JS methods are registered before this fragment is set as the callback, both under the
        // same key.
        coreFramework.registerJsMethods(jsBridgeKeyID)

        coreFramework.registerAndroidJsSdkBridgeCallback(jsBridgeKeyID, this)
    }

    @Composable
    private fun InDevelopmentPrompt(sharingOption: MutableState<SharingOption>) {
        // Null until the view model has a logo to show.
        val appLogo = appExtensionHostVM.appLogo.observeAsState(initial = null).value
        // Allowing or declining records the choice in the view model, sets forced private data
        // availability to match, and updates the local state so the web view path is taken; the
        // last lambda closes the fragment.
        InDevelopmentAppPromptScreen(true,
            appExtension,
            appLogo,
            { shouldAllow ->
                appExtensionHostVM.indevelopAppShareOptions.value =
                    if (shouldAllow) SharingOption.ALLOW_SHARE else SharingOption.DISALLOW_SHARE
                appExtensionHostVM.setForcePrivateDataAvailable(
                    sharableInstance.appExtensionInstanceId,
                    shouldAllow
                )
                sharingOption.value =
                    if (shouldAllow) SharingOption.ALLOW_SHARE else SharingOption.DISALLOW_SHARE
            },
            { closeEmbeddedAppFragment() }
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun AppInstanceToolBar(
        title: String
    ) {
        Toolbar(modifier = Modifier.background(WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal),
            title = title,
            titleBackImageRes = if (OSUtils.isDualPaneOrChromeBook(requireContext())) {
                R.drawable.ic_cancel_24
            } else {
                R.drawable.ic_back_arrow_thin
            },
            titleBackClick = { closeEmbeddedAppFragment() },
            showLine = true,
            actionBtns = {
                ResetButton()
            })
    }

    @Composable
    private fun ResetButton() {

        AppBarButton(
            icon = com.daltadex.teams.palette.R.drawable.ic_reset_24,
            contentDescription = getString(R.string.accessibility_embedded_app_content_reset),
            onClick = { reset() }
        )
    }

    @Composable
    private fun ContentBody(padding: PaddingValues) {
        // Chooses the error screen or the web view; the progress indicator below is added to
        // whichever branch is active while showProgress is true.
        when (errorScreen.value) {
            Error.SSL_ERROR -> {
                sslErrorDisplayScreen(appExtension.name, getString(R.string.try_again), { tryAgain() })
            }
            Error.WEB_RESOURCE_ERROR -> {
                WebConnectErrorScreen(getString(R.string.eaf_app_launch_error), getString(R.string.try_again), { tryAgain() }
                )
            }
            Error.NONE -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidSecondaryNormal)
                    .padding(padding)
            ) {
                AppInstanceWebView()
            }
        }
        if (showProgress?.value == true) {
            Progress()
        }
    }

    @Composable
    private fun AppInstanceWebView() {
        // AndroidView calls this factory when it enters composition, such as when the Box returns
        // after an error is cleared, and then gets the existing view.
        val factory: (Context) -> CustomAppWebView = {
            webview?.let { webView -> webView } ?: run {
                // Create and load the web view only if none exists yet; otherwise the existing one is reused
                prepareWebView()
                loadWebView(sharableInstance.internalUrl)
                webview!!
            }
        }

        return AndroidView(
            factory = factory,
            modifier = Modifier
                .testTag("open_embedded_app_with_webview")
        )
    }

    @Composable
    private fun Progress() {
        EmbeddedAppElements.CircularProgressBar()
    }

    private fun closeEmbeddedAppFragment() {
        // In pane mode, where the parent is the call fragment and this is not a dialog, the parent
        // closes its embedded pane; otherwise the back stack is popped.
        val callWindowFragment = parentFragment
        if (callWindowFragment is InCallFragment && !showsDialog) {
            callWindowFragment.closeEmbeddedPaneContainer()
        } else {
            popBackStack()
        }
    }

    private fun tryAgain() {
        // The error is cleared first so ContentBody shows the web view again, then the page
        // reloads and the spinner shows until a load callback hides it.
        errorScreen.value = Error.NONE
        loadWebView(sharableInstance.internalUrl)
        showProgress?.value = true
    }

    private fun reset() {
        // Navigates back to the instance's internal URL rather than reloading the current page.
        loadWebView(sharableInstance.internalUrl)
        showProgress?.value = true
    }

    private fun loadWebView(url: String) {
        val headers = LinkedHashMap<String, String>()
        // Sends the OS language as an Accept-Language header with the request; nothing loads if no
        // web view exists.
        headers["Accept-Language"] = getOsLanguage()
        webview?.loadUrl(url, headers)
    }

    private fun prepareWebView() {
        // A new view is created, then its settings and clients, then the JS interface, so all are
        // in place before the first load.
        webview = CustomAppWebView(requireContext())
        prepareWebViewSettings()
        prepareWebViewJSInterface()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun prepareWebViewSettings() {
        webview?.apply {
            val webSettings = settings
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // JavaScript must be on for the "android" interface and for evaluateScript to work;
            // pages may also open windows without a user gesture.
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            // A fixed suffix is appended to the default user agent string.
            webSettings.userAgentString = webSettings.userAgentString + "Android webex Mobile"

            webChromeClient = EmbeddedAppWebChromeClient()
            webViewClient = AppInstanceWebViewClient(object : AppInstanceInterface {
                // Hides the spinner on every successful load, but stops the launch timer and sends
                // the stop event only the first time.
                override fun onPageLoadSuccessful() {
                    showProgress?.value = false
                    if (!stoppedTimer) {
                        appExtensionHostVM.stopTimer()
                        appExtensionHostVM.sendLaunchAppActionStop("")
                        stoppedTimer = true
                    }
                }

                override fun onPageLoadError(errorType: WebErrorType) {
                    return
                }

                // SSL and web resource errors hide the spinner and switch to the matching error
                // screen; other error types leave the screen as it is.
                override fun onPageLoadErrorForInmeeting(errorType: WebErrorType) {
                    if (errorType == WebErrorType.SSL_ERROR) {
                        showProgress?.value = false
                        errorScreen.value = Error.SSL_ERROR
                    } else if (errorType == WebErrorType.WEB_RESOURCE_ERROR) {
                        showProgress?.value = false
                        errorScreen.value = Error.WEB_RESOURCE_ERROR
                    }
                }

                // Also ends the launch timer once, passing the error details, and then always
                // records the error in the view model.
                override fun onPageLoadTelemetryError(
                    errorType: WebErrorType,
                    error: String,
                    details: String
                ) {
                    if (stoppedTimer.not()) {
                        appExtensionHostVM.stopTimer()
                        appExtensionHostVM.sendLaunchAppActionStop(details)
                        stoppedTimer = true
                    }
                    updateEmbeddedAppErrorTelemetry(errorType, error, details)
                }
            })
            // Lets this web view accept third-party cookies.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        }
    }

    /**
     * Adds a JavaScript interface to the web view, allowing JavaScript running in the web page
     * to call Java methods directly.
     * @see JS_INTERFACE for JavaScript interface access
     */
    @SuppressLint("JavascriptInterface")
    private fun prepareWebViewJSInterface() {

        // Exposed to the page under JS_INTERFACE; postMessage runs on a WebView background thread,
        // forwards a non-null message using the view model's current bridge key, and always
        // returns its input.
        webview?.addJavascriptInterface(object {
            @JavascriptInterface
            fun postMessage(jsMessage: String?): String? {
                jsMessage?.let {
                    appExtensionHostVM.jsBridgeKeyID.value?.let {
                        coreFramework.didReceiveScriptMessage(it, jsMessage)
                    }
                }
                return jsMessage
            }
        }, JS_INTERFACE)
    }

    /**
     * The WebView must be used on the UI thread, so the script runs through runOnUiThread; its
     * result goes back with the request key, and nothing runs if the activity or web view is gone.
     */
    override fun evaluateScript(script: String, key: String) {
        activity?.runOnUiThread {
            webview?.evaluateJavascript(script) { result ->
                coreFramework.setEvaluateScriptResult(jsBridgeKeyID, result!!, key)
            }
        }
    }

    private fun startFileChooser() {
        // Asks for any openable content of any MIME type through a system chooser, with the result
        // routed to handleActivityResult.
        val fileChooserIntent = Intent(Intent.ACTION_GET_CONTENT)
        fileChooserIntent.addCategory(Intent.CATEGORY_OPENABLE)
        fileChooserIntent.type = "*/*"

        activityForResultHandler?.requestActivityForResult(
            ActivityForResultRequest.WEBVIEW_CHOOSE_FILE,
            Intent.createChooser(fileChooserIntent, null)
        ) { requestCode, activityResult ->
            handleActivityResult(requestCode, activityResult)
        }
    }

    private fun handleActivityResult(
        requestCode: ActivityForResultRequest,
        activityResult: ActivityResult
    ) {
        when (requestCode) {
            ActivityForResultRequest.WEBVIEW_CHOOSE_FILE -> {
                // parseResult turns the result code and intent into URIs, giving null when the
                // pick was cancelled.
                val result = WebChromeClient.FileChooserParams.parseResult(
                    activityResult.resultCode,
                    activityResult.data
                )
                // The callback is invoked even with null, so the WebView can open a chooser again,
                // and is then cleared.
                uploadFileCallback?.onReceiveValue(result)
                uploadFileCallback = null
            }
            else -> return
        }
    }

    private fun initTelemetry() {
        // Runs only on first creation, starting the timer before the launch start event and
        // recording app id, flow type and display context.
        appExtensionHostVM.startTimer()
        appExtensionHostVM.sendLaunchAppActionStart()
        appExtensionHostVM.updateAppId(sharableInstance.appId)
        appExtensionHostVM.updateType(FlowType.AppLaunch)
        appExtensionHostVM.updateDisplayContext(AppDisplayContext.MeetingStandaloneWindow)
    }

    private fun updateEmbeddedAppErrorTelemetry(
        errorType: WebErrorType,
        error: String,
        errorDescription: String
    ) {
        appExtensionHostVM.updateError(errorType, error, errorDescription)
    }

    /**
     * Inner so it can store the file chooser callback in the fragment's field.
     */
    inner class EmbeddedAppWebChromeClient : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            TeamsLogger.debug("EAF", "fileChooserParams=$fileChooserParams")
            uploadFileCallback = filePathCallback
            startFileChooser()
            // Returning true tells the WebView this fragment will answer through the callback.
            return true
        }

        override fun onProgressChanged(webView: WebView?, progress: Int) {
            super.onProgressChanged(webView, progress)
            TeamsLogger.debug("EAF", "new progress=$progress")
        }
    }

    companion object {
        const val TAG = "EmbeddedAppInstanceFragment"
        const val APP_EXTENSION = "appExtension"
        const val SOURCE_ID = "sourceId"
        const val APP_INSTANCE_ID = "appInstanceId"
        const val JS_INTERFACE = "android"

        /**
         * isDialog is stored under the "showFragmentAsDialog" key, which this class does not read
         * itself.
         */
        fun newInstance(
            appExtension: AppExtension,
            appInstanceId: String,
            sourceId: UUID,
            isDialog: Boolean
        ) = ViewEmbeddedAppInstanceFragment().apply {
            arguments = bundleOf(
                APP_EXTENSION to appExtension,
                APP_INSTANCE_ID to appInstanceId,
                SOURCE_ID to sourceId,
                "showFragmentAsDialog" to isDialog
            )
        }
    }
}
