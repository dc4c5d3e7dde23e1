/*
 * Builds themed Material 3 chips on top of FilterChip and InputChip. The public filter-chip
 * functions differ only in the label they build: a single-line ellipsized Text, or a
 * WebexMultilineLabel. Everything else goes to BaseFilterChip, which picks icons from the selected
 * and dropdown flags, takes colors from WebexTeamsTheme.colors and chooses a border based on
 * WebexTeamsTheme.materialColor. PrimaryInputChip likewise wraps its text in WebexText.PrimaryText
 * and delegates to BaseInputChip, which fixes a circular shape and an optional cancel icon at the
 * end. The object keeps no state; callers own selection and expansion, and the chips read them
 * again on every recomposition.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.daltadex.teams.uitoolkit.R
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Stateless namespace object that groups the chip composables; callers reach them as
 * WebexChip.PrimaryFilterChip and so on, while the two base functions stay private.
 */
object WebexChip {

    /**
     * A primary unified chip component with a single-line label.
     *
     * Supports two interactive modes:
     *
     * - **Selectable mode:** The chip uses `selected` to toggle
     *   its visual state between selected and unselected.
     * - **Dropdown mode:** The chip can act as a dropdown control. Use `isDropdownExpanded`
     *   to toggle the trailing dropdown icon between up and down arrow states.
     *
     * @param modifier Modifier to be applied to the chip.
     * @param selected Whether this chip is currently selected.
     * @param onClick Callback invoked when this chip is clicked.
     * @param text The chip's label text.
     * @param enabled Controls the enabled state of the chip.
     * @param showLeadingIcon Whether to display a leading icon.
     * @param leadingIconId Resource ID of the leading icon. Ignored when the chip is selected or `showLeadingIcon = false`.
     * @param leadingIconContentDescription Content description for the leading icon. For accessibility.
     * @param showDropdownIcon Whether to display the trailing dropdown icon.
     * @param isDropdownExpanded Whether the dropdown is expanded. Controls which icon is shown.
     * @param dropdownIconContentDescription Content description for the dropdown icon.
     * @param interactionSource The interaction source object that manages press events for this chip.
     * @param shape Defines the chip's shape.
     */
    @Composable
    fun PrimaryFilterChip(
        modifier: Modifier = Modifier,
        selected: Boolean = false,
        onClick: () -> Unit = {},
        text: String,
        enabled: Boolean = true,
        showLeadingIcon: Boolean = false,
        leadingIconId: Int = 0,
        leadingIconContentDescription: String = "",
        showDropdownIcon: Boolean = false,
        isDropdownExpanded: Boolean = false,
        dropdownIconContentDescription: String? = null,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        shape: Shape = FilterChipDefaults.shape,
        visibleBadge: Boolean = false
    ) {
        // The label is one line with softWrap off, so a long text is cut at the chip's width with
        // an ellipsis instead of making the chip taller. All other arguments pass through
        // unchanged, including the caller's interactionSource, so the base's own default source is
        // not used from here.
        BaseFilterChip(
            modifier = modifier,
            selected = selected,
            onClick = onClick,
            enabled = enabled,
            showLeadingIcon = showLeadingIcon,
            leadingIconId = leadingIconId,
            leadingIconContentDescription = leadingIconContentDescription,
            showDropdownIcon = showDropdownIcon || visibleBadge,
            isDropdownExpanded = isDropdownExpanded,
            dropdownIconContentDescription = dropdownIconContentDescription,
            interactionSource = interactionSource,
            shape = shape,
            label = {
                Text(
                    text = text,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
        )
    }

    /**
     * The filter chip as the chip showcase and the developer chip demo name it: [label],
     * [showTrailingIcon] or [showDropdownIcon] for the dropdown icon, and [primaryIcon] as the
     * leading icon where [showPrimaryIcon].
     */
    @Composable
    fun PrimaryFilterChip(
        label: String,
        enabled: Boolean = true,
        selected: Boolean = false,
        showTrailingIcon: Boolean = false,
        showLeadingIcon: Boolean = false,
        leadingIconId: Int = 0,
        showDropdownIcon: Boolean = false,
        showPrimaryIcon: Boolean = false,
        primaryIcon: Int = leadingIconId,
    ) = PrimaryFilterChip(
        text = label, selected = selected, enabled = enabled, showLeadingIcon = showLeadingIcon || showPrimaryIcon,
        leadingIconId = primaryIcon, showDropdownIcon = showTrailingIcon || showDropdownIcon
    )

    /** The multiline-label chip showing [maxLines] lines. */
    @Composable
    fun MultilineLabelFilterChip(maxLines: Int) = MultilineLabelFilterChip(lineNumber = maxLines)

    /**
     * The input chip as the chip showcase and the developer chip demo name it: [label], [avatar]
     * (or [iconContent] where [showAvatarIcon] or [showPrimaryIcon]) as its avatar, and
     * [showTrailingIcon] or [deleteIcon] for the cancel icon at its end.
     */
    @Composable
    fun PrimaryInputChip(
        label: String,
        selected: Boolean = false,
        showAvatarIcon: Boolean = false,
        iconContent: @Composable () -> Unit = {},
        showTrailingIcon: Boolean = false,
        deleteIcon: Boolean = false,
        avatar: (@Composable () -> Unit)? = null,
        showPrimaryIcon: Boolean = false,
    ) = PrimaryInputChip(
        text = label, selected = selected,
        avatar = avatar ?: if (showAvatarIcon || showPrimaryIcon) iconContent else ({}),
        showTrailingIcon = showTrailingIcon || deleteIcon
    )

    /**
     * A primary unified chip that renders a label as a multi-line [MultilineLabel].
     *
     * Use this chip when the label may contain longer representative text that should not be
     * constrained by the standard single-line chip behavior.
     *
     * @param modifier Modifier to be applied to the chip.
     * @param selected Whether this chip is currently selected.
     * @param onClick Callback invoked when this chip is clicked.
     * @param enabled Controls the enabled state of the chip.
     * @param showLeadingIcon Whether to display a leading icon.
     * @param leadingIconId Resource ID of the leading icon. Ignored when the chip is selected or `showLeadingIcon = false`.
     * @param leadingIconContentDescription Content description for the leading icon. For accessibility.
     * @param showDropdownIcon Whether to display the trailing dropdown icon.
     * @param isDropdownExpanded Whether the dropdown is expanded. Controls which icon is shown.
     * @param dropdownIconContentDescription Content description for the dropdown icon.
     * @param interactionSource The interaction source object that manages press events for this chip.
     * @param lineNumber The number of lines this multiline label should display.
     *   For example, to wrap a representative string across two lines,
     *   set `lineNumber` to 2.
     */
    @Composable
    fun MultilineLabelFilterChip(
        modifier: Modifier = Modifier,
        selected: Boolean = false,
        onClick: () -> Unit = {},
        enabled: Boolean = true,
        showLeadingIcon: Boolean = false,
        leadingIconId: Int = 0,
        leadingIconContentDescription: String = "",
        showDropdownIcon: Boolean = false,
        isDropdownExpanded: Boolean = false,
        dropdownIconContentDescription: String? = null,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        lineNumber: Int = 0,
        visibleBadge: Boolean = false,
        lineId: Int = lineNumber
    ) {
        // No shape argument is forwarded, so this chip always uses the base default
        // FilterChipDefaults.shape. The label is not built from caller text; lineNumber is passed
        // straight through as the label index and is not checked here.
        BaseFilterChip(
            modifier = modifier,
            selected = selected,
            onClick = onClick,
            enabled = enabled,
            showLeadingIcon = showLeadingIcon,
            leadingIconId = leadingIconId,
            leadingIconContentDescription = leadingIconContentDescription,
            showDropdownIcon = showDropdownIcon || visibleBadge,
            isDropdownExpanded = isDropdownExpanded,
            dropdownIconContentDescription = dropdownIconContentDescription,
            interactionSource = interactionSource,
            label = {
                WebexMultilineLabel.MultilineLabel(
                    index = lineId
                )
            }
        )
    }

    /**
     * Shared renderer for both filter-chip variants. It computes colors and border from the theme,
     * then fills the FilterChip leading and trailing slots from the boolean flags. It stores no
     * selection or dropdown state, so the chip shows whatever flags arrive on each recomposition.
     */
    @Composable
    private fun BaseFilterChip(
        modifier: Modifier = Modifier,
        selected: Boolean = false,
        onClick: () -> Unit = {},
        enabled: Boolean = true,
        showLeadingIcon: Boolean = false,
        leadingIconId: Int = 0,
        leadingIconContentDescription: String = "",
        showDropdownIcon: Boolean = false,
        isDropdownExpanded: Boolean = false,
        dropdownIconContentDescription: String? = null,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        shape: Shape = FilterChipDefaults.shape,
        label: @Composable () -> Unit
    ) {
        // Wraps onClick in a lambda remembered with onClick as its key. FilterChip therefore gets
        // the same lambda instance across recompositions, and a new wrapper is made only when the
        // caller passes a different onClick instance.
        val stableOnClick = remember(onClick) { { onClick() } }

        // Colors are recomputed from the current theme palette on each recomposition, so a theme
        // change reaches the chip without any extra state.
        val filterChipColors = InputStyleUtils.getFilterChipColors(WebexTeamsTheme.colors)
        // When materialColor is true, the border comes entirely from Material defaults; otherwise
        // it uses the secondary button border colors with a fixed 1 dp width.
        val chipBorder: BorderStroke = if (WebexTeamsTheme.materialColor) {
            FilterChipDefaults.filterChipBorder(
                enabled = enabled,
                selected = selected
            )
        } else {
            // Only the unselected and disabled border colors are overridden here; the selected
            // border color keeps the FilterChipDefaults value.
            FilterChipDefaults.filterChipBorder(
                enabled = enabled,
                selected = selected,
                borderColor = WebexTeamsTheme.colors.buttonSecondaryColors.buttonSecondaryBorder,
                disabledBorderColor = WebexTeamsTheme.colors.buttonSecondaryColors.buttonSecondaryBorderDisabled,
                borderWidth = 1.dp
            )
        }

        // FilterChip owns click handling and press feedback; this call only supplies content and
        // styling. Passing enabled lets a disabled chip also pick up the disabled border computed
        // above.
        FilterChip(
            selected = selected,
            onClick = stableOnClick,
            label = label,
            modifier = modifier,
            enabled = enabled,
            leadingIcon = {
                if (selected || showLeadingIcon) {
                    // Selection wins over the custom icon. With selected true and showLeadingIcon
                    // false, the check mark still appears; with selected false and showLeadingIcon
                    // true, the caller's icon appears; with both false, the slot emits nothing.
                    Icon(
                        painter = painterResource(
                            id = if (selected) {
                                // The check drawable replaces any caller icon while the chip is
                                // selected, so leadingIconId is ignored in that state.
                                R.drawable.ic_check_bold
                            } else {
                                // Reached only when the chip is unselected and showLeadingIcon is
                                // true. leadingIconId goes directly to painterResource, so a
                                // caller that turns the icon on must supply a real drawable
                                // resource id rather than the default.
                                leadingIconId
                            }
                        ),
                        contentDescription = if (selected) {
                            ""
                        } else {
                            // The caller's description applies only to the custom icon; the check
                            // mark always gets a fixed description instead.
                            leadingIconContentDescription
                        },
                        modifier = Modifier.size(FilterChipDefaults.IconSize)
                    )
                }
            },
            trailingIcon = {
                if (showDropdownIcon) {
                    // The dropdown arrow does not depend on selection, so a selected chip can show
                    // both the check mark and an arrow.
                    Icon(
                        painter = painterResource(
                            id = if (isDropdownExpanded) {
                                // isDropdownExpanded true gives the up arrow and false gives the
                                // down arrow. The caller must flip the flag whenever its menu
                                // opens or closes, because the chip does not track it.
                                R.drawable.ic_arrow_up_bold
                            } else {
                                R.drawable.ic_arrow_down_bold
                            }
                        ),
                        contentDescription = dropdownIconContentDescription,
                        modifier = Modifier.size(FilterChipDefaults.IconSize)
                    )
                }
            },
            shape = shape,
            colors = filterChipColors,
            border = chipBorder,
            interactionSource = interactionSource
        )
    }

    /**
     * A primary unified input chip component with a single-line label.
     *
     * @param modifier Modifier to be applied to the chip.
     * @param selected Whether this chip is currently selected.
     * @param onClick Callback invoked when this chip is clicked.
     * @param text The chip's label text.
     * @param enabled Controls the enabled state of the chip.
     * @param avatar A composable providing an avatar for the input chip.
     *   The avatar will be displayed at the chip's start.
     * @param showTrailingIcon Whether to display a trailing icon.
     * @param trailingIconContentDescription Content description for the trailing icon.
     * @param interactionSource The interaction source object that manages press events for this chip.
     */
    @Composable
    fun PrimaryInputChip(
        modifier: Modifier = Modifier,
        selected: Boolean = false,
        onClick: () -> Unit = {},
        text: String,
        enabled: Boolean = true,
        avatar: @Composable () -> Unit,
        showTrailingIcon: Boolean = false,
        trailingIconContentDescription: String? = null,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    ) {
        // The label is one line with an ellipsis, styled through WebexText.PrimaryText at medium
        // size with 0.1 sp letter spacing. The avatar and trailing-icon arguments pass through
        // unchanged.
        BaseInputChip(
            modifier = modifier,
            selected = selected,
            onClick = onClick,
            enabled = enabled,
            avatar = avatar,
            label = {
                WebexText.PrimaryText(
                    text,
                    fontSize = FontSize.MEDIUM,
                    letterSpacing = 0.1.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            },
            showTrailingIcon = showTrailingIcon,
            trailingIconContentDescription = trailingIconContentDescription,
            interactionSource = interactionSource
        )
    }

    /**
     * Shared renderer for input chips. Like BaseFilterChip it takes colors and border from the
     * theme, but it fixes the shape, leaves the leading slot empty and offers only a cancel icon
     * at the end.
     */
    @Composable
    private fun BaseInputChip(
        modifier: Modifier = Modifier,
        selected: Boolean = false,
        onClick: () -> Unit = {},
        enabled: Boolean = true,
        avatar: @Composable () -> Unit,
        label: @Composable () -> Unit,
        showTrailingIcon: Boolean = false,
        trailingIconContentDescription: String? = null,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    ) {
        // The shape is fixed to a circle and is not a parameter, so every input chip gets fully
        // rounded ends.
        val shape = CircleShape
        // The same remembered wrapper as in BaseFilterChip; the lambda instance changes only when
        // onClick does.
        val stableOnClick = remember(onClick) { { onClick() } }

        // Input-chip colors come from the same palette as the filter chips, but through a separate
        // InputStyleUtils call.
        val inputChipColors = InputStyleUtils.getInputChipColors(WebexTeamsTheme.colors)
        // Unlike the filter chip, the custom branch also overrides the selected border color,
        // using the active input outline, and uses the outline button color when unselected. The
        // disabled border color keeps the Material default.
        val chipBorder: BorderStroke = if (WebexTeamsTheme.materialColor) {
            InputChipDefaults.inputChipBorder(
                enabled = enabled,
                selected = selected
            )
        } else {
            InputChipDefaults.inputChipBorder(
                enabled = enabled,
                selected = selected,
                borderColor = WebexTeamsTheme.colors.themeOutlineColors.themeOutlineButtonNormal,
                selectedBorderColor = WebexTeamsTheme.colors.themeOutlineColors.themeOutlineInputActive,
                borderWidth = 1.dp
            )
        }

        // leadingIcon is passed as null, so the avatar is the only content before the label.
        InputChip(
            selected = selected,
            onClick = stableOnClick,
            label = label,
            modifier = modifier,
            enabled = enabled,
            leadingIcon = null,
            avatar = avatar,
            trailingIcon = {
                if (showTrailingIcon) {
                    // The cancel icon is only drawn and has no click handler of its own, so a tap
                    // on it goes to the chip's onClick like a tap anywhere else. It reuses
                    // FilterChipDefaults.IconSize, so it matches the size of the filter chip
                    // icons.
                    Icon(
                        painter = painterResource(
                            id = R.drawable.cancel_bold
                        ),
                        contentDescription = trailingIconContentDescription,
                        modifier = Modifier.size(FilterChipDefaults.IconSize)
                    )
                }
            },
            shape = shape,
            colors = inputChipColors,
            border = chipBorder,
            interactionSource = interactionSource
        )
    }

    /** The filter chip in the in-meeting chat's form: shown while [visible], its dropdown arrow when [leadingIcon], open while [checked]. */
    @Composable
    fun PrimaryFilterChip(modifier: Modifier = Modifier, visible: Boolean, onClick: () -> Unit, checked: Boolean, leadingIcon: Boolean, text: String) {
        if (visible) {
            PrimaryFilterChip(modifier = modifier, selected = true, onClick = onClick, text = text,
                showDropdownIcon = leadingIcon, isDropdownExpanded = checked)
        }
    }

    /** The filter chip with a chevron: down while closed, up while [showChevronUpIcon]. */
    @Composable
    fun PrimaryFilterChip(modifier: Modifier = Modifier, selected: Boolean, onClick: () -> Unit, text: String,
                          showChevronDownIcon: Boolean, showChevronUpIcon: Boolean) =
        PrimaryFilterChip(modifier = modifier, selected = selected, onClick = onClick, text = text,
            showDropdownIcon = showChevronDownIcon || showChevronUpIcon, isDropdownExpanded = showChevronUpIcon)
}
