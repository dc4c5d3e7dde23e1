/*
 * The AI note screen's composables that the fragment calls by name: the whole screen from the
 * call's state (AINoteScreenContent), the row of page tabs (AINoteContentTabsContent), and one
 * page of the pager: the waveform of the recording on the first page, the transcript on the others.
 */
package com.daltadex.teams.ui.calls.ainotes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.AINotePage
import com.daltadex.scf.commonhead.models.AINotePageType
import com.daltadex.scf.commonhead.models.CaptionItem
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun AINoteContent(fragment: AINoteFragment) = AINoteScreenContent(fragment).Content()

@Composable
internal fun AINoteTabItems(
    pages: List<AINotePage>,
    pagerState: PagerState,
    onTabClick: (AINotePageType) -> Unit,
    coroutineScope: CoroutineScope
) = AINoteContentTabsContent(pages, pagerState, onTabClick, coroutineScope)()

/** The pager's page [index]: the recording's waveform (still while paused), else the transcript. */
@Composable
internal fun AINoteFragment.AINoteTabContent(index: Int, captionItems: List<CaptionItem>, isPaused: Boolean) {
    if (index == 0) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            AnimatedAudioWaveform(
                modifier = Modifier.fillMaxWidth().height(224.dp),
                getAmplitude = { callingViewModel.audioWave.removeFirstOrNull() ?: 0 },
                isActive = !isPaused
            )
        }
    } else {
        TranscriptPage(captionItems)
    }
}
