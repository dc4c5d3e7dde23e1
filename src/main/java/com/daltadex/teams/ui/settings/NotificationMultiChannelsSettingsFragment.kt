/*
 * Shows a Compose list of the user's phone lines for incoming-call notifications, where each row
 * opens the per-line channel settings. onCreateView reads the optional group argument and fetches
 * line filter data from the view model once. It builds a lineId-to-description map for row
 * subtitles, sends a view telemetry event and persists line info to settings, then returns a
 * ComposeView. Tapping a row logs, sends telemetry and navigates with a bundle describing that
 * line.
 */
package com.daltadex.teams.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.MultilineFilterModel
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.appshared.telemetry.DynamicNotificationTelemetry
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.calls.incall.breakoutsession.stringResource
import com.daltadex.teams.ui.settings.notificationchannels.Utils
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.navigateOrCatch
import com.daltadex.teams.wrapper.R
import org.koin.android.ext.android.inject
import org.koin.core.component.getScopeName

class NotificationMultiChannelsSettingsFragment : BaseFragment() {

    /**
     * Both dependencies are resolved lazily through Koin, on their first access inside
     * onCreateView.
     */
    private val mobileSettingsViewModel by inject<MobileSettingsViewModel>()
    private val settings by inject<Settings>()

    /**
     * Keeps "Unknown" when the arguments or the NOTIFICATION_GROUP entry are null.
     */
    private var notificationGroupId: String = "Unknown"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        arguments?.getString("NOTIFICATION_GROUP")?.let {
            notificationGroupId = it
            TeamsLogger.debug(
                "DynamicChannel",
                "Display settings for notification group:'$notificationGroupId'"
            )
        } ?: TeamsLogger.debug(
            "DynamicChannel",
            "No notification group key found to display settings for"
        )
        // Read once per view creation; the composition captures this list, so rows reflect the
        // data as it was when the view was built.
        val multilineFilterInfo = mobileSettingsViewModel.getMultilineFilterInfo
        // Every line's subtitle is computed with the fixed "CALLS_DIRECT" key plus its lineId;
        // with duplicate lineIds, associate keeps the last entry.
        val lineIdToDescriptionMap = multilineFilterInfo.associate { it.lineBadge.lineId to Utils.getToneDescriptionTitle( requireContext(),"CALLS_DIRECT", it.lineBadge.lineId) }

        DynamicNotificationTelemetry.sendUsage("VIEWED_OPTIONS|MULTI_LINE_SCREEN")
        // Runs on every view creation, so the stored value is rewritten each time the screen is
        // shown.
        persistLineInfo(multilineFilterInfo)

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree lifecycle, so it does not outlive
            // the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {

                WebexTeamsTheme(themeType = getToolkitThemeType()) {
                    BaseSettingsScaffold(
                        title = stringResource(R.string.LS_AndroidDeviceNotificationSettingsAlt),
                        fragment = this@NotificationMultiChannelsSettingsFragment.getScopeName().toString(),
                        isCard = OSUtils.isMediumOrExpandedDevice(requireActivity()),
                        navigationAction = { handleBackNavigation() }
                    ) { innerPadding ->
                        LazyColumn(modifier = Modifier
                            .padding(innerPadding)
                            .testTag("DynamicChannel")) {
                            // The header occupies the first list position, so line rows start at
                            // position 1 while their testTag uses the 0-based itemsIndexed index.
                            item {
                                WebexListItem.HeaderListItem(header = resources.getString(R.string.LS_IncomingCallTitle))
                            }

                            // The lambda parameter shadows the outer list name; inside this block
                            // it is a single line's model.
                            itemsIndexed(multilineFilterInfo) { index, multilineFilterInfo ->

                                WebexListItem.MultilineListItem(
                                    modifier = Modifier.clickable {
                                        // For lineId "2" titled "Home" this sends
                                        // "CHOSE_OPTION|MULTI_LINE_SCREEN|LineId:2|LineName:Home";
                                        // it uses title.text, while the row shows
                                        // title.a11yLabelText.
                                        DynamicNotificationTelemetry.sendUsage( "CHOSE_OPTION|MULTI_LINE_SCREEN|LineId:"+multilineFilterInfo.lineBadge.lineId +"|LineName:" +multilineFilterInfo.title.text)
                                        TeamsLogger.debug(
                                            "DynamicChannel",
                                            "Display notification settings for lineId " + multilineFilterInfo.lineBadge.lineId
                                        )

                                        // The group is always "GROUP_CALLS", whatever
                                        // NOTIFICATION_GROUP this screen itself received.
                                        val args = bundleOf(
                                            "NOTIFICATION_GROUP" to "GROUP_CALLS",
                                            "titleDesc" to multilineFilterInfo.a11yString,
                                            "title" to multilineFilterInfo.title.a11yLabelText,
                                            "lineId" to multilineFilterInfo.lineBadge.lineId
                                        )
                                        // The action id comes from the app's R class, not the
                                        // imported wrapper R used for strings.
                                        navigateOrCatch(findNavController(), com.daltadex.teams.R.id.action_notificationMultiChannelsSettingsFragment_to_notificationChannelSettingsFragment,args)
                                    },
                                    lineId = multilineFilterInfo.lineBadge.lineId,
                                    a11yStr = multilineFilterInfo.a11yString,
                                    title = multilineFilterInfo.title.a11yLabelText,
                                    subTitle = lineIdToDescriptionMap[multilineFilterInfo.lineBadge.lineId]
                                        ?: "",
                                    testTag = index.toString()
                                )

                            }
                        }
                    }
                }
            }
        }
    }

    private fun persistLineInfo(multilineFilterInfo: List<MultilineFilterModel>) {
        // Pipe-delimited lineId:subtitle pairs for all lines that have a subtitle
        val listInfoToPersist =multilineFilterInfo.filter{it.subtitle.a11yLabelText.isNotEmpty()}.joinToString(separator = "|") { "${it.lineBadge.lineId}:${it.subtitle.a11yLabelText}" }
        // Replaces whatever was stored before rather than merging with it.
        settings.setMultilinePushInfo(listInfoToPersist)
    }
}
