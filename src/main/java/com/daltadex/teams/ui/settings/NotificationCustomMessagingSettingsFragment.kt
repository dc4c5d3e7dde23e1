/*
 * Shows the default space-message notification settings as a Compose screen hosted in a fragment,
 * with a list of radio options and a dialog of checkboxes for a custom choice. onCreateView asks
 * the view model to load the stored preferences and then observes its default and custom
 * preference streams, redrawing whenever either emits. Picking a plain radio option saves at once,
 * while picking Custom only flips a shared MutableState<Boolean> that opens the dialog. The dialog
 * writes checkbox changes straight into the option objects and on Save sends their selected types
 * to the view model; Cancel and dismiss reload the stored preferences instead.
 */
package com.daltadex.teams.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.SavedSpaceNotification
import com.daltadex.scf.commonhead.models.SpaceNotificationType
import com.daltadex.scf.commonhead.models.SpaceNotifications
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.ui.observeAsState
import com.daltadex.teams.appshared.utils.MercedesAutoUtils
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.uitoolkit.components.WebexCheckbox
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.uitoolkit.components.radio.WebexRadio
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.OSUtils
import org.koin.android.ext.android.inject
import org.koin.core.component.getScopeName

/**
 * Every change made on this screen goes through mobileSettingsViewModel, and the screen redraws
 * from what the view model emits back.
 */
class NotificationCustomMessagingSettingsFragment : BaseFragment() {

    /**
     * Koin injects this lazily on first access, so the load call in onCreateView is what creates
     * it for this fragment.
     */
    val mobileSettingsViewModel: MobileSettingsViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The load starts before composition, so the screen first draws the empty
        // SpaceNotifications() defaults and redraws when the view model publishes the stored
        // preferences.
        mobileSettingsViewModel.getGranularNotificationPreferences()
        return ComposeView(requireContext()).apply {
            // The composition is torn down with the fragment's view lifecycle rather than when the
            // ComposeView is detached, so it does not outlive onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(themeType = getToolkitThemeType()) {
                    // neverEqualPolicy makes every emission recompose even when the view model
                    // republishes an equal object, which matters because options are changed in
                    // place through isSelected.
                    val notificationPreferences by mobileSettingsViewModel.defaultSpaceNotificationPreferences
                        .observeAsState(SpaceNotifications(), neverEqualPolicy())
                    val customNotificationPreferences by mobileSettingsViewModel.customSpaceNotificationPreferences
                        .observeAsState(SpaceNotifications(), neverEqualPolicy())
                    // Saveable, so an open dialog stays open across configuration changes; the
                    // same state object is handed to both the list and the dialog.
                    val showDialog = rememberSaveable { mutableStateOf(false) }
                    BaseSettingsScaffold(
                        modifier = Modifier,
                        title = notificationPreferences.title,
                        isCard = OSUtils.isMediumOrExpandedDevice(requireActivity()),
                        fragment = this@NotificationCustomMessagingSettingsFragment.getScopeName().toString(),
                        navigationAction = { findNavController().popBackStack() },
                    ) {
                        // The list gets the scaffold's inner padding so it is not drawn under the
                        // top bar.
                        NotificationsView(it, notificationPreferences, showDialog)
                        CustomSettingsDialog(customNotificationPreferences, showDialog)
                    }
                }
            }
        }
    }

    @Composable
    fun NotificationsView(
        values: PaddingValues,
        notifications: SpaceNotifications,
        showDialog: MutableState<Boolean>
    ) {
        LazyColumn(
            modifier = Modifier.padding(values),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item {
                WebexListItem.HeaderListItem(caption = notifications.caption)
            }
            // Options are drawn by index in model order, and the type decides whether an option
            // becomes a radio row, the Custom trigger or nothing at all.
            items(notifications.options.size) { index ->
                val option = notifications.options[index]
                when (option.type) {
                    SpaceNotificationType.AllMessages,
                    SpaceNotificationType.DirectMessagesAndMentionMe,
                    SpaceNotificationType.Off -> {
                        // These options save immediately with a one-element selectedTypes list, so
                        // choosing Off sends [Off], and isModified keeps its default, unlike a
                        // save from the custom dialog.
                        WebexRadio.PrimaryRadioButtonLabelWithSubTitle(
                            modifier = Modifier.fillMaxWidth(),
                            title = option.name,
                            subTitle = option.descriptionText,
                            selected = option.isSelected,
                            onSelect = {
                                val rawSettings = SavedSpaceNotification()
                                rawSettings.selectedTypes = mutableListOf(option.type)
                                mobileSettingsViewModel.saveSpaceNotificationPreferences(rawSettings)
                            },
                        )
                    }

                    // Custom saves nothing here; the selection only takes effect when the dialog's
                    // Save action runs.
                    SpaceNotificationType.Custom -> {
                        WebexRadio.PrimaryRadioButtonLabelWithSubTitle(
                            modifier = Modifier.fillMaxWidth(),
                            title = option.name,
                            subTitle = option.descriptionText,
                            selected = option.isSelected,
                            onSelect = { showDialog.value = true },
                        )
                    }

                    // These types are either drawn as checkboxes inside the custom dialog or not
                    // used on this screen, so here each one only writes a log line on every
                    // composition.
                    SpaceNotificationType.MentionsOnly,
                    SpaceNotificationType.OffAndHide,
                    SpaceNotificationType.DirectMessages,
                    SpaceNotificationType.SpacesMessages,
                    SpaceNotificationType.MentionMe,
                    SpaceNotificationType.MentionAll,
                    SpaceNotificationType.AddedToSpace,
                    SpaceNotificationType.RemovedFromSpace,
                    SpaceNotificationType.Reactions,
                    SpaceNotificationType.Replies,
                    SpaceNotificationType.FavoriteSpace -> {
                        TeamsLogger.info("Settings", "Not applicable to this feature")
                    }
                }
            }
            // The link to the device notification channel settings is left out whenever this
            // platform check returns true.
            if (!MercedesAutoUtils.isMercedesAuto()) {
                item {
                    WebexListItem.StandardListItem(
                        title = resources.getString(com.daltadex.teams.wrapper.R.string.LS_AndroidDeviceNotificationSettingsAlt),
                        modifier = Modifier.clickable(onClick = {
                            val args = bundleOf("NOTIFICATION_GROUP" to "GROUP_MESSAGES")
                            findNavController().navigate(
                                com.daltadex.teams.R.id.action_notificationGranularMessagingSettingsFragment_to_notificationChannelSettingsFragment,
                                args
                            )
                        })
                    )
                }
            }
        }
    }

    @Composable
    fun CustomSettingsDialog(notifications: SpaceNotifications, showDialog: MutableState<Boolean>) {

        // Reloads the stored preferences so unsaved checkbox changes are discarded
        val closeDialog = {
            mobileSettingsViewModel.getGranularNotificationPreferences()
            showDialog.value = false
        }

        // The dialog is visible only while showDialog is true; both actions and dismissal set it
        // back to false.
        WebexAlertDialog.showCustomWebexAlertDialog(
            show = showDialog.value,
            title = notifications.title,
            positiveButtonText = getString(com.daltadex.teams.R.string.save),
            negativeButtonText = getString(com.daltadex.teams.R.string.cancel),
            positiveAction = {
                val selectedTypes = notifications.options.groupBy {
                    it.isSelected
                }[true]?.map {
                    it.type
                }?.toMutableList() ?: mutableListOf()
                val rawSettings = SavedSpaceNotification()
                rawSettings.isModified = true
                rawSettings.selectedTypes = selectedTypes
                mobileSettingsViewModel.saveSpaceNotificationPreferences(rawSettings)
                showDialog.value = false
            },
            negativeAction = closeDialog,
            onDismiss = closeDialog
        ) {
            // Seeded once from the model; after that it changes only through the SpacesMessages
            // checkbox, and it drives the checked and locked state of the mention rows.
            val spacesMessageOptionSelected = rememberSaveable {
                mutableStateOf(
                    notifications.options.any { option -> option.isSelected && option.type == SpaceNotificationType.SpacesMessages }
                )
            }
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(notifications.options.size) { index ->
                    val option = notifications.options[index]
                    // Per-row saveable state, so checkbox ticks survive recreation; its initial
                    // value is taken from the option only the first time the row is composed.
                    val selected = rememberSaveable(init = {
                        mutableStateOf(option.isSelected)
                    })
                    // Keep the option model in sync with the restored checkbox state
                    if (selected.value != option.isSelected) {
                        // positiveAction reads option.isSelected rather than this state, so the
                        // model has to carry the restored value or Save would miss edits made
                        // before recreation.
                        option.isSelected = selected.value
                    }
                    // Updates both the on-screen state and the option, so the checkbox redraws and
                    // Save sees the change without any round trip through the view model.
                    val onCheckedChange = { checked: Boolean ->
                        selected.value = checked
                        option.isSelected = checked
                    }
                    when (option.type) {
                        // These types are not offered in the custom dialog and only produce a log
                        // line.
                        SpaceNotificationType.Custom,
                        SpaceNotificationType.AllMessages,
                        SpaceNotificationType.Off,
                        SpaceNotificationType.OffAndHide,
                        SpaceNotificationType.DirectMessagesAndMentionMe,
                        SpaceNotificationType.MentionsOnly,
                        SpaceNotificationType.AddedToSpace,
                        SpaceNotificationType.RemovedFromSpace,
                        SpaceNotificationType.Reactions,
                        SpaceNotificationType.Replies,
                        SpaceNotificationType.FavoriteSpace -> {
                            TeamsLogger.info("Settings", "Not applicable to this feature")
                        }

                        // Direct messages are an independent toggle with no effect on any other
                        // row.
                        SpaceNotificationType.DirectMessages -> {
                            WebexCheckbox.PrimaryCheckboxWithLabel(
                                title = option.name,
                                checked = selected.value,
                                onCheckedChange = { onCheckedChange(it) }
                            )
                        }

                        // Besides updating its own option, this checkbox sets the flag that checks
                        // and locks the mention rows below it.
                        SpaceNotificationType.SpacesMessages -> {
                            WebexCheckbox.PrimaryCheckboxWithLabel(
                                title = option.name,
                                checked = selected.value,
                                onCheckedChange = {
                                    onCheckedChange(it)
                                    spacesMessageOptionSelected.value = it
                                }
                            )
                        }

                        // Mentions are implied and locked while all space messages are selected
                        SpaceNotificationType.MentionAll,
                        SpaceNotificationType.MentionMe -> {
                            // Indented under space messages. The row shows the union of its own
                            // state and the space-messages flag, so with SpacesMessages on and
                            // MentionMe unselected it appears checked and cannot be clicked.
                            WebexCheckbox.PrimaryCheckboxWithLabel(
                                modifier = Modifier.padding(start = 10.dp),
                                title = option.name,
                                checked = selected.value || spacesMessageOptionSelected.value,
                                onCheckedChange = { onCheckedChange(it) },
                                enabled = !spacesMessageOptionSelected.value
                            )
                        }
                    }
                }
            }
        }
    }
}
