/*
 * Onboarding: where a signed-out user starts. Its Compose NavHost has a route for each step of the
 * core's onboarding view model (splash, start with the licence agreement, enter email, or the email
 * with other providers' accounts offered up front, government cloud sign-in, enter PIN, enter name, initializing, join a meeting as a guest with its other
 * steps: meeting info, guest info (with a captcha or not) and its edit form, captcha, meeting
 * password, disclaimer, sign-in
 * or registration required, webcast, pending join; browser sign-in); the routes are the route
 * classes of this package. A meeting's captcha image reaches the captcha steps as live data, and a
 * guest's answer to a meeting's disclaimer goes back to the core.
 * Browser sign-in asks the device-authorization view model for a code and opens its page in the
 * browser, showing the wait; where no browser can open it, the core's notice says so and the page
 * opens in the app's own web login page (which closes once the sign-in goes on), or, where the core
 * offers none, the code is shown to enter on another device; when the app starts again before that
 * sign-in ends, the pending start-up step waits for it. From the
 * start screen the user can also pick the app's theme before signing in, and report an issue (the feedback form, with files
 * picked through the system's chooser, and its confirmation). The activity
 * registers with the view model and, each time the core sends a new model, keeps it for the routes
 * and moves to the route of its step. Once a user is signed in it hands over to the launcher, which
 * opens the main activity (where the sign-in was for a meeting, which the core then joins, it opens the
 * main activity itself with the in-call screen over it); once a guest is ready to join it opens the in-call screen with the
 * meeting the guest typed. Opened with a meeting's link (the launcher hands it on), it gives the link
 * to the core once the start screen shows with the licence accepted: that meeting's start step
 * follows, where the guest joins it or signs in to join it.
 */
package com.daltadex.teams.onboarding

import com.daltadex.teams.security.AppConfig
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.daltadex.scf.CoreFramework
import com.daltadex.scf.commonhead.models.AppServerEnvType
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.models.OnboardingState
import com.daltadex.scf.commonhead.models.DeviceAuthorizationModel
import com.daltadex.scf.commonhead.viewmodels.IDeviceAuthorizationViewModel
import com.daltadex.teams.onboarding.screens.DeviceAuthorizationScreen
import com.daltadex.teams.onboarding.screens.JoinMeetingEnterGuestInfoCaptchaScreen
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModelCallback
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.WebexLauncherActivity
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.onboarding.screens.PreLoginSettingsScreen
import com.daltadex.teams.ui.settings.FeedbackHelper
import com.daltadex.teams.ui.views.MeetingDisclaimerActionType
import com.daltadex.teams.ui.views.MeetingDisclaimerInfo
import com.daltadex.teams.ui.settings.FeedbackViewModel
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.LogFilePrint
import com.daltadex.scf.commonhead.models.FeedbackFileDetail
import androidx.activity.result.contract.ActivityResultContracts
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import java.util.UUID

class OnboardingActivity : AppCompatActivity(), IOnboardingViewModelCallback {

    val scfOnboardingViewModel: IOnboardingViewModel by inject()
    val coreFramework: CoreFramework by inject()
    val settings: Settings by inject()
    val deviceAuthorizationViewModel: IDeviceAuthorizationViewModel by inject()
    var deviceAuthorizationModel = DeviceAuthorizationModel()
        private set
    /** Whether the browser sign-in shows the device code, as no browser can open its page. */
    private var browserMissing = false

    /** Where the licence agreement's answer is kept. */
    val settingsViewModel: Settings get() = settings
    val appConfig by lazy { AppConfig(this) }
    val remoteConfig = RemoteConfig()
    val feedbackVM: FeedbackViewModel by lazy { FeedbackViewModelProvider(this, null, null, null)() }
    val logcatPrint: LogFilePrint by inject()
    val mobileSettingsViewModel: MobileSettingsViewModel by inject()

    private var nav: NavHostController? = null
    private val fileChooser = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val name = uri?.lastPathSegment ?: return@registerForActivityResult
        FeedbackHelper.addSelectedFile(FeedbackFileDetail().apply { this.name = name })
        feedbackVM.addAdditionalFile(name)
    }

    var selectedAppServerEnvType: AppServerEnvType? = null
    val enableGuestLogin = true
    val acceptedEula = mutableStateOf(false)
    val didSendCode = mutableStateOf(false)
    val agreeTermsAndConds = Ref.ObjectRef<MutableState<Boolean>>().apply { element = mutableStateOf(false) }

    /** The captcha image of the meeting a guest joins, decoded from the model the core sends. */
    val onboardingViewModelGuestCaptchaLiveDataObserver = MutableLiveData<Bitmap?>()
    private var captchaImage: ByteArray? = null

    private val onboardingModel = Ref.ObjectRef<OnboardingModel>()
    private val currentModel = mutableStateOf(OnboardingModel().apply { state = OnboardingState.Splash })
    /** Counts the intents it was opened with again, so that a link one brings is taken. */
    private val newIntents = mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onboardingModel.element = currentModel.value
        setContent { OnboardingContent() }
        scfOnboardingViewModel.register(this)
        val model = scfOnboardingViewModel.getModel()
        // Made again (a turn of the device) while its guest is in the meeting or the browser sign-in goes on, it shows the model
        // without opening the call screen or starting the sign-in a second time.
        if (savedInstanceState != null && model.state in listOf(OnboardingState.JoinMeeting, OnboardingState.BrowserAuth)) {
            currentModel.value = model.also { onboardingModel.element = it }
            deviceAuthorizationModel = deviceAuthorizationViewModel.getModel()
            browserMissing = packageManager.resolveActivity(browserPage(), 0) == null
        } else onOnboardingModelChanged(model)
    }

    /** Opened again through the launcher while it runs (the widget, a link): a meeting's link it brings is taken as at the start. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        newIntents.intValue++
    }

    override fun onDestroy() {
        scfOnboardingViewModel.unregister()
        super.onDestroy()
    }

    override fun onOnboardingModelChanged(model: OnboardingModel) {
        val previous = onboardingModel.element?.state
        onboardingModel.element = model
        val image = model.joinMeeting_captcha.image
        if (!image.contentEquals(captchaImage)) {
            captchaImage = image
            onboardingViewModelGuestCaptchaLiveDataObserver.value = BitmapFactory.decodeByteArray(image, 0, image.size)
        }
        currentModel.value = model
        // The sign-in goes on past the app's own web login page: it closes.
        if (browserMissing && previous == OnboardingState.BrowserAuth && model.state != OnboardingState.BrowserAuth) {
            startActivity(Intent(this, OnboardingWebViewActivity::class.java).putExtra("EndActivity", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
        when (model.state) {
            OnboardingState.SignedIn -> {
                // The home screen's widget now offers the account's call buttons.
                val callingLicense = runCatching { org.koin.core.context.GlobalContext.get().get<com.daltadex.scf.commonhead.viewmodels.ICallingHubViewModel>().hasCallingLicense() }.getOrDefault(false)
                com.daltadex.teams.ui.appwidget.WebexTeamsGlanceWidget.updateSignedIn(this, true, callingLicense)
                val call = model.joinMeetingData.callId
                if (call == null) startActivity(Intent(this, WebexLauncherActivity::class.java))
                else startInCall(model.joinMeetingData.meetingInput, call, Intent(this, TeamsActivity::class.java))
                finish()
            }
            OnboardingState.JoinMeeting -> if (previous != OnboardingState.JoinMeeting) startInCall(model.joinMeetingData.meetingInput, model.joinMeetingData.callId)
            OnboardingState.BrowserAuth -> if (previous != OnboardingState.BrowserAuth) startBrowserAuth()
            else -> Unit
        }
    }

    fun openLearnMore(url: String) {
        if (url.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** A guest's answer to a meeting's disclaimer goes to the core, which joins or turns back. */
    fun handleMeetingDisclaimerAction(actionType: MeetingDisclaimerActionType, info: MeetingDisclaimerInfo, isRefreshed: Boolean) {
        Log.i(TAG, "Meeting disclaimer ${info.title}: $actionType (sent again: $isRefreshed)")
        scfOnboardingViewModel.onJoinMeetingScreenDisclaimerClicked(actionType == MeetingDisclaimerActionType.Accept)
    }

    /** Lets the user pick a file to attach to the report. */
    fun startFileChooser() {
        fileChooser.launch("*/*")
    }

    /** Opens the settings before sign-in (the theme) over the start screen. */
    fun openPreLoginSettings() {
        nav?.navigate(ROUTE_PRE_LOGIN_SETTINGS)
    }

    /** Opens the report-an-issue form over the start screen. */
    fun openFeedback() {
        feedbackVM.startReport()
        nav?.navigate(ROUTE_FEEDBACK)
    }

    /** Opens the in-call screen for the meeting a guest typed, where the app has one, over [under] where given. */
    private fun startInCall(meeting: String, callId: UUID?, under: Intent? = null) {
        val intent = Intent().setClassName(this, IN_CALL_ACTIVITY).putExtra(EXTRA_MEETING, meeting)
        callId?.let { intent.putExtra(EXTRA_CALL_ID, it.toString()) }
        under?.let { startActivity(it) }
        if (packageManager.resolveActivity(intent, 0) != null) {
            startActivity(intent)
        } else {
            Log.w(TAG, "No in-call screen in this build to join $meeting")
        }
    }

    private fun browserPage() = Intent(Intent.ACTION_VIEW, Uri.parse(deviceAuthorizationModel.verificationUrl))

    /**
     * Opens the sign-in page in the browser. Where no browser takes it, the core says so (the
     * notice over the wait) and the page opens in the app's own web login page instead, with the
     * code filled in.
     */
    private fun startBrowserAuth() {
        deviceAuthorizationViewModel.startAuthorization()
        deviceAuthorizationModel = deviceAuthorizationViewModel.getModel()
        val page = browserPage()
        browserMissing = packageManager.resolveActivity(page, 0) == null
        val fallback = onboardingModel.element.browserAuth.fallbackInfo
        if (!browserMissing) startActivity(page)
        else if (fallback.isNotEmpty()) startActivity(Intent(this, OnboardingWebViewActivity::class.java)
            .putExtra("loginAuthUrl", page.data!!.buildUpon().appendQueryParameter("user_code", deviceAuthorizationModel.userCode).toString())
            .putParcelableArrayListExtra("browserFallbackInfo", ArrayList(fallback)))
    }

    private fun showRoute(nav: NavHostController, state: OnboardingState) {
        // A guest in the meeting is past the pending join: under the call screen the start screen shows.
        // Where the core offers no web login page of the app's own, the code is shown to enter on another device.
        val route = if (state == OnboardingState.BrowserAuth && browserMissing && onboardingModel.element.browserAuth.fallbackInfo.isEmpty()) ROUTE_DEVICE_AUTHORIZATION
            else if (state == OnboardingState.JoinMeeting) OnboardingState.Start.name else state.name
        if (nav.graph.findNode(route) == null || nav.currentDestination?.route == route) return
        // The splash leaves the back stack: Back on the start screen closes the app.
        if (!nav.popBackStack(route, false)) nav.navigate(route) { popUpTo(OnboardingState.Splash.name) { inclusive = true } }
    }

    @Composable
    private fun OnboardingContent() {
        val nav = rememberNavController()
        this.nav = nav
        val model = currentModel.value
        // Each route reads currentModel, so that each model the core sends recomposes the route on
        // screen; the route classes read the model itself from onboardingModel.
        NavHost(nav, startDestination = OnboardingState.Splash.name) {
            composable(OnboardingState.Splash.name, content = ComposableSingletonsOnboardingActivityKt.splashRoute)
            composable(OnboardingState.Start.name) {
                currentModel.value
                with(LicenseContent(this@OnboardingActivity, acceptedEula, onboardingModel.element, enableGuestLogin)) { Content(it) }
            }
            composable(OnboardingState.SignInSignUpEnterEmail.name) {
                currentModel.value
                SignInSignUpEnterEmailRoute(this@OnboardingActivity, onboardingModel)(this, it)
            }
            composable(OnboardingState.SignInSignUpSocialUpfront.name) {
                currentModel.value
                SignInSignUpSocialUpfrontRoute(onboardingModel, this@OnboardingActivity)(this, it)
            }
            composable(OnboardingState.SignInFedRAMP.name) {
                currentModel.value
                SignInFedRAMPRoute(this@OnboardingActivity, onboardingModel, agreeTermsAndConds)(this, it)
            }
            composable(OnboardingState.EnterPin.name) {
                currentModel.value
                EnterPinRoute(this@OnboardingActivity, onboardingModel, didSendCode)(this, it)
            }
            composable(OnboardingState.EnterName.name) {
                currentModel.value
                EnterNameRoute(this@OnboardingActivity, onboardingModel)(this, it)
            }
            composable(OnboardingState.SignInAlternate.name) {
                currentModel.value
                SignInAlternateRoute(onboardingModel, this@OnboardingActivity)(this, it)
            }
            composable(OnboardingState.CreatePassword.name) {
                currentModel.value
                CreatePasswordContent(this@OnboardingActivity, onboardingModel.element).Content(this, it)
            }
            composable(OnboardingState.Initializing.name) {
                currentModel.value
                InitializingRoute(this@OnboardingActivity, onboardingModel)(this, it)
            }
            composable(OnboardingState.JoinMeetingEnterMeetingAndGuestInfo.name) {
                currentModel.value
                JoinMeetingEnterMeetingAndGuestInfoNavContent({ onboardingModel.element }, this@OnboardingActivity).Content(this, it)
            }
            composable(OnboardingState.BrowserAuth.name) {
                BrowserAuthRoute(this@OnboardingActivity, onboardingModel)(this, it)
                BrowserAuthFallbackContent(currentModel.value, this@OnboardingActivity).Content(this, it)
            }
            composable(OnboardingState.JoinMeetingEnterMeetingPassword.name) {
                currentModel.value
                JoinMeetingEnterPasswordRoute(this@OnboardingActivity, onboardingModel)(this, it)
            }
            composable(OnboardingState.JoinMeetingEnterGuestInfo.name) {
                currentModel.value
                JoinMeetingEnterGuestInfoNavContent(this@OnboardingActivity) { onboardingModel.element }.Content(this, it)
            }
            // The guest-info captcha step's route content is written as lowered compiler code (it
            // waits in src/pending); its screen is called here in plain Compose.
            composable(OnboardingState.JoinMeetingEnterGuestInfoCaptcha.name) {
                WebexTeamsTheme {
                    JoinMeetingEnterGuestInfoCaptchaScreen(currentModel.value, onboardingViewModelGuestCaptchaLiveDataObserver, scfOnboardingViewModel, this@OnboardingActivity)
                }
            }
            composable(OnboardingState.JoinMeetingEditGuestInfo.name) {
                currentModel.value
                JoinMeetingEditGuestInfoNavContent(this@OnboardingActivity) { onboardingModel.element }.Content(this, it)
            }
            composable(OnboardingState.JoinMeetingEnterMeetingInfo.name) {
                with(JoinMeetingEnterInfoNavContent(this@OnboardingActivity, currentModel.value)) { Content(it) }
            }
            composable(OnboardingState.JoinMeetingEnterMeetingAndGuestInfoCaptcha.name) {
                currentModel.value
                JoinMeetingEnterMeetingAndGuestInfoCaptchaNavContent({ onboardingModel.element }, this@OnboardingActivity).Content(this, it)
            }
            composable(OnboardingState.JoinMeetingEnterCaptchaInfo.name) {
                currentModel.value
                JoinMeetingEnterCaptchaInfoRoute(onboardingModel, this@OnboardingActivity)(this, it)
            }
            composable(OnboardingState.JoinMeetingDisclaimer.name) {
                currentModel.value
                JoinMeetingDisclaimerRoute(onboardingModel, this@OnboardingActivity)(this, it)
            }
            composable(OnboardingState.JoinMeetingGuestLoginRequired.name) {
                currentModel.value
                JoinMeetingGuestLoginRequiredRoute(this@OnboardingActivity, onboardingModel)(this, it)
            }
            composable(OnboardingState.JoinMeetingRegistrationRequired.name) {
                with(JoinMeetingRegistrationNavContent(currentModel.value, this@OnboardingActivity)) { Content(it) }
            }
            composable(OnboardingState.JoinMeetingShowWebcastJoin.name) {
                currentModel.value
                WebcastJoinThemeContent(onboardingModel, this@OnboardingActivity, this, it)
            }
            composable(OnboardingState.PendingJoinMeeting.name) {
                currentModel.value
                PendingJoinMeetingRoute(this@OnboardingActivity, onboardingModel)(this, it)
            }
            composable(OnboardingState.JoinMeetingStart.name) {
                currentModel.value
                OnboardingStartThemeContent(this@OnboardingActivity, onboardingModel, this, it)
            }
            composable(OnboardingState.PendingStartupSignIn.name) {
                currentModel.value
                PendingStartupSignInRoute(this@OnboardingActivity, onboardingModel)(this, it)
            }
            composable(ROUTE_DEVICE_AUTHORIZATION) {
                WebexTeamsTheme {
                    DeviceAuthorizationScreen(this@OnboardingActivity, deviceAuthorizationModel, deviceAuthorizationViewModel, currentModel.value, scfOnboardingViewModel)
                }
            }
            composable(ROUTE_PRE_LOGIN_SETTINGS) {
                WebexTeamsTheme { PreLoginSettingsScreen(currentModel.value, scfOnboardingViewModel, mobileSettingsViewModel::updateTheme) }
            }
            composable(ROUTE_FEEDBACK) {
                WebexTeamsTheme { SendFeedbackNativeContent(this@OnboardingActivity, feedbackVM.feedbackModel).Content() }
            }
            composable(ROUTE_FEEDBACK_SENT) {
                WebexTeamsTheme { SendFeedbackSuccessContent(this@OnboardingActivity, feedbackVM.feedbackModel).Content() }
            }
        }
        // Once the core has the report, its confirmation replaces the form; closing either goes
        // back to where the form was opened.
        val reportSent = feedbackVM.feedbackModel.value.reportSent
        LaunchedEffect(reportSent) {
            if (reportSent && nav.currentDestination?.route == ROUTE_FEEDBACK) {
                nav.navigate(ROUTE_FEEDBACK_SENT) { popUpTo(ROUTE_FEEDBACK) { inclusive = true } }
            }
        }
        LaunchedEffect(Unit) {
            feedbackVM.closeEvents.collect {
                FeedbackHelper.selectedFilesNames = null
                while (nav.currentDestination?.route in listOf(ROUTE_FEEDBACK, ROUTE_FEEDBACK_SENT)) nav.popBackStack()
            }
        }
        // After the NavHost, so that Back goes to the core (which moves the step back) before the
        // NavHost's own back handling.
        BackHandler(enabled = model.state != OnboardingState.Start && model.state != OnboardingState.Splash && model.state != OnboardingState.JoinMeeting) {
            scfOnboardingViewModel.handleBackButtonClicked()
        }
        LaunchedEffect(model) { showRoute(nav, model.state) }
        // The meeting link the app was opened with goes to the core once the start screen shows past the licence.
        LaunchedEffect(model.state, acceptedEula.value, newIntents.intValue) {
            val link = intent?.dataString
            if (model.state == OnboardingState.Start && acceptedEula.value && link != null) {
                intent.data = null
                scfOnboardingViewModel.onJoinMeetingLinkOpened(link)
            }
        }
    }

    companion object {
        private const val TAG = "OnboardingActivity"
        const val IN_CALL_ACTIVITY = "com.daltadex.teams.ui.calls.incall.InCallActivity"
        const val EXTRA_MEETING = "meeting"
        /** The id of the call that joined the meeting (InCallActivity.EXTRA_CALL_ID). */
        const val EXTRA_CALL_ID = "callId"
        private const val ROUTE_FEEDBACK = "SendFeedback"
        private const val ROUTE_PRE_LOGIN_SETTINGS = "PreLoginSettings"
        private const val ROUTE_FEEDBACK_SENT = "SendFeedbackSuccess"
        private const val ROUTE_DEVICE_AUTHORIZATION = "DeviceAuthorization"
    }
}
