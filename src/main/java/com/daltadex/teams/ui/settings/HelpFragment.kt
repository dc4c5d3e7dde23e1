package com.daltadex.teams.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.browser.BrowserUserAgent
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.base.DialogableFragment
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.BrowserUtils
import com.daltadex.teams.util.openLinkWithBrowser
import org.koin.android.ext.android.inject

/**
 * Fragment whose view is a Compose help list plus two audio-dump dialogs; the list's link clicks
 * and the debug view model's flows each flip Compose state, and effects on that state open links,
 * show toasts or show dialogs.
 */
class HelpFragment : DialogableFragment() {

    /**
     * Both view models are resolved lazily through Koin on first access, so they are only created
     * once the UI or a handler touches them.
     */
    internal val mobileSettingsViewModel: MobileSettingsViewModel by inject()
    private val mobileDebugViewModel: MobileDebugViewModel by inject()

    /**
     * Kept as Compose snapshot state on the fragment instance so changing it recomposes the UI; it
     * is not written to the saved-state bundle.
     */
    private var showAudioDumpSuccessDialog by mutableStateOf(false)
    private var showAudioDumpMessageDialog by mutableStateOf(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so the
            // composition ends with the fragment's view rather than when the view detaches from
            // its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(toolkitThemeType) { HelpFragmentUI() }
            }
        }
    }

    @Composable
    private fun HelpFragmentUI() {
        var isAudioRecordSuccessful by remember { mutableStateOf(false) }
        val debugModeEnabled = mobileDebugViewModel.debugModeEnabled.observeAsState()
        TeamsLogger.info("AudioDump", "debugModeEnabled =" + debugModeEnabled)

        val canShowAudioDumpOptions = mobileDebugViewModel.canShowAudioDumpOptions.observeAsState()
        // When debug mode is on, a toast is shown if audio-dump options are already showable;
        // otherwise availability is queried first and only then are the options marked showable.
        LaunchedEffect(debugModeEnabled.value, canShowAudioDumpOptions) {
            //Handle DebugModeEnabled UI
            if (debugModeEnabled.value == true) {
                if (mobileDebugViewModel.canShowAudioDumpOptions.value == true) {
                    Toaster.showShort(
                        requireContext(),
                        getString(R.string.recording_in_progress_string)
                    )
                } else {
                    mobileDebugViewModel.getIsSubstrateAudioDumpAvailable()
                    mobileDebugViewModel.setCanShowAudioDumpOptions(true)
                }
            }
        }

        // The list is composed before the dialog blocks, so any dialog shown is composed after it.
        HelpSettingsList()

        //Handle Audio record Success UI
        val audioRecordSuccess = mobileDebugViewModel
            .audioRecordSuccessFlow
            .collectAsState(initial = null)
        // Keyed on the emitted value, so the effect reruns only when the value changes; only true
        // opens the dialog, null and false do nothing, and a second true in a row does not reopen
        // it.
        LaunchedEffect(audioRecordSuccess.value) {
            if (audioRecordSuccess.value == true) {
                isAudioRecordSuccessful = true
                showAudioDumpSuccessDialog = true
            }
        }

        if (showAudioDumpSuccessDialog) {
            // The dismiss callback clears the flag, which removes the dialog from composition on
            // the next recomposition.
            AudioDumpSuccessDialogCompose(mobileDebugViewModel) { showAudioDumpSuccessDialog = false }
        }

        // Handle audioDumpMessage UI
        val eventAudioDumpMessage = mobileDebugViewModel
            .audioDumpMessageFlow
            .collectAsState(initial = null)
        // Any non-null message opens the dialog; the same message emitted again leaves the key
        // unchanged, so the dialog does not reopen.
        LaunchedEffect(eventAudioDumpMessage.value) {
            if (eventAudioDumpMessage.value != null) {
                showAudioDumpMessageDialog = true
            }
        }
        if (showAudioDumpMessageDialog) {
            AudioDumpMessageDialogCompose(mobileDebugViewModel) { showAudioDumpMessageDialog = false }
        }
    }

    @Composable
    private fun HelpSettingsList() {
        // Read again on every recomposition of this list, not remembered.
        val helpSettingsPreferences = mobileSettingsViewModel.getHelpSettingsPreferences()
        // These flags are handed to every list item so that an item can request a link; the
        // effects below act on them and then reset them.
        val isWebexCommunityUrlRequested = remember { mutableStateOf(false) }
        val isDeskUrlRequested = remember { mutableStateOf(false) }
        val additionalAccessibilityAnnouncementText =
            resources.getString(R.string.additional_accessibility_announcement_text)
        val context = LocalContext.current

        LazyColumn(
            modifier = Modifier.testTag("HelpFragmentList"),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // One lazy item per preference, identified by its index into the list.
            items(helpSettingsPreferences.size) { position ->

                this.helpSettingsItem(
                    helpSettingsPreferences,
                    position,
                    this@HelpFragment,
                    context,
                    additionalAccessibilityAnnouncementText,
                    isWebexCommunityUrlRequested,
                    isDeskUrlRequested
                )
            }
        }

        if (isWebexCommunityUrlRequested.value) {
            // The effect enters composition only while the flag is true; resetting the flag
            // removes it, so the next request starts a fresh effect.
            LaunchedEffect(Unit) {
                handleWebexCommunityLink(context)
                isWebexCommunityUrlRequested.value = false
            }
        }

        if (isDeskUrlRequested.value) {
            LaunchedEffect(Unit) {
                handleGetHelpLink(context)
                isDeskUrlRequested.value = false
            }
        }
    }

    private fun handleGetHelpLink(localContext: Context) {
        // Uses the fragment's host context rather than the Compose context; if the host is not a
        // TeamsActivity, no link opens, but the failure toast can still appear.
        val activity: TeamsActivity? = context as? TeamsActivity

        // Takes a one-time snapshot of the current value without observing it; a null URL skips
        // opening anything.
        val deskUrlStr: String? = mobileSettingsViewModel.getDeskSupportUrl().value
        // An unset success value counts as false, so the failure toast is shown.
        val isRequestDeskUrlSuccessful: Boolean =
            mobileSettingsViewModel.isRequestDeskUrlSuccessful.value ?: false
        if (deskUrlStr != null) {
            val browserConfig = BrowserUtils.buildBrowserConfig(deskUrlStr)
            // The browser config chooses between launching through Custom Tabs and handing the URL
            // to an external browser.
            if (browserConfig.browserUserAgent == BrowserUserAgent.CUSTOM_TABS) {
                activity?.performLaunchUrlRequestViaCustomTabs(
                    deskUrlStr, browserConfig
                )
            } else {
                activity?.openLinkWithBrowser(
                    deskUrlStr,
                    R.string.failed_to_get_desk_support_url
                )
            }
        }
        TeamsLogger.debug("Settings", "isRequestDeskUrlSuccessful changed with value = ${isRequestDeskUrlSuccessful}")
        // The toast depends only on the success flag and not on whether a URL was opened, so a
        // present URL with a false flag both opens and toasts.
        if (!isRequestDeskUrlSuccessful) {
            Toaster.showShort(
                localContext, R.string.failed_to_get_desk_support_url
            )
        }
    }

    /**
     * Follows the same flow as handleGetHelpLink, with the community URL, its own success flag and
     * its own failure message.
     */
    private fun handleWebexCommunityLink(localContext: Context) {
        val activity: TeamsActivity? = context as? TeamsActivity

        val joinWebexCommunityUrlStr: String? =
            mobileSettingsViewModel.getJoinWebexCommunityUrl().value
        val isJoinWebexCommunityUrlSuccessful: Boolean =
            mobileSettingsViewModel.isJoinWebexCommunityUrlSuccessful.value ?: false
        if (joinWebexCommunityUrlStr != null) {
            val browserConfig = BrowserUtils.buildBrowserConfig(joinWebexCommunityUrlStr)
            if (browserConfig.browserUserAgent == BrowserUserAgent.CUSTOM_TABS) {
                activity?.performLaunchUrlRequestViaCustomTabs(
                    joinWebexCommunityUrlStr, browserConfig
                )
            } else {
                activity?.openLinkWithBrowser(
                    joinWebexCommunityUrlStr,
                    R.string.failed_to_get_webex_community_url
                )
            }

        }
        // An unset success value defaults to false above, so the toast also appears when no result
        // has arrived yet.
        if (!isJoinWebexCommunityUrlSuccessful) {
            Toaster.showShort(
                localContext,
                R.string.failed_to_get_webex_community_url
            )
        }
    }

    override fun onDestroyView() {
        // Callbacks are unregistered before super tears down the view, so the view model stops
        // delivering to this fragment first.
        mobileDebugViewModel.unregisterCallbacks()
        super.onDestroyView()
    }

    companion object {
        const val DIALOG_TAG = "ABOUT_DIALOG_FRAGMENT"

        fun newInstance(showDialog: Boolean): HelpFragment {
            // Tells whether the fragment is shown as a converted dialog.
            return HelpFragment().also {
                // A new instance always carries this argument bundle, even when showDialog is
                // false.
                it.arguments = bundleOf("showConvertedDialog" to showDialog)
            }
        }
    }
}
