/*
 * The moves out of the do-not-disturb selector, as the navigation compiler writes them: to the
 * calling service's web page of the given kind.
 */
package com.daltadex.teams.ui.presence.donotdisturb;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.daltadex.teams.R;
import com.daltadex.teams.ui.settings.calls.CallSettingsWebviewType;

/**
 * Provides the single navigation action out of the do-not-disturb selector, carrying which
 * calling-settings web page to open. The static factory builds an action object that supplies the
 * action id from the navigation graph and packs the page type into a Bundle when navigation asks
 * for its arguments.
 */
public class DoNotDisturbSelectorFragmentDirections {
    /**
     * The private constructor leaves the static factory as the only way to get an action.
     */
    private DoNotDisturbSelectorFragmentDirections() {
    }

    @NonNull
    public static ActionDoNotDisturbSelectorFragmentToCallSettingsWebViewFragment actionDoNotDisturbSelectorFragmentToCallSettingsWebViewFragment(@NonNull CallSettingsWebviewType webviewType) {
        return new ActionDoNotDisturbSelectorFragmentToCallSettingsWebViewFragment(webviewType);
    }

    public static class ActionDoNotDisturbSelectorFragmentToCallSettingsWebViewFragment implements NavDirections {
        private final CallSettingsWebviewType webviewType;

        private ActionDoNotDisturbSelectorFragmentToCallSettingsWebViewFragment(@NonNull CallSettingsWebviewType webviewType) {
            this.webviewType = webviewType;
        }

        @NonNull
        public CallSettingsWebviewType getWebviewType() {
            return webviewType;
        }

        @Override
        public int getActionId() {
            return R.id.action_doNotDisturbSelectorFragment_to_callSettingsWebViewFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The type travels as a Serializable under "webviewType"; the receiving side must read
            // the same key.
            bundle.putSerializable("webviewType", webviewType);
            return bundle;
        }
    }
}
