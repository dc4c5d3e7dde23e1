/*
 * The calls tab: a row of the call history's tabs (recents, missed, contacts, voicemail, as the
 * call history view model lists them) and the dial pad button, which opens the full-screen dial
 * pad. The contacts and voicemail tabs of the bottom bar are this screen too, with their own flags
 * and navigation actions. The view model takes the two flags by position: contacts, then
 * voicemail.
 */
package com.daltadex.teams.ui.calls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.calls.callhistory.CallHistoryTab
import com.daltadex.teams.ui.calls.callhistory.CallHistoryViewModel
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

open class CallPagesFragment : BaseFragment() {

    open val contactTabInBottomNavigationBarMode: Boolean = false

    open val voicemailTabInBottomNavigationBarMode: Boolean = false

    open val callHistoryViewModel: CallHistoryViewModel by viewModel {
        parametersOf(contactTabInBottomNavigationBarMode, voicemailTabInBottomNavigationBarMode)
    }

    open val dialoutFullScreenFragmentDirection: NavDirections
        get() = CallPagesFragmentDirections.actionCallPagesFragmentToDialoutFullScreenFragment()

    open val freeCallingUserTipsFragmentDirection: NavDirections
        get() = CallPagesFragmentDirections.actionCallPagesFragmentToFreeCallingUserTipsFragment()

    open val callRetrieveFragmentDirection: NavDirections
        get() = CallPagesFragmentDirections.actionCallPagesFragmentToCallRetrieveFragment()

    open val callPickupFragmentDirection: NavDirections
        get() = CallPagesFragmentDirections.actionCallPagesFragmentToCallPickupFragment()

    private val selectedTab = mutableIntStateOf(0)

    /** Back on the calls tab's first page leaves the tab, as the call history does when it is shown. */
    private val onBackPressedCallback = object : androidx.activity.OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (activity as? com.daltadex.teams.TeamsActivity)?.handleTabBackPresses(com.daltadex.scf.commonhead.models.NavigationTabType.Calls)
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    CallPages()
                }
            }
        }

    @Composable
    private fun CallPages() {
        val info = callHistoryViewModel.callHistoryInfoData.observeAsState()
        val tabs = info.value?.callHistoryTabs.orEmpty()
        Box(modifier = Modifier.fillMaxSize()) {
            Column {
                if (tabs.isNotEmpty()) {
                    TabRow(selectedTabIndex = selectedTab.intValue.coerceAtMost(tabs.size - 1)) {
                        tabs.forEachIndexed { index, tab ->
                            Tab(
                                selected = index == selectedTab.intValue,
                                onClick = { selectedTab.intValue = index },
                                text = { Text(stringResource(tabTitle(tab))) }
                            )
                        }
                    }
                }
            }
            FloatingActionButton(
                onClick = { findNavController().navigate(dialoutFullScreenFragmentDirection) },
                modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)
            ) {
                Text(stringResource(R.string.dialpad), modifier = Modifier.padding(horizontal = 16.dp))
            }
        }
    }

    private fun tabTitle(tab: CallHistoryTab): Int = when (tab) {
        CallHistoryTab.Recents -> R.string.calls_tab_recents
        CallHistoryTab.Missed -> R.string.calls_tab_missed
        CallHistoryTab.Voicemail -> R.string.calls_tab_voicemail
        CallHistoryTab.Contacts -> R.string.calls_tab_contacts
    }
}
