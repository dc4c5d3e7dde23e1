/*
 * Shows the notification settings screen as a Compose list inside a fragment, and sends taps on
 * its rows to the matching settings screens. onCreateView builds a ComposeView that wraps a themed
 * settings scaffold, and the scaffold's content padding is passed into NotificationSettingsList.
 * That list observes the view model's LiveData of setting items, starting from the view model's
 * current list, and draws one row per item. Each tap calls the private navigate overload, which
 * maps the item type to a navigation direction and passes it to the navigate overload that takes a
 * direction.
 */
package com.daltadex.teams.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.daltadex.scf.commonhead.models.NotificationSettingItemType
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.calls.incall.breakoutsession.stringResource
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.navigate
import org.koin.core.component.getScopeName
import org.koin.core.component.inject

class NotificationSettingsFragment: BaseFragment() {

    /**
     * Koin resolves this lazily through inject(), so the lookup happens on first access, when the
     * composition first reads the list.
     */
    val mobileSettingsViewModel: MobileSettingsViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the lifecycle of the view tree, so the
            // composition and its LiveData observer end when the fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    // On compact devices the back button always shows. On medium or expanded
                    // devices the screen sits in a card and the back button shows only when the
                    // toolbar has an up action. A back click first closes the pane on medium or
                    // expanded devices, then always calls handleBackNavigation.
                    BaseSettingsScaffold(
                        title = stringResource(R.string.pref_custom_notifications_title),
                        fragment = this@NotificationSettingsFragment.getScopeName().toString(),
                        showNavigation = !OSUtils.isMediumOrExpandedDevice(requireActivity()) || toolbarHasNavUp(),
                        isCard = OSUtils.isMediumOrExpandedDevice(requireActivity()),
                        navigationAction = {
                            if (OSUtils.isMediumOrExpandedDevice(requireActivity())) {
                                (activity as? TeamsActivity)?.closePane()
                            }
                            handleBackNavigation()
                        },
                    ) {
                        NotificationSettingsList(it)
                    }
                }
            }
        }
    }

    @Composable
    private fun NotificationSettingsList(values: PaddingValues) {
        // observeAsState returns the initial value until the LiveData has a value, so the first
        // frame already shows the view model's current list instead of nothing.
        val notificationItems by mobileSettingsViewModel.notificationSettingsList.observeAsState(initial = mobileSettingsViewModel.notificationSettings)
        LazyColumn(
            modifier = Modifier.padding(values)
        ) {
            // No key is given, so rows are identified by their position in the list.
            items(
                items = notificationItems
            ) { item ->
                when (item.itemType) {
                    // This type draws a header, a row and a divider, so the header and divider
                    // appear wherever this item sits in the list.
                    NotificationSettingItemType.ConfigurePreferences -> {
                        WebexListItem.HeaderListItem(
                            subTitle = stringResource(R.string.configure),
                        )
                        WebexListItem.StandardListItem(
                            title = item.title,
                            modifier = Modifier.clickable { navigate(NotificationSettingItemType.ConfigurePreferences) },
                        )
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    // These types share a plain row, and a tap passes the item's own type to
                    // navigate.
                    NotificationSettingItemType.QuietHours,
                    NotificationSettingItemType.Messaging,
                    NotificationSettingItemType.Meetings,
                    NotificationSettingItemType.Calling,
                    NotificationSettingItemType.Unknown -> {
                        WebexListItem.StandardListItem(
                            title = item.title,
                            modifier = Modifier.clickable { navigate(item.itemType) },
                        )
                    }
                }
            }
        }
    }

    /**
     * Each tap builds a new generated direction and passes it on.
     */
    private fun navigate(type: NotificationSettingItemType) {
        when (type) {
            NotificationSettingItemType.QuietHours -> {
                val galleryDirection =
                    NotificationSettingsFragmentDirections.actionNotificationSettingsFragmentToQuietHoursSettingsFragment()
                navigate(galleryDirection)
            }
            NotificationSettingItemType.Messaging -> {
                val messagingDirection =
                    NotificationSettingsFragmentDirections.actionNotificationSettingsFragmentToGranularMessagingSettingsFragment()
                navigate(messagingDirection)
            }
            NotificationSettingItemType.Meetings -> {
                val meetingsDirection =
                    NotificationSettingsFragmentDirections.actionNotificationSettingsFragmentToMeetingSettingsFragment()
                navigate(meetingsDirection)
            }
            NotificationSettingItemType.Calling -> {
                val callingDirection =
                    NotificationSettingsFragmentDirections.actionNotificationSettingsFragmentToCallingSettingsFragment()
                navigate(callingDirection)
            }
            NotificationSettingItemType.ConfigurePreferences -> {
                navigate(NotificationSettingsFragmentDirections.actionNotificationSettingsFragmentToDeviceNotificationSettingsFragment())
            }
            // This type maps to no direction, so a tap on its row leaves the current screen
            // unchanged.
            NotificationSettingItemType.Unknown -> {

            }
        }
    }

}
