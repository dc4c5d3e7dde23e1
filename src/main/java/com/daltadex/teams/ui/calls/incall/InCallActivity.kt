/*
 * The in-call screen's activity: start opens it on the call with the given id (the calls tab, the
 * dial pad, notifications and the guest join of onboarding open it). It hosts the InCallFragment of
 * the call or meeting, which shows its state and the controls to mute, hold and resume, switch the
 * speaker and leave; its call is the call in progress (CallManager.activeCallId). Back leaves the screen while the call goes on (onCallBackPressed). Once its
 * call, seen in progress, is no longer among the calls in progress (it ended, e.g. its AI note was
 * stopped), the screen closes.
 */
package com.daltadex.teams.ui.calls.incall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.daltadex.teams.R
import com.daltadex.teams.browser.BrowserConfig
import com.daltadex.teams.ui.calls.CallManager
import org.koin.android.ext.android.inject
import com.daltadex.teams.util.BrowserUtils

class InCallActivity : AppCompatActivity() {

    /** The id of the call this screen shows (a guest's joined meeting's call too), else the meeting a guest joins. */
    val callId: String
        get() = intent.getStringExtra(EXTRA_CALL_ID) ?: intent.getStringExtra(EXTRA_MEETING).orEmpty()

    /** Set while an embedded app's link is open in the system browser, so coming back keeps the call screen. */
    var openUrlInSystemBrowser = false
        private set

    private val callManager: CallManager by inject()

    /** Whether the call was seen among the calls in progress. */
    private var callInProgress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.incall_fragment_container })
        callManager.activeCallId = callId
        callManager.callIdsLiveData.observe(this) { callIds ->
            if (callId in callIds) callInProgress = true
            else if (callInProgress && !isFinishing) finish()
        }
        if (savedInstanceState == null) {
            val isMeeting = intent.hasExtra(EXTRA_MEETING)
            val navHost = NavHostFragment.create(R.navigation.nav_incall, InCallFragment.arguments(callId, isMeeting))
            // The host takes Back first, so Back from a screen of the call steps back to the one before it.
            supportFragmentManager.beginTransaction()
                .add(R.id.incall_fragment_container, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
        }
    }

    /** Back from a screen of the call: the call goes on, the screen steps back or closes. */
    fun onCallBackPressed() {
        val navController = (supportFragmentManager.findFragmentById(R.id.incall_fragment_container) as? NavHostFragment)?.navController
        if (navController?.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            finish()
        }
    }

    /** Opens the sign-in page an embedded app asks for in a Custom Tab over the call. */
    fun performAuthRequestViaCustomTabs(browserConfig: BrowserConfig) {
        BrowserUtils.performLaunchUrlRequestViaCustomTabs(browserConfig.url, browserConfig, this)
    }

    fun setOpenUrlInSystemBrowser(open: Boolean) {
        openUrlInSystemBrowser = open
    }

    companion object {
        const val EXTRA_CALL_ID = "callId"
        /** The meeting a guest joins from onboarding (OnboardingActivity.EXTRA_MEETING). */
        const val EXTRA_MEETING = "meeting"

        fun start(context: Context, callId: String) {
            val intent = Intent(context, InCallActivity::class.java)
                .putExtra(EXTRA_CALL_ID, callId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
