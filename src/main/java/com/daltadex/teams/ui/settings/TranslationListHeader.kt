/*
 * The line above the languages when the translation language screen is opened from a message's
 * Translate menu: it asks which language to translate into.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.text.WebexText

@Composable
internal fun TranslationListHeader() {
    WebexText.SecondaryText(
        text = stringResource(R.string.translation_list_header),
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
    )
}
