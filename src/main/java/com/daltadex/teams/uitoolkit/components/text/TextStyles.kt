/*
 * Text in the toolkit's named styles: body text in the primary or secondary colour, and the
 * medium list header.
 */
package com.daltadex.teams.uitoolkit.components.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.daltadex.teams.uitoolkit.components.FontSize

@Composable
fun BodyDefaultRegular(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textColor: Color = color) =
    WebexText.PrimaryText(text = text, modifier = modifier, fontSize = FontSize.MEDIUM, color = textColor)

@Composable
fun BodySecondaryRegular(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, textColor: Color = color) =
    WebexText.SecondaryText(text = text, modifier = modifier, fontSize = FontSize.MEDIUM, color = textColor, textAlign = textAlign)

/** The secondary body text with the text of a string resource. */
@Composable
fun BodySecondaryRegular(@androidx.annotation.StringRes text: Int, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
    BodySecondaryRegular(androidx.compose.ui.res.stringResource(text), modifier, textAlign = textAlign)

@Composable
fun ListHeaderMedium(text: String, modifier: Modifier = Modifier, textColor: Color = Color.Unspecified) =
    WebexText.PrimaryText(text = text, modifier = modifier, fontSize = FontSize.LARGE, fontWeight = FontWeight.Medium,
        color = textColor, isHeading = true)

/** The medium list header with the text of a string resource. */
@Composable
fun ListHeaderMedium(@androidx.annotation.StringRes text: Int, modifier: Modifier = Modifier, textColor: Color = Color.Unspecified) =
    ListHeaderMedium(androidx.compose.ui.res.stringResource(text), modifier, textColor)

/** Body text with the text of a string resource. */
@Composable
fun BodyDefaultRegular(@androidx.annotation.StringRes text: Int, modifier: Modifier = Modifier) =
    BodyDefaultRegular(androidx.compose.ui.res.stringResource(text), modifier)

/** Secondary body text with styled spans, in the primary text colour unless [color] says otherwise. */
@Composable
fun BodySecondaryRegular(text: AnnotatedString, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    WebexText.PrimaryText(text = text, modifier = modifier, fontSize = FontSize.MEDIUM, color = color)
