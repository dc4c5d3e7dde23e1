/*
 * The one-choice list the calling screens show: a title, then the choices with the chosen one
 * marked. Picking a choice hands its index to onChoose, then goes back to the screen that opened
 * this one.
 */
package com.daltadex.teams.ui.calls

import android.view.View
import androidx.annotation.StringRes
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
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Builds a Compose-backed view for a fragment: a themed column with the title string, then one
 * radio row per choice string, marked where its index equals selected. Each row is selectable as a
 * radio button, and the marking comes only from selected, so it stays as passed in until the
 * caller shows the screen again.
 */
internal fun BaseFragment.choiceListView(
    @StringRes title: Int,
    choices: List<String>,
    selected: Int,
    onChoose: (Int) -> Unit
): View = ComposeView(requireContext()).apply {
    // The composition is released with the fragment's view tree lifecycle, not when the view is
    // detached, so it outlives transitions.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent {
        WebexTeamsTheme(toolkitThemeType) {
            Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
                WebexText.PrimaryText(
                    text = stringResource(title),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                )
                // A selected value outside the list's indices, such as -1, marks no row; an empty
                // list shows the title alone.
                choices.forEachIndexed { index, choice ->
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .selectable(selected = index == selected, role = Role.RadioButton) {
                                // onChoose runs before popBackStack, so the choice is handed on
                                // while this screen is still current.
                                onChoose(index)
                                findNavController().popBackStack()
                            }
                            .padding(horizontal = 16.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With onClick null, taps go to the row's selectable and the button only
                        // shows the state.
                        RadioButton(selected = index == selected, onClick = null)
                        WebexText.PrimaryText(text = choice, modifier = Modifier.padding(start = 8.dp))
                    }
                }
            }
        }
    }
}
