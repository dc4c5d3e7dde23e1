/*
 * Provides two stateless pieces of the meeting scheduler form: a footer with Cancel and a schedule
 * action, and a description input row. Neither keeps its own state. The caller passes in the
 * button label, the enabled flag, the description text and every callback, and handles each user
 * action through those callbacks.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.WebexEditText
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Tag applied to the description field so UI tests can find it.
 */
const val MEETING_DESCRIPTION_DETAILS_TEST_TAG = "meeting_scheduler_description"

@Composable
fun SchedulerButtons(buttonText: String, isButtonEnabled: Boolean, onDismiss: () -> Unit, onScheduleClick: () -> Unit) {
  Column(modifier = Modifier.wrapContentHeight(), horizontalAlignment = Alignment.CenterHorizontally) {
    ItemDivider()
    // With End arrangement the two buttons sit at the right edge, and they wrap onto a second line
    // if the row is too narrow to hold both.
    FlowRow(
      modifier =
      Modifier
        .fillMaxWidth()
        .background(WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidTertiaryNormal)
        .padding(24.dp),
      horizontalArrangement = Arrangement.End
    ) {
      WebexButton.GhostAccentButton(
        onClick = { onDismiss() },
        text = stringResource(R.string.cancel)
      )
      // Only this button depends on isButtonEnabled. Cancel can always be clicked.
      WebexButton.GhostAccentButton(
        onClick = { onScheduleClick() },
        text = buttonText,
        enabled = isButtonEnabled
      )
    }
  }
}

@Composable
fun Description(
  enabled: Boolean,
  descriptionText: TextFieldValue,
  onTextCleared: () -> Unit,
  onTextUpdated: (TextFieldValue) -> Unit,
  onFocused: () -> Unit = {}
) {
  // Read during composition so the Done key action below can drop focus from the field.
  val focusManager = LocalFocusManager.current
  Row(modifier = startPaddingModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
    // The null content description keeps screen readers from announcing this icon. The field's
    // placeholder labels the row instead.
    Icon(
      painter = painterResource(com.daltadex.teams.palette.R.drawable.ic_text_regular),
      contentDescription = null,
      modifier = Modifier.size(24.dp),
      tint = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal
    )
    // The field only shows the value it is given. The caller must store what onTextUpdated
    // delivers and pass it back as descriptionText, or typed text will not appear.
    WebexEditText.PrimaryEditText(
      modifier =
      startAndEndPaddingModifier.fillMaxWidth().onFocusEvent {
        // onFocusEvent also fires when focus is lost. This check makes onFocused run only when the
        // field gains focus.
        if (it.isFocused) {
          onFocused()
        }
      },
      enabled = enabled,
      textFieldValue = descriptionText,
      placeholder = stringResource(R.string.meeting_scheduler_description),
      onTextUpdated = onTextUpdated,
      onTextCleared = onTextCleared,
      keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
      keyboardActions =
      KeyboardActions(
        onDone = { focusManager.clearFocus() }
      ),
      maxLines = 3,
      testTag = MEETING_DESCRIPTION_DETAILS_TEST_TAG
    )
  }
}
