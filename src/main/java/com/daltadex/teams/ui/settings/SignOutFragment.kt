/*
 * The sign-out screen. It says that the user is being signed out and signs them out of the core
 * once (not again when it is made anew). Where the service has an end-session page (a browser
 * sign-in), the hosting onboarding sign-out activity opens it and then closes the app; otherwise
 * the app closes at once. The deathrattle argument tells why the service ended the session, if it
 * did.
 */
package com.daltadex.teams.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.daltadex.scf.CoreFramework
import com.daltadex.teams.Deathrattle
import com.daltadex.teams.databinding.FragmentSignOutBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.onboarding.OnboardingSignOutActivity
import com.daltadex.teams.ui.appwidget.WebexTeamsGlanceWidget
import com.daltadex.teams.util.BrowserUtils
import com.daltadex.teams.util.LoginUtils
import org.koin.android.ext.android.inject

class SignOutFragment : Fragment() {
    private val coreFramework: CoreFramework by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSignOutBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) return

        val deathrattle = arguments?.let { BundleCompat.getParcelable(it, "DEATHRATTLE_TAG", Deathrattle::class.java) }
        TeamsLogger.info(TAG, "signing out, deathrattle: $deathrattle")
        coreFramework.signOut()
        // The home screen's widget asks to sign in again.
        WebexTeamsGlanceWidget.updateSignedIn(requireContext(), signedIn = false, callingLicense = false)

        val activity = requireActivity()
        val logoutUrl = coreFramework.logoutUrl.orEmpty()
        if (logoutUrl.isNotEmpty() && activity is OnboardingSignOutActivity) {
            activity.performEndSessionRequestViaCustomTabs(logoutUrl, BrowserUtils.buildBrowserConfig(logoutUrl))
        } else {
            activity.finishAndRemoveTask()
            LoginUtils.closeApp()
        }
    }

    private companion object {
        const val TAG = "SignOut"
    }
}
