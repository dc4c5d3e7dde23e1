/*
 * Runs the phone service settings screen, which shows one of three panels: server address and
 * domain entry, username and password sign-in, or the signed-in health status. Which panel is
 * shown comes from the view model's preferences-to-show LiveData, and three other LiveData streams
 * carry the model for each panel. Switching panels sets visibility, resets the shared status area,
 * and then renders the model the view model currently holds. Each update method re-renders on new
 * emissions but returns early unless its own panel is current. The shared apply button and the
 * clickable recovery links in the status text call back into the same view model.
 */
package com.daltadex.teams.ui.settings.ucpreferences

import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.UCAccountInfo
import com.daltadex.scf.commonhead.models.UCAccountInformationModel
import com.daltadex.scf.commonhead.models.UCAccountLoginHealthState
import com.daltadex.scf.commonhead.models.UCAccountLoginModel
import com.daltadex.scf.commonhead.models.UCAccountLoginPreferencesToShow
import com.daltadex.scf.commonhead.models.UCAccountServiceDiscoveryModel
import com.daltadex.scf.commonhead.models.UCAccountTelephonyHealthInfo
import com.daltadex.scf.commonhead.models.UCAccountTelephonyHealthState
import com.daltadex.scf.commonhead.models.UCAccountVoicemailHealthInfo
import com.daltadex.scf.commonhead.models.UCAccountVoicemailHealthState
import com.daltadex.scf.commonhead.models.UCConnectionRecoveryAction
import com.daltadex.scf.commonhead.models.UCConnectionRecoveryActionInfo
import com.daltadex.teams.MainNavDirections
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.databinding.FragmentUcAccountPreferencesSettingsBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.security.AppConfig
import com.daltadex.teams.ui.base.BaseSettingsFragment
import com.daltadex.teams.ui.views.toolbar.TeamsToolbar
import com.daltadex.teams.util.ImageUtils
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.util.navigateOrCatch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also serves as the click listener for the apply button in the shared status container, so
 * onClick must branch on the view id.
 */
class UCAccountPreferencesFragment : BaseSettingsFragment(), View.OnClickListener {
    private lateinit var binding: FragmentUcAccountPreferencesSettingsBinding
    /**
     * Resolved lazily through Koin, so the first access in onViewCreated creates or fetches the
     * view model.
     */
    private val ucAccountPreferenceViewModel by viewModel<UCAccountPreferencesViewModel>()
    /**
     * Enabled from construction, so it always takes over back presses while registered. It closes
     * the pane only when the host is a TeamsActivity, and then pops the navigation back stack.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (activity as? TeamsActivity)?.closePane()
                findNavController().popBackStack()
            }
        }

    /**
     * Returns viewWithTeamsToolbar rather than binding.root, because injectToolbar wraps the
     * inflated root together with the toolbar.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentUcAccountPreferencesSettingsBinding.inflate(inflater, container, false)
        setDidAddNavUp(true)
        injectToolbar(inflater, binding.root)
        updateTitle(R.string.phone_services)
        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and is not added twice when the view is recreated.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        return viewWithTeamsToolbar
    }

    /**
     * Supplies the toolbar built on the common toolbar child layout.
     */
    override fun buildToolbar(): TeamsToolbar =
        getToolbarBuilder(true)
            .withChildLayout(R.layout.toolbar_common)
            .build()

    /**
     * Observers are bound to the view lifecycle. LiveData hands each one its current value when it
     * becomes active, so the panel selection and the models render without any explicit first
     * call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.statusContainer.applyButton.setOnClickListener(this)
        // Panel selection drives everything else, because the three model observers below ignore
        // updates for a panel that is not current.
        ucAccountPreferenceViewModel.ucAccountLoginPreferencesToShowLiveData.observe(viewLifecycleOwner, Observer {
            showViews(it)
        })
        // Model updates arriving while the discovery panel is hidden are dropped by the guard in
        // updateServiceDiscoveryLayout. They are picked up again when showServiceDiscoveryLayout
        // renders the stored model.
        ucAccountPreferenceViewModel.ucAccountServiceDiscoveryModelLiveData.observe(viewLifecycleOwner, Observer {
            updateServiceDiscoveryLayout(it)
        })
        // Same pattern for the sign-in panel: updates are ignored unless AccountLogIn is current.
        ucAccountPreferenceViewModel.ucAccountLoginModelLiveData.observe(viewLifecycleOwner, Observer {
            updateNonSSOAccountLayout(it)
        })
        // Same pattern for the signed-in panel: updates are ignored unless AccountInformation is
        // current.
        ucAccountPreferenceViewModel.ucAccountInformationModelLiveData.observe(viewLifecycleOwner, Observer {
            updateLoggedInLayout(it)
        })
    }

    /**
     * Focus and the spoken title are refreshed on every resume, so accessibility users hear the
     * screen name when returning to it.
     */
    override fun onResume() {
        super.onResume()
        viewWithTeamsToolbar.requestFocus()
        viewWithTeamsToolbar.announceForAccessibility(getString(R.string.phone_services))
    }

    /**
     * The apply button does different work depending on the current panel. AccountInformation or a
     * null value does nothing, and the status container holding the button is hidden on that panel
     * anyway.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.apply_button -> {
                when (ucAccountPreferenceViewModel.ucAccountLoginPreferencesToShowLiveData.value) {
                    UCAccountLoginPreferencesToShow.ServiceDiscovery -> {
                        setupAddressServerAndDomain()
                    }
                    UCAccountLoginPreferencesToShow.AccountLogIn -> {
                        nonSSOLogin()
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Resets the status area on a panel switch: the button shows the given string resource, the
     * spinner and the error row are hidden. The model render that follows may then replace the
     * text and toggle these views.
     */
    private fun initStatusLayout(buttonText: Int) {
        with(binding.statusContainer) {
            applyButton.setText(buttonText)
            statusLayout.visibility = VISIBLE
            applyButton.visibility = VISIBLE
            progressBar.visibility = GONE
            errorInfoLayout.visibility = GONE
        }
    }

    /**
     * The button and the spinner are mutually exclusive. For example, showProgress = true hides
     * the button and shows the spinner. The error row is shown only when errorInfo is non-empty,
     * so an empty string clears any earlier error.
     */
    private fun updateStatusLayout(buttonText: String, errorInfo: String, showProgress: Boolean = false) {
        with(binding.statusContainer) {
            errorInfoLayout.visibility = if (errorInfo.isNotEmpty()) VISIBLE else GONE
            this.errorInfo.text = errorInfo
            applyButton.text = buttonText
            applyButton.visibility = if (showProgress) GONE else VISIBLE
            progressBar.visibility = if (showProgress) VISIBLE else GONE
        }
    }

    /**
     * Hides the keyboard first, because a text field in the panel being replaced may still hold
     * focus.
     */
    private fun showViews(viewToShow: UCAccountLoginPreferencesToShow) {
        UIUtils.hideSoftKeyboard(requireContext(), requireView())
        TeamsLogger.debug(TAG, "viewToShow -> $viewToShow")
        when (viewToShow) {
            UCAccountLoginPreferencesToShow.ServiceDiscovery -> {
                showServiceDiscoveryLayout()
            }
            UCAccountLoginPreferencesToShow.AccountLogIn -> {
                showNonSSOAccountLayout()
            }
            UCAccountLoginPreferencesToShow.AccountInformation -> {
                showLoggedInLayout()
            }
        }
    }

    /**
     * Renders the stored discovery model right after the switch, because earlier emissions of that
     * model were skipped while another panel was current.
     */
    private fun showServiceDiscoveryLayout() {
        binding.serverDomainContainer.serverDomainLayout.visibility = VISIBLE
        binding.nonSsoSigninContainer.nonSsoSignInLayout.visibility = GONE
        binding.loggedInContainer.ucSignedInLayout.visibility = GONE
        initStatusLayout(R.string.uc_settings_apply)
        updateServiceDiscoveryLayout(ucAccountPreferenceViewModel.uCAccountServiceDiscoveryModel)
    }

    /**
     * The panel value is read from the view model, not passed in, so the order in which observers
     * fire does not matter.
     */
    private fun updateServiceDiscoveryLayout(inputModel: UCAccountServiceDiscoveryModel) {
        val viewToShow = ucAccountPreferenceViewModel.ucAccountLoginPreferencesToShowLiveData.value
        if (viewToShow != UCAccountLoginPreferencesToShow.ServiceDiscovery) {
            TeamsLogger.debug(TAG, "viewToShow when update domain layout: $viewToShow")
            return
        }
        // One flag enables or disables all three address fields together.
        val editable = inputModel.isEditable
        with(binding.serverDomainContainer) {
            serverAddress.isEnabled = editable
            serverAddress.setText(inputModel.uDSServerAddress)
            ucDomain.isEnabled = editable
            ucDomain.setText(inputModel.ucDomain)
            // The backup field's text is always set, even when the field is hidden because
            // showBackupAddress is false.
            backupUcDomain.visibility = if (inputModel.showBackupAddress) VISIBLE else GONE
            backupUcDomain.isEnabled = editable
            backupUcDomain.setText(inputModel.uDSBackupServerAddress)
            // When the MDM config is enabled, the domain from AppConfig replaces the domain just
            // set from the model. This override has to come after the model text to take effect.
            if (ucAccountPreferenceViewModel.isMobileCucmMdmConfigEnabled()) {
                TeamsLogger.debug(TAG, "AppConfig phone service domain provided is: ${AppConfig.getVoiceServicesDomain()}")
                ucDomain.setText(AppConfig.getVoiceServicesDomain())
            }
        }

        // The status area mirrors the model: its button text, its error string, and isConnecting,
        // which swaps the button for the spinner.
        updateStatusLayout(inputModel.applyButton.text, inputModel.error, inputModel.isConnecting)
    }

    /**
     * Uses the sign-in label for the shared button, then renders the stored login model for the
     * same reason as the discovery panel.
     */
    private fun showNonSSOAccountLayout() {
        binding.nonSsoSigninContainer.nonSsoSignInLayout.visibility = VISIBLE
        binding.loggedInContainer.ucSignedInLayout.visibility = GONE
        binding.serverDomainContainer.serverDomainLayout.visibility = GONE
        initStatusLayout(R.string.uc_settings_sign_in)
        updateNonSSOAccountLayout(ucAccountPreferenceViewModel.uCAccountLoginModel)
    }

    /**
     * Returns early unless AccountLogIn is current, so a login model emitted for a hidden panel
     * does not overwrite fields.
     */
    private fun updateNonSSOAccountLayout(nonSSOAccountModel: UCAccountLoginModel) {
        val viewToShow = ucAccountPreferenceViewModel.ucAccountLoginPreferencesToShowLiveData.value
        if (viewToShow != UCAccountLoginPreferencesToShow.AccountLogIn) {
            TeamsLogger.debug(TAG, "viewToShow when update non-sso account layout: $viewToShow")
            return
        }
        binding.nonSsoSigninContainer.run {
            username.setText(nonSSOAccountModel.username)
            password.setText(nonSSOAccountModel.password)
            // The input type is set again on every render, so the password field stays masked
            // after its text is replaced.
            password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // The MDM-provided credentials overwrite the model's username and password, which is why
        // this block runs after the model values are set.
        if (ucAccountPreferenceViewModel.isMobileCucmMdmConfigEnabled()) {
            TeamsLogger.debug(TAG, "AppConfig phone service login provided")
            binding.nonSsoSigninContainer.username.setText(AppConfig.getMdmUserName())
            binding.nonSsoSigninContainer.password.setText(AppConfig.getMdmPassword())
        }

        updateStatusLayout(nonSSOAccountModel.applyButton.text, nonSSOAccountModel.error, nonSSOAccountModel.isConnecting)
    }

    /**
     * The whole status container is hidden here, so the apply button cannot be tapped while the
     * signed-in panel is shown.
     */
    private fun showLoggedInLayout() {
        binding.loggedInContainer.ucSignedInLayout.visibility = VISIBLE
        binding.serverDomainContainer.serverDomainLayout.visibility = GONE
        binding.statusContainer.statusLayout.visibility = GONE
        binding.nonSsoSigninContainer.nonSsoSignInLayout.visibility = GONE
        updateLoggedInLayout(ucAccountPreferenceViewModel.uCAccountInformationModel)
    }

    /**
     * Voicemail visibility is taken from the login health info's showVoicemailInfo flag, not from
     * the voicemail health info itself.
     */
    private fun updateLoggedInLayout(loggedInModel: UCAccountInformationModel) {
        val viewToShow = ucAccountPreferenceViewModel.ucAccountLoginPreferencesToShowLiveData.value
        if (viewToShow != UCAccountLoginPreferencesToShow.AccountInformation) {
            TeamsLogger.debug(TAG, "viewToShow when update logged in layout: $viewToShow")
            return
        }
        updateAccountInfoStatus(loggedInModel.loginHealthInfo)
        updatePhoneServiceStatus(loggedInModel.telephonyHealthInfo)
        updateVoicemailServiceStatus(loggedInModel.voicemailHealthInfo, loggedInModel.loginHealthInfo.showVoicemailInfo)
    }

    /**
     * The username row, the server row and their three dividers all follow the single showUsername
     * flag. Their text is set even when they are hidden.
     */
    private fun updateAccountInfoStatus(accountInfo: UCAccountInfo) {
        with(binding.loggedInContainer) {
            usernameLayout.visibility = if (accountInfo.showUsername) VISIBLE else GONE
            serverNameLayout.visibility = if (accountInfo.showUsername) VISIBLE else GONE
            usernameTopDivider.visibility = if (accountInfo.showUsername) VISIBLE else GONE
            usernameBottomDivider.visibility = if (accountInfo.showUsername) VISIBLE else GONE
            serverNameBottomDivider.visibility = if (accountInfo.showUsername) VISIBLE else GONE
            signedInUserName.text = accountInfo.username
            serverName.text = accountInfo.serverAddress
        }
        // The status label is followed by the clickable action names. LinkMovementMethod is
        // installed only when actions exist, and ClickableSpan taps are delivered only with it in
        // place.
        var spannableStringBuilder = SpannableStringBuilder(accountInfo.statusLabel)
        val spanActionString = getSpanActions(accountInfo.actions, true)
        if (spanActionString.isNotEmpty()) {
            spannableStringBuilder.append(spanActionString)
            binding.loggedInContainer.accountErrorInfo.movementMethod = LinkMovementMethod.getInstance()
        }
        // On success the status label goes into the success label. The error container appears
        // only when the state is not success and the label plus actions is non-empty. For example,
        // InProgress with an empty label and no actions leaves the container hidden.
        val loginSuccess = accountInfo.state == UCAccountLoginHealthState.Success
        with(binding.loggedInContainer) {
            accountLoginSuccessLabel.visibility = if (loginSuccess) VISIBLE else GONE
            accountErrorInfoContainer.visibility = if (!loginSuccess && spannableStringBuilder.isNotEmpty()) VISIBLE else GONE
            accountErrorInfo.text = spannableStringBuilder
            if (loginSuccess) {
                binding.loggedInContainer.accountLoginSuccessLabel.text = accountInfo.statusLabel
            } else {
                // Outside success, the static indicator and the progress indicator swap:
                // InProgress shows the progress indicator, and every other non-success state shows
                // the static indicator.
                if (accountInfo.state == UCAccountLoginHealthState.InProgress) {
                    binding.loggedInContainer.accountInfoIndicator.visibility = GONE
                    binding.loggedInContainer.accountInfoProgressIndicator.visibility = VISIBLE
                } else {
                    binding.loggedInContainer.accountInfoIndicator.visibility = VISIBLE
                    binding.loggedInContainer.accountInfoProgressIndicator.visibility = GONE
                }
            }
        }
    }

    /**
     * Connected and ConnectedInSRSTMode render identically, as do Disconnected and
     * NoDeviceConfigured. States not listed leave the label and icon as the previous render set
     * them.
     */
    private fun updatePhoneServiceStatus(telephonyHealthInfo: UCAccountTelephonyHealthInfo) {
        when (telephonyHealthInfo.state) {
            UCAccountTelephonyHealthState.Connecting -> {
                binding.loggedInContainer.phoneServiceStatusLabel.text =
                    getString(R.string.uc_settings_phone_service_connecting)
                binding.loggedInContainer.phoneServiceStatusIcon.visibility = GONE
                binding.loggedInContainer.phoneServiceProgressBar.visibility =
                    VISIBLE
            }
            UCAccountTelephonyHealthState.Connected,
            UCAccountTelephonyHealthState.ConnectedInSRSTMode -> {
                binding.loggedInContainer.phoneServiceStatusLabel.text =
                    getString(R.string.uc_settings_connected)
                binding.loggedInContainer.phoneServiceStatusIcon.setImageDrawable(
                    ImageUtils.getDrawable(
                        resources,
                        R.drawable.ic_check_circle_green_20,
                        null
                    )
                )
                binding.loggedInContainer.phoneServiceStatusIcon.visibility = VISIBLE
                binding.loggedInContainer.phoneServiceProgressBar.visibility = GONE
                binding.loggedInContainer.phoneServiceErrorInfo.visibility = GONE
            }
            UCAccountTelephonyHealthState.Disconnected -> {
                binding.loggedInContainer.phoneServiceStatusLabel.text =
                    getString(R.string.uc_settings_disconnected)
                binding.loggedInContainer.phoneServiceStatusIcon.setImageDrawable(
                    ImageUtils.getDrawable(
                        resources,
                        R.drawable.ic_clear_octagonal_red_20,
                        null
                    )
                )
                binding.loggedInContainer.phoneServiceStatusIcon.visibility = VISIBLE
                binding.loggedInContainer.phoneServiceProgressBar.visibility = GONE
            }
            UCAccountTelephonyHealthState.NoDeviceConfigured -> {
                binding.loggedInContainer.phoneServiceStatusLabel.text =
                    getString(R.string.uc_settings_disconnected)
                binding.loggedInContainer.phoneServiceStatusIcon.setImageDrawable(
                    ImageUtils.getDrawable(
                        resources,
                        R.drawable.ic_clear_octagonal_red_20,
                        null
                    )
                )
                binding.loggedInContainer.phoneServiceStatusIcon.visibility = VISIBLE
                binding.loggedInContainer.phoneServiceProgressBar.visibility = GONE
            }
            else -> {
                // Do nothing
            }
        }
        // The error row's visibility and text are always recomputed from the error string plus the
        // actions, whatever the state branch did above. Both empty means the row is hidden.
        val spannableStringBuilder = SpannableStringBuilder(telephonyHealthInfo.errorString)
        val spanActionString = getSpanActions(telephonyHealthInfo.actions, false)
        if (spanActionString.isNotEmpty()) {
            spannableStringBuilder.append(spanActionString)
            binding.loggedInContainer.phoneServiceErrorInfo.movementMethod = LinkMovementMethod.getInstance()
        }
        binding.loggedInContainer.phoneServiceErrorInfo.visibility =
            if (spannableStringBuilder.isNotEmpty()) VISIBLE else GONE
        binding.loggedInContainer.phoneServiceErrorInfo.text = spannableStringBuilder
    }

    /**
     * Follows the same render pattern as updatePhoneServiceStatus, with the outer container
     * toggled by the caller's flag.
     */
    private fun updateVoicemailServiceStatus(
        voicemailHealthInfo: UCAccountVoicemailHealthInfo,
        showVoicemailServiceLayout: Boolean
    ) {
        // The container is toggled first, but the inner views are still updated when the container
        // is hidden. They are therefore current if it is shown later.
        binding.loggedInContainer.voicemailServiceContainer.visibility =
            if (showVoicemailServiceLayout) VISIBLE else GONE
        // Connecting here uses the general connecting string rather than the phone-specific one.
        // States not listed leave the label and icon unchanged.
        when (voicemailHealthInfo.state) {
            UCAccountVoicemailHealthState.Connecting -> {
                binding.loggedInContainer.voicemailServiceStatusLabel.setText(getString(R.string.uc_settings_connecting))
                binding.loggedInContainer.voicemailServiceStatusIcon.visibility = GONE
                binding.loggedInContainer.voicemailServiceProgressBar.visibility = VISIBLE
            }
            UCAccountVoicemailHealthState.Connected -> {
                binding.loggedInContainer.voicemailServiceStatusLabel.setText(getString(R.string.uc_settings_connected))
                binding.loggedInContainer.voicemailServiceStatusIcon.setImageDrawable(
                    ImageUtils.getDrawable(
                        resources,
                        R.drawable.ic_check_circle_green_20,
                        null
                    )
                )
                binding.loggedInContainer.voicemailServiceStatusIcon.visibility = VISIBLE
                binding.loggedInContainer.voicemailServiceProgressBar.visibility = GONE
                binding.loggedInContainer.voicemailServiceErrorInfo.visibility = GONE
            }
            UCAccountVoicemailHealthState.Disconnected -> {
                binding.loggedInContainer.voicemailServiceStatusLabel.setText(getString(R.string.uc_settings_disconnected))
                binding.loggedInContainer.voicemailServiceStatusIcon.setImageDrawable(
                    ImageUtils.getDrawable(
                        resources,
                        R.drawable.ic_clear_octagonal_red_20,
                        null
                    )
                )
                binding.loggedInContainer.voicemailServiceStatusIcon.visibility = VISIBLE
                binding.loggedInContainer.voicemailServiceProgressBar.visibility = GONE
            }
            else -> {
                // Do nothing
            }
        }
        // As for the phone row, the error row's visibility comes from the combined error text and
        // actions.
        val spannableStringBuilder = SpannableStringBuilder(voicemailHealthInfo.errorString)
        val spanActionString = getSpanActions(voicemailHealthInfo.actions, false)
        if (spanActionString.isNotEmpty()) {
            spannableStringBuilder.append(spanActionString)
            binding.loggedInContainer.voicemailServiceErrorInfo.movementMethod = LinkMovementMethod.getInstance()
        }
        binding.loggedInContainer.voicemailServiceErrorInfo.visibility =
            if (spannableStringBuilder.isNotEmpty()) VISIBLE else GONE
        binding.loggedInContainer.voicemailServiceErrorInfo.text = spannableStringBuilder
    }

    /**
     * Builds one clickable span per recovery action, each preceded by a separator. For actions
     * named A and B the result is " A | B". An empty list gives an empty builder, so callers skip
     * installing the movement method.
     */
    private fun getSpanActions(actions: List<UCConnectionRecoveryActionInfo>, isAccountInfo: Boolean): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        for (actionInfo in actions) {
            val action = SpannableString(actionInfo.name)
            action.setSpan(object : ClickableSpan() {
                // Every tap asks the view model to perform the action. OpenHealthChecker
                // additionally navigates to the health checker screen.
                override fun onClick(widget: View) {
                    ucAccountPreferenceViewModel.performRecovery(actionInfo.action)
                    if (actionInfo.action == UCConnectionRecoveryAction.OpenHealthChecker) {
                        findNavController().navigateOrCatch(
                            context,
                            MainNavDirections.actionGlobalHealthCheckerFragment()
                        )
                    }
                }

                // Links in the account status use the error color and are underlined. Links in the
                // phone and voicemail rows use the action color without an underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    if (isAccountInfo) {
                        ds.color = ContextCompat.getColor(requireContext(), R.color.teams_settings_phone_service_error_text)
                        ds.isUnderlineText = true
                    } else {
                        ds.color = ContextCompat.getColor(requireContext(), R.color.teams_settings_phone_service_connection_action)
                        ds.isUnderlineText = false
                    }
                }
            }, 0, action.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The first action gets a single space so it sits apart from the preceding status
            // text. Each later action gets " | ".
            if (actionInfo == actions.first()) {
                spannableStringBuilder.append(" ")
            } else {
                spannableStringBuilder.append(" | ")
            }
            spannableStringBuilder.append(action)
        }
        return spannableStringBuilder
    }

    /**
     * Either field alone is enough. For example, a blank server address with domain "d" passes and
     * is sent as an empty server string plus "d". The backup field is not read here.
     */
    private fun setupAddressServerAndDomain() {
        TeamsLogger.debug(TAG, "setupAddressServerAndDomain")
        val serverAddress = binding.serverDomainContainer.serverAddress.text.trim()
        val domain = binding.serverDomainContainer.ucDomain.text.trim()
        // The trimmed values are sent, so surrounding whitespace never reaches the view model.
        if (serverAddress.isNotEmpty() || domain.isNotEmpty()) {
            UIUtils.hideSoftKeyboard(requireContext(), requireView())
            ucAccountPreferenceViewModel.setManualUDSServerAndUCDomain(serverAddress.toString(), domain.toString())
        } else {
            Toaster.showShort(context, R.string.uc_settings_phone_service_address_domain_not_empty)
        }
    }

    /**
     * Both fields are required after trimming. A null editable text is treated as empty, so it
     * fails the check and shows the toast instead of sending.
     */
    private fun nonSSOLogin() {
        TeamsLogger.debug(TAG, "nonSSOLogin")
        val username = binding.nonSsoSigninContainer.username.text?.trim() ?: ""
        val password = binding.nonSsoSigninContainer.password.text?.trim() ?: ""
        if (username.isNotEmpty() && password.isNotEmpty()) {
            UIUtils.hideSoftKeyboard(requireContext(), requireView())
            ucAccountPreferenceViewModel.loginWithUserNamePassword(username.toString(), password.toString())
        } else {
            Toaster.showShort(context, R.string.uc_settings_phone_service_user_name_password_not_empty)
        }
    }
}

/**
 * A file-private tag shared by all debug logging in this fragment.
 */
private const val TAG = "PhoneServicePreference"
