/*
 * Shows a four-digit PIN entry screen for a device, driven by DevicePinCodeViewModel. The fragment
 * inflates a data-bound layout, hosts Compose OK and Cancel buttons inside ComposeViews, and
 * observes pinCodeInfoData to refresh the device name, the enabled flags and one of three hint
 * panels. Typed digits go back through submitPinCode, from either the OK button or the keyboard
 * Done action, and Cancel calls cancelPinCode. The two mutableStateOf fields are written by view
 * callbacks and read by the Compose buttons, so changing them recomposes the buttons. When inCall
 * is true, a filler view and a close toolbar are shown, and the toolbar asks the parent
 * DeviceRouterFragment to dismiss.
 */
package com.daltadex.teams.ui.device

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.daltadex.scf.commonhead.models.DevicePinCodeSceneInfo
import com.daltadex.scf.commonhead.models.DevicePinCodeState
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.databinding.DevicePinCodeDialogLayoutBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.TextWatcherAdapter
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * inCall defaults to false, and only when it is true are the space filler and the close toolbar
 * set up. It is kept in the arguments, so the fragment the system makes anew (after a turn or a
 * process death) still knows it is in a call.
 */
class DevicePinCodeFragment(inCall: Boolean = false) : BaseFragment() {
    init {
        arguments = bundleOf("inCall" to inCall)
    }

    private val inCall: Boolean get() = requireArguments().getBoolean("inCall")
    private val devicePinCodeViewModel: DevicePinCodeViewModel by viewModel()
    private lateinit var binding: DevicePinCodeDialogLayoutBinding
    private lateinit var okBtn: ComposeView
    private lateinit var cancelBtn: ComposeView

    /**
     * Starts false and becomes true only while the edit text holds exactly four characters; the OK
     * button reads it when it composes.
     */
    private val okBtnEnabledState = mutableStateOf(false)
    /**
     * Holds the cancel button's enabled flag from the latest scene info and stays false until the
     * first emission arrives.
     */
    private val cancenBtnEnabledState = mutableStateOf(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TeamsLogger.debug("Device", "onCreateView devicePinCodeVM: $devicePinCodeViewModel")

        binding = DevicePinCodeDialogLayoutBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // spaceFiller and cancelToolBar are nullable bindings, so the safe calls do nothing in
        // layouts that lack those views.
        if (inCall) {
            binding.spaceFiller?.visibility = View.VISIBLE
            setupToolbar()
        }

        binding.dialogRoot.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.device_panel_background_color
            )
        )
        binding.pinCodeLinearLayout.gravity = Gravity.CENTER
        setupOKBtn(view)
        setupCancelBtn(view)

        // Each emission rewrites the name and enabled flags first, then the hint. The non-null
        // assertion makes a null value throw.
        devicePinCodeViewModel.pinCodeInfoData.observe(viewLifecycleOwner) { sceneInfo ->
            setupView(sceneInfo!!)
            updatePinCodeHint(sceneInfo)
        }

        binding.pinCodeEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.pinCodeEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done submits only with exactly four characters, for example "1234" but not
                // "123". The action is consumed either way, so the default Done handling never
                // runs.
                if (binding.pinCodeEditText.text?.length == 4) {
                    devicePinCodeViewModel.submitPinCode(binding.pinCodeEditText.text.toString())
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.pinCodeEditText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Typing the fourth digit enables OK, and deleting one disables it again. The
                // clear in showInvalidPinCode also reaches this watcher, so OK is disabled after a
                // rejected code.
                okBtnEnabledState.value = binding.pinCodeEditText.text?.length == 4
            }
        })
    }

    override fun onDestroyView() {
        TeamsLogger.debug("Device", "onDestroyView()")
        super.onDestroyView()
    }

    private fun setupView(info: DevicePinCodeSceneInfo) {
        binding.deviceName.text = info.deviceName.text
        binding.pinCodeEditText.isEnabled = info.pinCodeInputBox.isEnabled
        cancenBtnEnabledState.value = info.cancelButton.isEnabled
    }

    private fun updatePinCodeHint(sceneInfo: DevicePinCodeSceneInfo) {
        TeamsLogger.debug("Device", "Pin Code state updated to: ${sceneInfo.pinCodeState}")
        // Only these three states change the hint and trigger an announcement. Any other state
        // returns early and leaves the previous hint on screen.
        when (sceneInfo.pinCodeState) {
            DevicePinCodeState.Requested -> {
                showRequestPinCodeHint(sceneInfo.pinCodeStateHint.text)
            }
            DevicePinCodeState.Verifying -> {
                showVerifyIndicator(sceneInfo.pinCodeStateHint.text)
            }
            DevicePinCodeState.Invalid -> {
                showInvalidPinCode(sceneInfo.pinCodeStateHint.text)
            }
            else -> {
                return
            }
        }
        // Screen readers hear the same hint text that the selected panel now shows.
        if (AccessibilityUtil.isAccessibilityEnabled(context)) {
            AccessibilityUtil.announceForAccessibilityCompat(context, sceneInfo.pinCodeStateHint.text)
        }
    }

    /**
     * Each of the three show methods makes exactly one of enterCodeHint, verifyIndicator and
     * invalidPinCodeHint visible and hides the other two.
     */
    private fun showRequestPinCodeHint(hint: String) {
        binding.enterCodeHint.visibility = View.VISIBLE
        binding.verifyIndicator.visibility = View.GONE
        binding.invalidPinCodeHint.visibility = View.GONE
        binding.enterCodeHint.text = hint
    }

    private fun showVerifyIndicator(hint: String) {
        binding.enterCodeHint.visibility = View.GONE
        binding.verifyIndicator.visibility = View.VISIBLE
        binding.invalidPinCodeHint.visibility = View.GONE
        binding.verifyTextView.text = hint
    }

    private fun showInvalidPinCode(hint: String) {
        binding.enterCodeHint.visibility = View.GONE
        binding.verifyIndicator.visibility = View.GONE
        binding.invalidPinCodeHint.visibility = View.VISIBLE
        binding.invalidPinCodeHint.text = hint
        // Empties the field so the user can retype. This also disables OK through the text
        // watcher.
        binding.pinCodeEditText.text?.clear()
    }

    private fun setupOKBtn(view: View) {
        okBtn = view.findViewById(R.id.ok_button)
        okBtn.setContent {
            WebexTeamsTheme(themeType = getToolkitThemeType()) {
                // Colors come from a cobranding helper built from view models in the Koin scope,
                // applied over the theme's primary button colors.
                WebexButton.PrimaryButton(
                    label = stringResource(id = R.string.ok),
                    isEnabled = okBtnEnabledState.value,
                    customColors = CobrandingColorsHelper(
                        requireContext(),
                        getKoinScope().get<CobrandingViewModel>(),
                        getKoinScope().get<MobileSettingsViewModel>()
                    )
                        .getPrimaryButtonColors(WebexTeamsTheme.colors.buttonPrimaryColors),
                    onClick = remember(this) {
                        {
                            // The text is read at click time with no length check of its own; the
                            // length check comes only from OK being enabled at four characters.
                            devicePinCodeViewModel.submitPinCode(binding.pinCodeEditText.text.toString())
                        }
                    }
                )
            }
        }
    }

    private fun setupCancelBtn(view: View) {
        cancelBtn = view.findViewById(R.id.cancel_button)
        cancelBtn.setContent {
            WebexTeamsTheme(themeType = getToolkitThemeType()) {
                WebexButton.SecondaryOutlinedButton(
                    modifier = Modifier.padding(end = 8.dp),
                    isEnabled = cancenBtnEnabledState.value,
                    label = stringResource(id = R.string.cancel),
                    onClick = remember(this) {
                        {
                            // The cancel click is sent to the view model. This fragment does no
                            // dismissal of its own here.
                            devicePinCodeViewModel.cancelPinCode()
                        }
                    }
                )
            }
        }
    }
    internal fun dismissDialog() {
        // Acts only when the parent is a DeviceRouterFragment; with any other parent or no parent,
        // nothing happens.
        val router = this.parentFragment as? DeviceRouterFragment
        router?.dismissDialog()
    }

    private fun setupToolbar() {
        // Built only on the in-call path. The close icon dismisses through the router rather than
        // cancelling through the view model.
        binding.cancelToolBar?.setContent {
            WebexTeamsTheme(themeType = getToolkitThemeType()) {
                Toolbar(
                    logoResId = R.drawable.ic_cancel_24,
                    onClickAction = remember(this) {
                        {
                            dismissDialog()
                        }
                    }
                )
            }
        }
    }
}
