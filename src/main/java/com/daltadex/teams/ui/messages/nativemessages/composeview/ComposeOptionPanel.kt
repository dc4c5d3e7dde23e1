/*
 * Shows the extra options panel of the message compose view as a three-column grid, with one cell
 * per compose option. Each cell stacks the option's icon above its label. The caller's event
 * callback goes down unchanged to every icon, so the panel itself handles no events. A dark-theme
 * preview renders the panel with every option.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType

@Composable
fun ComposeOptionPanel(
    isShowExtraPanel: Boolean,
    options: List<ComposeViewOption>?,
    composeViewEvent: (ComposeViewEvent) -> Unit,
) {
    // Nothing is drawn when the panel is hidden or when there are no options, null included.
    when {
        !isShowExtraPanel -> return
        options.isNullOrEmpty() -> return
        else -> {
            // The grid is fixed at 260dp tall, so when the rows need more height than that, the
            // lazy grid scrolls. For example, seven options give rows of 3, 3 and 1.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(260.dp)
                    .background(webexColors.themeBackgroundColors.themeBackgroundSolidSecondaryNormal),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                // The isNullOrEmpty check above smart-casts options to non-null here, which is why
                // options.size compiles without a null check.
                items(options.size) { index ->
                    OptionGridItem(
                        option = options[index],
                        composeViewEvent = composeViewEvent,
                    )
                }
            }
        }
    }

}

@Composable
internal fun OptionGridItem(
    option: ComposeViewOption,
    composeViewEvent: (ComposeViewEvent) -> Unit
) {
    Column(
        modifier = Modifier.padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The circle and padding sizes are plain numbers, not dp values: a 72 circle holds an 18 icon.
        ComposeOptionIcon(
            option = option,
            iconSize = 72,
            padding = 27,
            tint = webexColors.themeTextColors.themeTextPrimaryNormal,
            composeViewEvent = composeViewEvent
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The label is resolved from the option's string resource and capped at two lines.
        WebexText.PrimaryText(text = stringResource(id = option.labelResId),
            maxLines = 2,
            color = webexColors.themeTextColors.themeTextPrimaryNormal
        )
    }
}

@Preview(
    "Compose Option Panel",
    showBackground = true,
    widthDp = 375,
    showSystemUi = true,
    heightDp = 812
)
@Composable
private fun ComposeOptionPanelPreviewDark() {
    WebexTheme(ThemeType.DARK) {
        // Passing every enum entry shows the grid at its fullest.
        ComposeOptionPanel(
            isShowExtraPanel = true,
            options = ComposeViewOption.entries,
            composeViewEvent = {}
        )
    }
}
