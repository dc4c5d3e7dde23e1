/*
 * Shows the About screen during onboarding and picks its form by device size. On medium or
 * expanded screens it appears as a dialog over this activity, which ends as the dialog closes. Otherwise it is added as an embedded
 * fragment, with arguments that mark it as coming from onboarding and not shown as a dialog.
 */
package com.daltadex.teams.onboarding

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.add
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseActivity
import com.daltadex.teams.ui.settings.AboutPreferenceFragment as AboutFragment
import com.daltadex.teams.util.OSUtils

class OnboardingAboutActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.activity_onboarding_about, null))

        val fragmentManager: FragmentManager = supportFragmentManager
        if (OSUtils.isMediumOrExpandedDevice(this)) {
            // Medium or expanded device: display About as a dialog fragment
            if (fragmentManager.findFragmentByTag("ABOUT_DIALOG_FRAGMENT") == null) {
                AboutFragment
                    .newInstance(true, true).show(
                        fragmentManager,
                        "ABOUT_DIALOG_FRAGMENT",
                    )
            }
            // The activity's own window holds nothing else: closing the dialog ends it (a turn of the device does not).
            fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    if (f is AboutFragment && !isChangingConfigurations) finish()
                }
            }, false)
        } else {
            // Otherwise display About as a regular fragment
            val args =
                bundleOf(
                    "FROM_ONBOARDING" to true,
                    "showFragmentAsDialog" to false,
                )
            if (fragmentManager.findFragmentById(R.id.fragment_container_view) == null) {
                fragmentManager.beginTransaction().apply {
                    add<AboutFragment>(R.id.fragment_container_view, args = args)
                    commit()
                }
            }
        }

        // Set after either branch, so the onboarding background shows behind both the dialog and
        // the embedded fragment.
        window.decorView.setBackgroundResource(R.drawable.onboarding_background)
    }
}
