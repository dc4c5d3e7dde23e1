/*
 * Chooses the content of one pager page on the AI note recording screen. Page 0 shows an animated
 * waveform, 224 dp tall, centred in a box that takes the column's remaining height. Every other
 * index shows the transcript built from the caption items. The ColumnScope is held so that weight
 * can be applied from inside the pager's content.
 */
package com.daltadex.teams.ui.calls.ainotes

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.pager.PagerScope
import com.daltadex.scf.commonhead.models.CaptionItem

@OptIn(ExperimentalFoundationApi::class)
private class AudioRecordingPage(
    private val columnScope: ColumnScope,
    private val fragment: AINoteFragment,
    private val captionItems: List<CaptionItem>,
    private val isPaused: Boolean
) {

    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        index: Int
    ) {
        // Any index other than 0 falls through to the transcript, so indices 1, 2 and higher all
        // render the same captions.
        if (index == 0) {
            with(columnScope) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    fragment.AnimatedAudioWaveform(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(224.dp),
                        getAmplitude = { fragment.callingViewModel.audioWave.removeFirstOrNull() ?: 0 },
                        isPaused = isPaused
                    )
                }
            }
        } else {
            fragment.TranscriptPage(captionItems)
        }
    }
}
