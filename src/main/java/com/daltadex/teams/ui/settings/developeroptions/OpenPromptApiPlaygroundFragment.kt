/*
 * Renders a developer playground screen where a prompt and generation settings (temperature, max
 * tokens, top K) are entered and sent out through callbacks. PlaygroundContent keeps all input as
 * local saveable state and bundles the current values into an OpenPromptConfig on each submit. The
 * caller owns the OpenPromptUiState that is passed back in. That state gates the Submit button and
 * picks what ResponseSection shows below the inputs. The fragment at the end shows it.
 */
package com.daltadex.teams.ui.settings.developeroptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels

import com.daltadex.teams.ai.prompt.OpenPromptConfig
import com.daltadex.teams.ai.prompt.OpenPromptUiState
import com.daltadex.teams.ai.prompt.OpenPromptViewModel
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseSettingsFragment
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.InputStyleUtils
import com.daltadex.teams.uitoolkit.components.WebexProgressBar
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.getWebexInputTextStyle

/**
 * Holds no request logic of its own: submitting passes a snapshot of the current fields to
 * onSubmit, and clearing resets only the prompt before calling onClear.
 */
@Composable
private fun PlaygroundContent(
    state: OpenPromptUiState,
    modifier: Modifier = Modifier,
    onClear: () -> Unit,
    onSubmit: (String, OpenPromptConfig) -> Unit,
) {
    // rememberSaveable keeps these values when the screen is recreated, so typed input and
    // settings outlive rotation.
    var prompt by rememberSaveable { mutableStateOf("") }
    var temperature by rememberSaveable { mutableFloatStateOf(0.2f) }
    // The number fields parse with toIntOrNull, so empty or non-numeric text snaps back to the
    // default. For example, deleting digits from "10" gives "1" and then "", and the empty text
    // becomes 10 again; topK falls back to 3 the same way.
    var maxTokens by rememberSaveable { mutableIntStateOf(10) }
    var topK by rememberSaveable { mutableIntStateOf(3) }

    // Can be null when no software keyboard controller is present, so every hide call uses a safe
    // call.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Prompt Input
        WebexText.PrimaryText(text = "Enter your prompt:", fontSize = FontSize.LARGE, isHeading = true)
        Spacer(Modifier.height(8.dp))
        // The Done key hides the keyboard and then submits with the values read at that moment,
        // the same way the Submit button does.
        OutlinedTextField(
            value = prompt,
            onValueChange = { prompt = it },
            modifier = Modifier.fillMaxWidth(),
            maxLines = 5,
            minLines = 3,
            placeholder = { WebexText.SecondaryText(text = "Type your prompt here") },
            textStyle = getWebexInputTextStyle(WebexTeamsTheme.colors, true),
            colors = InputStyleUtils.getTextFieldColors(WebexTeamsTheme.colors),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                onSubmit(prompt, OpenPromptConfig(temperature, maxTokens, topK))
            })
        )
        Spacer(Modifier.height(16.dp))

        // Configuration
        WebexText.PrimaryText(text = "Configuration:", fontSize = FontSize.XLARGE, isHeading = true)
        // The slider and both number fields below edit the values that each submit reads into
        // OpenPromptConfig.
        Spacer(Modifier.height(8.dp))

        // Temperature Slider
        WebexText.SecondaryText(text = "Temperature: %.2f".format(temperature))
        // The slider is continuous over 0 to 1, and the label above rounds it to two decimals, so
        // 0.2 shows as "Temperature: 0.20".
        Slider(
            value = temperature,
            onValueChange = { temperature = it },
            valueRange = 0.0f..1.0f,
            colors = SliderDefaults.colors(
                thumbColor = webexColors.sliderColors.sliderThumbBackground,
                activeTrackColor = webexColors.sliderColors.sliderThumbBackground,
                inactiveTrackColor = webexColors.sliderColors.sliderInactiveTrack,
            )
        )

        // Max tokens input
        OutlinedTextField(value = maxTokens.toString(),
            onValueChange = { maxTokens = it.toIntOrNull() ?: 10 },
            label = { WebexText.SecondaryText(text = "Max tokens") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            textStyle = getWebexInputTextStyle(WebexTeamsTheme.colors, true),
            colors = InputStyleUtils.getTextFieldColors(WebexTeamsTheme.colors))

        // Top K input
        OutlinedTextField(value = topK.toString(),
            onValueChange = { topK = it.toIntOrNull() ?: 3 },
            label = { WebexText.SecondaryText(text = "Top K") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            textStyle = getWebexInputTextStyle(WebexTeamsTheme.colors, true),
            colors = InputStyleUtils.getTextFieldColors(WebexTeamsTheme.colors))
        // Submit is enabled only when the prompt has a non-whitespace character and the state is
        // not Downloading. A prompt of "   " therefore keeps it disabled, as does an ongoing model
        // download.
        Spacer(Modifier.height(8.dp))

        // Buttons
        WebexButton.PrimaryButton(
            onClick = {
                keyboardController?.hide()
                onSubmit(prompt, OpenPromptConfig(temperature, maxTokens, topK))
            },
            modifier = Modifier.fillMaxWidth(),
            label = "Submit",
            enabled = prompt.isNotBlank() && state !is OpenPromptUiState.Downloading
        )
        Spacer(Modifier.height(8.dp))
        // Clear empties the prompt before notifying the caller, but temperature, max tokens and
        // top K keep their current values.
        WebexButton.PrimaryButton(
            onClick = {
                prompt = ""
                onClear()
            },
            modifier = Modifier.fillMaxWidth(),
            label = "Clear",
        )
        Spacer(Modifier.height(24.dp))

        // Response Section
        WebexText.PrimaryText(text = "Response:", fontSize = FontSize.LARGE, isHeading = true)
        // The response area sits below the controls and changes only through the state passed in,
        // never through local input.
        Spacer(Modifier.height(8.dp))

        // Show response based on UI state
        ResponseSection(state)
    }
}

/**
 * Maps each OpenPromptUiState to a single message or indicator. Only Success shows data from the
 * state; every other branch shows fixed text.
 */
@Composable
private fun ResponseSection(state: OpenPromptUiState) {
    when (state) {
        is OpenPromptUiState.Idle -> {
            WebexText.SecondaryText(
                text = "Enter a prompt and press Submit to see the response.", fontSize = FontSize.MEDIUM
            )
        }

        is OpenPromptUiState.InvalidInput -> {
            // Shown when the caller rejects the submitted prompt; the local fields are left as
            // they were.
            WebexText.ErrorText(
                text = "Please enter a valid prompt.", fontSize = FontSize.MEDIUM
            )
        }

        is OpenPromptUiState.NotAvailable -> {
            // Reports that the on-device prompt API cannot run, as decided by the caller.
            WebexText.ErrorText(
                text = "Open Prompt API is not available on this device.", fontSize = FontSize.MEDIUM
            )
        }

        is OpenPromptUiState.Downloading -> {
            // While the model downloads, a message is shown with an indeterminate spinner beneath
            // it, because no progress value is available from this state.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                WebexText.SecondaryText(
                    text = "Downloading model...", fontSize = FontSize.MEDIUM
                )
                Spacer(Modifier.height(8.dp))
                WebexProgressBar.WebexIndeterminateCircularProgressBar()
            }
        }

        is OpenPromptUiState.Success -> {
            // Shows the generated text from state.result exactly as received.
            WebexText.PrimaryText(
                text = state.result, fontSize = FontSize.MEDIUM
            )
        }

        is OpenPromptUiState.Error -> {
            // Shows a generic retry message; no details of the error are taken from the state.
            WebexText.ErrorText(
                text = "An error occurred while generating the response. Please try again.", fontSize = FontSize.MEDIUM
            )
        }
    }
}

/**
 * The playground's screen, opened from the developer console: the content above, on the state of
 * an on-device prompt view model. Submit runs the prompt with the settings given; Clear resets the
 * response.
 */
class OpenPromptApiPlaygroundFragment : BaseSettingsFragment() {
    private val openPromptViewModel: OpenPromptViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = ComposeView(requireContext()).apply {
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    val state by openPromptViewModel.uiState.collectAsState()
                    PlaygroundContent(
                        state = state,
                        onClear = { openPromptViewModel.clearState() },
                        onSubmit = { prompt, config -> openPromptViewModel.generateContent(prompt, null, config) }
                    )
                }
            }
        }
        injectToolbar(inflater, content)
        updateTitle(R.string.prompt_playground)
        return viewWithTeamsToolbar
    }
}
