/*
 * Stands in for androidx.compose.material3:material3-window-size-class, which the registry here
 * does not serve: the width and height classes of an activity's window (compact, medium,
 * expanded), worked out from the window's size in dp at the usual breakpoints (600 and 840 wide,
 * 480 and 900 high).
 */
package androidx.compose.material3.windowsizeclass

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@JvmInline
value class WindowWidthSizeClass private constructor(private val value: Int) {
    companion object {
        val Compact = WindowWidthSizeClass(0)
        val Medium = WindowWidthSizeClass(1)
        val Expanded = WindowWidthSizeClass(2)

        internal fun fromWidth(widthDp: Int) = when {
            widthDp < 600 -> Compact
            widthDp < 840 -> Medium
            else -> Expanded
        }
    }
}

@JvmInline
value class WindowHeightSizeClass private constructor(private val value: Int) {
    companion object {
        val Compact = WindowHeightSizeClass(0)
        val Medium = WindowHeightSizeClass(1)
        val Expanded = WindowHeightSizeClass(2)

        internal fun fromHeight(heightDp: Int) = when {
            heightDp < 480 -> Compact
            heightDp < 900 -> Medium
            else -> Expanded
        }
    }
}

class WindowSizeClass internal constructor(
    val widthSizeClass: WindowWidthSizeClass,
    val heightSizeClass: WindowHeightSizeClass,
)

/** The size classes of [activity]'s window, read again when its configuration changes. */
@Composable
fun calculateWindowSizeClass(activity: Activity): WindowSizeClass {
    val configuration = LocalConfiguration.current
    return WindowSizeClass(
        WindowWidthSizeClass.fromWidth(configuration.screenWidthDp),
        WindowHeightSizeClass.fromHeight(configuration.screenHeightDp),
    )
}
