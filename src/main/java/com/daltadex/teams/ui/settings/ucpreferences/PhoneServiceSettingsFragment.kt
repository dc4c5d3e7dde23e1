/*
 * Hosts a Compose screen for phone-service sign-in settings that shows server discovery,
 * credential login or account information, depending on which preference the view model says to
 * show. Each view starts from the view model's current value and then follows its LiveData with
 * neverEqualPolicy, so every emission recomposes even when it equals the previous one. Entered
 * text is checked for emptiness before it goes to the view model, and empty input shows a toast
 * instead. Back navigation closes the pane on medium or expanded devices and pops the navigation
 * back stack otherwise.
 */
package com.daltadex.teams.ui.settings.ucpreferences

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.UCAccountInformationModel
import com.daltadex.scf.commonhead.models.UCAccountLoginModel
import com.daltadex.scf.commonhead.models.UCAccountLoginPreferencesToShow
import com.daltadex.scf.commonhead.models.UCAccountServiceDiscoveryModel
import com.daltadex.scf.commonhead.models.UCConnectionRecoveryAction
import com.daltadex.teams.MainNavDirections
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.ui.observeAsState
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.navigateOrCatch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * This fragment is to handle phone service on-prem sigin options. Host and domain entry,
 * credentials entry, current sign-in account display and troubleshooting steps are displayed
 * based on the current status.
 */
class PhoneServiceSettingsFragment : BaseFragment() {

    /**
     * Resolved through Koin's viewModel delegate on first access, so it is shared by every
     * composable in this fragment for the fragment's lifetime.
     */
    private val ucAccountPreferenceViewModel: UCAccountPreferencesViewModel by viewModel()

    @SuppressLint("PrivateResource", "CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed and rebuilt on the next onCreateView.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {

                // if current is medium or expanded screen device, this toolbar can't be navigated.
                BackHandler(false) {
                    // Because the handler is created with enabled set to false, it does not
                    // consume system back presses, and this lambda is not run through it.
                    backNavigation()
                }

                val mediumOrExpandedDevice = OSUtils.isMediumOrExpandedDevice(requireActivity())
                val hasNavUpVal =
                    !mediumOrExpandedDevice || (mediumOrExpandedDevice && toolbarHasNavUp())

                WebexTeamsTheme(toolkitThemeType) {
                    ContentView()
                }
            }
        }

    /**
     * By clicking back button, app should jump to previous page in normal case. But for medium or
     * expanded screen condition, the settings pane will be always displayed as separate panel.
     * so jump to previous page is not necessary for this case.
     */
    private fun backNavigation() {
        // On a medium or expanded device the pane is closed first and the back press is then
        // forwarded to the activity; on a compact device only the top navigation destination is
        // popped.
        if (OSUtils.isMediumOrExpandedDevice(requireActivity())) {
            (activity as? TeamsActivity)?.closePane()
            callActivityOnBackPressed()
        } else {
            findNavController().popBackStack()
        }
    }

    companion object {
        /**
         * Log tag for the debug lines written each time one of the three views composes.
         */
        private const val TAG = "PhoneServicePreference"
    }

    @Composable
    fun ContentView() {
        val uCLoginPreferencesToShow =
            ucAccountPreferenceViewModel.uCAccountLoginPreferencesToShow
        // The current value is the initial state, so the first frame draws without waiting for
        // LiveData; neverEqualPolicy makes a re-posted identical value still recompose.
        val observeLoginPreferenceToShow by observeAsState(
            ucAccountPreferenceViewModel.ucAccountLoginPreferencesToShowLiveData,
            uCLoginPreferencesToShow, neverEqualPolicy()
        )
        // Each branch composes a single view; a null value composes nothing, which leaves the
        // screen empty until a non-null preference arrives.
        when (observeLoginPreferenceToShow) {
            UCAccountLoginPreferencesToShow.ServiceDiscovery -> ServiceDiscoveryLoginView()

            UCAccountLoginPreferencesToShow.AccountLogIn -> AccountLoginView()

            UCAccountLoginPreferencesToShow.AccountInformation -> AccountInformationView()

            null -> {
            }
        }
    }

    @Composable
    fun ServiceDiscoveryLoginView() {
        // This runs on every recomposition of this function, so the line can appear many times for
        // one visit to the screen.
        TeamsLogger.debug(TAG, "service discovery login")
        val serviceDiscoveryModel = ucAccountPreferenceViewModel.uCAccountServiceDiscoveryModel
        val serviceDiscoveryModelState = observeAsState(
            ucAccountPreferenceViewModel.ucAccountServiceDiscoveryModelLiveData,
            serviceDiscoveryModel, neverEqualPolicy()
        )
        val keyboard = LocalSoftwareKeyboardController.current
        val ctx = LocalContext.current
        UCServiceDiscoveryLoginView(
            serviceDiscoveryModelState.value
        ) { udsServerAddressEntry: String, ucconPluginDomainEntry: String ->
            if (udsServerAddressEntry.isNotEmpty() || ucconPluginDomainEntry.isNotEmpty()) {
                // The controller can be null when no software keyboard controller is available, so
                // hiding is skipped then.
                if (keyboard != null) {
                    keyboard.hide()
                }
                ucAccountPreferenceViewModel.setManualUDSServerAndUCDomain(
                        udsServerAddressEntry, ucconPluginDomainEntry
                    )
            } else {
                Toaster.showShort(
                    ctx,
                    R.string.uc_settings_phone_service_address_domain_not_empty
                )
            }
        }
    }

    @Composable
    fun AccountLoginView() {
        TeamsLogger.debug(TAG, "account login")
        val loginModel = ucAccountPreferenceViewModel.uCAccountLoginModel
        val loginModelState = observeAsState(
            ucAccountPreferenceViewModel.ucAccountLoginModelLiveData,
            loginModel, neverEqualPolicy()
        )
        val keyboard = LocalSoftwareKeyboardController.current
        val ctx = LocalContext.current
        UCAccountLoginView(
            loginModelState.value
        ) { userNameEntry: String, passwordEntry: String ->
            if (userNameEntry.isNotEmpty() && passwordEntry.isNotEmpty()) {
                if (keyboard != null) {
                    keyboard.hide()
                }
                ucAccountPreferenceViewModel.loginWithUserNamePassword(
                        userNameEntry, passwordEntry
                    )
            } else {
                Toaster.showShort(
                    ctx,
                    R.string.uc_settings_phone_service_user_name_password_not_empty
                )
            }
        }
    }

    @Composable
    fun AccountInformationView() {
        TeamsLogger.debug(TAG, "show account information")
        // Snapshot used as the initial state until the LiveData emits.
        val accountInfo = ucAccountPreferenceViewModel.uCAccountInformationModel
        val accountInfoState = observeAsState(
            ucAccountPreferenceViewModel.ucAccountInformationModelLiveData,
            accountInfo, neverEqualPolicy()
        )
        val context = LocalContext.current
        UCAccountInformationView(
            model = accountInfoState.value
        ) { action ->
            ucAccountPreferenceViewModel.performRecovery(action)
            if (action == UCConnectionRecoveryAction.OpenHealthChecker) {
                val controller = findNavController()
                controller.navigateOrCatch(
                    context,
                    MainNavDirections.actionGlobalHealthCheckerFragment()
                )
            }
        }
    }
}
