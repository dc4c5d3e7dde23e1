/*
 * Shows the general settings screen as a RecyclerView list in which each GeneralPreferenceSection
 * becomes one row whose layout is picked by its preference item type. Toggle rows host a Compose
 * switch and write changes straight to the settings view models, starting or stopping contact sync
 * where needed. The theme and landing-screen rows show the current choice as a subtitle and
 * navigate to their own screens when tapped. The view type is the ordinal of the item type, and
 * onCreateViewHolder turns it back into the type to pick the holder. Rows are matched across list
 * updates by item type alone.
 */
package com.daltadex.teams.ui.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.BooleanSaveType
import com.daltadex.scf.commonhead.models.BooleanSaveValue
import com.daltadex.scf.commonhead.models.GeneralPreferenceItemType
import com.daltadex.scf.commonhead.models.GeneralPreferenceSection
import com.daltadex.scf.commonhead.models.NavigationTabType
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.appshared.utils.PermissionsHelperV2
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.databinding.ListItemComposeViewBinding
import com.daltadex.teams.databinding.ListItemUcSettingBasicBinding
import com.daltadex.teams.databinding.ListItemUcSettingBasicSubtitleBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.ui.contacts.sync.SyncWithNativeContactManager
import com.daltadex.teams.util.CapabilitiesHelper
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.wrapper.R as WrapperR

/**
 * Takes its rows through ListAdapter.submitList. The fragment supplies the context and
 * NavController, and the view models hold the values that are read and written as rows bind and
 * toggle.
 */
class GeneralSettingsAdapter(
    val settingsViewModel: SettingsViewModel,
    val cobrandingViewModel: CobrandingViewModel,
    val mobileSettingsViewModel: MobileSettingsViewModel,
    val fragment: Fragment,
    val navController: NavController,
    val syncWithNativeContactManager: SyncWithNativeContactManager,
    val permissionsHelper: PermissionsHelperV2,
    private val capabilitiesHelper: CapabilitiesHelper
) :
    ListAdapter<GeneralPreferenceSection, GeneralSettingsAdapter.GeneralPreferenceViewHolder>(
        GeneralPreferenceSectionDiffCallback()
    ) {
    /**
     * Common base so that onBindViewHolder can bind any row without knowing its layout.
     */
    abstract inner class GeneralPreferenceViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: GeneralPreferenceSection)
    }

    /**
     * Used for InAppUpdate, OpenWebLinks, ShareYourStatus and EnableNativeContactsIntegration
     * rows, which render a Compose switch inside a data-bound ComposeView.
     */
    inner class GeneralPreferenceSwitchViewHolder(val binding: ListItemComposeViewBinding) :
        GeneralPreferenceViewHolder(binding.root) {

        /**
         * Set in bind before the switch is composed, so onSwitchChanged always sees the section
         * this holder last bound.
         */
        private lateinit var item: GeneralPreferenceSection

        override fun bind(item: GeneralPreferenceSection) {
            this.item = item
            // Built on every bind, so the switch colours follow the current cobranding state when
            // a row is shown.
            val colorsHelper =
                CobrandingColorsHelper(
                    this@GeneralSettingsAdapter.fragment.requireContext(),
                    cobrandingViewModel,
                    mobileSettingsViewModel
                )
            binding.listItemContent.apply {
                setContent {
                    WebexTeamsTheme(toolkitThemeType) {
                        // The switch starts from item.selected, and each toggle updates both this
                        // state and, through onSwitchChanged, the section object itself.
                        var isSelected by rememberSaveable(item, item.selected) { mutableStateOf(item.selected) }
                        WebexListItem.SwitchListItem(
                            title = item.title,
                            subtitle = item.subtitle,
                            checked = isSelected,
                            onCheckedChange = {
                                onSwitchChanged(it)
                                isSelected = item.selected
                            },
                            colors = colorsHelper.getSwitchColors(
                                WebexTeamsTheme.colors.themeControlColors
                            )
                        )
                    }
                }
            }
            // Applies pending data-binding changes now rather than on the next frame, so the row
            // is laid out with its content when it is measured.
            binding.executePendingBindings()
        }

        /**
         * Turns a toggle into a setting change, choosing the store or side effect by the bound
         * item's type.
         */
        private fun onSwitchChanged(state: Boolean) {
            // Reflect the state in our GeneralPreferenceSection object. This will be used if it
            // is shown again.
            item.selected = state

            // The when covers every item type, so a new GeneralPreferenceItemType value will not
            // compile here until it is handled.
            when (item.preferenceItemType) {
                // These types share one save path with the generic Unknown save type.
                GeneralPreferenceItemType.Unknown, GeneralPreferenceItemType.LandingScreen, GeneralPreferenceItemType.Theme -> mobileSettingsViewModel.saveBoolean(
                    BooleanSaveValue().apply {
                        value = state
                        saveType = BooleanSaveType.Unknown
                    }
                )

                GeneralPreferenceItemType.ShareYourStatus -> {
                    // The value is persisted only when the view model offers this preference.
                    if (mobileSettingsViewModel.offerShareYourStatusPreference) {
                        mobileSettingsViewModel.saveBoolean(
                            BooleanSaveValue().apply {
                                value = state
                                saveType = BooleanSaveType.ShareYourStatus
                            }
                        )
                    } else {
                        // When the preference is not offered, the section is reset to false, so
                        // the next bind of this section shows the switch off.
                        item.selected =
                            false // make sure it's false
                    }
                }

                GeneralPreferenceItemType.OpenWebLinks -> {
                    // Stored directly on the settings view model, with no toast or log.
                    settingsViewModel.openWebLinksInExternalBrowser = state
                }

                GeneralPreferenceItemType.InAppUpdate -> {
                    // The flag is stored first, and then a short toast and a debug log report the
                    // new state, with enable and disable handled as mirror-image branches.
                    settingsViewModel.inAppUpdate = state
                    if (state) {
                        Toaster.showShort(
                            this@GeneralSettingsAdapter.fragment.requireContext(),
                            R.string.app_updates_enabled
                        )
                        TeamsLogger.debug(
                            "AppUpdater",
                            "App Updates is enabled"
                        )
                    } else {
                        Toaster.showShort(
                            this@GeneralSettingsAdapter.fragment.requireContext(),
                            R.string.app_updates_disabled
                        )
                        TeamsLogger.debug(
                            "AppUpdater",
                            "App updates is disabled"
                        )
                    }
                }

                GeneralPreferenceItemType.EnableNativeContactsIntegration -> {
                    // Turning the switch on only enables integration when the read/write contacts
                    // permissions are already granted.
                    if (state) {
                        if (permissionsHelper.hasAllPermissions(PermissionRequest.READ_WRITE_CONTACTS)) {
                            // The enabled flag is stored before sync starts.
                            settingsViewModel.contactsIntegrationEnabled = true
                            syncWithNativeContactManager.startSyncContacts(true)
                        } else if (fragment is GeneralSettingsFragment) {
                            fragment.requestUserPermissions()
                        }
                    } else {
                        // Turning the switch off always clears the flag and stops sync, whatever
                        // the permission state.
                        settingsViewModel.contactsIntegrationEnabled = false
                        syncWithNativeContactManager.stopSyncContacts()
                    }
                }
            }
        }
    }

    /**
     * Title-only row, used as the fallback layout for Unknown items.
     */
    inner class GeneralPreferenceBasicViewHolder(val binding: ListItemUcSettingBasicBinding) :
        GeneralPreferenceViewHolder(binding.root) {

        private var item: GeneralPreferenceSection? = null

        override fun bind(item: GeneralPreferenceSection) {
            this.item = item
            binding.nameText = item.title
        }
    }

    /**
     * Theme row: the title plus the name of the current app theme, and a tap that opens the
     * appearance settings.
     */
    inner class GeneralPreferenceBasicSubtitleViewHolder(val binding: ListItemUcSettingBasicSubtitleBinding) :
        GeneralPreferenceViewHolder(binding.root) {

        private var item: GeneralPreferenceSection? = null

        override fun bind(item: GeneralPreferenceSection) {
            this.item = item
            binding.nameText = item.title
            val context = fragment.requireContext()
            // SYSTEM_DEFAULT and MATERIAL share the system-default label. Each named theme and its
            // dark variant have separate strings from the wrapper resources.
            val currentAppTheme: String = when (settingsViewModel.appTheme) {
                ThemeOptions.SYSTEM_DEFAULT, ThemeOptions.MATERIAL -> {
                    context.getString(R.string.default_theme_system_default)
                }

                ThemeOptions.LIGHT_MODE -> {
                    context.getString(R.string.default_theme_light)
                }

                ThemeOptions.DARK_MODE -> {
                    context.getString(R.string.default_theme_dark)
                }

                ThemeOptions.JADE -> {
                    context.getString(WrapperR.string.LS_MobileThemeJade)
                }

                ThemeOptions.JADE_DARK -> {
                    context.getString(WrapperR.string.LS_MobileThemeJadeDark)
                }

                ThemeOptions.LAVENDER -> {
                    context.getString(WrapperR.string.LS_MobileThemeLavender)
                }

                ThemeOptions.LAVENDER_DARK -> {
                    context.getString(WrapperR.string.LS_MobileThemeLavenderDark)
                }

                ThemeOptions.BRONZE -> {
                    context.getString(WrapperR.string.LS_MobileThemeBronze)
                }

                ThemeOptions.BRONZE_DARK -> {
                    context.getString(WrapperR.string.LS_MobileThemeBronzeDark)
                }

                ThemeOptions.INDIGO -> {
                    context.getString(WrapperR.string.LS_MobileThemeIndigo)
                }

                ThemeOptions.INDIGO_DARK -> {
                    context.getString(WrapperR.string.LS_MobileThemeIndigoDark)
                }

                ThemeOptions.ROSE -> {
                    context.getString(WrapperR.string.LS_MobileThemeRose)
                }

                ThemeOptions.ROSE_DARK -> {
                    context.getString(WrapperR.string.LS_MobileThemeRoseDark)
                }
            }
            binding.descriptionText = currentAppTheme
            // The listener is replaced on every bind, so a recycled row always navigates from its
            // current binding.
            binding.clickListener = View.OnClickListener {
                openThemeThumbnails()
            }
        }

        private fun openThemeThumbnails() {
            navController.navigate(R.id.action_generalSettingsFragment_to_appearanceSettingsFragment)
        }
    }

    /**
     * Landing-screen row: the title plus the label of the stored default tab, and a tap that opens
     * the landing-screen chooser.
     */
    inner class GeneralPreferenceLandingViewHolder(val binding: ListItemUcSettingBasicSubtitleBinding) :
        GeneralPreferenceViewHolder(binding.root) {

        private var item: GeneralPreferenceSection? = null

        override fun bind(item: GeneralPreferenceSection) {
            this.item = item
            binding.nameText = item.title
            binding.descriptionText = getDefaultScreenLabel()
            binding.clickListener = View.OnClickListener {
                navController.navigate(R.id.action_generalSettingsFragment_to_landingScreenFragment)
            }
        }

        /**
         * Resolves the stored default tab name to a label resource. It repairs the stored value on
         * the way, so the shown label and the saved setting agree.
         */
        private fun getDefaultScreenLabel(): String {
            val defaultNavigationTab = settingsViewModel.defaultTab
            val defaultNavigationTabType =
                try {
                    // valueOf throws IllegalArgumentException for any string that is not an exact
                    // enum constant name, including an empty one.
                    NavigationTabType.valueOf(defaultNavigationTab)
                } catch (error: IllegalArgumentException) {
                    // If the stored value is not a valid tab type, default to the first item
                    val defaultType = capabilitiesHelper.navigationItems[0].navigationTabType
                    // The repaired value is written back, so later reads parse cleanly.
                    settingsViewModel.defaultTab = defaultType.name
                    defaultType
                }

            val defaultNavigationItem =
                capabilitiesHelper.navigationItems.findLast { it.navigationTabType == defaultNavigationTabType }
            val defaultLabelRes =
                if (defaultNavigationItem != null) {
                    defaultNavigationItem.label
                } else {
                    // Example: the stored name parses to a type that the capabilities no longer
                    // list. The first navigation item is used, and its type name is saved as the
                    // new default.
                    val defaultNavigationItem = capabilitiesHelper.navigationItems[0]
                    settingsViewModel.defaultTab = defaultNavigationItem.navigationTabType.name
                    defaultNavigationItem.label
                }
            // Resolved through the fragment, so the row is bound only while the fragment is
            // attached to a context.
            return fragment.getString(defaultLabelRes)
        }
    }

    // The view type is the ordinal of the preference item type.
    override fun getItemViewType(position: Int): Int {
        // Every section of the same item type shares one view type and therefore one holder class.
        val item = getItem(position)
        return item.preferenceItemType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeneralPreferenceViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // entries[viewType] reverses the ordinal from getItemViewType. Each branch returns, so the
        // exhaustive when always yields a holder.
        when (GeneralPreferenceItemType.entries[viewType]) {
            GeneralPreferenceItemType.InAppUpdate,
            GeneralPreferenceItemType.OpenWebLinks,
            GeneralPreferenceItemType.ShareYourStatus,
            GeneralPreferenceItemType.EnableNativeContactsIntegration -> {
                val dataBinding = ListItemComposeViewBinding.inflate(layoutInflater, parent, false)
                return GeneralPreferenceSwitchViewHolder(dataBinding)
            }

            GeneralPreferenceItemType.Theme -> {
                val dataBinding =
                    ListItemUcSettingBasicSubtitleBinding.inflate(layoutInflater, parent, false)
                return GeneralPreferenceBasicSubtitleViewHolder(dataBinding)
            }

            GeneralPreferenceItemType.LandingScreen -> {
                val dataBinding =
                    ListItemUcSettingBasicSubtitleBinding.inflate(layoutInflater, parent, false)
                return GeneralPreferenceLandingViewHolder(dataBinding)
            }

            GeneralPreferenceItemType.Unknown -> {
                // An Unknown item is logged as an error with a throwable for a stack trace, and is
                // still shown as a plain title row so the list keeps working.
                TeamsLogger.error(
                    "Settings",
                    Throwable("Unknown general preference type"),
                    "Unknown general preference type"
                )
                val dataBinding = ListItemUcSettingBasicBinding.inflate(layoutInflater, parent, false)
                return GeneralPreferenceBasicViewHolder(dataBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: GeneralPreferenceViewHolder, position: Int) {
        val generalPreferenceSection = getItem(position)
        // Binding is delegated to the holder picked in onCreateViewHolder for this row's type.
        holder.bind(generalPreferenceSection)
    }

    /**
     * Identity is the item type alone, so a list with two sections of the same type is treated as
     * one row moving or changing.
     */
    private class GeneralPreferenceSectionDiffCallback :
        DiffUtil.ItemCallback<GeneralPreferenceSection>() {
        override fun areItemsTheSame(
            oldItem: GeneralPreferenceSection,
            newItem: GeneralPreferenceSection
        ): Boolean {
            // Matching rows by type lets a changed title or toggle animate as an update in place
            // rather than as a remove and insert.
            return oldItem.preferenceItemType == newItem.preferenceItemType
        }

        override fun areContentsTheSame(
            oldItem: GeneralPreferenceSection,
            newItem: GeneralPreferenceSection
        ): Boolean {
            // Compares every field the holders display. Because onSwitchChanged changes selected
            // on the section object itself, resubmitting that same object compares equal and does
            // not rebind the row.
            return oldItem.preferenceItemType == newItem.preferenceItemType &&
                oldItem.selected == newItem.selected &&
                oldItem.title == newItem.title &&
                oldItem.subtitle == newItem.subtitle
        }
    }
}
