/*
 * Builds a lazy-list item that shows the smart audio description text with one underlined,
 * left-aligned link whose label and target both come from string resources.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.daltadex.teams.uitoolkit.components.text.WebexHyperlinks
import com.daltadex.teams.util.ResUtils
import com.daltadex.teams.wrapper.R

/**
 * The link list holds a single entry pairing the learn-more label with its link string; the
 * description is read through ResUtils while the other two strings come from the fragment.
 */
internal fun smartAudioDescriptionItem(fragment: SmartAudioSettingsFragment): @Composable LazyItemScope.() -> Unit = {
    val smartAudioDescription = ResUtils.getString(R.string.LS_SmartAudioDescription)
    val learnMore = fragment.getString(R.string.LS_LearnMore)
    val smartAudioDescriptionLink = fragment.getString(R.string.LS_SmartAudioDescriptionLink)
    val links = listOf(WebexHyperlinks.LinkContent(learnMore, smartAudioDescriptionLink))
    WebexHyperlinks.HyperlinksInText(
        textAlign = TextAlign.Left,
        text = smartAudioDescription,
        underline = true,
        links = links
    )
}
