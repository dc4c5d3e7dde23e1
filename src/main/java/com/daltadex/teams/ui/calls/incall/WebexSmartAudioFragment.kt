/*
 * Shows the speech enhancement options as a radio list and sends the user's pick to the settings
 * view model, tagged with the call-view origin. The fragment inflates a layout holding a toolbar
 * and a ComposeView. The toolbar's navigation button closes the screen whether it is shown as a
 * dialog or as a navigation destination. ContentView reads the options from the view model, keeps
 * the chosen type in saveable state, and draws one SelectItem per option. Radio colors come from a
 * cobranding helper built from the context, a Koin-scoped CobrandingViewModel and the same
 * settings view model.
 */
package com.daltadex.teams.ui.calls.incall

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.AudioVideoSettingOrigin
import com.daltadex.scf.commonhead.models.SpeechEnhancementOption
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.ui.settings.toolkitThemeType
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.radio.WebexRadio
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.colors.RadioButtonColors
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject

class WebexSmartAudioFragment : DialogFragment(R.layout.fragment_webex_smart_audio) {
    /**
     * Resolved lazily by Koin on first use. It feeds both the option list and the cobranding color
     * helper.
     */
    private val mobileSettingsViewModel: MobileSettingsViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // showsDialog is true only when the fragment is displayed as a dialog, so dismiss
            // closes it. Otherwise it is a navigation destination and must be popped from the back
            // stack.
            if (showsDialog) {
                dismiss()
            } else {
                findNavController().popBackStack()
            }
        }

        view.findViewById<ComposeView>(R.id.composeContent).setContent {
            ContentView(themeType = toolkitThemeType)
        }
    }

    @Composable
    fun ContentView(themeType: ThemeType) =
        WebexTeamsTheme(themeType = themeType) {
            // The outer column's SpaceBetween together with the inner column's weight(1f) gives
            // all remaining height to the list, so scrolling happens inside it.
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                val speechEnhancementOptions = mobileSettingsViewModel.speechEnhancementOptions
                // find returns the first option marked selected. If none is marked, the state
                // starts as null and no radio is checked until a tap.
                val currentOption = speechEnhancementOptions.find {
                    it.isSelected
                }
                // Type of the option that is selected when the screen opens
                val itemState = rememberSaveable {
                    mutableStateOf(currentOption?.type)
                }
                Column(
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1.0f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.size(4.dp))
                    speechEnhancementOptions.forEach {
                        SelectItem(
                            title = it.title,
                            summary = it.hint,
                            selected = itemState.value == it.type,
                        ) {
                            // The local state is updated first, so the radio redraws at once
                            // without waiting on the view model.
                            itemState.value = it.type
                            mobileSettingsViewModel.selectSpeechEnhancementMode(
                                it.type,
                                AudioVideoSettingOrigin.CallView
                            )
                        }
                        // The 12dp spacer follows every item, including the last.
                        Spacer(modifier = Modifier.size(12.dp))
                    }
                }
            }
        }

    companion object {
        fun newInstance() = WebexSmartAudioFragment()

        const val FRAGMENT_TAG = "webex_smart_audio_fragment"
    }

    @Composable
    fun SelectItem(title: String, summary: String, selected: Boolean, onClick: () -> Unit) {
        // The whole column and the radio share one onClick, so tapping the title, the summary or
        // the radio all select the option.
        Column(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            WebexRadio.PrimaryRadioButtonWithLabel(
                modifier = Modifier
                    .padding(vertical = 8.dp),
                label = title,
                selection = selected,
                onClick = onClick,
                colors = getRadioButtonColors()
            )
            WebexText.SecondaryText(
                text = summary,
                modifier = Modifier.padding(start = 36.dp),
                fontSize = FontSize.MEDIUM
            )
        }
    }

    @Composable
    private fun getRadioButtonColors(): RadioButtonColors {
        // requireContext throws if the fragment is detached, so these colors can only be built
        // while it is attached. A new helper is built on every call.
        val cobrandingColorsHelper = CobrandingColorsHelper(
            requireContext(),
            getKoinScope().get(clazz = CobrandingViewModel::class),
            mobileSettingsViewModel
        )
        // The theme's default radio colors are passed in, and the helper returns the set actually
        // used.
        return cobrandingColorsHelper.getRadioButtonColors(WebexTeamsTheme.colors.radioButtonColors)
    }
}
