/*
 * The texts of the meeting details page's rows: a row's header over its value, and a tappable
 * link text in the accent colour (the add-room links).
 */
package com.daltadex.teams.ui.meetings.information.headers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText

@Composable
fun ViewHeaderText(text: String) = WebexText.PrimaryText(text = text, fontSize = FontSize.MEDIUM)

@Composable
fun SubHeaderText(text: String) = WebexText.SecondaryText(text = text, fontSize = FontSize.MEDIUM)

@Composable
fun HyperLinkText(text: String, modifier: Modifier = Modifier) =
    WebexText.PrimaryText(text = text, modifier = modifier, color = webexColors.themeTextColors.themeTextAccentNormal)
