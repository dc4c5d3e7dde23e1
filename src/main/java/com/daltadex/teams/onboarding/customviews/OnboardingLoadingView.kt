/*
 * Shows the onboarding's full loading state: the looping animation of the given raw resource
 * above the loading message.
 */
package com.daltadex.teams.onboarding.customviews

import android.animation.ValueAnimator
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView

/**
 * The animation sits in a 96 dp square above the message, and both are centred across the column.
 */
@Composable
fun OnboardingLoadingView(modifier: Modifier = Modifier, loadingMessage: String, animationRes: Int) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // AndroidView runs this factory only once, when the view is first created, and no update
        // block is given, so a later animationRes is not loaded into a view already on screen.
        AndroidView({ context ->
            LottieAnimationView(context).apply {
                setAnimation(animationRes)
                // INFINITE keeps the animation looping for as long as the view stays shown.
                repeatCount = ValueAnimator.INFINITE
                playAnimation()
            }
        }, Modifier.size(96.dp))
        Text(loadingMessage)
    }
}
