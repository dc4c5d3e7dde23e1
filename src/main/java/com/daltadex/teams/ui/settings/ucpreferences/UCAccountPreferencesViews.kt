/*
 * The three steps of the phone service sign-in that PhoneServiceSettingsFragment shows: the
 * discovery server's address and the service's domain, the user's name and password, and, once
 * signed in, the account's information (the user, the server, the sign-in and phone service
 * states, and the steps that may recover a failed sign-in). Each entry step shows the reason the
 * core refused the last entry and a progress circle in place of its button while it connects.
 */
package com.daltadex.teams.ui.settings.ucpreferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.UCAccountInformationModel
import com.daltadex.scf.commonhead.models.UCAccountLoginHealthState
import com.daltadex.scf.commonhead.models.UCAccountLoginModel
import com.daltadex.scf.commonhead.models.UCAccountServiceDiscoveryModel
import com.daltadex.scf.commonhead.models.UCAccountTelephonyHealthState
import com.daltadex.scf.commonhead.models.UCConnectionRecoveryAction
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.WebexListItem

/**
 * The entry step for the discovery server's address and the phone service's domain. Apply passes
 * both to onApply with surrounding spaces trimmed, so a server typed as " host " is sent as
 * "host".
 */
@Composable
fun UCServiceDiscoveryLoginView(model: UCAccountServiceDiscoveryModel, onApply: (String, String) -> Unit) {
    // Keyed on model, so the field goes back to the model's value whenever a model unequal to the
    // last one arrives, and any unsent typing is lost. A null address starts as an empty field.
    var server by remember(model) { mutableStateOf(model.uDSServerAddress.orEmpty()) }
    var domain by remember(model) { mutableStateOf(model.ucDomain.orEmpty()) }
    // An empty error shows no error text. While model.isConnecting is set, EntryStep shows a
    // progress circle instead of the button.
    EntryStep(stringResource(R.string.uc_settings_phone_service_sign_in_title), model.error.orEmpty(), model.isConnecting, { onApply(server.trim(), domain.trim()) }) {
        // The field is read-only when the model is not editable. The Uri keyboard type only shapes
        // the keyboard and does not check the input.
        OutlinedTextField(
            value = server, onValueChange = { server = it }, enabled = model.isEditable, singleLine = true,
            label = { Text(stringResource(R.string.uc_settings_phone_service_server_address)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri), modifier = Modifier.fillMaxWidth()
        )
        // The domain follows the same editable flag as the server field, so the two are always
        // locked or unlocked together.
        OutlinedTextField(
            value = domain, onValueChange = { domain = it }, enabled = model.isEditable, singleLine = true,
            label = { Text(stringResource(R.string.uc_settings_phone_service_domain)) }, modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * The credentials step. It uses the same EntryStep as the discovery step, with its own model's
 * error and connecting flag.
 */
@Composable
fun UCAccountLoginView(model: UCAccountLoginModel, onApply: (String, String) -> Unit) {
    // Both fields reset to the model's values each time an unequal model arrives. Null values
    // start as empty fields.
    var username by remember(model) { mutableStateOf(model.username.orEmpty()) }
    var password by remember(model) { mutableStateOf(model.password.orEmpty()) }
    // Only the user name is trimmed. The password goes to onApply exactly as typed, so leading or
    // trailing spaces stay part of it.
    EntryStep(stringResource(R.string.uc_settings_phone_service_credentials_title), model.error.orEmpty(), model.isConnecting, { onApply(username.trim(), password) }) {
        OutlinedTextField(
            value = username, onValueChange = { username = it }, singleLine = true,
            label = { Text(stringResource(R.string.uc_settings_phone_service_user_name)) }, modifier = Modifier.fillMaxWidth()
        )
        // The password is drawn as dots and uses the password keyboard. The typed text itself is
        // unchanged.
        OutlinedTextField(
            value = password, onValueChange = { password = it }, singleLine = true,
            label = { Text(stringResource(R.string.uc_settings_phone_service_password)) },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password), modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * The signed-in account's view: who is signed in, the sign-in status, any recovery steps, and the
 * phone service's state.
 */
@Composable
fun UCAccountInformationView(model: UCAccountInformationModel, onAction: (UCConnectionRecoveryAction) -> Unit) {
    val account = model.loginHealthInfo
    Column {
        // The one flag shows or hides both the user name and the server address rows.
        if (account.showUsername) {
            WebexListItem.StandardListItem(title = stringResource(R.string.uc_settings_phone_service_user_name), subTitle = account.username)
            WebexListItem.StandardListItem(title = stringResource(R.string.uc_settings_phone_service_server_address), subTitle = account.serverAddress)
        }
        // Only Success counts as signed in. Every other sign-in state draws the status label in
        // the error colour.
        val signedIn = account.state == UCAccountLoginHealthState.Success
        Text(
            text = account.statusLabel.orEmpty(),
            color = if (signedIn) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.error,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
        // Each recovery step the core lists becomes a text button that hands its action to
        // onAction. A null list shows no buttons.
        account.actions.orEmpty().forEach { info ->
            TextButton(onClick = { onAction(info.action) }, modifier = Modifier.padding(horizontal = 8.dp)) { Text(info.name.orEmpty()) }
        }
        // Connected and connected-in-SRST-mode both read as connected. Every state not named here
        // falls through to disconnected.
        val phoneService = when (model.telephonyHealthInfo.state) {
            UCAccountTelephonyHealthState.Connected, UCAccountTelephonyHealthState.ConnectedInSRSTMode -> R.string.uc_settings_connected
            UCAccountTelephonyHealthState.Connecting -> R.string.uc_settings_phone_service_connecting
            else -> R.string.uc_settings_disconnected
        }
        // The row's subtitle is the string picked above.
        WebexListItem.StandardListItem(title = stringResource(R.string.phone_services), subTitle = stringResource(phoneService))
    }
}

/** One entry step: its title, its fields, the core's reason for refusing, and its button. */
@Composable
private fun EntryStep(title: String, error: String, connecting: Boolean, onApply: () -> Unit, fields: @Composable () -> Unit) {
    // The title, the fields, any error and the button are stacked with 12 dp between each.
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(text = title, style = MaterialTheme.typography.titleMedium)
        fields()
        // The error sits below the fields and appears only when the core gave a non-empty reason.
        if (error.isNotEmpty()) Text(text = error, color = MaterialTheme.colorScheme.error)
        // While connecting there is no button to press, so no second apply can be sent until the
        // model clears isConnecting.
        if (connecting) CircularProgressIndicator() else Button(onClick = onApply) { Text(stringResource(R.string.uc_settings_phone_service_sign_in)) }
    }
}
