/*
 * The licence agreement, shown before anything else of onboarding: the text of the bundled licence
 * page, with Accept and Decline. Accepting is kept in the settings so that it is asked once;
 * declining closes the app, which cannot be used without it.
 */
package com.daltadex.teams.onboarding.screens

import android.app.Activity
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.text.HtmlCompat
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.Settings

@Composable
fun EulaDialog(settingsViewModel: Settings, showEulaDialog: Boolean, acceptedEula: MutableState<Boolean>) {
    if (!showEulaDialog || acceptedEula.value) return
    val context = LocalContext.current
    val licence = remember {
        val html = context.assets.open(LICENSE_ASSET).bufferedReader().use { it.readText() }
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
    }
    AlertDialog(
        onDismissRequest = {},
        title = { Text(stringResource(R.string.onboarding_eula_title)) },
        text = { Text(licence, Modifier.verticalScroll(rememberScrollState())) },
        confirmButton = {
            TextButton(onClick = {
                settingsViewModel.showEulaDialog = false
                acceptedEula.value = true
            }) { Text(stringResource(R.string.onboarding_eula_accept)) }
        },
        dismissButton = {
            TextButton(onClick = { (context as Activity).finish() }) {
                Text(stringResource(R.string.onboarding_eula_decline))
            }
        }
    )
}

private const val LICENSE_ASSET = "android_license.html"
