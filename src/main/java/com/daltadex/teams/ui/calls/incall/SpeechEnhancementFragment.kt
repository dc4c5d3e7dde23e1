/*
 * Shows a list of speech-enhancement choices for one call, either as a centered dialog or as a
 * navigation destination. The call id comes in through the arguments built by newInstance and is
 * read in onCreate. onCreateView then binds both view models to that id before inflating the
 * layout. onViewCreated sets up the toolbar and gives a ComposeView the radio list from
 * ContentView, whose rows come from the first External section of smartAudioViewModel. Tapping a
 * row marks it, passes its type to the view model and dismisses. onStart changes the window's size
 * and dim only when the fragment is shown as a dialog.
 */
package com.daltadex.teams.ui.calls.incall

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.ButtonState
import com.daltadex.scf.commonhead.models.SmartAudioType
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.calls.incall.moremenu.CallControlType
import com.daltadex.teams.appshared.ui.calls.incall.moremenu.CallControlViewModel
import com.daltadex.teams.databinding.SpeechEnhancementFragmentDialogBinding
import com.daltadex.teams.ui.calls.FullScreenDialogFragment
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.ui.settings.toolkitThemeType
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.radio.WebexRadio
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.colors.RadioButtonColors
import com.daltadex.teams.uitoolkit.theme.getWebexInputTextStyle
import com.daltadex.teams.util.mobileSettingsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class SpeechEnhancementFragment : FullScreenDialogFragment(), View.OnClickListener {
    /**
     * Set in onCreate and first read in onCreateView, so it relies on the fragment lifecycle
     * calling onCreate before any view is created.
     */
    private lateinit var callId: String
    private val callControlViewModel: CallControlViewModel by viewModel()
    private val smartAudioViewModel: SmartAudioViewModel by viewModel()

    private lateinit var binding: SpeechEnhancementFragmentDialogBinding

    companion object {
        const val DIALOG_TAG = "speech_enhancement_fragment"
        /**
         * The "callId" key here must match the key read in onCreate, or the call id is lost.
         */
        fun newInstance(callId: String) = SpeechEnhancementFragment().apply {
            arguments = Bundle().apply {
                putString("callId", callId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without arguments, so instances should
        // come from newInstance.
        callId = requireArguments().getString("callId", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both view models are configured here, before the layout is inflated. This runs every
        // time the view is recreated, so they are rebound to the same call id each time.
        callControlViewModel.initialize(callId, CallControlType.None, listOf())
        smartAudioViewModel.configure(callId, true)

        binding = SpeechEnhancementFragmentDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same toolbar handler serves both hosting modes: in dialog mode it dismisses, and
        // otherwise it pops the navigation back stack.
        binding.toolbar.setNavigationOnClickListener {
            if (showsDialog) {
                dismiss()
            } else {
                findNavController().popBackStack()
            }
        }
        binding.toolbar.navigationIcon = null
        // The safe call means that if the toolbar has no R.id.title child, no title is set. The
        // content description below is set either way, so accessibility services still announce
        // the menu title.
        binding.toolbar.findViewById<TextView>(R.id.title)?.text =
            getString(com.daltadex.teams.wrapper.R.string.LS_SpeechEnhancementMenuTitle)
        binding.toolbar.contentDescription =
            getString(com.daltadex.teams.wrapper.R.string.LS_SpeechEnhancementMenuTitle)
        val composeView = view.findViewById<ComposeView>(R.id.composeContent)
        composeView.setContent {
            ContentView(toolkitThemeType)
        }
    }

    @SuppressLint("RememberReturnType", "UnrememberedMutableState")
    @Composable
    fun ContentView(themeType: ThemeType) {
        WebexTeamsTheme(themeType) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp, bottom = 18.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the items of the first External section are listed. They are fetched again
                // on each recomposition of this Column.
                val noiseRemoval = smartAudioViewModel.getSmartAudioSections(SmartAudioType.External)[0].items
                noiseRemoval.forEach {
                    // Each row's click handler captures its own item, so it marks that item, sends
                    // that item's type to the view model and then closes the fragment.
                    SelectItem(it.title, it.subtitle, it.isSelected) {
                        it.isSelected = true
                        smartAudioViewModel.selectSmartAudioItemWithType(it.type)
                        if (showsDialog) {
                            dismiss()
                        } else {
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun SelectItem(title: String, summary: String, isSelected: Boolean, onClick: () -> Unit) {
        // The outer Column and the inner Row both take the same onClick, so a tap anywhere on the
        // row triggers the selection. The test tag is the visible title, so tests find a row by
        // its text.
        Column(
            modifier = Modifier
                .clickable(onClick = onClick)
                .fillMaxWidth()
                .testTag(title)
        ) {
            Row(
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .fillMaxWidth()
                    .semantics {
                        // The spoken label is the title, a comma, then the localized selected
                        // string when the item is chosen. An unselected row yields just the title
                        // followed by a trailing comma.
                        contentDescription = title + "," + if (isSelected) getString(
                            com.daltadex.teams.R.string.selected) else ""
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Column(
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .wrapContentWidth()
                ) {
                    // The radio has no onClick handler and its semantics are cleared, so it only
                    // shows the state; the row handles taps and announces the state for it.
                    WebexRadio.PrimaryRadioButton(
                        modifier = Modifier
                            .padding(start = 24.dp)
                            .size(24.dp)
                            .clearAndSetSemantics { },
                        selected = isSelected,
                        enabled = true,
                        onClick = null,
                        colors = getRadioButtonColors()
                    )
                }
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 6.dp, end = 24.dp, bottom = 6.dp)
                        .fillMaxWidth()
                ) {
                    // Semantics are cleared here so screen readers do not read the title a second
                    // time after the row's content description.
                    Text(
                        text = title,
                        modifier = Modifier.clearAndSetSemantics { },
                        style = getWebexInputTextStyle(WebexTeamsTheme.colors, true)
                    )
                    WebexText.SecondaryText(text = summary, fontSize = FontSize.MEDIUM)
                }
            }
        }
    }

    @Composable
    private fun getRadioButtonColors(): RadioButtonColors {
        // A new helper is built on every call, taking the CobrandingViewModel from the Koin scope.
        // It gets the theme's default radio colors and returns the cobranded colors.
        val colorsHelper = CobrandingColorsHelper(
            requireContext(),
            getKoinScope().get(CobrandingViewModel::class, null, null),
            mobileSettingsViewModel
        )
        return colorsHelper.getRadioButtonColors(
            WebexTeamsTheme.colors.radioButtonColors
        )
    }

    override fun onStart() {
        super.onStart()
        // Window changes apply only in dialog mode: a transparent background, centered, wrapping
        // its content, with the content behind dimmed to half.
        if (showsDialog) {
            dialog?.window?.let { window ->
                window.setBackgroundDrawableResource(android.R.color.transparent)
                window.setGravity(Gravity.CENTER)
                window.attributes.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    dimAmount = 0.5f
                    // The OR adds the dim flag and keeps any flags already set on the window.
                    flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    // Assigning the edited attributes back to the window is what makes it apply
                    // the new size, gravity and dim.
                    window.attributes = this
                }
            }
        }
    }

    private val noiseRemovalBtnState: Boolean
        get() = when (callControlViewModel.receivingNoiseRemovalItem.buttonState) {
            ButtonState.On -> {
                true
            }
            ButtonState.Off, ButtonState.None, ButtonState.Transitioning, ButtonState.Mixed, ButtonState.ConnectAudio -> {
                false
            }
        }

    override fun onClick(v: View?) {
        //noop
    }
}
