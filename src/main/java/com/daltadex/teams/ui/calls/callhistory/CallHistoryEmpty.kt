/*
 * Picks the illustration, header and body text for the empty call history state of one filter
 * type. The illustration is fixed once at construction. Header and body are looked up from the
 * context on every read. The body also depends on the view model's areOnlyCallsAvailable flag, so
 * it can change between reads.
 */
package com.daltadex.teams.ui.calls.callhistory

import android.content.Context
import com.daltadex.scf.commonhead.models.CallHistoryFilterType
import com.daltadex.teams.R

class CallHistoryEmpty(
    private val context: Context,
    private val type: CallHistoryFilterType,
    private val callHistoryViewModel: CallHistoryViewModel
) {

    /**
     * Every filter type maps to the same drawable.
     */
    val illustration: Int = getIllustrationRes()
    val headerText: CharSequence
        get() = context.getText(getHeaderStringRes())
    val bodyText: CharSequence
        get() = context.getText(getBodyStringRes())

    private fun getIllustrationRes(): Int {
        // This when covers the enum without an else branch, so adding a filter type stops
        // compilation until each mapping handles it.
        return when (type) {
            CallHistoryFilterType.All,
            CallHistoryFilterType.Missed,
            CallHistoryFilterType.Voicemail -> R.drawable.ic_horns_success_192_cobalt_lime
        }
    }

    private fun getHeaderStringRes(): Int {
        return when (type) {
            CallHistoryFilterType.All -> R.string.calls_empty_recents_header
            // Missed and Voicemail share the missed header text.
            CallHistoryFilterType.Missed,
            CallHistoryFilterType.Voicemail -> R.string.calls_empty_missed_header
        }
    }

    private fun getBodyStringRes(): Int {
        return when (type) {
            // For example, with type All and areOnlyCallsAvailable true the body is
            // calls_empty_recents_body; with false it is the calls-and-meetings variant.
            CallHistoryFilterType.All -> {
                //Check whether only calls available in Recent
                if (callHistoryViewModel.areOnlyCallsAvailable) {
                    R.string.calls_empty_recents_body
                } else {
                    R.string.calls_and_meetings_empty_recents_body
                }
            }

            CallHistoryFilterType.Missed,
            CallHistoryFilterType.Voicemail -> {
                //Check whether there is only calls available
                if (callHistoryViewModel.areOnlyCallsAvailable) {
                    R.string.calls_empty_missed_body
                } else {
                    R.string.calls_and_meetings_empty_missed_body
                }
            }
        }
    }

}
