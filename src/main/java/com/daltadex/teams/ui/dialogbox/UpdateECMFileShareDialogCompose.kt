/*
 * The dialog that asks whether to update a cloud file's share permission so that everyone in the
 * conversation can open it: Update hands on whether the user ticked "Always share" (so later files
 * are shared without asking), Cancel closes it.
 */
package com.daltadex.teams.ui.dialogbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexCheckbox
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.dialog.WebexDialog
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Two callbacks drive the dialog: onAlwaysShareContent gets the "Always share" tick when Update is
 * pressed, and onCancel runs for Cancel and for a dismissal.
 */
@Composable
fun UpdateECMFileShareDialogCompose(onAlwaysShareContent: (Boolean) -> Unit, onCancel: () -> Unit) {
    // The tick lives in remembered state, so it survives recomposition and starts unticked each
    // time the dialog enters composition.
    val alwaysShare = remember { mutableStateOf(false) }
    // onCancel doubles as onDismiss, so closing the dialog without a button ends the same way as
    // Cancel and hands on no tick.
    WebexDialog.showCustomWebexDialog(onDismiss = onCancel) {
        Surface(color = WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidTertiaryNormal) {
            Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                WebexText.PrimaryText(text = stringResource(R.string.update_file_share_title), fontSize = FontSize.LARGE)
                WebexText.SecondaryText(text = stringResource(R.string.update_file_share_message))
                // The checkbox is controlled: it shows alwaysShare.value, so without writing the
                // new value back here the box would not change when tapped.
                WebexCheckbox.PrimaryCheckboxWithLabel(label = stringResource(R.string.always_share_files), checked = alwaysShare.value,
                    onCheckedChanged = { alwaysShare.value = it })
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    WebexButton.SecondaryOutlinedButton(onClick = onCancel, text = stringResource(R.string.cancel))
                    // The state is read at click time, so ticking the box and then pressing Update
                    // passes true, while an untouched box passes false.
                    WebexButton.PrimaryButton(onClick = { onAlwaysShareContent(alwaysShare.value) }, text = stringResource(R.string.update))
                }
            }
        }
    }
}
