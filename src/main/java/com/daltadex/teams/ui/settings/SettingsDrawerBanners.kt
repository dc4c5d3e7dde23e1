/*
 * The drawer's Compose pieces: the account status badge beside the user's name, and the banner
 * that offers a free user the upgrade of their account (it opens the upgrade screen; it buys
 * nothing itself).
 */
package com.daltadex.teams.ui.settings

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.daltadex.teams.MainNavDirections
import com.daltadex.teams.R
import com.daltadex.teams.util.navigateOrCatch

@Composable
fun AccountStatusBadgeContent(contentDescription: String, text: String) {
    Text(text, Modifier.semantics { this.contentDescription = contentDescription }.padding(4.dp))
}

@Composable
fun AccountUpgradeBannerContent(view: View, navController: NavController) {
    Text(
        stringResource(R.string.account_upgrade_banner),
        Modifier.clickable { navController.navigateOrCatch(view.context, MainNavDirections.actionGlobalAccountUpgradeFragment()) }.padding(16.dp)
    )
}
