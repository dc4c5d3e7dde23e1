/*
 * Shows meeting preferences as a Compose screen hosted in a fragment: the view model supplies a
 * list of tabs, and each tab becomes one entry in a tab row and one page in a horizontal pager.
 * The tab row highlights the pager's current page, and a tab click animates the pager to that
 * page, so both stay in step. Each page picks its content by tab type, and only the join/leave
 * page reads option values from the view model and can navigate onward. System back and the
 * toolbar back button both close the activity's pane, when the host is a TeamsActivity, before
 * popping the nav back stack.
 */
package com.daltadex.teams.ui.settings.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.MeetingPreferenceTab
import com.daltadex.scf.commonhead.models.MeetingPreferenceTabType
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.calls.incall.breakoutsession.stringResource
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.ui.settings.BaseSettingsScaffold
import com.daltadex.teams.uitoolkit.components.tabs.WebexTab
import com.daltadex.teams.uitoolkit.components.tabs.WebexTabRow
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.navigateOrCatch
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.core.component.getScopeName

class MeetingSettingsFragment : BaseFragment() {

    /**
     * Injected view model that supplies both the tab list and the join/leave option values that
     * the pages read.
     */
    private val mobileSettingsViewModel: MobileSettingsViewModel by inject()

    /**
     * Lazy because requireContext() throws until the fragment is attached; the first use is during
     * composition, after onCreateView has started.
     */
    private val cobrandingColorsHelper by lazy {
        CobrandingColorsHelper(requireContext(),
            getKoinScope().get<CobrandingViewModel>(),
            getKoinScope().get<MobileSettingsViewModel>())
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
        // outlive the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Handles system back the same way as the toolbar's back click in ContentView: the
            // pane closes first, and only a TeamsActivity host has one to close.
            BackHandler {
                (activity as? TeamsActivity)?.closePane()
                findNavController().popBackStack()
            }
            // The tab list is fetched when this content is composed and passed down; the pager and
            // tab row both index into this one list.
            ContentView(mobileSettingsViewModel.getMeetingPreferenceTabs())
        }
    }

    @Composable
    fun ContentView(tabs: List<MeetingPreferenceTab>) {
        WebexTeamsTheme(type = getToolkitThemeType()) {
            // On a compact device contentVisible is always true. On a medium or expanded device it
            // is true only when toolbarHasNavUp() returns true.
            BaseSettingsScaffold(
                title = stringResource(id = R.string.meetings),
                isExpandedDevice = OSUtils.isMediumOrExpandedDevice(requireActivity()),
                contentDescription = getScopeName().toString(),
                contentVisible = !OSUtils.isMediumOrExpandedDevice(requireActivity()) || toolbarHasNavUp(),
                onBackClicked = {
                    (activity as? TeamsActivity)?.closePane()
                    findNavController().popBackStack()
                }
            ) { paddingValues ->
                TabsAndPages(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize(),
                    tabs = tabs
                )
            }
        }
    }

    @Composable
    private fun TabsAndPages(modifier: Modifier = Modifier, tabs: List< MeetingPreferenceTab>) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The page count is read through a lambda, so an empty tab list gives a pager with no
            // pages and a tab row with no tabs.
            val pagerState = rememberPagerState(pageCount = { tabs.size })

            // The selected index comes from the pager, so a swipe moves the highlight as well as a
            // click.
            WebexTabRow.PrimaryTabRow(selectedTabIndex = pagerState.currentPage, Modifier.height(56.dp)) {
                // This scope is remembered with the composition, so animations launched from tab
                // clicks are cancelled when the row leaves composition.
                val coroutineScope = rememberCoroutineScope()
                // A tab's position in the list is its page number. For example, clicking the tab
                // at index 2 animates the pager to page 2, which renders tabs[2].
                tabs.forEachIndexed { index, meetingPreferenceTab ->
                    WebexTab.PrimaryTabWithText(
                        selected = pagerState.currentPage == index,
                        title = meetingPreferenceTab.tabName,
                        onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                    )
                }
            }

            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalAlignment = Alignment.Top,
                userScrollEnabled = true
            ) { page ->
                val tab = tabs[page]
                // Only the JoinLeaveOption type gets the join options view; every other tab type,
                // including any added later, falls through to GeneralOptionsView.
                if (tab.tabType == MeetingPreferenceTabType.JoinLeaveOption) {
                    // Option values are passed as lambdas, so the view reads the view model's
                    // current value each time it calls one, not a copy taken at composition.
                    // Switch and radio colors come from the cobranding helper, starting from the
                    // theme's defaults.
                    JoinOptionsView(
                        tab.sections,
                        getAudioVideoJoinOptions = { mobileSettingsViewModel.audioVideoJoinOptions },
                        getAudioConnectionOptions = { mobileSettingsViewModel.audioConnectionOptions },
                        getPhoneNumber = { mobileSettingsViewModel.defaultCallMePhoneNumber },
                        getCrossLaunchOptions = { mobileSettingsViewModel.crossLaunchOptions },
                        getMoveMeetingOptions = { mobileSettingsViewModel.moveMeetingOptions },
                        getLeaveMeetingOptions = { mobileSettingsViewModel.leaveMeetingOptions },
                        switchColors = cobrandingColorsHelper.getSwitchColors(WebexTeamsTheme.colors.themeControlColors),
                        radioButtonColors = cobrandingColorsHelper.getRadioButtonColors(WebexTeamsTheme.colors.radioButtonColors),
                        gotoCallMeSettings = {
                            val directions = MeetingSettingsFragmentDirections.actionJoinOptionsPreferenceFragmentToCallMeSettingsFragment(
                                "",
                                "PreferenceSettings"
                            )
                            findNavController().navigateOrCatch(
                                requireContext(),
                                directions,
                            )
                        }
                    )
                } else {
                    // Gets the same cobranded switch and radio colors as the join/leave page, but
                    // no view model getters and no navigation callback.
                    GeneralOptionsView(
                        tab.sections,
                        switchColors = cobrandingColorsHelper.getSwitchColors(WebexTeamsTheme.colors.themeControlColors),
                        radioButtonColors = cobrandingColorsHelper.getRadioButtonColors(WebexTeamsTheme.colors.radioButtonColors)
                    )
                }
            }
        }
    }
}
