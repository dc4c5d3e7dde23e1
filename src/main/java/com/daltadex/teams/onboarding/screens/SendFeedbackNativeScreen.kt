/*
 * Renders the native Compose form for reporting an issue. It is driven entirely by a FeedbackModel
 * whose feedbackDetailsScreen supplies every label, visibility flag and selection. User input goes
 * back only through FeedbackViewModel calls: product area, issue type, the CED switch, file
 * removal and send. SendFeedbackNativeScreen lays out a toolbar, two dropdowns, a description
 * field, attachments, the CED switch and a footer, then draws alert dialogs, each gated by its own
 * remembered boolean. The two private dropdown helpers keep their own open and selected state,
 * resync the selection from the model on every recomposition, share one measured width and return
 * the label of the current choice.
 */
package com.daltadex.teams.onboarding.screens

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.FeedbackItemVisibility
import com.daltadex.scf.commonhead.models.FeedbackModel
import com.daltadex.scf.commonhead.models.FeedbackUserAction
import com.daltadex.scf.commonhead.models.IssueAreaType
import com.daltadex.scf.commonhead.models.IssueTypeInfo
import com.daltadex.scf.commonhead.models.ProductAreaInfo
import com.daltadex.scf.commonhead.models.ProductAreaType
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.browser.BrowserUserAgent
import com.daltadex.teams.onboarding.OnboardingActivity
import com.daltadex.teams.onboarding.customviews.OnboardingToolbarForFeedback
import com.daltadex.teams.onboarding.utils.OnboardingUtils
import com.daltadex.teams.ui.settings.FeedbackHelper
import com.daltadex.teams.ui.settings.FeedbackViewModel
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexEditText
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenu
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenuItem
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.getHyperLinkTextStyle
import com.daltadex.teams.util.BrowserUtils
import com.daltadex.teams.util.openLinkWithBrowser
import com.daltadex.teams.R

/**
 * The opt-in covers pointerInteropFilter. The screen recomposes whenever a new feedbackModel
 * arrives, and the dialog flags and description text live in remember slots so they survive those
 * recompositions. dismissDialog is reached only through the discard dialog's positive button.
 * highlighted swaps the root background between a solid theme colour and transparent. The modifier
 * parameter is applied only to the attach button.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SendFeedbackNativeScreen(
    feedbackModel: FeedbackModel,
    feedbackViewModel: FeedbackViewModel,
    modifier: Modifier = OnboardingUtils.modifier,
    activity: Activity,
    highlighted: Boolean = false,
    dismissDialog: () -> Unit
) {

    // Every section below reads this single snapshot, so the UI changes only when the caller
    // passes a model with new content.
    val feedbackDetailsScreen = feedbackModel.feedbackDetailsScreen
    val scrollState = rememberScrollState()
    // These hold the label each dropdown helper returns, and they are reassigned on every
    // composition.
    val productAreaTitle = remember{mutableStateOf("")}
    val issueTitle = remember{mutableStateOf("")}
    // Kept as a TextFieldValue so the cursor and selection survive recomposition; its plain text
    // is read only when Send is tapped.
    val descriptionText = remember { mutableStateOf(TextFieldValue("")) }
    // Each flag controls exactly one of the dialogs drawn after the layout: true shows it, and its
    // button sets it back to false.
    val discardAlertShowing = remember { mutableStateOf(false) }
    val logInfoAlertShowing = remember { mutableStateOf(false) }
    val errorDialogAlertShowing = remember { mutableStateOf(false) }
    val disclaimerAlertShowing = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Holds the product-area box's size in dp, written by its onGloballyPositioned callback. Both
    // popup menus read its width, so it is zero until that box has been laid out once.
    val dropDownBoxWidth = remember { mutableStateOf(DpSize.Zero) }

    // System back never closes the screen directly. Like the toolbar cancel, it only raises the
    // discard confirmation.
    BackHandler {
        discardAlertShowing.value = true
    }
    val focusManager = LocalFocusManager.current

    val keyBoardController = LocalSoftwareKeyboardController.current

    // The filter sees every touch that lands on the column, so tapping anywhere outside the
    // keyboard hides it.
    Column(
        modifier = Modifier
            .pointerInteropFilter {
                // Returning false leaves the event unconsumed, so the buttons, fields and menus
                // underneath still receive the same touch.
                keyBoardController?.hide()
                false
            }
            .background(
                if (highlighted)
                    WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal else
                    Color.Transparent
            )
            .testTag("report_an_issue"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The arguments are positional: cancel visibility and icon, the cancel action, the title,
        // the send button model, the send action, whether send is enabled, and the loading flag.
        OnboardingToolbarForFeedback(
            feedbackDetailsScreen.headerSection.cancelButton.itemVisibility,
            feedbackDetailsScreen.headerSection.cancelButton.iconType,
            {
                // Cancel asks for confirmation first instead of dismissing, matching the back
                // handler.
                discardAlertShowing.value = true
            },
            feedbackDetailsScreen.headerSection.title.text,
            feedbackDetailsScreen.headerSection.sendButton,
            {
                // Only the description text travels with this call; the product area, issue type,
                // CED choice and files reach the view model through their own update calls as the
                // user changes them.
                feedbackViewModel.reportAnIssue(descriptionText.value.text)
            },
            feedbackDetailsScreen.headerSection.sendButton.itemVisibility == FeedbackItemVisibility.Show_Enabled,
            feedbackDetailsScreen.showLoading,
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 16.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier.padding(
                    start = OnboardingUtils.DEFAULT_MARGIN,
                    end = OnboardingUtils.DEFAULT_MARGIN
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Density is captured here because the onGloballyPositioned callback inside the
                // helper is not composable and cannot read LocalDensity to convert pixels to dp.
                val density = LocalDensity.current
                // A pick is sent to the view model, whose next model supplies the selected type.
                // Clearing focus drops focus from the description field, so the keyboard closes.
                productAreaTitle.value =
                    dropDownBoxForProductArea(
                        feedbackDetailsScreen.productAreaSection.productAreaInfos,
                        feedbackDetailsScreen.productAreaSection.selectedType.type,
                        feedbackDetailsScreen.productAreaSection.productAreaHeader.text,
                        dropDownBoxWidth,
                        density
                    ) {
                        feedbackViewModel.updateSelectedProductArea(it)
                        focusManager.clearFocus()
                    }

                // This box is enabled only when the section is Show_Enabled. Its popup width
                // reuses the size measured by the product-area box above.
                issueTitle.value =
                    dropDownBoxForIssueType(
                        feedbackDetailsScreen.issueTypeSection.issueTypeInfos,
                        feedbackDetailsScreen.issueTypeSection.selectedIssue.type,
                        feedbackDetailsScreen.issueTypeSection.issueTypeHeader.text,
                        dropDownBoxWidth,
                        {
                            feedbackViewModel.updateSelectedIssueType(it)
                            focusManager.clearFocus()
                        },
                        feedbackDetailsScreen.issueTypeSection.itemVisibility == FeedbackItemVisibility.Show_Enabled
                    )


                // The field has a fixed height of 194 dp. Both the Done and Next keyboard actions
                // just clear focus. The trailing icon resets the value to a fresh empty
                // TextFieldValue, which also resets the cursor.
                WebexEditText.PrimaryEditText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 1.dp, top = 32.dp, bottom = 8.dp)
                        .height(194.dp),
                    value = descriptionText.value,
                    onValueChange = {
                        if (it.text != "\n") {
                            // An update whose whole text is a single newline is dropped, so
                            // pressing Enter in an empty field leaves it empty. A newline inside
                            // longer text still passes through.
                            descriptionText.value = it
                        }
                    },
                    onTrailingIconClick = {
                        descriptionText.value = TextFieldValue("")
                    },
                    floatingLabel = feedbackDetailsScreen.descriptionSection.title.text,
                    supportText = LocalContext.current.getString(R.string.clear_word),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = { focusManager.clearFocus() },
                        onNext = {
                            focusManager.clearFocus()
                        },
                    ),
                )
                WebexText.SecondaryText(
                    text = feedbackDetailsScreen.descriptionSection.subTitle.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    fontSize = FontSize.SMALL
                )

                // When attachments are Show_Enabled, each selected file gets a row with its name
                // and a delete icon, which goes through FeedbackHelper.removeSelectedFile. The
                // empty-list text, the attach button and the attachment error follow.
                if (feedbackDetailsScreen.attachmentSection.itemVisibility == FeedbackItemVisibility.Show_Enabled) {
                    for (fileDetail in feedbackDetailsScreen.attachmentSection.selectedFiles) {
                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(top = 8.dp, bottom = 4.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            WebexText.PrimaryTitleWithTrailingIcon(
                                modifier = Modifier.fillMaxWidth(),
                                text = fileDetail.name,
                                leadingIconRes = R.drawable.ic_delete_12,
                                textAlign = TextAlign.Center,
                                iconModifier = Modifier.clickable {
                                    FeedbackHelper.removeSelectedFile(fileDetail)
                                    feedbackViewModel.removeAdditionalFile(fileDetail)
                                }
                            )
                        }
                    }

                    // This line is drawn only when no file is selected.
                    if (feedbackDetailsScreen.attachmentSection.selectedFiles.size == 0) {
                        WebexText.PrimaryText(
                            text = stringResource(R.string.onboarding_feedback_no_file),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp, bottom = 4.dp),
                            textAlign = TextAlign.Center
                        )
                    }

                    // The chooser starts only when the hosting activity is an OnboardingActivity
                    // or a TeamsActivity. With any other activity the click does nothing.
                    WebexButton.SecondaryOutlinedButton(
                        modifier = modifier.padding(bottom = 8.dp),
                        text = stringResource(R.string.onboarding_feedback_attach),
                        enabled = true,
                        onClick = {
                            if (activity is OnboardingActivity) {
                                activity.startFileChooser()
                            }
                            if (activity is TeamsActivity) {
                                activity.startFileChooser()
                            }
                        }
                    )

                    // Shown while the model reports an attachment problem, and removed as soon as
                    // a model arrives without the flag.
                    if (feedbackDetailsScreen.showFileAttachmentError) {
                        WebexText.ErrorText(
                            text = stringResource(R.string.onboarding_feedback_attachment_error),
                            modifier = Modifier.padding(vertical = 8.dp),
                            fontSize = FontSize.SMALL,
                            textAlign = TextAlign.Left
                        )
                    }
                }

                // The flag is raised during composition whenever the model reports a send error.
                // The error dialog's OK clears it and sends FailureDismissButton. If the next
                // model still carries the error, the flag is raised again.
                if (feedbackDetailsScreen.errorWhileSendingLogs) {
                    errorDialogAlertShowing.value = true
                }
            }


            // The section is hidden only for Hide. Any other visibility shows it, but the switch
            // accepts input only for Show_Enabled.
            if (feedbackDetailsScreen.sendCEDSection.itemVisibility != FeedbackItemVisibility.Hide) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Seeded once from the model. Because remember has no key, a later sendCED
                    // value from the model does not reset this local switch state.
                    val checked = remember {
                        mutableStateOf(feedbackDetailsScreen.sendCEDSection.sendCED)
                    }
                    // The toggle informs the view model and also flips the local state, so the
                    // switch moves immediately rather than waiting for a new model.
                    WebexListItem.SwitchListItem(
                        text = feedbackDetailsScreen.sendCEDSection.text,
                        additionalText = feedbackDetailsScreen.sendCEDSection.footerText,
                        enabled = feedbackDetailsScreen.sendCEDSection.itemVisibility == FeedbackItemVisibility.Show_Enabled,
                        checked = checked.value,
                        onCheckedChange = {
                            feedbackViewModel.updateSendCED(it)
                            checked.value = it
                        }
                    )
                    // The clickable span is built only when the disclaimer text is not empty or
                    // blank. Otherwise the annotated string has no content, and the Text below
                    // shows nothing.
                    val disclaimerText = buildAnnotatedString {
                        if (feedbackDetailsScreen.sendCEDSection.disclaimerSection.disclaimerText.isNotEmptyOrBlank()) {
                            // pushLink returns the style index that pop must close. Tapping the
                            // span raises the disclaimer dialog rather than opening a URL.
                            val linkIndex = pushLink(
                                LinkAnnotation.Clickable(
                                    "disclaimerText",
                                    TextLinkStyles(
                                        style = WebexTeamsTheme.colors.getHyperLinkTextStyle(
                                            FontSize.SMALL
                                        ).toSpanStyle()
                                    )
                                ) {
                                    disclaimerAlertShowing.value = true
                                }
                            )
                            // pop runs in finally, so the link annotation is closed even if append
                            // throws, and the builder's style stack stays balanced.
                            try {
                                append(feedbackDetailsScreen.sendCEDSection.disclaimerSection.disclaimerText)
                            } finally {
                                pop(linkIndex)
                            }
                        }
                    }
                    Text(
                        text = disclaimerText,
                        modifier = Modifier
                            .padding(start = 32.dp),
                    )
                }
            }
            // The weighted spacer takes any leftover height between the body and the footer
            // column.
            Spacer(modifier = Modifier.weight(1f))
            // Footer Section starts
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(32.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
            ) {
                // The footer link handler receives the tapped URL. A non-empty URL opens in a
                // browser, and an empty one shows the log-information dialog instead.
                FeedbackHelper.FeedbackDetailScreenDisclaimerLinkText(
                    feedbackDetailsScreen.footerSection.disclaimerSection
                ) { url ->
                    if (url.isNotEmpty()) {
                        // buildBrowserConfig picks a user agent for this URL. CUSTOM_TABS launches
                        // through Custom Tabs with the composition's context, and any other agent
                        // falls back to the generic browser intent helper.
                        val browserConfig = BrowserUtils.buildBrowserConfig(url)
                        if (browserConfig.browserUserAgent == BrowserUserAgent.CUSTOM_TABS) {
                            BrowserUtils.performLaunchUrlRequestViaCustomTabs(
                                url,
                                browserConfig,
                                context
                            )
                        } else {
                            context.openLinkWithBrowser(url)
                        }
                    } else {
                        logInfoAlertShowing.value = true
                    }
                }
            }
        }
    }

    // The spinner is emitted after the column, so it is drawn on top of the form while loading.
    if (feedbackDetailsScreen.showLoading) {
        OverlaySpinner()
    }

    // Alert for Cancel Sending Feedback
    WebexAlertDialog.showWebexAlertDialog(
        discardAlertShowing.value,
        title = feedbackDetailsScreen.discardSection.discardTitle.text,
        message = feedbackDetailsScreen.discardSection.discardText.text,
        positiveButtonText = feedbackDetailsScreen.discardSection.discardButton.text,
        negativeButtonText = feedbackDetailsScreen.discardSection.keepWritingButton.text,
        onCloseButtonClick = {},
        onPositiveClick = {
            discardAlertShowing.value = false
            dismissDialog()
        },
        onNegativeClick = {
            discardAlertShowing.value = false
        }
    )

    // Info Dialog for Log Download
    WebexAlertDialog.showOkOnlyInfoAlert(
        show = logInfoAlertShowing.value,
        onClick = {
            logInfoAlertShowing.value = false
        },
        title = feedbackDetailsScreen.footerSection.disclaimerSection.logInfoSection.logInfoTitle.text,
        desc = feedbackDetailsScreen.footerSection.disclaimerSection.logInfoSection.logInfoText.text,
        okButtonText = feedbackDetailsScreen.footerSection.disclaimerSection.logInfoSection.okButton.text
    )

    // Info Dialog for Send Report Error
    WebexAlertDialog.showOkOnlyInfoAlert(
        show = errorDialogAlertShowing.value,
        onClick = {
            errorDialogAlertShowing.value = false
            feedbackViewModel.handleScreenAction(
                FeedbackUserAction.FailureDismissButton
            )
        },
        title = feedbackDetailsScreen.sendReportErrorSection.errorTitle.text,
        desc = feedbackDetailsScreen.sendReportErrorSection.errorDesc.text,
        okButtonText = feedbackDetailsScreen.sendReportErrorSection.okButton.text
    )

    // Info Dialog for SendCED Disclaimer
    WebexAlertDialog.showOkOnlyInfoAlert(
        show = disclaimerAlertShowing.value,
        onClick = {
            disclaimerAlertShowing.value = false
        },
        title = feedbackDetailsScreen.sendCEDSection.disclaimerSection.disclaimerDialogTitle,
        desc = feedbackDetailsScreen.sendCEDSection.disclaimerSection.disclaimerDialogText,
        okButtonText = feedbackDetailsScreen.sendCEDSection.disclaimerSection.disclaimerDialogOkButton.text
    )
}

/**
 * Enabled boxes get the primary text colour as their border. Disabled ones get the secondary
 * background colour, which matches the fill the issue box uses when disabled. The product-area box
 * always passes true.
 */
@Composable
private fun getDropBoxBorderColor(isEnabled: Boolean): Color {
    return if (isEnabled)
        WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal else
        WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSecondaryNormal
}

/**
 * Returns the stringValue of the first item whose type equals the current selection and is not NA,
 * falling back to hint. For example, with selectedItemType NA the hint is returned even if the
 * list contains an NA entry.
 */
@Composable
private fun dropDownBoxForProductArea(
    listItems: List<ProductAreaInfo>,
    selectedItemType: ProductAreaType,
    hint: String,
    dropDownBoxWidth: MutableState<DpSize>,
    density: Density,
    onClick: (ProductAreaType) -> Unit
): String {
    // Open state of the popup, local to this box; it is reset by a dismiss or by picking an item.
    val expanded = remember {
        mutableStateOf(false)
    }

    // remember keeps the state object across recompositions, but the next line overwrites its
    // value each time.
    val selectedItem = remember {
        mutableStateOf(selectedItemType)
    }

    // The model always wins. A local pick made in onClick is shown only until the next
    // recomposition, when the model's type replaces it. If the view model never adopts the pick,
    // the box reverts.
    selectedItem.value = selectedItemType

    val icon = R.drawable.ic_phone_type_dropdown_12

    // The whole box is measured on every layout pass. Its pixel size is converted to dp with the
    // passed density and written into the shared dropDownBoxWidth.
    Box(modifier = Modifier
        .fillMaxSize()
        .onGloballyPositioned {
            dropDownBoxWidth.value = DpSize(
                width = with(density) { it.size.width.toDp() },
                height = with(density) { it.size.height.toDp() }
            )
        },
        contentAlignment = Alignment.TopStart) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    BorderStroke(
                        1.dp,
                        getDropBoxBorderColor(true)
                    ),
                    RoundedCornerShape(8.dp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // NA never counts as a selection, so an NA type shows the hint.
            val selItem = listItems.firstOrNull { p ->
                p.type == selectedItem.value && p.type != ProductAreaType.NA
            }

            val title = selItem?.stringValue ?: hint

            // With an empty list, no title row is drawn: the bordered row stays empty and the menu
            // has no items.
            if (listItems.isNotEmpty()) {
                // Both the row click and the icon click open the menu. The content description
                // pairs the shown title with the combo-box string.
                WebexText.PrimaryTitleWithTrailingIcon(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .clickable { expanded.value = true },
                    text = title,
                    contentDescription = "$title ${stringResource(R.string.combo_box)}",
                    leadingIconRes = icon,
                    onLeadingIconClick = { expanded.value = true },
                    enabled = true
                )
            }
        }

        // The popup width follows the measured box width. Each item's content description is its
        // list index, so the first item is labelled 0.
        WebexPopupMenu.PrimaryPopupMenu(
            expanded.value,
            onDismissRequest = {
                expanded.value = false
            },
            modifier = Modifier.width(dropDownBoxWidth.value.width),
            dropdownMenuItems = {
                listItems.forEachIndexed { index, selectionItem ->
                    WebexPopupMenuItem.PrimaryPopupMenuItem(
                        onClick = {
                            onClick(selectionItem.type)
                            selectedItem.value = selectionItem.type
                            expanded.value = false
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics { contentDescription = "$index" }) {
                        WebexText.PrimaryText(text = selectionItem.stringValue)
                    }
                }
            }
        )
    }
    // The same lookup runs again after the menu is built to produce the return value; it uses the
    // selection as resynced from the model.
    val selectItemType = selectedItem.value
    val selectedInfo = listItems.firstOrNull { p ->
        p.type == selectItemType && p.type != ProductAreaType.NA
    }

    return selectedInfo?.stringValue ?: hint
}


/**
 * Works like the product-area box, with several differences. It adds 23 dp of top padding and
 * greys out when disabled. The title row is drawn even for an empty list, and the content
 * description uses the hint rather than the shown title. It does not measure itself and returns an
 * empty string when no non-NA item matches.
 */
@Composable
private fun dropDownBoxForIssueType(
    list: List<IssueTypeInfo>,
    selectedOption: IssueAreaType,
    hint: String,
    dropDownBoxWidth: MutableState<DpSize>,
    onClick: (IssueAreaType) -> Unit,
    isEnable: Boolean = true
): String {
    val expanded = remember {
        mutableStateOf(false)
    }

    val selectedItem = remember {
        mutableStateOf(selectedOption)
    }

    // As in the product-area box, the model's selectedOption replaces any local pick on every
    // recomposition.
    selectedItem.value = selectedOption

    val icon = R.drawable.ic_phone_type_dropdown_12

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The border and background both depend on isEnable. A disabled box is filled with the
        // secondary background colour and has a border of the same colour.
        val borderColor = getDropBoxBorderColor(isEnable)

        // The 23 dp top padding separates this box from the product-area box above. The border and
        // background share the 8 dp corner shape so the fill stays inside the border.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 23.dp)
                .border(
                    BorderStroke(1.dp, borderColor),
                    RoundedCornerShape(8.dp)
                )
                .background(
                    if (isEnable) Color.Transparent else WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSecondaryNormal,
                    RoundedCornerShape(8.dp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // NA is excluded here too, so an NA selection shows the hint.
            val selectItem = list.firstOrNull { p ->
                p.type == selectedItem.value && p.type != IssueAreaType.NA
            }

            val title = selectItem?.stringValue ?: hint

            // The row and the icon both open the menu. The enabled flag is passed through to the
            // text component.
            WebexText.PrimaryTitleWithTrailingIcon(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clickable { expanded.value = true },
                text = title,
                contentDescription = "$hint ${stringResource(R.string.combo_box)}",
                leadingIconRes = icon,
                onLeadingIconClick = { expanded.value = true },
                enabled = isEnable
            )
        }

        // Sized from the width measured by the product-area box, since this box does not record
        // its own size.
        WebexPopupMenu.PrimaryPopupMenu(
            expanded.value,
            onDismissRequest = {
                expanded.value = false
            },
            modifier = Modifier.width(dropDownBoxWidth.value.width),
            dropdownMenuItems = {
                list.forEachIndexed { index, selectionItem ->
                    WebexPopupMenuItem.PrimaryPopupMenuItem(
                        onClick = {
                            onClick(selectionItem.type)
                            selectedItem.value = selectionItem.type
                            expanded.value = false
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics { contentDescription = "$index" }) {
                        WebexText.PrimaryText(text = selectionItem.stringValue)
                    }
                }
            }
        )
    }
    // The return value comes from the model-synced selection, not from a pending local pick.
    val selectItem = selectedItem.value
    val selectedInfo = list.firstOrNull { p ->
        p.type == selectItem && p.type != IssueAreaType.NA
    }

    // With nothing selected, the caller receives an empty string rather than the hint.
    return selectedInfo?.stringValue ?: ""
}
