/*
 * The help screen's rows and dialogs. A help centre or community row asks the settings view model
 * for its address and flags the request (TriggerGetHelpLinkAction, TriggerWebexCommunityLinkAction),
 * so that the screen opens the address once it is there;
 * the health check row opens the health checker; other rows show their title and subtitle. The audio-dump dialogs tell the user a recording was
 * saved, or show the message the recording handed back.
 */
package com.daltadex.teams.ui.settings

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.daltadex.scf.commonhead.models.HelpPreferenceItemType
import com.daltadex.scf.commonhead.models.HelpPreferenceSection
import com.daltadex.teams.MainNavDirections
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.util.findNavControllerOrNull
import com.daltadex.teams.util.navigateOrCatch

/**
 * The row drawn is the one at position in helpSettingsPreferences, so position must be a valid
 * index into that list; the lookup does not check it. The two MutableState flags are handed to the
 * link actions unchanged, and the fragment and context serve only the link actions and the health
 * checker navigation.
 */
@Composable
fun LazyItemScope.helpSettingsItem(
    helpSettingsPreferences: List<HelpPreferenceSection>,
    position: Int,
    fragment: HelpFragment,
    context: Context,
    additionalAccessibilityAnnouncementText: String,
    isWebexCommunityUrlRequested: MutableState<Boolean>,
    isDeskUrlRequested: MutableState<Boolean>,
) {
    val item = helpSettingsPreferences[position]
    // The tag joins the item type's name and the row's position with an underscore, so two rows of
    // the same type still get different tags.
    val testTag = "${item.itemType.name}_$position"
    // Only these three types get a click handler. Every other type falls to the last branch and is
    // drawn as a plain row that does nothing when tapped.
    when (item.itemType) {
        // The TriggerGetHelpLinkAction call runs while the row is composed, to build the click
        // handler. What it hands back is what runs on a tap.
        HelpPreferenceItemType.GetHelp -> WebexListItem.StandardListItem(
            modifier = Modifier.clickable(onClick = TriggerGetHelpLinkAction(fragment, isDeskUrlRequested)),
            title = item.title,
            subTitle = item.subtitle,
            testTag = testTag
        )
        // The semantics modifier comes before clickable and replaces the spoken label. A screen
        // reader reads the title, a comma, then the extra announcement text, which only this row
        // adds.
        HelpPreferenceItemType.JoinWebexCommunity -> WebexListItem.StandardListItem(
            modifier = Modifier
                .semantics { contentDescription = "${item.title}, $additionalAccessibilityAnnouncementText" }
                .clickable(onClick = TriggerWebexCommunityLinkAction(fragment, isWebexCommunityUrlRequested)),
            title = item.title,
            subTitle = item.subtitle,
            testTag = testTag
        )
        HelpPreferenceItemType.HealthChecker -> WebexListItem.StandardListItem(
            modifier = Modifier.clickable {
                // When the fragment has no navigation controller, the safe call skips navigation
                // and the tap does nothing.
                fragment.findNavControllerOrNull()?.navigateOrCatch(context, MainNavDirections.actionGlobalHealthCheckerFragment())
            },
            title = item.title,
            subTitle = item.subtitle,
            testTag = testTag
        )
        else -> WebexListItem.StandardListItem(title = item.title, subTitle = item.subtitle, testTag = testTag)
    }
}

/**
 * The saved-recording dialog takes its title and message from fixed string resources.
 */
@Composable
fun AudioDumpSuccessDialogCompose(mobileDebugViewModel: MobileDebugViewModel, onDismiss: () -> Unit) {
    // OK first clears the audio-dump results in the view model, then calls onDismiss, so the
    // result is reset before the host hides the dialog.
    WebexAlertDialog.showOkOnlyInfoAlert(
        onOkButtonClick = {
            mobileDebugViewModel.clearAudioDumpResults()
            onDismiss()
        },
        title = stringResource(R.string.audio_dump_recorded_title),
        message = stringResource(R.string.audio_dump_recorded_message),
        okButtonLabel = stringResource(R.string.ok)
    )
}

@Composable
fun AudioDumpMessageDialogCompose(mobileDebugViewModel: MobileDebugViewModel, onDismiss: () -> Unit) {
    // While the collected message is null this returns before drawing anything, so no dialog
    // shows. A later non-null value recomposes this and brings the dialog up.
    val message = mobileDebugViewModel.audioDumpMessageFlow.collectAsState().value ?: return
    // Unlike the success dialog, the title and text come from the message object rather than from
    // resources.
    WebexAlertDialog.showOkOnlyInfoAlert(
        onOkButtonClick = {
            mobileDebugViewModel.clearAudioDumpResults()
            onDismiss()
        },
        title = message.title,
        message = message.message,
        okButtonLabel = stringResource(R.string.ok)
    )
}
