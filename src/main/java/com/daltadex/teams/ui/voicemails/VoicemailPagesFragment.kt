/*
 * Voicemail-tab version of the shared call pages screen. It supplies its own navigation actions
 * for the dial-out, free-calling tips, call retrieve and call pickup screens, and it marks the
 * voicemail tab as in bottom-navigation mode. Its call history view model is built from that flag.
 * Back presses go through a callback that is registered on every resume and forwards to the host
 * activity's tab-level back handling.
 */
package com.daltadex.teams.ui.voicemails

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavDirections
import com.daltadex.scf.commonhead.models.NavigationTabType
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.calls.CallPagesFragment
import com.daltadex.teams.ui.calls.callhistory.CallHistoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VoicemailPagesFragment : CallPagesFragment() {

    /**
     * Enabled from construction, so while it is registered it takes every back press; if the host
     * is not a TeamsActivity the press is consumed and nothing happens.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when (activity) {
                is TeamsActivity -> {
                    checkNotNull(activity) { "null assertion message" }
                    (activity as TeamsActivity).handleTabBackPresses(NavigationTabType.Voicemail)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Bound to viewLifecycleOwner, so the dispatcher drops this registration when the
        // fragment's view is destroyed.
        onBackPressedCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun handleBackPressed(callback: OnBackPressedCallback) {
        //No need to handle back press event there, Callback registered in onResume
    }

    /**
     * Always true here, and passed on as the second view model parameter below.
     */
    override val voicemailTabInBottomNavigationBarMode: Boolean = true

    override val dialoutFullScreenFragmentDirection: NavDirections get() = VoicemailPagesFragmentDirections.actionVoicemailPagesFragmentToDialoutFullScreenFragment()
    override val freeCallingUserTipsFragmentDirection: NavDirections get() = VoicemailPagesFragmentDirections.actionVoicemailPagesFragmentToFreeCallingUserTipsFragment()
    override val callRetrieveFragmentDirection: NavDirections get() = VoicemailPagesFragmentDirections.actionVoicemailPagesFragmentToCallRetrieveFragment()
    override val callPickupFragmentDirection: NavDirections get() = VoicemailPagesFragmentDirections.actionVoicemailPagesFragmentToCallPickupFragment()

    override val callHistoryViewModel: CallHistoryViewModel by viewModel {
        // Koin hands these to the view model factory by position, so the contact flag must stay
        // first and the voicemail flag second.
        parametersOf(
            contactTabInBottomNavigationBarMode,
            voicemailTabInBottomNavigationBarMode
        )
    }
}
