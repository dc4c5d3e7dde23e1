/*
 * The configuration an administrator sets for the app on a managed device (Android's application
 * restrictions). Onboarding reads the login hint from it: the email to sign in with.
 */
package com.daltadex.teams.onboarding

import android.content.Context
import android.content.RestrictionsManager

class AppConfig(private val context: Context) {
    fun getLoginHint(): String {
        val restrictions = (context.getSystemService(Context.RESTRICTIONS_SERVICE) as? RestrictionsManager)?.applicationRestrictions
        return restrictions?.getString(KEY_LOGIN_HINT).orEmpty()
    }

    companion object {
        const val KEY_LOGIN_HINT = "login_hint"
    }
}
