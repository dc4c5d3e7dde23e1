/*
 * The meeting interstitial: the call's page before it is joined, with the meeting's name (its bricklet's) and a Join button that joins the
 * call (its bricklet then says Return) and opens the call screen. The page closes when its call ends (the core's call-closed event), except for a
 * guest.
 */
package com.daltadex.teams.ui.calls.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.daltadex.teams.R
import com.daltadex.teams.ui.calls.incall.InCallActivity
import com.daltadex.teams.ui.messages.BrickletsViewModel
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.UUID

class MeetingInterstitialFragment : Fragment() {

    private val args by lazy { MeetingInterstitialFragmentArgs.fromBundle(requireArguments()) }

    private val brickletsViewModel by activityViewModel<BrickletsViewModel>()

    /** The call this page is for. */
    val callId: String
        get() = args.callId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                WebexTheme {
                    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                        WebexText.PrimaryText(text = brickletsViewModel.bricklets.firstOrNull { it.callId.toString() == callId }?.headerText.orEmpty())
                        WebexButton.PrimaryButton(text = stringResource(R.string.interstitial_join), onClick = ::join)
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                CallIdFilterFlow(brickletsViewModel.closedCallIds, this@MeetingInterstitialFragment)
                    .collect(CloseInterstitialCollector(this@MeetingInterstitialFragment))
            }
        }
    }

    private fun join() {
        brickletsViewModel.joinCall(UUID.fromString(callId))
        InCallActivity.start(requireContext(), callId)
        activity?.finish()
    }

    /** Leaves the page as Back does. */
    fun callActivityOnBackPressed() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
