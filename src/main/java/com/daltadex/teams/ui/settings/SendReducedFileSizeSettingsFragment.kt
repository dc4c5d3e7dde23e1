/*
 * Renders a settings screen where the user picks when files are sent at reduced size: never, ask
 * or always. The choice is read once from MobileSettingsViewModel into local Compose state. Each
 * tap writes the choice back to the view model and updates that state so the radio group redraws.
 */
package com.daltadex.teams.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.settings.SendReducedFileSizeOptions
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.uitoolkit.components.radio.WebexRadioGroup
import com.daltadex.teams.uitoolkit.components.radio.WebexRadioOption
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.android.ext.android.inject

/**
 * Because the NavController is nullable with a null default, the screen can render without
 * navigation, and the toolbar's up action then does nothing.
 */
@Composable
fun SendReducedFileSizeSettingsScreen(
    mobileSettingsViewModel: MobileSettingsViewModel,
    navController: NavController? = null
) {
    // This list fixes both the display order and the index mapping used for selectedIndex, so
    // reordering it changes which row appears selected.
    val availableOptions = listOf(
        SendReducedFileSizeOptions.NEVER,
        SendReducedFileSizeOptions.ASK,
        SendReducedFileSizeOptions.ALWAYS,
    )

    // remember has no key, so the view model is read only on first composition, and changes made
    // elsewhere are not picked up while the screen stays composed.
    val selectedOption = remember {
        mutableStateOf(mobileSettingsViewModel.shouldAskCompressionOption.askCompressionOption)
    }

    val context = LocalContext.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            title = context.getString(R.string.LS_MobileCompressFiles),
            onNavigateUp = { navController?.popBackStack() }
        )

        // Selecting a row stores the option in the view model first and then updates the local
        // state, which recomposes the group with the new selectedIndex.
        WebexRadioGroup.PrimaryRadioGroup(
            modifier = Modifier.padding(16.dp),
            customRadioOptions = availableOptions.map { compression ->
                WebexRadioOption(
                    title = when (compression) {
                        SendReducedFileSizeOptions.NEVER -> context.getString(R.string.send_reduced_file_size_never)
                        SendReducedFileSizeOptions.ASK -> context.getString(R.string.send_reduced_file_size_ask)
                        SendReducedFileSizeOptions.ALWAYS -> context.getString(R.string.send_reduced_file_size_always)
                    },
                    // Only the "always" option shows the current compression level
                    subTitle = if (compression == SendReducedFileSizeOptions.ALWAYS) {
                        // shortName is a string resource id, resolved through the context into the
                        // text shown under the ALWAYS row.
                        val imageQuality = mobileSettingsViewModel.compressionLevel
                        context.getString(imageQuality.shortName)
                    } else "",
                    onOptionSelected = {
                        mobileSettingsViewModel.setShouldAskCompressionOption(compression)
                        selectedOption.value = compression
                    }
                )
            },
            selectedIndex = availableOptions.indexOf(selectedOption.value)
        )
    }
}

/**
 * Hosts the reduced-size screen as a page of the settings navigation, which the general settings'
 * row opens; the toolbar's up action leaves it.
 */
class SendReducedFileSizeSettingsFragment : BaseFragment() {

    private val mobileSettingsViewModel: MobileSettingsViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    Surface {
                        SendReducedFileSizeSettingsScreen(mobileSettingsViewModel, findNavController())
                    }
                }
            }
        }
}
