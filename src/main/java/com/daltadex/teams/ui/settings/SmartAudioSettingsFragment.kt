/*
 * Shows the smart audio settings screen as Compose content hosted inside a view-binding layout.
 * onCreateView inflates the binding first and then calls contentView, so the binding is set before
 * the compose view is read. The composition is wrapped in WebexTeamsTheme and handed the fragment
 * itself. The fragment's composable helpers build the switch rows, the radio rows and the
 * cobranded colours. Both view models come from Koin injection, and mobileSettingsViewModel also
 * feeds the colour helper.
 */
package com.daltadex.teams.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.databinding.FragmentSmartAudioSettingsBinding
import com.daltadex.teams.ui.base.BaseSettingsFragment
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.uitoolkit.components.WebexSwitch
import com.daltadex.teams.uitoolkit.components.radio.WebexRadio
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.getWebexInputTextStyle
import com.daltadex.teams.uitoolkit.theme.colors.RadioButtonColors
import com.daltadex.teams.uitoolkit.theme.colors.ThemeControlColors
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject

class SmartAudioSettingsFragment : BaseSettingsFragment() {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSmartAudioSettingsBinding

    internal val settingsViewModel by inject<SettingsViewModel>()
    internal val mobileSettingsViewModel: MobileSettingsViewModel by inject<MobileSettingsViewModel>()

    /** Whether the microphone's smart audio is on, so that its choices are listed: as the user last set it. */
    internal val isShowSpeechEnhancementOptions by lazy { mutableStateOf(settingsViewModel.isSpeechEnhanceMentEnabledByUser) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSmartAudioSettingsBinding.inflate(layoutInflater, container, false)
        contentView()
        requireActivity()
        return binding.root
    }

    private fun contentView() {
        val composeView = binding.smartAudioSettingsView
        // Ties disposal to the view lifecycle rather than the fragment's, so the composition is
        // released when the view is destroyed, even if the fragment instance stays alive on the
        // back stack.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        composeView.setContent {
            // The theme must wrap the content because the colour helpers below read
            // WebexTeamsTheme.colors from it.
            WebexTeamsTheme(themeType = toolkitThemeType) {
                SmartAudioSettingsContent(this@SmartAudioSettingsFragment)()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    @Composable
    internal fun getSwitchColors(): ThemeControlColors {
        // Builds a new helper on each call, with the CobrandingViewModel fetched from the
        // fragment's Koin scope, and passes in the theme's default switch colours as the base.
        return CobrandingColorsHelper(requireContext(), getKoinScope().get<CobrandingViewModel>(), mobileSettingsViewModel).getSwitchColors(WebexTeamsTheme.colors.themeControlColors)
    }

    @Composable
    internal fun getRadioButtonColors(): RadioButtonColors {
        // Follows the same pattern as getSwitchColors, starting from the theme's radio button
        // colours.
        return CobrandingColorsHelper(requireContext(), getKoinScope().get<CobrandingViewModel>(), mobileSettingsViewModel).getRadioButtonColors(WebexTeamsTheme.colors.radioButtonColors)
    }

    @Composable
    fun SwitchItem(
        title: String,
        checked: Boolean,
        onCheckChanged: (Boolean) -> Unit,
        onClick: () -> Unit,
        onClickLabel: String,
        contentDesc: String,
        switchColors: ThemeControlColors
    ){
        // The whole row takes the click and carries contentDesc, so accessibility services meet
        // one node with one action label.
        Row(
            modifier = Modifier
                .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 0.dp)
                .clickable(
                    enabled = true,
                    onClick = onClick,
                    onClickLabel = onClickLabel
                )
                .semantics { this.contentDescription = contentDesc },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1F) gives the title all the width left over, which pushes the switch to the
            // row's end; its own semantics are cleared so it is not read twice.
            Text(
                modifier = Modifier
                    .weight(1F)
                    .clearAndSetSemantics { },
                text = title,
                style = getWebexInputTextStyle(
                    colors = WebexTeamsTheme.colors,
                    enableErrorState = true
                )
            )
            // Semantics are cleared here too; a direct tap on the switch still reports through
            // onCheckChanged, while a tap elsewhere in the row calls onClick.
            WebexSwitch.PrimarySwitch(
                checked = checked,
                enable = true,
                onCheckedChanged = onCheckChanged,
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    .size(34.dp, 14.dp)
                    .clearAndSetSemantics { },
                colors = switchColors
            )
        }
    }

    @Composable
    fun SelectItem(
        title: String,
        summary: String,
        selected: Boolean,
        onClick: () -> Unit,
        radioButtonColors: RadioButtonColors,
    ) {
        // The radio row spans the full width, 24dp below the previous item; the selection state is
        // passed in, so the caller owns it.
        WebexRadio.PrimaryRadioButtonLabelWithSubTitle(
            modifier = Modifier
                .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 0.dp)
                .fillMaxWidth(),
            title = title,
            subtitle = summary,
            isEnabled = true,
            isSelected = selected,
            onClick = onClick,
            colors = radioButtonColors
        )
    }
}
