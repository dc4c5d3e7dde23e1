/*
 * The user's cloud storage (content management) accounts, which the drawer's Accounts row opens:
 * one row a provider, saying whether the user's account there is connected. A tap connects the
 * account of a provider not connected yet (the add-account flow the row starts) and disconnects a
 * connected one; the core keeps the accounts, and the rows follow what it reads back.
 */
package com.daltadex.teams.ui.ecm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import com.daltadex.scf.commonhead.models.ECMProvider
import com.daltadex.scf.commonhead.viewmodels.IECMOptionsViewModel
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.settings.BaseSettingsScaffold
import com.daltadex.teams.ui.settings.toolkitThemeType
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.android.ext.android.inject

/**
 * Lists every ECMProvider entry as a row whose subtitle says whether that provider is among the
 * core's connected accounts. A tap disconnects a connected provider or connects one that is not,
 * then reads the connected list back so the rows redraw. That list is a snapshot held in Compose
 * state: it is copied from the view model when the composition starts and again only after a tap.
 */
class AccountManagementFragment : BaseFragment() {

    /**
     * Resolved through Koin on first use, which happens inside setContent when the snapshot is
     * first taken.
     */
    private val ecmOptionsViewModel: IECMOptionsViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties the composition to the view tree's lifecycle, so it is disposed with the
            // fragment's view and not kept alive after it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // toList copies the accounts so the state holds its own list; remember keeps it
                // across recompositions but not across a newly created view.
                val connected = remember { mutableStateOf(ecmOptionsViewModel.connectedAccounts.toList()) }
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    BaseSettingsScaffold(
                        title = stringResource(R.string.drawer_settings_image_accounts_button),
                        fragment = "AccountManagementFragment",
                        navigationAction = { handleBackNavigation() }
                    ) { values ->
                        LazyColumn(modifier = Modifier.padding(values)) {
                            // One row per provider, in enum order, shown whether or not an account
                            // is connected; connection only changes the subtitle and what a tap
                            // does.
                            items(ECMProvider.entries) { provider ->
                                val isConnected = provider in connected.value
                                WebexListItem.StandardListItem(
                                    modifier = Modifier.clickable {
                                        // isConnected was computed when this row was composed, so
                                        // the tap acts on the state the row currently shows.
                                        if (isConnected) ecmOptionsViewModel.disconnectAccount(provider)
                                        else ecmOptionsViewModel.connectAccount(provider)
                                        // Assigning a new list to the state triggers
                                        // recomposition; without this the subtitles would keep
                                        // their old text after a tap.
                                        connected.value = ecmOptionsViewModel.connectedAccounts.toList()
                                    },
                                    title = provider.name,
                                    subTitle = stringResource(if (isConnected) R.string.ecm_account_connected else R.string.ecm_account_not_connected)
                                )
                            }
                        }
                    }
                }
            }
        }
}
