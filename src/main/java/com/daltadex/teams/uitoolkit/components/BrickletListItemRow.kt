/*
 * Lays out a horizontal row of status indicators for a list item: an optional participant count
 * with a people icon, optional secure and content-share icons, then a timer slot supplied by the
 * caller. Each indicator appears only when its count or flag calls for it. All children are
 * vertically centred and spaced 4dp apart.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.R
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

internal class BrickletListItemRow(
    private val participantCount: Int,
    private val isSecure: Boolean,
    private val isImOnlyShare: Boolean,
    private val timer: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // A count of zero or below hides both the number and the people icon; a count of 3
            // shows "3" followed by the icon.
            if (participantCount > 0) {
                // The number is hidden from accessibility services, as is every icon in this row,
                // so screen readers skip these visual indicators.
                WebexText.SecondaryText(
                    modifier = Modifier.semantics { invisibleToUser() },
                    text = participantCount.toString(),
                    size = FontSize.SMALL
                )
                // The empty content description plus invisibleToUser keep this icon out of what
                // screen readers announce. Its secondary tint matches the count text beside it.
                Icon(
                    painter = painterResource(R.drawable.ic_people_bold),
                    contentDescription = "",
                    modifier = Modifier
                        .semantics { invisibleToUser() }
                        .size(16.dp),
                    tint = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal,
                )
            }

            // Unlike the people icon, the lock icon uses the primary text tint.
            if (isSecure) {
                Icon(
                    painter = painterResource(R.drawable.ic_secure_lock_bold),
                    contentDescription = "",
                    modifier = Modifier
                        .semantics { invisibleToUser() }
                        .size(16.dp),
                    tint = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal,
                )
            }

            // Shares the lock icon's size, primary tint and hidden semantics.
            if (isImOnlyShare) {
                Icon(
                    painter = painterResource(R.drawable.ic_content_share_bold),
                    contentDescription = "",
                    modifier = Modifier
                        .semantics { invisibleToUser() }
                        .size(16.dp),
                    tint = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal,
                )
            }

            // The timer slot is always invoked last, even when no indicator above is shown, so its
            // own content decides whether anything appears there.
            timer()
        }
    }
}
