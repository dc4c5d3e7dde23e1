/*
 * Holds three composable lambdas that render AiAssistantButton variants with fixed sample text and
 * click handlers that do nothing. The two plain buttons use 5 dp padding on every side.
 */
package com.daltadex.teams.ui.aiassistant

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.teams.meetingsweek.R

/**
 * Composable lambdas that render the AI assistant buttons with sample content.
 */
object AiAssistantButtonComposableSingletons {
    /**
     * This differs from customTimeButtonLambda only by the icon argument. The empty
     * string is passed by position after the named text argument.
     */
    val aiAssistantButtonLambda: @Composable () -> Unit = {
        AiAssistantButton.AiAssistantButton(onClick = {}, modifier = Modifier.padding(horizontal = 5.dp, vertical = 5.dp), text = "Custom Time", "", icon = R.drawable.ic_arrow_up)
    }

    val customTimeButtonLambda: @Composable () -> Unit = {
        AiAssistantButton.AiAssistantButton(onClick = {}, modifier = Modifier.padding(horizontal = 5.dp, vertical = 5.dp), text = "Custom Time", "")
    }

    /**
     * The FTE variant takes modifier after text, uses 25 dp horizontal padding and fills the
     * available width.
     */
    val summarizeUnreadButtonLambda: @Composable () -> Unit = {
        AiAssistantButton.AiAssistantFTEButton(
                onClick = {},
                text = "Summarize unread",
                "",
                modifier = Modifier
                    .padding(horizontal = 25.dp, vertical = 5.dp)
                    .fillMaxWidth()

        )
    }
}
