/*
 * Draws the footer at the end of the call history list, reading all its state from the fragment it
 * was given. It picks one of three views: a blue show-more link that loads more records when
 * tapped, a gray max-count tip, or a 56 dp blank spacer.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.CallHistoryFilterType
import com.daltadex.teams.palette.R

/** Footer of the call history list: a "show more" link, the max-count tip, or blank space. */
class CallHistoryFooterItem(private val fragment: CallHistoryFragment) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Show-more wins over the max-count tip when both flags are set, and under the Missed
        // filter neither is shown, so the spacer is drawn instead.
        return if (fragment.isShowMore && fragment.type != CallHistoryFilterType.Missed) {
            fragment.FooterView(
                fragment.showMoreText,
                colorResource(id = R.color.blue_40)
            ) { fragment.showMoreCallHistory() }
        } else if (fragment.isShowMaxCountTip && fragment.type != CallHistoryFilterType.Missed) {
            // This footer gets no click handler, so the tip is display-only.
            fragment.FooterView(
                fragment.showMaxCountTip, colorResource(id = R.color.gray_40)
            )
        } else {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
            )
        }
    }
}
