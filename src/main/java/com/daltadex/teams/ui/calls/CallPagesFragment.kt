/*
 * The calls tab: a row of the call history's tabs (recents, missed, contacts, voicemail, as the
 * call history view model lists them) over the selected tab's page, and the dial pad button, which
 * opens the full-screen dial pad. While a page is in selection mode the row and the button make
 * way, and a page can lock the tabs (enableSwipe) while it asks the user something. The contacts
 * and voicemail tabs of the bottom bar are this screen too, with their own flags and navigation
 * actions. The view model takes the two flags by position: contacts, then voicemail. With the
 * calling hub, the recents tab is the hub's call history page of the filter the user picked (all,
 * missed, recordings), and it changes page when the filter changes. Above the tabs stands the dial
 * pad's calling shortcut: the caller ID (it opens the calling mode screen), the preferred dialing
 * mode (its screen) or, with several lines, the line (the caller line menu).
 */
package com.daltadex.teams.ui.calls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.daltadex.teams.R
import com.daltadex.teams.appshared.notifications.PushNotificationConstants
import com.daltadex.teams.notifications.PushNotificationUtils
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.scf.commonhead.models.CallingHubTabType
import com.daltadex.teams.ui.calls.callhistory.AllCallsFragment
import com.daltadex.teams.ui.calls.callhistory.CallHistoryRecentsViewModel
import com.daltadex.teams.ui.calls.callhistory.CallHistoryTab
import com.daltadex.teams.ui.calls.callhistory.CallRecordingsFragment
import com.daltadex.teams.ui.calls.callhistory.MissedCallsFragmentV2
import com.daltadex.teams.ui.calls.callhistory.CallHistoryViewModel
import com.daltadex.teams.ui.calls.callhistory.MissedCallsFragment
import com.daltadex.teams.ui.calls.callhistory.RecentCallsFragment
import com.daltadex.teams.ui.contacts.ContactListFragment
import com.daltadex.teams.ui.settings.calls.CallerIdShortcutViewModel
import com.daltadex.teams.ui.settings.calls.DualPersonaViewModel
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

open class CallPagesFragment : BaseFragment() {

    open val contactTabInBottomNavigationBarMode: Boolean = false

    open val voicemailTabInBottomNavigationBarMode: Boolean = false

    open val callHistoryViewModel: CallHistoryViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        CallHistoryViewModelProducer(this, null, { this }, null) {
            parametersOf(contactTabInBottomNavigationBarMode, voicemailTabInBottomNavigationBarMode)
        }
    )

    open val dialoutFullScreenFragmentDirection: NavDirections
        get() = CallPagesFragmentDirections.actionCallPagesFragmentToDialoutFullScreenFragment()

    open val freeCallingUserTipsFragmentDirection: NavDirections
        get() = CallPagesFragmentDirections.actionCallPagesFragmentToFreeCallingUserTipsFragment()

    open val callRetrieveFragmentDirection: NavDirections
        get() = CallPagesFragmentDirections.actionCallPagesFragmentToCallRetrieveFragment()

    open val callPickupFragmentDirection: NavDirections
        get() = CallPagesFragmentDirections.actionCallPagesFragmentToCallPickupFragment()

    val dualPersonaViewModel: DualPersonaViewModel by viewModel()

    /** The line the caller line shortcut names. */
    internal val callerIdShortcutViewModel: CallerIdShortcutViewModel by viewModel()

    /** The call history filter the user picked (the calling hub's recents pages). */
    private val callHistoryRecentsViewModel: CallHistoryRecentsViewModel by inject()

    private val selectedTab = mutableIntStateOf(0)

    /** True while a page's selection mode runs: the tab row and the dial pad button are hidden. */
    private val actionMode = mutableStateOf(false)

    /** False while a page keeps the user on it (the tabs do not switch). */
    private var swipeEnabled = true

    /** The button opens the dial pad at once; it has no menu to close. */
    val isFabMenuOpen: Boolean = false

    fun closeFabOnBackPress() {}

    /** Selection mode keeps the user on the page until it ends. */
    fun startActionMode() {
        actionMode.value = true
        swipeEnabled = false
    }

    fun finishActionMode() {
        actionMode.value = false
        swipeEnabled = true
    }

    fun enableSwipe(isEnableSwipe: Boolean) {
        swipeEnabled = isEnableSwipe
    }

    /** The page of [tab]. */
    open fun pageFor(tab: CallHistoryTab): Fragment? = when (tab) {
        CallHistoryTab.Recents -> if (callHistoryViewModel.isUcCallingHubEnabled) {
            shownFilter = callHistoryRecentsViewModel.selectedTab.value.tabType
            shownLine = callHistoryRecentsViewModel.selectedTab.value.line.lineId
            when (shownFilter) {
                CallingHubTabType.Missed -> MissedCallsFragmentV2(shownLine)
                CallingHubTabType.Recordings -> CallRecordingsFragment()
                else -> AllCallsFragment(shownLine)
            }
        } else RecentCallsFragment()
        CallHistoryTab.Missed -> MissedCallsFragment()
        CallHistoryTab.Contacts -> ContactListFragment()
        CallHistoryTab.Voicemail -> com.daltadex.teams.ui.voicemails.VoicemailContainerFragment()
    }

    private var shownTab: CallHistoryTab? = null

    /** Whether the page in the container is the one a turn restored. */
    private var restoredPage = false

    /** The filter of the hub's recents page shown, if one is. */
    private var shownFilter: CallingHubTabType? = null

    /** The line whose calls the hub's recents page shows (0 or less: all lines). */
    private var shownLine = 0

    private fun showPage(tabs: List<CallHistoryTab>) {
        val tab = tabs.getOrNull(selectedTab.intValue) ?: return
        if (tab == shownTab) return
        shownTab = tab
        // A turn restores the page shown, with its dialogs (Create a group), which stays.
        if (restoredPage) return run {
            restoredPage = false
            if (callHistoryViewModel.isUcCallingHubEnabled) {
                shownFilter = callHistoryRecentsViewModel.selectedTab.value.tabType
                shownLine = callHistoryRecentsViewModel.selectedTab.value.line.lineId
            }
        }
        // The page shown goes first: the core keeps one call history handler, and its view model's
        // unregister (which names none) would drop the new page's handler if it came after.
        childFragmentManager.findFragmentById(R.id.call_pages_container)?.let {
            childFragmentManager.beginTransaction().remove(it).commitNow()
        }
        val page = pageFor(tab) ?: return
        childFragmentManager.beginTransaction().add(R.id.call_pages_container, page).commit()
    }

    /** Back on the calls tab's first page leaves the tab, as the call history does when it is shown. */
    private val onBackPressedCallback = object : androidx.activity.OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (activity as? com.daltadex.teams.TeamsActivity)?.handleTabBackPresses(com.daltadex.scf.commonhead.models.NavigationTabType.Calls)
        }
    }

    override fun onResume() {
        super.onResume()
        onBackPressedCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pages = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(composeView { CallingShortcutToolbar() })
            addView(composeView { TabsRow() })
            addView(FragmentContainerView(context).apply { id = R.id.call_pages_container },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        return FrameLayout(context).apply {
            addView(pages)
            addView(composeView { DialpadButton() })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.let { selectedTab.intValue = it.getInt(SELECTED_TAB) }
        shownTab = null
        restoredPage = childFragmentManager.findFragmentById(R.id.call_pages_container) != null
        callerIdShortcutViewModel.refresh()
        // A missed call's notification (through the launcher) opens the Missed page, once.
        var missedCalls = activity?.intent?.takeIf {
            it.getSerializableExtra(PushNotificationConstants.NOTIFICATION_EXTRA_DESTINATION_FRAGMENT) == PushNotificationUtils.NotificationDestination.MISSED_CALLS_FRAGMENT
        }?.also { it.removeExtra(PushNotificationConstants.NOTIFICATION_EXTRA_DESTINATION_FRAGMENT) } != null
        callHistoryViewModel.callHistoryInfoData.observe(viewLifecycleOwner) {
            if (missedCalls) selectedTab.intValue = it.callHistoryTabs.indexOf(CallHistoryTab.Missed).coerceAtLeast(0)
            missedCalls = false
            showPage(it.callHistoryTabs)
        }
        if (callHistoryViewModel.isUcCallingHubEnabled) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    callHistoryRecentsViewModel.selectedTab.collect { selected ->
                        val tabs = callHistoryViewModel.callHistoryInfoData.value?.callHistoryTabs.orEmpty()
                        if (shownTab == CallHistoryTab.Recents && (selected.tabType != shownFilter || selected.line.lineId != shownLine)) {
                            shownTab = null
                            showPage(tabs)
                        }
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SELECTED_TAB, selectedTab.intValue)
    }

    private fun composeView(content: @Composable () -> Unit) = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { WebexTeamsTheme(toolkitThemeType) { content() } }
    }

    /**
     * The calling shortcut above the tabs, by the dial pad's rules: the caller ID picker's bar when
     * the account picks its caller ID (with the preferred dialing mode, when calling is available;
     * without it, unless it has several lines), else the preferred dialing mode's bar, else the
     * caller line bar of an account with several lines. Hidden in selection mode.
     */
    @Composable
    private fun CallingShortcutToolbar() {
        val persona = dualPersonaViewModel
        val callerIdData = persona.callerIdShortcutInfo.observeAsState().value
        val lineData = callerIdShortcutViewModel.callerLineInfoShortcutData.observeAsState().value
        val isMultiLineEnabled = lineData?.isMultilineEnabled == true
        val isPreferredPersonaEnabled = persona.isOutgoingCallerModeEnabled
        val callerIdPicker = persona.isSelectCallerIdButtonEnabled &&
            if (isPreferredPersonaEnabled) persona.isBroadWorksCallerIdAndDualPersonaEnabled else !isMultiLineEnabled
        if (actionMode.value) return
        when {
            callerIdPicker -> if (callerIdData != null) CallingModeToolbarContent(this).Content()
            isPreferredPersonaEnabled -> PreferredDialingModeToolbarContent(this).Content()
            isMultiLineEnabled -> MultiLineMenuToolbarContent(this).Content()
        }
    }

    @Composable
    private fun TabsRow() {
        val info = callHistoryViewModel.callHistoryInfoData.observeAsState()
        val tabs = info.value?.callHistoryTabs.orEmpty()
        if (tabs.isNotEmpty() && !actionMode.value) {
            TabRow(selectedTabIndex = selectedTab.intValue.coerceAtMost(tabs.size - 1)) {
                tabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = index == selectedTab.intValue,
                        onClick = {
                            if (swipeEnabled) {
                                selectedTab.intValue = index
                                showPage(tabs)
                            }
                        },
                        text = { Text(stringResource(tabTitle(tab))) }
                    )
                }
            }
        }
    }

    @Composable
    private fun DialpadButton() {
        if (actionMode.value) return
        Box(modifier = Modifier.fillMaxSize()) {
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

    private companion object {
        /** The saved state's key of the selected tab. */
        const val SELECTED_TAB = "selectedTab"
    }
}
