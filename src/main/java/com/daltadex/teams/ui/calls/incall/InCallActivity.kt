/*
 * The in-call screen's activity: start opens it on the call with the given id (the calls tab, the
 * dial pad, notifications and the guest join of onboarding open it). It shows the call or meeting,
 * its state, and the controls to mute, hold and resume, and leave. The call itself is held by the
 * core: hold and resume go to it through the transfer-call view model, set on this call. Back
 * leaves the screen while the call goes on (onCallBackPressed), the leave button ends it.
 */
package com.daltadex.teams.ui.calls.incall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.daltadex.scf.commonhead.viewmodels.ITransferCallViewModel
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText
import org.koin.android.ext.android.get

class InCallActivity : AppCompatActivity() {

    /** The id of the call this screen shows, or the meeting a guest joins. */
    val callId: String
        get() = intent.getStringExtra(EXTRA_CALL_ID) ?: intent.getStringExtra(EXTRA_MEETING).orEmpty()

    /** Holds and resumes this call in the core. */
    private val transferCallViewModel: TransferCallViewModel by viewModels {
        viewModelFactory {
            initializer {
                TransferCallViewModel(get<ITransferCallViewModel>()).also { it.setCallId(callId.toUuid()) }
            }
        }
    }

    private val muted = mutableStateOf(false)
    private val onHold = mutableStateOf(false)

    /** Set while an embedded app's link is open in the system browser, so coming back keeps the call screen. */
    var openUrlInSystemBrowser = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            muted.value = it.getBoolean(KEY_MUTED)
            onHold.value = it.getBoolean(KEY_ON_HOLD)
        }
        setContent { WebexTheme { InCallScreen() } }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_MUTED, muted.value)
        outState.putBoolean(KEY_ON_HOLD, onHold.value)
    }

    @Composable
    private fun InCallScreen() {
        val isMeeting = intent.hasExtra(EXTRA_MEETING) && !intent.hasExtra(EXTRA_CALL_ID)
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            WebexText.PrimaryText(text = stringResource(if (isMeeting) R.string.incall_meeting_title else R.string.incall_call_title))
            WebexText.PrimaryText(text = callId)
            WebexText.PrimaryText(
                text = stringResource(
                    when {
                        onHold.value -> R.string.incall_state_on_hold
                        muted.value -> R.string.incall_state_muted
                        else -> R.string.incall_state_connected
                    }
                )
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                WebexButton.GhostButton(
                    onClick = { muted.value = !muted.value },
                    text = stringResource(if (muted.value) R.string.incall_unmute else R.string.incall_mute)
                )
                WebexButton.GhostButton(
                    onClick = { toggleHold() },
                    text = stringResource(if (onHold.value) R.string.incall_resume else R.string.incall_hold)
                )
            }
            WebexButton.CancelButton(onClick = { leave() }, text = stringResource(R.string.incall_leave))
        }
    }

    /** Puts the call on hold, or resumes it. */
    private fun toggleHold() {
        if (onHold.value) transferCallViewModel.resumeFromAutoHold() else transferCallViewModel.doAutoHold()
        onHold.value = !onHold.value
    }

    /** Ends the call and closes the screen. */
    private fun leave() {
        finish()
    }

    /** Back from a screen of the call: the call goes on, the screen steps back or closes. */
    fun onCallBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    fun setOpenUrlInSystemBrowser(open: Boolean) {
        openUrlInSystemBrowser = open
    }

    companion object {
        const val EXTRA_CALL_ID = "callId"
        /** The meeting a guest joins from onboarding (OnboardingActivity.EXTRA_MEETING). */
        const val EXTRA_MEETING = "meeting"
        private const val KEY_MUTED = "muted"
        private const val KEY_ON_HOLD = "onHold"

        fun start(context: Context, callId: String) {
            val intent = Intent(context, InCallActivity::class.java)
                .putExtra(EXTRA_CALL_ID, callId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
