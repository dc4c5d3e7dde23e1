/*
 * Feeds a waveform by sampling one amplitude on each loop turn: the value is normalised, clamped
 * and appended to the shared list. A linear animation from 0 to 1 lasting 100 ms is then replayed,
 * and it paces the loop.
 */
package com.daltadex.teams.ui.calls.ainotes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.snapshots.SnapshotStateList

private class AnimatedAudioWaveformRunner(
    private val isPaused: Boolean,
    private val getAmplitude: () -> Int,
    private val maxAmplitude: Int,
    private val amplitudes: SnapshotStateList<Float>,
    private val animatable: Animatable<Float, AnimationVector1D>
) {

    suspend fun run() {
        while (true) {
            // isPaused is fixed at construction, so the loop either stops the animation on its
            // first turn or runs until its coroutine is cancelled.
            if (isPaused) {
                animatable.stop()
                return
            }

            // With maxAmplitude 1000, a reading of 250 appends 0.25, while 1500 is clamped to 1.
            val amplitude = getAmplitude().toFloat() / (maxAmplitude.toFloat())
            amplitudes += amplitude.coerceIn(0f, 1f)
            animatable.snapTo(0f)
            animatable.animateTo(1f, animationSpec = tween(100, easing = LinearEasing))
        }
    }
}

/** The loudest level the core hands on (a 16-bit sample). */
private const val MAX_AMPLITUDE = 32767

/**
 * Feeds the waveform while [isActive]: one level a step, each step paced by the runner's own 100 ms
 * animation (the [frameDelayMs] the waveform names is shorter than a step).
 */
internal suspend fun animateAmplitudes(
    isActive: Boolean,
    getAmplitude: () -> Int,
    @Suppress("UNUSED_PARAMETER") frameDelayMs: Int,
    amplitudes: SnapshotStateList<Float>,
    animatable: Animatable<Float, AnimationVector1D>
) = AnimatedAudioWaveformRunner(!isActive, getAmplitude, MAX_AMPLITUDE, amplitudes, animatable).run()
