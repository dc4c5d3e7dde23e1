/*
 * The toolkit's colour tokens, grouped as the components read them (text, backgrounds, buttons,
 * banners, labels...), with one light and one dark set. WebexTeamsTheme hands one set to its content.
 */
package com.daltadex.teams.uitoolkit.theme.colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class AvatarColors(
    val avatarPresenceIconAway: Color,
    val avatarPresenceIconOoo: Color,
    val avatarPresenceIconPresenting: Color,
    val avatarPresenceIconActive: Color,
    val avatarPresenceIconDnd: Color,
    val avatarPresenceIconQuietHours: Color,
    val avatarPresenceIconInactive: Color,
    val avatarPresenceIconBusy: Color,
    val avatarPresenceIconMeeting: Color,
    val avatarColorAvatarText: Color,
    val avatarColorAvatarIconWhite: Color,
    val avatarColorAvatarBackgroundDefault: Color,
    val avatarColorAvatarBackgroundYellow: Color,
) {
    /**
     * The two sets are built once, when the companion is first loaded, and are shared by every
     * reader. A change needs copy(), which returns a new instance and leaves these untouched.
     */
    companion object {
        /**
         * Arguments are positional and follow the field order exactly, so the fourth value,
         * 0xFF2E7D32, becomes avatarPresenceIconActive. Reordering or inserting a field silently
         * shifts every later colour in both sets.
         */
        val light = AvatarColors(Color(0xFFB26A00), Color(0xFF7B1FA2), Color(0xFF7B1FA2), Color(0xFF2E7D32), Color(0xFFC62828), Color(0xFF7B1FA2), Color(0xFF616161), Color(0xFFC62828), Color(0xFFB26A00), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFF5C6BC0), Color(0xFFB8860B))
        /**
         * In both sets, Away and Meeting share a value, Dnd and Busy share one, and Ooo,
         * Presenting and QuietHours share one. Each is still its own token, so editing one leaves
         * the others alone. The last four values are the same in light and dark.
         */
        val dark = AvatarColors(Color(0xFFFFB300), Color(0xFFAB47BC), Color(0xFFAB47BC), Color(0xFF43A047), Color(0xFFE53935), Color(0xFFAB47BC), Color(0xFFB0B0B0), Color(0xFFE53935), Color(0xFFFFB300), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFF5C6BC0), Color(0xFFB8860B))
    }
}

/**
 * Badge fill and the text drawn on it, in two fields, so the pair must stay readable against each
 * other in each set.
 */
@Immutable
data class BadgeColors(
    val badgeBackground: Color,
    val badgeText: Color,
) {
    companion object {
        /**
         * The text is the background's contrast colour, which is white here, while the dark set
         * below pairs a lighter fill with black text.
         */
        val light = BadgeColors(Color(0xFF1565C0), Color(0xFFFFFFFF))
        val dark = BadgeColors(Color(0xFF64B5F6), Color(0xFF000000))
    }
}

/**
 * A background and a text token for each of six banner kinds, in background-then-text pairs.
 */
@Immutable
data class BannerColors(
    val bannerAnnouncementBackground: Color,
    val bannerAnnouncementText: Color,
    val bannerErrorBackground: Color,
    val bannerErrorText: Color,
    val bannerIssueBackground: Color,
    val bannerIssueText: Color,
    val bannerSuccessBackground: Color,
    val bannerSuccessText: Color,
    val bannerToastBackground: Color,
    val bannerToastText: Color,
    val bannerWarningBackground: Color,
    val bannerWarningText: Color,
) {
    companion object {
        /**
         * Values run in pairs per banner kind. Warning repeats Issue's pair in this set and in the
         * dark one, so the two kinds look alike until one pair is changed.
         */
        val light = BannerColors(Color(0xFFE3F2FD), Color(0xFF1565C0), Color(0xFFFFEBEE), Color(0xFFC62828), Color(0xFFFFF3E0), Color(0xFFB26A00), Color(0xFFE8F5E9), Color(0xFF2E7D32), Color(0xFFFFFFFF), Color(0xFF212121), Color(0xFFFFF3E0), Color(0xFFB26A00))
        /**
         * The dark backgrounds are deep tints and the texts are the brighter tones that the dark
         * sets of other groups also use for error, warning and success.
         */
        val dark = BannerColors(Color(0xFF0D2A44), Color(0xFF64B5F6), Color(0xFF3B1414), Color(0xFFE53935), Color(0xFF3D2E00), Color(0xFFFFB300), Color(0xFF11301A), Color(0xFF43A047), Color(0xFF121212), Color(0xFFE0E0E0), Color(0xFF3D2E00), Color(0xFFFFB300))
    }
}

/**
 * Bar background plus icon and text colours for the selected and unselected destinations.
 */
@Immutable
data class BottomNavigationColors(
    val bottomNavigationBackground: Color,
    val bottomNavigationSelectedIcon: Color,
    val bottomNavigationSelectedText: Color,
    val bottomNavigationUnselectedIcon: Color,
    val bottomNavigationUnselectedText: Color,
) {
    companion object {
        /**
         * The icon and text share one value in each state, in both sets.
         */
        val light = BottomNavigationColors(Color(0xFFFFFFFF), Color(0xFF1565C0), Color(0xFF1565C0), Color(0xFF616161), Color(0xFF616161))
        val dark = BottomNavigationColors(Color(0xFF121212), Color(0xFF64B5F6), Color(0xFF64B5F6), Color(0xFFB0B0B0), Color(0xFFB0B0B0))
    }
}

/**
 * Cancel button colours: resting, pressed and disabled fills, and enabled and disabled text.
 */
@Immutable
data class ButtonCancelColors(
    val buttonCancelBackground: Color,
    val buttonCancelBackgroundPressed: Color,
    val buttonCancelBackgroundDisabled: Color,
    val buttonCancelText: Color,
    val buttonCancelTextDisabled: Color,
) {
    companion object {
        /**
         * The pressed fill equals the resting fill. The disabled values have alpha byte 0x61, so
         * they are partly see-through and take their final look from whatever lies beneath.
         */
        val light = ButtonCancelColors(Color(0xFFC62828), Color(0xFFC62828), Color(0x61000000), Color(0xFF1B1B1B), Color(0x61000000))
        /**
         * Same layout as light, with the disabled values built on white instead of black at the
         * same 0x61 alpha.
         */
        val dark = ButtonCancelColors(Color(0xFFE53935), Color(0xFFE53935), Color(0x61FFFFFF), Color(0xFFF5F5F5), Color(0x61FFFFFF))
    }
}

/**
 * Ghost buttons have no resting fill token, only a pressed one, plus plain, disabled and accent
 * text.
 */
@Immutable
data class ButtonGhostColors(
    val buttonGhostBackgroundPressed: Color,
    val buttonGhostText: Color,
    val buttonGhostTextDisabled: Color,
    val buttonGhostAccentText: Color,
) {
    companion object {
        /**
         * The accent text matches the accent used by the primary, badge and hyperlink groups in
         * this set.
         */
        val light = ButtonGhostColors(Color(0xFFE0E0E0), Color(0xFF1B1B1B), Color(0x61000000), Color(0xFF1565C0))
        val dark = ButtonGhostColors(Color(0xFF333333), Color(0xFFF5F5F5), Color(0x61FFFFFF), Color(0xFF64B5F6))
    }
}

/**
 * A one-field group, kept as its own type so hyperlink buttons read the same way as other
 * components.
 */
@Immutable
data class ButtonHyperlinkColors(
    val buttonHyperlinkText: Color,
) {
    companion object {
        val light = ButtonHyperlinkColors(Color(0xFF1565C0))
        val dark = ButtonHyperlinkColors(Color(0xFF64B5F6))
    }
}

/**
 * Join button colours. The two getters below expose two of the fields under shorter names.
 */
@Immutable
data class ButtonJoinColors(
    val buttonJoinFillBackground: Color,
    val buttonJoinFillBackgroundPressed: Color,
    val buttonJoinFillBackgroundDisabled: Color,
    val buttonJoinText: Color,
    val buttonJoinTextDisabled: Color,
) {
    /** The fill and the label of a join button, as the breakout session panel reads them. */
    val background: Color get() = buttonJoinFillBackground
    /**
     * This is a computed getter, not a stored field, so copy(buttonJoinText = ...) also changes
     * it. Because it sits outside the constructor, it plays no part in equals, hashCode or
     * toString.
     */
    val text: Color get() = buttonJoinText

    /**
     * The empty() function builds a new instance on every call, with every field set to
     * Color.Unspecified, Compose's marker for no colour set. The light and dark sets, by contrast,
     * are built once and shared.
     */
    companion object {
        /** No colours, for previews. */
        fun empty() = ButtonJoinColors(Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified)

        /**
         * The text stays white in both sets, while the fill and the disabled values switch with
         * the theme.
         */
        val light = ButtonJoinColors(Color(0xFF2E7D32), Color(0xFF2E7D32), Color(0x61000000), Color(0xFFFFFFFF), Color(0x61000000))
        val dark = ButtonJoinColors(Color(0xFF43A047), Color(0xFF43A047), Color(0x61FFFFFF), Color(0xFFFFFFFF), Color(0x61FFFFFF))
    }
}

/**
 * Message button colours, which use an icon in place of text.
 */
@Immutable
data class ButtonMessageColors(
    val buttonMessageBackground: Color,
    val buttonMessageBackgroundPressed: Color,
    val buttonMessageBackgroundDisabled: Color,
    val buttonMessageIcon: Color,
    val buttonMessageIconDisabled: Color,
) {
    companion object {
        /**
         * The values mirror ButtonPrimaryColors.light one for one. The two stay separate, though,
         * and withAccent recolours only the primary group.
         */
        val light = ButtonMessageColors(Color(0xFF1565C0), Color(0xFF1565C0), Color(0x61000000), Color(0xFFFFFFFF), Color(0x61000000))
        val dark = ButtonMessageColors(Color(0xFF64B5F6), Color(0xFF64B5F6), Color(0x61FFFFFF), Color(0xFF000000), Color(0x61FFFFFF))
    }
}

/**
 * Overlay buttons are drawn over other content, so the fill is translucent.
 */
@Immutable
data class ButtonOverlayColors(
    val buttonOverlayBackground: Color,
    val buttonOverlayBorder: Color,
    val buttonOverlayText: Color,
) {
    companion object {
        /**
         * The fill 0x99000000 and the white text are identical in both sets. Only the border
         * changes between light and dark.
         */
        val light = ButtonOverlayColors(Color(0x99000000), Color(0xFFBDBDBD), Color(0xFFFFFFFF))
        val dark = ButtonOverlayColors(Color(0x99000000), Color(0xFF5A5A5A), Color(0xFFFFFFFF))
    }
}

/**
 * The primary button group, part of which withAccent rewrites.
 */
@Immutable
data class ButtonPrimaryColors(
    val buttonPrimaryBackground: Color,
    val buttonPrimaryBackgroundPressed: Color,
    val buttonPrimaryBackgroundDisabled: Color,
    val buttonPrimaryText: Color,
    val buttonPrimaryTextDisabled: Color,
) {
    companion object {
        /**
         * withAccent replaces the first two values, the resting and pressed fills, with the
         * accent. The disabled fill and both texts keep these values, so text on an accent fill
         * stays this set's contrast colour.
         */
        val light = ButtonPrimaryColors(Color(0xFF1565C0), Color(0xFF1565C0), Color(0x61000000), Color(0xFFFFFFFF), Color(0x61000000))
        /**
         * After withAccent on the dark set, the fill takes the accent but buttonPrimaryText stays
         * 0xFF000000, so an accent that is dark itself gives dark text on a dark fill.
         */
        val dark = ButtonPrimaryColors(Color(0xFF64B5F6), Color(0xFF64B5F6), Color(0x61FFFFFF), Color(0xFF000000), Color(0x61FFFFFF))
    }
}

/**
 * Secondary buttons are outlined. There is no resting fill, only a pressed one, a border and text.
 */
@Immutable
data class ButtonSecondaryColors(
    val buttonSecondaryBackgroundPressed: Color,
    val buttonSecondaryBorder: Color,
    val buttonSecondaryBorderDisabled: Color,
    val buttonSecondaryText: Color,
    val buttonSecondaryTextDisabled: Color,
) {
    companion object {
        /**
         * The border value matches separatorSecondary and themeOutlineSecondaryNormal in this set,
         * but each is a separate token.
         */
        val light = ButtonSecondaryColors(Color(0xFFF2F2F2), Color(0xFFDDDDDD), Color(0x61000000), Color(0xFF616161), Color(0x61000000))
        val dark = ButtonSecondaryColors(Color(0xFF2C2C2C), Color(0xFF3A3A3A), Color(0x61FFFFFF), Color(0xFFB0B0B0), Color(0x61FFFFFF))
    }
}

/**
 * Check box colours for the enabled and disabled states. There is no token for the enabled
 * indeterminate state.
 */
@Immutable
data class CheckboxColors(
    val checkboxChecked: Color,
    val checkboxUnchecked: Color,
    val checkboxCheckmark: Color,
    val checkboxDisabledChecked: Color,
    val checkboxDisabledUnchecked: Color,
    val checkboxDisabledIndeterminate: Color,
) {
    companion object {
        /**
         * withAccent replaces only checkboxChecked. The checkmark keeps its value here, so it is
         * drawn over whatever accent is chosen.
         */
        val light = CheckboxColors(Color(0xFF1565C0), Color(0xFF616161), Color(0xFFFFFFFF), Color(0x61000000), Color(0x61000000), Color(0x61000000))
        /**
         * All three disabled states share the one translucent white.
         */
        val dark = CheckboxColors(Color(0xFF64B5F6), Color(0xFFB0B0B0), Color(0xFF000000), Color(0x61FFFFFF), Color(0x61FFFFFF), Color(0x61FFFFFF))
    }
}

/**
 * Dialog surface and the header and message text.
 */
@Immutable
data class DialogColors(
    val dialogBackground: Color,
    val dialogHeaderText: Color,
    val dialogMessageText: Color,
) {
    companion object {
        /**
         * The header and message share one value, so they differ only where the component styles
         * them differently.
         */
        val light = DialogColors(Color(0xFFFFFFFF), Color(0xFF1B1B1B), Color(0xFF1B1B1B))
        val dark = DialogColors(Color(0xFF121212), Color(0xFFF5F5F5), Color(0xFFF5F5F5))
    }
}

/**
 * FAB menu colours: the main button's fill and icon, and the fill and text of each item.
 */
@Immutable
data class FabMenuColors(
    val fabMenuBackground: Color,
    val fabMenuIcon: Color,
    val fabMenuItemBackground: Color,
    val fabMenuItemText: Color,
) {
    companion object {
        /**
         * The main button uses the accent fill and contrast icon, while the items use the surface
         * colours.
         */
        val light = FabMenuColors(Color(0xFF1565C0), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFF1B1B1B))
        val dark = FabMenuColors(Color(0xFF64B5F6), Color(0xFF000000), Color(0xFF121212), Color(0xFFF5F5F5))
    }
}

/**
 * Label text colours by meaning and emphasis.
 */
@Immutable
data class LabelColors(
    val labelErrorText: Color,
    val labelPrimaryText: Color,
    val labelSecondaryText: Color,
    val labelSecondaryTextDisabled: Color,
    val labelSuccessText: Color,
    val labelWarningText: Color,
) {
    companion object {
        /**
         * The error, success and warning values match the ones used for the banners and indicators
         * in this set.
         */
        val light = LabelColors(Color(0xFFC62828), Color(0xFF1B1B1B), Color(0xFF616161), Color(0x61000000), Color(0xFF2E7D32), Color(0xFFB26A00))
        val dark = LabelColors(Color(0xFFE53935), Color(0xFFF5F5F5), Color(0xFFB0B0B0), Color(0x61FFFFFF), Color(0xFF43A047), Color(0xFFFFB300))
    }
}

/**
 * List item colours: the pressed row fill, the icon and the selection tick.
 */
@Immutable
data class ListItemColors(
    val listItemBackgroundPressed: Color,
    val listItemIcon: Color,
    val listItemTick: Color,
) {
    /**
     * The pressed fill here matches the ghost button's pressed fill in each set.
     */
    companion object {
        val light = ListItemColors(Color(0xFFE0E0E0), Color(0xFF1B1B1B), Color(0xFF1B1B1B))
        val dark = ListItemColors(Color(0xFF333333), Color(0xFFF5F5F5), Color(0xFFF5F5F5))
    }
}

/**
 * Radio button colours for the selected, unselected and disabled states.
 */
@Immutable
data class RadioButtonColors(
    val radioButtonSelected: Color,
    val radioButtonUnselected: Color,
    val radioButtonDisabled: Color,
) {
    companion object {
        /**
         * withAccent replaces radioButtonSelected alone. The unselected and disabled values stay
         * as set here.
         */
        val light = RadioButtonColors(Color(0xFF1565C0), Color(0xFF616161), Color(0x61000000))
        val dark = RadioButtonColors(Color(0xFF64B5F6), Color(0xFFB0B0B0), Color(0x61FFFFFF))
    }
}

/**
 * Search field colours for the idle, active and disabled states, each with a background and a text
 * token.
 */
@Immutable
data class SearchColors(
    val searchBackground: Color,
    val searchBackgroundActive: Color,
    val searchBackgroundDisabled: Color,
    val searchText: Color,
    val searchTextActive: Color,
    val searchTextDisabled: Color,
) {
    companion object {
        /**
         * The active state changes only the background. The text is the same value in the idle and
         * active states.
         */
        val light = SearchColors(Color(0xFFFFFFFF), Color(0xFFE0E0E0), Color(0x61000000), Color(0xFF1B1B1B), Color(0xFF1B1B1B), Color(0x61000000))
        val dark = SearchColors(Color(0xFF121212), Color(0xFF333333), Color(0x61FFFFFF), Color(0xFFF5F5F5), Color(0xFFF5F5F5), Color(0x61FFFFFF))
    }
}

/**
 * Two divider strengths, primary then secondary.
 */
@Immutable
data class SeparatorColors(
    val separatorPrimary: Color,
    val separatorSecondary: Color,
) {
    companion object {
        /**
         * The primary value equals themeOutlinePrimaryNormal and the secondary value equals
         * themeOutlineSecondaryNormal in this set.
         */
        val light = SeparatorColors(Color(0xFFBDBDBD), Color(0xFFDDDDDD))
        val dark = SeparatorColors(Color(0xFF5A5A5A), Color(0xFF3A3A3A))
    }
}

/**
 * Slider colours: the filled part of the track, the rest of the track, and the thumb.
 */
@Immutable
data class SliderColors(
    val sliderActiveTrack: Color,
    val sliderInactiveTrack: Color,
    val sliderThumbBackground: Color,
) {
    companion object {
        /**
         * The active track and thumb use the accent, but withAccent does not touch this group, so
         * a coloured theme leaves sliders at this value.
         */
        val light = SliderColors(Color(0xFF1565C0), Color(0xFFBDBDBD), Color(0xFF1565C0))
        val dark = SliderColors(Color(0xFF64B5F6), Color(0xFF5A5A5A), Color(0xFF64B5F6))
    }
}

/**
 * Tab colours: selected and unselected text, and the selection indicator.
 */
@Immutable
data class TabColors(
    val tabSelectedText: Color,
    val tabUnselectedText: Color,
    val tabIndicator: Color,
) {
    companion object {
        /**
         * Like the slider, the tabs keep this accent after withAccent, which does not reach this
         * group.
         */
        val light = TabColors(Color(0xFF1565C0), Color(0xFF616161), Color(0xFF1565C0))
        val dark = TabColors(Color(0xFF64B5F6), Color(0xFFB0B0B0), Color(0xFF64B5F6))
    }
}

/**
 * A single text token for text in the accent colour.
 */
@Immutable
data class TextColors(
    val textColorOnAccent: Color,
) {
    companion object {
        val light = TextColors(Color(0xFF1565C0))
        val dark = TextColors(Color(0xFF64B5F6))
    }
}

/**
 * Text field colours: label, entered text, placeholder, and the idle and active borders.
 */
@Immutable
data class TextInputColors(
    val textInputLabel: Color,
    val textInputText: Color,
    val textInputPlaceholder: Color,
    val textInputBorder: Color,
    val textInputBorderActive: Color,
) {
    companion object {
        /**
         * The active border equals the idle border in both sets. themeOutlineInputActive, in
         * ThemeOutlineColors, is where an accent-coloured active outline exists.
         */
        val light = TextInputColors(Color(0xFF1B1B1B), Color(0xFF1B1B1B), Color(0xFF616161), Color(0xFFBDBDBD), Color(0xFFBDBDBD))
        val dark = TextInputColors(Color(0xFFF5F5F5), Color(0xFFF5F5F5), Color(0xFFB0B0B0), Color(0xFF5A5A5A), Color(0xFF5A5A5A))
    }
}

/**
 * The general background tokens that screens and components read, as opposed to the per-component
 * groups above.
 */
@Immutable
data class ThemeBackgroundColors(
    val themeBackgroundAccentNormal: Color,
    val themeBackgroundAlertErrorNormal: Color,
    val themeBackgroundCommonNormal: Color,
    val themeBackgroundPrimaryActive: Color,
    val themeBackgroundPrimaryHover: Color,
    val themeBackgroundPrimaryNormal: Color,
    val themeBackgroundSecondaryNormal: Color,
    val themeBackgroundSolidPrimaryNormal: Color,
    val themeBackgroundSolidSecondaryNormal: Color,
    val themeBackgroundSolidTertiaryNormal: Color,
) {
    companion object {
        /**
         * These are positional, so the third value, 0xFF1B1B1B, is themeBackgroundCommonNormal.
         * Active and hover share one value, and the three solid tokens repeat the primary,
         * secondary and primary values.
         */
        val light = ThemeBackgroundColors(Color(0xFF1565C0), Color(0xFFC62828), Color(0xFF1B1B1B), Color(0xFFE0E0E0), Color(0xFFE0E0E0), Color(0xFFFFFFFF), Color(0xFFF2F2F2), Color(0xFFFFFFFF), Color(0xFFF2F2F2), Color(0xFFFFFFFF))
        val dark = ThemeBackgroundColors(Color(0xFF64B5F6), Color(0xFFE53935), Color(0xFFF5F5F5), Color(0xFF333333), Color(0xFF333333), Color(0xFF121212), Color(0xFF2C2C2C), Color(0xFF121212), Color(0xFF2C2C2C), Color(0xFF121212))
    }
}

/**
 * The accent and primary button tokens, both rewritten by withAccent.
 */
@Immutable
data class ThemeButtonColors(
    val themeButtonAccentNormal: Color,
    val themeButtonPrimaryNormal: Color,
) {
    companion object {
        /**
         * withAccent sets both fields to the same accent, so they can diverge only through a
         * direct copy().
         */
        val light = ThemeButtonColors(Color(0xFF1565C0), Color(0xFF1565C0))
        val dark = ThemeButtonColors(Color(0xFF64B5F6), Color(0xFF64B5F6))
    }
}

/**
 * Control colours, such as those for switches: the active and inactive tracks in the enabled and
 * disabled states, the thumb, and an inactive tone for shared content.
 */
@Immutable
data class ThemeControlColors(
    val themeControlActiveNormal: Color,
    val themeControlInactiveNormal: Color,
    val themeControlActiveDisabled: Color,
    val themeControlInactiveDisabled: Color,
    val themeControlThumb: Color,
    val themeControlSharecontentInactive: Color,
) {
    companion object {
        /**
         * withAccent replaces only themeControlActiveNormal. The disabled active value stays
         * translucent black whatever the accent is.
         */
        val light = ThemeControlColors(Color(0xFF1565C0), Color(0xFF616161), Color(0x61000000), Color(0x61000000), Color(0xFFFFFFFF), Color(0xFF616161))
        val dark = ThemeControlColors(Color(0xFF64B5F6), Color(0xFFB0B0B0), Color(0x61FFFFFF), Color(0x61FFFFFF), Color(0xFF000000), Color(0xFFB0B0B0))
    }
}

/**
 * A single global tint token.
 */
@Immutable
data class ThemeGlobalTintColors(
    val themeGlobalTintNormal: Color,
) {
    companion object {
        val light = ThemeGlobalTintColors(Color(0xFF1565C0))
        val dark = ThemeGlobalTintColors(Color(0xFF64B5F6))
    }
}

/**
 * Backgrounds for grouped content, primary then secondary.
 */
@Immutable
data class ThemeGroupedBackgroundColors(
    val themeGroupedBackgroundPrimaryNormal: Color,
    val themeGroupedBackgroundSecondaryNormal: Color,
) {
    companion object {
        /**
         * The values repeat themeBackgroundPrimaryNormal and themeBackgroundSecondaryNormal of
         * this set.
         */
        val light = ThemeGroupedBackgroundColors(Color(0xFFFFFFFF), Color(0xFFF2F2F2))
        val dark = ThemeGroupedBackgroundColors(Color(0xFF121212), Color(0xFF2C2C2C))
    }
}

/**
 * Status indicator colours, from attention to unstable.
 */
@Immutable
data class ThemeIndicatorsColors(
    val themeIndicatorsAttention: Color,
    val themeIndicatorsCaution: Color,
    val themeIndicatorsSecure: Color,
    val themeIndicatorsStable: Color,
    val themeIndicatorsUnstable: Color,
) {
    companion object {
        /**
         * Secure and stable share one value, and so do caution and unstable, in both sets.
         */
        val light = ThemeIndicatorsColors(Color(0xFFC62828), Color(0xFFB26A00), Color(0xFF2E7D32), Color(0xFF2E7D32), Color(0xFFB26A00))
        val dark = ThemeIndicatorsColors(Color(0xFFE53935), Color(0xFFFFB300), Color(0xFF43A047), Color(0xFF43A047), Color(0xFFFFB300))
    }
}

/**
 * A single neutral element token.
 */
@Immutable
data class ThemeNeutralColors(
    val themeElement300Light: Color,
) {
    companion object {
        val light = ThemeNeutralColors(Color(0xFF616161))
        val dark = ThemeNeutralColors(Color(0xFFB0B0B0))
    }
}

/**
 * Outline colours for buttons, active inputs and primary and secondary borders.
 */
@Immutable
data class ThemeOutlineColors(
    val themeOutlineButtonNormal: Color,
    val themeOutlineInputActive: Color,
    val themeOutlinePrimaryNormal: Color,
    val themeOutlineSecondaryNormal: Color,
) {
    companion object {
        /**
         * Only the active input outline uses the accent. It is not among the tokens that
         * withAccent rewrites.
         */
        val light = ThemeOutlineColors(Color(0xFFBDBDBD), Color(0xFF1565C0), Color(0xFFBDBDBD), Color(0xFFDDDDDD))
        val dark = ThemeOutlineColors(Color(0xFF5A5A5A), Color(0xFF64B5F6), Color(0xFF5A5A5A), Color(0xFF3A3A3A))
    }
}

/**
 * Overlay colours: a translucent scrim, then an opaque secondary surface.
 */
@Immutable
data class ThemeOverlayColors(
    val themeOverlayPrimary: Color,
    val themeOverlaySecondary: Color,
) {
    companion object {
        /**
         * The primary scrim, 0x99000000, is identical in light and dark. Only the secondary
         * surface switches.
         */
        val light = ThemeOverlayColors(Color(0x99000000), Color(0xFFF2F2F2))
        val dark = ThemeOverlayColors(Color(0x99000000), Color(0xFF2C2C2C))
    }
}

/**
 * Text colours by role, including eleven team colours listed from Cobalt to Violet.
 */
@Immutable
data class ThemeTextColors(
    val themeTextAccentNormal: Color,
    val themeTextCommonInvertedPrimaryNormal: Color,
    val themeTextErrorNormal: Color,
    val themeTextPrimaryInverted: Color,
    val themeTextPrimaryNormal: Color,
    val themeTextSecondaryDisabled: Color,
    val themeTextSecondaryNormal: Color,
    val themeTextSuccessNormal: Color,
    val themeTextTeamCobaltNormal: Color,
    val themeTextTeamCyanNormal: Color,
    val themeTextTeamDefaultNormal: Color,
    val themeTextTeamGoldNormal: Color,
    val themeTextTeamLimeNormal: Color,
    val themeTextTeamMintNormal: Color,
    val themeTextTeamOrangeNormal: Color,
    val themeTextTeamPinkNormal: Color,
    val themeTextTeamPurpleNormal: Color,
    val themeTextTeamSlateNormal: Color,
    val themeTextTeamVioletNormal: Color,
    val themeTextWarningNormal: Color,
) {
    companion object {
        /**
         * Positional, twenty values. The ninth through nineteenth are the team colours, in the
         * field order from Cobalt to Violet, and the twentieth is warning.
         */
        val light = ThemeTextColors(Color(0xFF1565C0), Color(0xFFFFFFFF), Color(0xFFC62828), Color(0xFFFFFFFF), Color(0xFF1B1B1B), Color(0x61000000), Color(0xFF616161), Color(0xFF2E7D32), Color(0xFF2F5BD8), Color(0xFF00838F), Color(0xFF3D6FE0), Color(0xFFB8860B), Color(0xFF689F38), Color(0xFF00897B), Color(0xFFE65100), Color(0xFFD81B60), Color(0xFF8E24AA), Color(0xFF546E7A), Color(0xFF5E35B1), Color(0xFFB26A00))
        /**
         * The eleven team colours are byte for byte the same as in light, so team text keeps one
         * colour across themes. The role colours before and after them switch.
         */
        val dark = ThemeTextColors(Color(0xFF64B5F6), Color(0xFF000000), Color(0xFFE53935), Color(0xFF000000), Color(0xFFF5F5F5), Color(0x61FFFFFF), Color(0xFFB0B0B0), Color(0xFF43A047), Color(0xFF2F5BD8), Color(0xFF00838F), Color(0xFF3D6FE0), Color(0xFFB8860B), Color(0xFF689F38), Color(0xFF00897B), Color(0xFFE65100), Color(0xFFD81B60), Color(0xFF8E24AA), Color(0xFF546E7A), Color(0xFF5E35B1), Color(0xFFFFB300))
    }
}

/** Every colour group of one theme. */
@Immutable
data class WebexTeamsColors(
    val avatarColors: AvatarColors,
    val badgeColors: BadgeColors,
    val bannerColors: BannerColors,
    val bottomNavigationColors: BottomNavigationColors,
    val buttonCancelColors: ButtonCancelColors,
    val buttonGhostColors: ButtonGhostColors,
    val buttonHyperlinkColors: ButtonHyperlinkColors,
    val buttonJoinColors: ButtonJoinColors,
    val buttonMessageColors: ButtonMessageColors,
    val buttonOverlayColors: ButtonOverlayColors,
    val buttonPrimaryColors: ButtonPrimaryColors,
    val buttonSecondaryColors: ButtonSecondaryColors,
    val checkboxColors: CheckboxColors,
    val dialogColors: DialogColors,
    val fabMenuColors: FabMenuColors,
    val labelColors: LabelColors,
    val listItemColors: ListItemColors,
    val radioButtonColors: RadioButtonColors,
    val searchColors: SearchColors,
    val separatorColors: SeparatorColors,
    val sliderColors: SliderColors,
    val tabColors: TabColors,
    val textColors: TextColors,
    val textInputColors: TextInputColors,
    val themeBackgroundColors: ThemeBackgroundColors,
    val themeButtonColors: ThemeButtonColors,
    val themeControlColors: ThemeControlColors,
    val themeGlobalTintColors: ThemeGlobalTintColors,
    val themeGroupedBackgroundColors: ThemeGroupedBackgroundColors,
    val themeIndicatorsColors: ThemeIndicatorsColors,
    val themeNeutralColors: ThemeNeutralColors,
    val themeOutlineColors: ThemeOutlineColors,
    val themeOverlayColors: ThemeOverlayColors,
    val themeTextColors: ThemeTextColors,
    val isDark: Boolean,
) {
    // The two complete themes. Building either one touches every group's companion, so the first
    // read of WebexTeamsColors.light also creates every group's light set.
    companion object {
        /**
         * Named arguments make the order here free, unlike the positional group constructors. Each
         * field takes the group's light set, and isDark is false.
         */
        val light = WebexTeamsColors(
            avatarColors = AvatarColors.light,
            badgeColors = BadgeColors.light,
            bannerColors = BannerColors.light,
            bottomNavigationColors = BottomNavigationColors.light,
            buttonCancelColors = ButtonCancelColors.light,
            buttonGhostColors = ButtonGhostColors.light,
            buttonHyperlinkColors = ButtonHyperlinkColors.light,
            buttonJoinColors = ButtonJoinColors.light,
            buttonMessageColors = ButtonMessageColors.light,
            buttonOverlayColors = ButtonOverlayColors.light,
            buttonPrimaryColors = ButtonPrimaryColors.light,
            buttonSecondaryColors = ButtonSecondaryColors.light,
            checkboxColors = CheckboxColors.light,
            dialogColors = DialogColors.light,
            fabMenuColors = FabMenuColors.light,
            labelColors = LabelColors.light,
            listItemColors = ListItemColors.light,
            radioButtonColors = RadioButtonColors.light,
            searchColors = SearchColors.light,
            separatorColors = SeparatorColors.light,
            sliderColors = SliderColors.light,
            tabColors = TabColors.light,
            textColors = TextColors.light,
            textInputColors = TextInputColors.light,
            themeBackgroundColors = ThemeBackgroundColors.light,
            themeButtonColors = ThemeButtonColors.light,
            themeControlColors = ThemeControlColors.light,
            themeGlobalTintColors = ThemeGlobalTintColors.light,
            themeGroupedBackgroundColors = ThemeGroupedBackgroundColors.light,
            themeIndicatorsColors = ThemeIndicatorsColors.light,
            themeNeutralColors = ThemeNeutralColors.light,
            themeOutlineColors = ThemeOutlineColors.light,
            themeOverlayColors = ThemeOverlayColors.light,
            themeTextColors = ThemeTextColors.light,
            isDark = false,
        )
        /**
         * This mirrors light group for group with each group's dark set, and sets isDark to true.
         * withAccent on either set keeps its isDark and every group that it does not list.
         */
        val dark = WebexTeamsColors(
            avatarColors = AvatarColors.dark,
            badgeColors = BadgeColors.dark,
            bannerColors = BannerColors.dark,
            bottomNavigationColors = BottomNavigationColors.dark,
            buttonCancelColors = ButtonCancelColors.dark,
            buttonGhostColors = ButtonGhostColors.dark,
            buttonHyperlinkColors = ButtonHyperlinkColors.dark,
            buttonJoinColors = ButtonJoinColors.dark,
            buttonMessageColors = ButtonMessageColors.dark,
            buttonOverlayColors = ButtonOverlayColors.dark,
            buttonPrimaryColors = ButtonPrimaryColors.dark,
            buttonSecondaryColors = ButtonSecondaryColors.dark,
            checkboxColors = CheckboxColors.dark,
            dialogColors = DialogColors.dark,
            fabMenuColors = FabMenuColors.dark,
            labelColors = LabelColors.dark,
            listItemColors = ListItemColors.dark,
            radioButtonColors = RadioButtonColors.dark,
            searchColors = SearchColors.dark,
            separatorColors = SeparatorColors.dark,
            sliderColors = SliderColors.dark,
            tabColors = TabColors.dark,
            textColors = TextColors.dark,
            textInputColors = TextInputColors.dark,
            themeBackgroundColors = ThemeBackgroundColors.dark,
            themeButtonColors = ThemeButtonColors.dark,
            themeControlColors = ThemeControlColors.dark,
            themeGlobalTintColors = ThemeGlobalTintColors.dark,
            themeGroupedBackgroundColors = ThemeGroupedBackgroundColors.dark,
            themeIndicatorsColors = ThemeIndicatorsColors.dark,
            themeNeutralColors = ThemeNeutralColors.dark,
            themeOutlineColors = ThemeOutlineColors.dark,
            themeOverlayColors = ThemeOverlayColors.dark,
            themeTextColors = ThemeTextColors.dark,
            isDark = true,
        )
    }

    /** The same colours with [accent] where the buttons, switches, radio buttons and check boxes take the accent (a coloured theme's). */
    fun withAccent(accent: Color) = copy(
        themeButtonColors = themeButtonColors.copy(themeButtonAccentNormal = accent, themeButtonPrimaryNormal = accent),
        buttonPrimaryColors = buttonPrimaryColors.copy(buttonPrimaryBackground = accent, buttonPrimaryBackgroundPressed = accent),
        themeControlColors = themeControlColors.copy(themeControlActiveNormal = accent),
        radioButtonColors = radioButtonColors.copy(radioButtonSelected = accent),
        checkboxColors = checkboxColors.copy(checkboxChecked = accent),
    )
}
