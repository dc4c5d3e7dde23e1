/*
 * Small helpers of the older screens: a remembered interaction source, the ripple they draw, the
 * label colours of the theme, and going back one screen from any fragment.
 */
package com.daltadex.teams.ui.widget

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import com.daltadex.teams.uitoolkit.theme.colors.LabelColors
import com.daltadex.teams.util.findNavControllerOrNull

@Composable
fun rememberInteractionSource(): MutableInteractionSource = remember { MutableInteractionSource() }

@Composable
fun rememberRipple(): Indication = ripple()

val labelColors: LabelColors
    @Composable
    @ReadOnlyComposable
    get() = webexColors.labelColors

/** Goes back one screen in the navigation (or the fragment back stack); false when there is nothing to go back to. */
fun Fragment.popBackStack(): Boolean =
    findNavControllerOrNull()?.popBackStack()
        ?: (parentFragmentManager.backStackEntryCount > 0 && parentFragmentManager.popBackStackImmediate())
