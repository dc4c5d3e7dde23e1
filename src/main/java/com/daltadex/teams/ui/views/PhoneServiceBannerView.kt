/*
 * Shows a banner about the phone service connection. It stays hidden when the service is
 * connected, has no device configured, or errors are suppressed; it shows a neutral connecting
 * message while connecting, and a warning otherwise. Callers drive it through
 * showPhoneServicesIndicatorIfNeeded, which reads the health value from UCConnectionManager and
 * the calling flags from the settings view model. Tapping the banner tries a recovery action and
 * falls back to opening phone service settings. Tapping the close icon suppresses future errors
 * and hides the banner.
 */
package com.daltadex.teams.ui.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.daltadex.scf.commonhead.models.CallSettingsHealthState
import com.daltadex.scf.commonhead.viewmodels.ISettingsViewModel
import com.daltadex.teams.MainNavDirections
import com.daltadex.teams.R
import com.daltadex.teams.databinding.PhoneServiceConnectionStateIndicatorBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.notifications.PushNotificationUtils
import com.daltadex.teams.ui.calls.UCConnectionManager
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.ViewUtils
import com.daltadex.teams.util.dp
import com.daltadex.teams.util.navigateOrCatch
import org.koin.core.context.GlobalContext

/**
 * Show phone service error view
 * Data is from [UCConnectionManager.ucConnectionHealthLiveData]
 */
class PhoneServiceBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Resolved lazily from the global Koin container on first use, so Koin must already be started
     * before the banner is shown or tapped.
     */
    private val scfSettingViewModel: ISettingsViewModel by GlobalContext.get().inject()
    private val ucConnectionManager: UCConnectionManager by GlobalContext.get().inject()
    /**
     * Read only when an error is shown, so a change takes effect on the next
     * showPhoneServicesIndicatorIfNeeded call.
     */
    private var showCloseIcon = true
    private val binding = PhoneServiceConnectionStateIndicatorBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        setOnClickListener()
        hideView()
        ViewUtils.clipToRoundRect(binding.warningArea, 16.dp)
    }

    /**
     * Call after [PhoneServiceBannerView] is initialized
     */
    fun hideCloseIcon() {
        showCloseIcon = false
    }

    fun showPhoneServicesIndicatorIfNeeded() {
        // Reads the current LiveData value once instead of observing it. A null value gives a null
        // state, which falls to the error branch unless the hide check returns first.
        val healthInfo = ucConnectionManager.ucConnectionHealthLiveData.value
        val state = healthInfo?.state
        TeamsLogger.debug("PhoneServiceNavigation", "phone service connection state -> $state")

        // Hide if phone service errors were disabled or both ecc and broad works were unchecked
        if (shouldHidePhoneServiceIndicator()) {
            TeamsLogger.debug("PhoneServiceNavigation", "don't need to show the phone service error banner")
            hideView()
            return
        }

        when (state) {
            CallSettingsHealthState.Connected,
            CallSettingsHealthState.NoDeviceConfigured -> hideView()
            CallSettingsHealthState.Connecting -> showConnecting()
            else -> {
                // - For other issues, show error content with close icon
                showErrorContent(R.string.uc_login_phone_services_disconnected)
            }
        }
    }

    private fun setOnClickListener() {
        setOnClickListener {
            val healthInfo = ucConnectionManager.ucConnectionHealthLiveData.value
            val connectionState = healthInfo?.state

            // Taps are ignored while connecting, because the banner then shows no error to act on.
            if (connectionState == CallSettingsHealthState.Connecting) return@setOnClickListener

            // Trigger recovery action if available, otherwise open phone service settings
            val needRecovery = ucConnectionManager.performGeneralRecoveryAction()
            if (!needRecovery) {
                openPhoneServiceSettings()
            }
        }

        // Ignore phone service error info
        binding.closeIcon.setOnClickListener {
            // The suppression is stored in the manager, so later show calls return early through
            // shouldHidePhoneServiceIndicator.
            ucConnectionManager.disableShowPhoneServiceError()
            hideView()
        }
    }

    /**
     * Set large touch area on close button, reset touch area after layout.
     */
    private fun setCloseIconTouchArea() {
        val rect = Rect()
        binding.closeIcon.getHitRect(rect)

        // Hit rect of the target is not ready.
        // Add a pre-draw listener to set the rect after hit rect is ready.
        if (rect.isEmpty) {
            // doOnPreDraw runs once, on the next pre-draw pass, after layout has given the icon
            // its bounds.
            binding.closeIcon.doOnPreDraw {
                rect.setEmpty()
                it.getHitRect(rect)
                // Give 12dp padding for every side
                rect.inset(-12.dp, -12.dp)
                binding.warningArea.touchDelegate =
                    TouchDelegate(rect, binding.closeIcon)
            }
        }
        // Hit rect is ready. Give 12dp padding for every side
        else {
            // Negative insets grow the rect; for example, a 24dp icon gets a 48dp-square area. The
            // delegate on warningArea forwards touches inside that area to the icon.
            rect.inset(-12.dp, -12.dp)
            binding.warningArea.touchDelegate =
                TouchDelegate(rect, binding.closeIcon)
        }
    }

    private fun openPhoneServiceSettings() {
        TeamsLogger.debug("PhoneServiceNavigation", "open phone service settings")
        // Larger layouts go through the general settings screen and pass the UC preference
        // destination as an ordinal for that screen to open. Compact layouts go straight to the UC
        // account preferences screen.
        val direction: NavDirections = if (OSUtils.isMediumOrExpandedDevice(context)) {
            MainNavDirections.actionGlobalSettingsFragment().apply {
                settingsDestination = PushNotificationUtils.NotificationDestination.UC_PREFERENCE_FRAGMENT.ordinal
            }
        } else {
            MainNavDirections.actionGlobalUcAccountPreferencesFragment()
        }
        Navigation.findNavController(this).navigateOrCatch(context, direction)
    }

    private fun showConnecting() {
        with(binding) {
            warningIcon.visibility = View.GONE
            closeIcon.visibility = View.GONE
            // Clears any enlarged close-icon touch area left from an earlier error display, since
            // the icon is now gone.
            warningArea.touchDelegate = null
            errorText.text = context.getString(R.string.uc_settings_phone_service_connecting)
            errorText.setTextColor(ContextCompat.getColor(context, R.color.theme_text_accent_normal_ldt))
            warningArea.setBackgroundResource(R.color.theme_background_alert_theme_normal_ldt)
        }
        visibility = View.VISIBLE
    }

    private fun showErrorContent(@StringRes contentId: Int, showCloseButton: Boolean = true) {
        with(binding) {
            warningIcon.visibility = View.VISIBLE
            // The icon shows only when both this call and showCloseIcon allow it. The only caller
            // in this class passes the default value of true.
            closeIcon.visibility = if (showCloseButton && showCloseIcon) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // If close button is hidden, we need to remove touch delegate too.
            if (showCloseButton && showCloseIcon) {
                setCloseIconTouchArea()
            } else {
                warningArea.touchDelegate = null
            }

            errorText.text = context.getString(contentId)
            errorText.setTextColor(ContextCompat.getColor(context, R.color.theme_text_warning_normal_ldt))
            warningArea.setBackgroundResource(R.color.theme_background_alert_warning_normal_ldt)
        }
        visibility = View.VISIBLE
    }

    private fun hideView() {
        visibility = View.GONE
    }

    /**
     * Because && binds tighter than ||, this hides the banner when neither ECC nor BroadWorks
     * calling is enabled, or when errors were suppressed. For example, ECC on, BroadWorks off and
     * no suppression gives false, so the banner may show.
     */
    private fun shouldHidePhoneServiceIndicator() =
        !scfSettingViewModel.isEccCallingEnabled() && !scfSettingViewModel.isBroadWorksCallingEnabled()
                || ucConnectionManager.isShowPhoneServiceErrorDisabled()
}
