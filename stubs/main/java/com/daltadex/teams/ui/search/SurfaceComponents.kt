/*
 * Stands in for the outside design system whose components the search screen calls without
 * importing them (the first commit holds neither that library nor its imports): its theme and the
 * theme's colours and type, a surface scaffold, a dropdown whose menu opens on a long press of its
 * trigger, a menu of items, a card, text, a scrollable scaffold with a headline and actions, and a
 * primary button. Each is drawn with the Material 3 components the app already uses.
 */
package com.daltadex.teams.ui.search

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun WebexTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)

object WebexTheme {
    class IconColors(val tertiary: Color)
    class OnSurfaceColors(val secondary: Color)
    class ContentColors(val onSurface: OnSurfaceColors)
    class Colors(val icon: IconColors, val content: ContentColors)

    val colors: Colors
        @Composable get() = Colors(
            IconColors(MaterialTheme.colorScheme.onSurfaceVariant),
            ContentColors(OnSurfaceColors(MaterialTheme.colorScheme.onSurfaceVariant))
        )

    val typography: androidx.compose.material3.Typography
        @Composable get() = MaterialTheme.typography
}

/** Text that the design system lets translators find; placeholder is text not yet translated. */
class LocalizedString(val text: String) {
    companion object {
        fun placeholder(text: String) = LocalizedString(text)
    }
}

/** One row of a menu. */
class MenuItem(val label: String, val onClick: () -> Unit)

enum class WebexCardElevation(val elevation: Dp) { A(1.dp), B(3.dp) }

enum class WebexCardShape { Sharp, Rounded }

@Composable
fun WebexSurfaceScaffold(modifier: Modifier = Modifier, content: @Composable (PaddingValues) -> Unit) {
    Surface(modifier) { content(PaddingValues(0.dp)) }
}

@Composable
fun WebexDropdown(menuContent: @Composable () -> Unit, triggerContent: @Composable () -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Box(Modifier.pointerInput(Unit) { detectTapGestures(onLongPress = { expanded = true }) }) {
        triggerContent()
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) { menuContent() }
    }
}

@Composable
fun MenuScreen(items: List<MenuItem>) {
    items.forEach { item -> DropdownMenuItem(text = { Text(item.label) }, onClick = item.onClick) }
}

@Composable
fun WebexCard(elevation: WebexCardElevation, modifier: Modifier = Modifier, shape: WebexCardShape = WebexCardShape.Rounded, content: @Composable () -> Unit) {
    Surface(
        modifier = modifier,
        shape = if (shape == WebexCardShape.Sharp) RectangleShape else RoundedCornerShape(8.dp),
        shadowElevation = elevation.elevation,
        content = content
    )
}

@Composable
fun WebexText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, style: TextStyle = LocalTextStyle.current) {
    Text(text = text, modifier = modifier, color = color, style = style)
}

@Composable
fun WebexText(text: LocalizedString, modifier: Modifier = Modifier, color: Color = Color.Unspecified, style: TextStyle = LocalTextStyle.current) {
    WebexText(text.text, modifier, color, style)
}

@Composable
fun ScrollableSurfaceScaffold(title: String, headline: String, actions: @Composable () -> Unit, content: @Composable () -> Unit) {
    Surface {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            Text(headline.ifEmpty { title }, style = MaterialTheme.typography.titleLarge)
            content()
            Row { actions() }
        }
    }
}

@Composable
fun WebexPrimaryButton(onClick: () -> Unit, text: String) {
    Button(onClick = onClick) { Text(text) }
}
