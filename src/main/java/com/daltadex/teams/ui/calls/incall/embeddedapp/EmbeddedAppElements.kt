/*
 * Provides composable pieces for the in-call embedded-app UI: an icon that loads a bitmap from a
 * URL through Glide or falls back to a tinted drawable resource, and a full-screen indeterminate
 * progress indicator. The icon keeps the loaded bitmap in Compose state, and a remembered Glide
 * target writes into that state. A DisposableEffect keyed on the URL starts the request and clears
 * it when the URL changes or the icon leaves composition.
 */
package com.daltadex.teams.ui.calls.incall.embeddedapp

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.daltadex.teams.R
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.WebexProgressBar
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

object EmbeddedAppElements {

    /**
     * Displays an icon from a URL.
     * If the URL is not provided or empty, a default drawable resource is displayed.
     *
     * @param url The URL of the icon to display.
     * @param modifier Modifier to apply to the Image component.
     * @param iconRes The default drawable resource to show when the URL is empty; also used as the loading placeholder.
     */
    @Composable
    fun EmbeddedAppIcon(
        url: String?,
        modifier: Modifier = Modifier,
        iconRes: Int = R.drawable.ic_embedded_default_large
    ) {
        // A null URL and an empty string both count as no URL and take the drawable branch.
        val hasUrl: Boolean = url != null && url.isNotEmpty()
        if (hasUrl) {
            // The state is remembered without a key; when the URL changes the previous bitmap is
            // dropped as the old request is cleared, and nothing shows until the new one delivers.
            val (iconBitmap, setIconBitmap) = remember {
                mutableStateOf<Bitmap?>(null)
            }
            // The same target instance is reused for every request, so the clear in onDispose
            // cancels the request started by the effect. onLoadStarted is not overridden, so
            // nothing is drawn before the bitmap arrives.
            val customTarget: CustomTarget<Bitmap> = remember {
                object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        setIconBitmap(resource)
                    }

                    /**
                     * Drops the last bitmap from state when Glide clears the target.
                     */
                    override fun onLoadCleared(placeholder: Drawable?) {
                        setIconBitmap(null)
                    }
                }
            }

            // Glide ties the request's lifecycle to whatever hosts the current view.
            val glideRequestManager: RequestManager = Glide.with(LocalView.current)

            DisposableEffect(url) {
                // runCatching discards any exception thrown while building or starting the
                // request, which leaves the icon empty.
                runCatching {
                    glideRequestManager
                        .asBitmap()
                        .load(url)
                        .placeholder(iconRes)
                        .into(customTarget)
                }
                // This runs when url changes, before the next effect starts, and again when the
                // icon leaves composition, so the earlier load is cancelled first.
                onDispose {
                    glideRequestManager.clear(customTarget)
                }
            }

            // The loaded bitmap is drawn without the tint that the fallback drawable gets.
            iconBitmap?.let { bitmap ->
                Image(
                    painter = BitmapPainter(bitmap.asImageBitmap()),
                    contentDescription = null,
                    modifier = modifier,
                )
            }
        } else {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = modifier,
                colorFilter = ColorFilter.tint(webexColors.themeTextColors.themeTextPrimaryNormal)
            )
        }
    }

    @Composable
    fun CircularProgressBar() {
        // Fills the available space with the secondary background and centers the spinner; the
        // child's align(Center) overrides the box's TopStart alignment.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidSecondaryNormal),
            contentAlignment = Alignment.TopStart
        ) {
            WebexProgressBar.WebexIndeterminateCircularProgressBar(
                Modifier.align(Alignment.Center),
                webexColors.themeTextColors.themeTextPrimaryNormal
            )
        }
    }
}
