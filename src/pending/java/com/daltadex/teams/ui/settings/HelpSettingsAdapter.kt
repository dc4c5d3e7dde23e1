/*
 * Shows the Help settings screen as a RecyclerView list of HelpPreferenceSection rows, choosing
 * one of three row layouts (plain, with subtitle, with switch) from each item's
 * HelpPreferenceItemType. getItemViewType turns the item type into its enum ordinal,
 * onCreateViewHolder turns that ordinal back into a type to pick the layout, and each holder's
 * bind attaches the click behaviour for that type. Clicks lead to navigation, dialogs, audio dump
 * start/stop on MobileDebugViewModel, or to URL requests on MobileSettingsViewModel whose LiveData
 * results are watched through observeOnce with the adapter's lifecycle owner. The activity,
 * context, view models, NavController and lifecycle owner passed in are shared by all holders.
 */
package com.daltadex.teams.ui.settings

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.HelpPreferenceItemType
import com.daltadex.scf.commonhead.models.HelpPreferenceSection
import com.daltadex.teams.MainNavDirections
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.browser.BrowserUserAgent
import com.daltadex.teams.databinding.ListItemUcSettingBasicBinding
import com.daltadex.teams.databinding.ListItemUcSettingBasicSubtitleBinding
import com.daltadex.teams.databinding.ListItemUcSettingSwitchOptionBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.util.BrowserUtils
import com.daltadex.teams.util.navigateOrCatch
import com.daltadex.teams.util.observeOnce
import com.daltadex.teams.util.openLinkWithBrowser
import com.daltadex.teams.util.SettingsUtils

/**
 * The activity is used for dialogs and opening links, the context for resource strings and toasts,
 * and adapterLifecycleOwner scopes every LiveData observer this adapter registers.
 */
class HelpSettingsAdapter constructor(
    val activity: Activity,
    val context: Context,
    val cobrandingViewModel: CobrandingViewModel,
    val mobileSettingsViewModel: MobileSettingsViewModel,
    val mobileDebugViewModel: MobileDebugViewModel,
    val feedbackViewModel: FeedbackViewModel,
    val navController: NavController,
    val adapterLifecycleOwner: LifecycleOwner
) : ListAdapter<HelpPreferenceSection, HelpSettingsAdapter.HelpSettingViewHolder>(
    HelpSettingsAdapter.HelpPreferenceSectionDiffCallback()
) {

    /**
     * Lets ListAdapter compute row changes when a new list of sections is submitted.
     */
    private class HelpPreferenceSectionDiffCallback : DiffUtil.ItemCallback<HelpPreferenceSection>() {
        override fun areContentsTheSame(
            oldItem: HelpPreferenceSection,
            newItem: HelpPreferenceSection
        ): Boolean {
            // Compares the four fields the rows actually show or branch on: type, title, subtitle
            // and visibility.
            return oldItem.itemType == newItem.itemType &&
                oldItem.subtitle == newItem.subtitle &&
                oldItem.title == newItem.title &&
                oldItem.isVisible == newItem.isVisible
        }

        override fun areItemsTheSame(
            oldItem: HelpPreferenceSection,
            newItem: HelpPreferenceSection
        ): Boolean {
            // Uses whole-object equality for identity, so DiffUtil only asks areContentsTheSame
            // about pairs that are already equal.
            return oldItem == newItem
        }
    }

    /**
     * Common base so onBindViewHolder can bind any row without knowing which layout it uses.
     */
    abstract inner class HelpSettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: HelpPreferenceSection)
    }

    inner class HelpSettingBasicViewHolder(
        val binding: ListItemUcSettingBasicBinding
    ) : HelpSettingViewHolder(binding.root) {

        private var item: HelpPreferenceSection? = null

        override fun bind(item: HelpPreferenceSection) {
            this.item = item
            binding.apply {
                nameText = item.title

                // RecyclerView pools holders by view type, and the view type is the item type's
                // ordinal, so a holder only ever binds items of one type and the listener chosen
                // here never leaks to another type. DebugOptionsHead matches no branch and gets no
                // click listener.
                if (item.itemType == HelpPreferenceItemType.JoinWebexCommunity) {
                    clickListener = View.OnClickListener { openWebexCommunityLink() }
                    // Announces the title followed by an extra accessibility phrase; for a title
                    // "Community" this reads "Community, " plus that phrase.
                    name.contentDescription = buildString {
                        append(nameText)
                        append(", ")
                        append(
                            context.resources.getString(
                                R.string.additional_accessibility_announcement_text
                            )
                        )
                    }
                } else if (item.itemType == HelpPreferenceItemType.HealthChecker) {
                    clickListener = View.OnClickListener {
                        navController.navigateOrCatch(
                            context,
                            MainNavDirections.actionGlobalHealthCheckerFragment()
                        )
                    }
                } else if (item.itemType == HelpPreferenceItemType.PlayStoreRating) {
                    clickListener = View.OnClickListener {
                        SettingsUtils.showAlertDialogToOpenPlayStore(
                            mobileSettingsViewModel,
                            activity
                        )
                    }
                } else if (item.itemType == HelpPreferenceItemType.GenerateDeeplink) {
                    // The lambda captures the bind parameter item, so the dialog gets the section
                    // that was bound when the listener was set.
                    clickListener = View.OnClickListener {
                        SettingsUtils.showReportAnIssueDeepLinkURLDialog(
                            activity,
                            item
                        )
                    }
                }
            }
        }
    }

    inner class HelpSettingWithDescriptionViewHolder(
        val binding: ListItemUcSettingBasicSubtitleBinding
    ) : HelpSettingViewHolder(binding.root) {

        private var item: HelpPreferenceSection? = null

        override fun bind(item: HelpPreferenceSection) {
            this.item = item
            binding.apply {
                nameText = item.title
                descriptionText = item.subtitle

                if (item.itemType == HelpPreferenceItemType.GetHelp) {
                    clickListener = View.OnClickListener { launchHelpWebSite() }
                    val getHelpAdditionalContextInformation = context.resources.getString(
                        R.string.additional_accessibility_announcement_text
                    )
                    // Reads title, subtitle and the extra phrase as one announcement, for example
                    // "Get help, Visit support, " plus the phrase.
                    binding.name.contentDescription = buildString {
                        append(item.title)
                        append(", ")
                        append(item.subtitle)
                        append(", ")
                        append(getHelpAdditionalContextInformation)
                    }
                    // The subtitle is already announced with the name, so it is hidden from accessibility when present
                    description.importantForAccessibility = if (item.subtitle.isNotEmpty()) {
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    } else {
                        View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                    }
                }
            }
        }
    }

    inner class HelpSettingWithSwitchOptionViewHolder(
        val binding: ListItemUcSettingSwitchOptionBinding
    ) : HelpSettingViewHolder(binding.root) {

        private var item: HelpPreferenceSection? = null
        private var audioDumpObserver: Observer<AudioDumpState?>? = null

        override fun bind(item: HelpPreferenceSection) {
            this.item = item
            binding.apply {
                nameText = item.title
                descriptionText = item.subtitle
                // Builds a new colours helper on every bind so the switch thumb follows the
                // current cobranding colours.
                switchButton.thumbTintList = CobrandingColorsHelper(
                    context,
                    cobrandingViewModel,
                    mobileSettingsViewModel
                ).switchThumbColorStates

                // Starts the row deselected; the audio dump observer below then sets the switch
                // and description from the view model's state.
                if (item.itemType == HelpPreferenceItemType.RecordAudioDump) {
                    setSelected(false)
                    clickListener = View.OnClickListener {
                        onAudioDumpClicked()
                    }
                }
            }
            // Each bind swaps this holder's observer for a new one, tied to the adapter's lifecycle
            // owner rather than the holder, which shows the current state again. Null states are
            // ignored. Every state except AudioDumpTurnedOff shows the switch as checked, each with
            // its own description string, and states not listed leave the row unchanged.
            audioDumpObserver?.let { mobileDebugViewModel.audioDumpState.removeObserver(it) }
            audioDumpObserver = Observer<AudioDumpState?> { recordAudioState ->
                if (null != recordAudioState) {
                    when (recordAudioState) {
                        AudioDumpState.AudioDumpRecording -> {
                            binding.switchButton.isChecked = true
                            binding.descriptionText = context.getString(
                                R.string.settings_audio_dump_start_recording
                            )
                        }
                        AudioDumpState.AudioDumpTurnedOff -> {
                            binding.switchButton.isChecked = false
                            binding.descriptionText = context.getString(
                                R.string.settings_audio_dump_turn_off
                            )
                        }
                        AudioDumpState.AudioDumpTurnedOn -> {
                            binding.switchButton.isChecked = true
                            binding.descriptionText = context.getString(
                                R.string.settings_audio_dump_turn_on
                            )
                        }
                        AudioDumpState.AudioDumpPending -> {
                            binding.switchButton.isChecked = true
                            binding.descriptionText = context.getString(
                                R.string.settings_audio_dump_pending
                            )
                        }
                        AudioDumpState.AudioDumpStopped -> {
                            binding.switchButton.isChecked = true
                            binding.descriptionText = context.getString(
                                R.string.settings_audio_dump_stop
                            )
                        }
                        else -> Unit
                    }
                }
            }.also { mobileDebugViewModel.audioDumpState.observe(adapterLifecycleOwner, it) }
        }

        /**
         * Decides from the switch's checked state before the click is handled: an unchecked switch
         * (false) sets selected to true and starts a dump, and a checked one sets selected to
         * false and stops it. The switch itself is then updated by the audioDumpState observer.
         */
        private fun onAudioDumpClicked() {
            val enabled = binding.switchButton.isChecked
            binding.setSelected(!enabled)
            if (!enabled) {
                mobileDebugViewModel.startAudioDump()
            } else {
                mobileDebugViewModel.stopAudioDump()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpSettingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Reverses getItemViewType: an item of type GetHelp yields its ordinal, and
        // values()[ordinal] gives GetHelp again, which selects the subtitle layout. An ordinal
        // outside the enum would throw here.
        val itemType = HelpPreferenceItemType.values()[viewType]
        return when (itemType) {
            HelpPreferenceItemType.HealthChecker,
            HelpPreferenceItemType.PlayStoreRating,
            HelpPreferenceItemType.JoinWebexCommunity,
            HelpPreferenceItemType.DebugOptionsHead -> {
                val binding = ListItemUcSettingBasicBinding.inflate(inflater, parent, false)
                HelpSettingBasicViewHolder(binding)
            }
            HelpPreferenceItemType.GetHelp -> {
                val binding =
                    ListItemUcSettingBasicSubtitleBinding.inflate(inflater, parent, false)
                HelpSettingWithDescriptionViewHolder(binding)
            }
            HelpPreferenceItemType.RecordAudioDump -> {
                val binding =
                    ListItemUcSettingSwitchOptionBinding.inflate(inflater, parent, false)
                HelpSettingWithSwitchOptionViewHolder(binding)
            }
            // Types without a dedicated layout are logged as errors and shown with the plain
            // layout. GenerateDeeplink still gets its dialog click handler in the plain holder's
            // bind.
            HelpPreferenceItemType.GenerateDeeplink,
            HelpPreferenceItemType.TraceLevelLog,
            HelpPreferenceItemType.DeleteAccount,
            HelpPreferenceItemType.Unknown -> {
                TeamsLogger.error(
                    TAG,
                    Throwable("Unknown help preference type"),
                    "Unknown help preference type"
                )
                val binding = ListItemUcSettingBasicBinding.inflate(inflater, parent, false)
                HelpSettingBasicViewHolder(binding)
            }
        }
    }

    /**
     * The ordinal serves as the view type, so every enum value has its own view pool and its own
     * branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).itemType.ordinal

    override fun onBindViewHolder(holder: HelpSettingViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Called from the GetHelp row. It requests the support URL and then watches both the URL and
     * the success flag, so a single click can open a page or show an error toast.
     */
    private fun launchHelpWebSite() {
        TeamsLogger.debug(
            TAG,
            "launchHelpWebSite() called. lifecycleOwner = $adapterLifecycleOwner, context = $context"
        )
        // The request is issued before the observers are attached; the results arrive through the
        // two LiveData values watched below.
        mobileSettingsViewModel.requestDeskSupportUrl()
        observeOnce(mobileSettingsViewModel.deskSupportUrl, adapterLifecycleOwner, Observer { url ->
            TeamsLogger.debug(TAG, "deskSupportUrl changed with value = $url")
            // A null URL opens nothing. When the browser config selects CUSTOM_TABS, the link
            // opens only if the activity is a TeamsActivity, because the safe cast makes the call
            // a no-op otherwise. Any other agent opens the URL through openLinkWithBrowser, which
            // receives the failure string.
            url?.let {
                val browserConfig = BrowserUtils.buildBrowserConfig(url)
                if (browserConfig.browserUserAgent == BrowserUserAgent.CUSTOM_TABS) {
                    (activity as? TeamsActivity)?.performLaunchUrlRequestViaCustomTabs(url, browserConfig)
                } else {
                    activity.openLinkWithBrowser(url, R.string.failed_to_get_desk_support_url)
                }
            }
        })

        observeOnce(
            mobileSettingsViewModel.isRequestDeskUrlSuccessful,
            adapterLifecycleOwner,
            Observer<Boolean?> { successful ->
                TeamsLogger.debug(
                    TAG,
                    "isRequestDeskUrlSuccessful changed with value = $successful"
                )
                // A null flag counts as failure as well, so the toast appears for both false and
                // null.
                if (successful != true) {
                    Toaster.showShort(context, R.string.failed_to_get_desk_support_url)
                }
            }
        )
    }

    /**
     * Issues the community URL request and then wires up its result handling, the same
     * request-then-observe order as launchHelpWebSite.
     */
    private fun openWebexCommunityLink() {
        TeamsLogger.debug(TAG, "Open Webex community link")
        mobileSettingsViewModel.requestJoinWebexCommunityUrl()
        handleWebexCommunityLink(activity, adapterLifecycleOwner)
    }

    /**
     * The activity and lifecycleOwner parameters shadow the adapter's properties.
     * openWebexCommunityLink passes the adapter's own values, but the toast below still uses the
     * adapter's context.
     */
    private fun handleWebexCommunityLink(activity: Activity, lifecycleOwner: LifecycleOwner) {
        TeamsLogger.debug(
            TAG,
            "handleWebexCommunityLink() called with: activity = $activity, lifecycleOwner = $lifecycleOwner"
        )
        observeOnce(mobileSettingsViewModel.joinWebexCommunityUrl, lifecycleOwner, Observer { url ->
            TeamsLogger.debug(TAG, "joinWebexCommunityUrl changed with value = $url")
            // Same routing as the help link: custom tabs only through a TeamsActivity, otherwise
            // openLinkWithBrowser with the community failure string. A null URL does nothing.
            url?.let {
                val browserConfig = BrowserUtils.buildBrowserConfig(url)
                if (browserConfig.browserUserAgent == BrowserUserAgent.CUSTOM_TABS) {
                    (activity as? TeamsActivity)?.performLaunchUrlRequestViaCustomTabs(url, browserConfig)
                } else {
                    activity.openLinkWithBrowser(url, R.string.failed_to_get_webex_community_url)
                }
            }
        })

        observeOnce(
            mobileSettingsViewModel.isJoinWebexCommunityUrlSuccessful,
            lifecycleOwner,
            Observer<Boolean?> { successful ->
                TeamsLogger.debug(
                    TAG,
                    "isJoinWebexCommunityUrlSuccessful changed with value = $successful"
                )
                // A false or null value shows the community failure toast.
                if (successful != true) {
                    Toaster.showShort(context, R.string.failed_to_get_webex_community_url)
                }
            }
        )
    }

    companion object {
        /**
         * Log tag shared by every debug and error message in this adapter.
         */
        private const val TAG = "Settings"
    }
}
