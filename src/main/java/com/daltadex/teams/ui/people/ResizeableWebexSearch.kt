/*
 * Builds a single-line search text field in Compose whose text, focus and search action are all
 * owned by the caller. Search takes the current TextFieldValue and reports edits through
 * onTextChange, reports focus through onFocusUpdate and the IME Search key through onSearch. It
 * colours the field by its enabled and active state inside a fully rounded shape, then hands
 * drawing of icons, label and placeholder to searchDecoration. The icon helpers pick what to show
 * from the text and focus state: the trailing icon only while there is text, and the leading icon
 * in one of two forms.
 */
package com.daltadex.teams.ui.people

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.components.WebexToolkitUtils
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.getWebexInputTextStyle
import com.daltadex.teams.uitoolkit.theme.roundedCornerFiftyPercentShape

object ResizeableWebexSearch {
    /**
     * Default for Search's iconSize; it is private, so callers change the size only by passing
     * iconSize.
     */
    private val LEADING_ICON_SIZE = 24.dp
    internal val TRAILING_ICON_SIZE = 20.dp

    /**
     * The search in the form the meeting participant search draws it: [placeholder] shows inside
     * the field, the clear button runs [onClearClick], the back button [onImeClick], the keyboard's
     * search key [onImeAction].
     */
    @Composable
    fun Search(
        modifier: Modifier = Modifier,
        focusRequester: FocusRequester,
        isAttendee: Boolean,
        isSearchStateVisible: Boolean,
        textValue: TextFieldValue,
        backButtonTextDescription: String,
        searchClearButtonDescription: String,
        onFocusChanged: (Boolean) -> Unit,
        onValueChange: (TextFieldValue) -> Unit,
        placeholder: @Composable () -> Unit,
        onClearClick: () -> Unit,
        onImeClick: () -> Unit,
        onImeAction: () -> Unit,
        cornerRadius: Dp,
    ) = Search(
        modifier = modifier,
        focusRequester = focusRequester,
        contentDescription = searchClearButtonDescription,
        active = isSearchStateVisible,
        onFocusUpdate = onFocusChanged,
        textFieldValue = textValue,
        onTextChange = onValueChange,
        extraContent = placeholder,
        onLeadingIconClicked = onImeClick,
        onTrailingIconClicked = onClearClick,
        onSearch = onImeAction,
    )

    @Composable
    fun Search(
        modifier: Modifier = Modifier,
        focusRequester: FocusRequester,
        contentDescription: String? = null,
        enabled: Boolean = true,
        active: Boolean = false,
        onFocusUpdate: (Boolean) -> Unit,
        textFieldValue: TextFieldValue,
        onTextChange: (TextFieldValue) -> Unit,
        extraContent: (@Composable () -> Unit)? = null,
        onLeadingIconClicked: () -> Unit,
        onTrailingIconClicked: () -> Unit,
        readOnly: Boolean = false,
        placeholder: String? = null,
        label: String? = null,
        options: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        onSearch: () -> Unit = {},
        iconSize: Dp = LEADING_ICON_SIZE,
    ) {
        // The caller's modifier starts the chain, so anything it sets applies before the
        // semantics, test tag, background and focus modifiers added here.
        val searchModifier =
            modifier
                .semantics(mergeDescendants = true) {
                    // The description is only set when non-null; otherwise nothing is added to the
                    // merged node here.
                    if (contentDescription != null) {
                        this.contentDescription = contentDescription
                    }
                }.testTag("webex_search_bar")
                .background(
                    if (enabled) {
                        // Disabled takes priority: enabled = false picks the disabled colour even
                        // when active is true, so active only matters while enabled.
                        if (active) {
                            WebexTeamsTheme.colors.searchColors.searchBackgroundActive
                        } else {
                            WebexTeamsTheme.colors.searchColors.searchBackground
                        }
                    } else {
                        WebexTeamsTheme.colors.searchColors.searchBackgroundDisabled
                    },
                    roundedCornerFiftyPercentShape,
                ).focusRequester(focusRequester)
                .onFocusChanged {
                    // Every focus change calls onFocusUpdate with the current state, true when
                    // focus is gained and false when it is lost.
                    if (it.isFocused) {
                        onFocusUpdate(it.isFocused)
                    } else {
                        onFocusUpdate(false)
                    }
                }

        // onSearch fires from the IME Search key, which the default options request; options with
        // a different imeAction will not reach it.
        val keyboardActions =
            KeyboardActions(
                onSearch = { onSearch() },
            )

        // Text changes only if the caller stores the value passed to onTextChange and passes it
        // back as textFieldValue. The decorationBox lambda receives the inner text field as it,
        // and searchDecoration must place it exactly once for the typed text to appear.
        BasicTextField(
            value = textFieldValue,
            onValueChange = onTextChange,
            modifier = searchModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = getWebexInputTextStyle(WebexTeamsTheme.colors),
            keyboardOptions = options,
            keyboardActions = keyboardActions,
            singleLine = true,
            maxLines = 1,
            cursorBrush = SolidColor(WebexTeamsTheme.colors.searchColors.searchText),
            decorationBox = {
                searchDecoration(
                    modifier,
                    textFieldValue,
                    active,
                    placeholder,
                    onLeadingIconClicked,
                    iconSize,
                    enabled,
                    label,
                    onTrailingIconClicked,
                    extraContent,
                    it,
                )
            },
        )
    }

    @Composable
    internal fun ShowTrailingIcon(
        value: TextFieldValue,
        contentDescription: String?,
        onClick: () -> Unit,
    ) {
        val context = LocalContext.current
        // Visibility follows the text alone: typing "a" shows the icon, and clearing the text
        // hides it again.
        AnimatedVisibility(visible = value.text.isNotEmpty()) {
            trailingIconContent(context, onClick, contentDescription)
        }
    }

    @Composable
    private fun ShowLeadingIcon(
        value: TextFieldValue,
        focused: Boolean,
        contentDescription: String?,
        onClick: () -> Unit,
        iconSize: Dp,
        active: Boolean,
    ) {
        val context = LocalContext.current
        // Branches are tried in order. Focus or any text selects the animated icon, so an
        // unfocused field holding "x" still takes the first branch.
        when {
            focused || value.text.isNotEmpty() -> {
                AnimatedVisibility(visible = focused || value.text.isNotEmpty()) {
                    animatedLeadingIcon(context, onClick, contentDescription, iconSize)
                }
            }
            // Reached only when the field is both unfocused and empty.
            value.text.isEmpty() -> {
                // WebexToolkitUtils.addAudioOnClick runs with the current context before onClick
                // is called.
                IconButton(
                    onClick = {
                        WebexToolkitUtils.addAudioOnClick(context)
                        onClick()
                    },
                    modifier =
                        Modifier
                            .testTag("webex_input_text_search_icon"),
                ) {
                    // Only this resting icon receives active; the animated variant above is not
                    // given it.
                    leadingIconContent(contentDescription, iconSize, active)
                }
            }
        }
    }
}
