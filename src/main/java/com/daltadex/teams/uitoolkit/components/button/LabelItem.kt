/*
 * A small rounded label (a tag) with an optional leading icon, in one of the team colours.
 */
package com.daltadex.teams.uitoolkit.components.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/** The colours a label can take. */
enum class LabelTag { DEFAULT, COBALT, CYAN, GOLD, LIME, MINT, ORANGE, PINK, PURPLE, SLATE, VIOLET }

/**
 * Resolves each tag to the theme's Normal team text colour of the same name. The when is an
 * expression over the enum, so it must stay exhaustive: a new LabelTag value fails to compile
 * until it gets a branch here. It reads the theme, so it runs only during composition.
 */
@Composable
private fun LabelTag.color(): Color = WebexTeamsTheme.colors.themeTextColors.let {
    when (this) {
        LabelTag.DEFAULT -> it.themeTextTeamDefaultNormal
        LabelTag.COBALT -> it.themeTextTeamCobaltNormal
        LabelTag.CYAN -> it.themeTextTeamCyanNormal
        LabelTag.GOLD -> it.themeTextTeamGoldNormal
        LabelTag.LIME -> it.themeTextTeamLimeNormal
        LabelTag.MINT -> it.themeTextTeamMintNormal
        LabelTag.ORANGE -> it.themeTextTeamOrangeNormal
        LabelTag.PINK -> it.themeTextTeamPinkNormal
        LabelTag.PURPLE -> it.themeTextTeamPurpleNormal
        LabelTag.SLATE -> it.themeTextTeamSlateNormal
        LabelTag.VIOLET -> it.themeTextTeamVioletNormal
    }
}

/**
 * The colour is looked up once and shared by the fill, the icon tint and the text, so all three
 * follow [tag] together.
 */
@Composable
fun LabelItem(
    text: String,
    tag: LabelTag,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit = {},
) {
    val color = tag.color()
    // The caller's modifier wraps everything, then come the fill, clickable and padding, so the
    // fill and the click area both include the 6.dp by 2.dp padding. The fill is the tag colour at
    // 15% alpha. The icon and text use the colour at full strength. clickable is applied even with
    // the default empty onClick.
    Row(
        modifier = modifier
            .background(color.copy(alpha = 0.15f), RoundedCornerShape(4.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, with a null content description, and comes with a 4.dp spacer;
        // without one, the text starts right at the padding.
        if (icon != null) {
            Icon(painter = painterResource(icon), contentDescription = null, tint = color, modifier = Modifier.size(12.dp))
            Spacer(Modifier.width(4.dp))
        }
        WebexText.PrimaryText(text = text, fontSize = FontSize.SMALL, color = color, maxLines = 1)
    }
}
