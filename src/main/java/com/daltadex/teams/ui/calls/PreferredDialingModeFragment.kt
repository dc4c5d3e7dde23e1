/*
 * The preferred dialing mode screen, opened from the dial pad's mode button: the modes the core
 * offers for outgoing calls, the chosen one marked. Picking a mode chooses it in the core and goes
 * back to the screen that opened this one, which then names the new mode.
 */
package com.daltadex.teams.ui.calls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.viewmodels.IPreferredDialingModeViewModel
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.android.ext.android.inject

class PreferredDialingModeFragment : BaseFragment() {

    private val scfPreferredDialingModeViewModel: IPreferredDialingModeViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val modes = scfPreferredDialingModeViewModel.dialingModes.orEmpty()
            val selected = scfPreferredDialingModeViewModel.selectedDialingMode
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
                        WebexText.PrimaryText(
                            text = stringResource(R.string.preferred_dialing_mode_title),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                        )
                        modes.forEachIndexed { index, mode ->
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .selectable(selected = index == selected, role = Role.RadioButton) { choose(index) }
                                    .padding(horizontal = 16.dp, vertical = 4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                RadioButton(selected = index == selected, onClick = null)
                                WebexText.PrimaryText(text = mode, modifier = Modifier.padding(start = 8.dp))
                            }
                        }
                    }
                }
            }
        }

    private fun choose(index: Int) {
        scfPreferredDialingModeViewModel.selectDialingMode(index)
        findNavController().popBackStack()
    }
}
