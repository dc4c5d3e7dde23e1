/*
 * The logo screen: the app's logo in the middle of an empty surface. It stands where no screen is
 * chosen yet, such as the detail pane before a row is opened.
 */
package com.daltadex.teams.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R

@Composable
fun LogoScreenView(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(R.drawable.ic_teams_logo),
            contentDescription = stringResource(R.string.teams_logo_label),
            modifier = Modifier.size(96.dp)
        )
    }
}
