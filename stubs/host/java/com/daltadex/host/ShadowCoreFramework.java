/*
 * Stands in for the native core's start-up and sign-in state (a Robolectric shadow of
 * CoreFramework's natives). A user is signed in when the app's "core_stand_in" preferences hold
 * the email they signed in with ("signed_in_email"), which the onboarding stand-in writes.
 */
package com.daltadex.host;

import android.content.Context;

import com.daltadex.scf.CoreFramework;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CoreFramework.class)
public class ShadowCoreFramework {
    public static final String PREFS = "core_stand_in";
    public static final String SIGNED_IN_EMAIL = "signed_in_email";

    @Implementation
    protected void startNative() {
    }

    @Implementation
    protected boolean isUserLoggedInNative() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(SIGNED_IN_EMAIL, null) != null;
    }
}
