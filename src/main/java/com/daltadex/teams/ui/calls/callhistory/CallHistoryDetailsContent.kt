/*
 * Picks the call history item for the details screen and renders it under the fragment's toolkit
 * theme. The item is looked up by session id, falling back to UUID, and the key that was not used
 * is written back onto the fragment so both keys match the item shown.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.runtime.Composable
import com.daltadex.scf.commonhead.models.CallHistoryItem
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

@Composable
fun CallHistoryDetailsContent(fragment: CallHistoryDetailsFragment) {
    TeamsLogger.debug("CallHistory", "update details")

    var callHistoryDetailsItem: CallHistoryItem =
        fragment.callingHubCallHistoryViewModel.getItemBySessionId(fragment.callHistoryDetailSessionId)

    // Without a valid session id the item is looked up by its UUID instead, and the missing key is stored back.
    if (!isValidUuid(callHistoryDetailsItem.sessionId)) {
        callHistoryDetailsItem =
            fragment.callingHubCallHistoryViewModel.getItemByUUID(fragment.callHistoryDetailUUID)
        // The fallback item's session id is stored as returned, without a second validity check.
        fragment.callHistoryDetailSessionId = callHistoryDetailsItem.sessionId
    } else {
        // A valid session id means the lookup succeeded, so the item's id becomes the stored UUID.
        fragment.callHistoryDetailUUID = callHistoryDetailsItem.id
    }

    WebexTeamsTheme(fragment.toolkitThemeType) {
        CallHistoryDetailsThemeContent(fragment, callHistoryDetailsItem)
    }
}
