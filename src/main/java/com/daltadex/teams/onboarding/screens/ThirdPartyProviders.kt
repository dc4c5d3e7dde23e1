/*
 * The third-party accounts the sign-in service may offer, by the name it gives them, each with
 * the label that reads its button out.
 */
package com.daltadex.teams.onboarding.screens

import androidx.annotation.StringRes
import com.daltadex.teams.R

enum class ThirdPartyProviders(@StringRes val accessibilityLabel: Int) {
    Google(R.string.onboarding_sign_in_with_google),
    Apple(R.string.onboarding_sign_in_with_apple),
    Outlook(R.string.onboarding_sign_in_with_outlook)
}
