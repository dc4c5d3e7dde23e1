/*
 * The arguments of the call settings page, in the form the navigation's argument classes take:
 * which part of the page to show (callSettingType).
 */
package com.daltadex.teams.ui.settings.calls;

import android.os.Bundle;
import androidx.annotation.NonNull;

/**
 * Reads and writes the call settings page's one argument, callSettingType, in a Bundle. fromBundle
 * falls back to Calling when the Bundle holds none, and toBundle writes the value back under the
 * same key.
 */
public class CallSettingsFragmentArgs {
    private final CallSettingType callSettingType;

    private CallSettingsFragmentArgs(CallSettingType callSettingType) {
        this.callSettingType = callSettingType;
    }

    @NonNull
    public static CallSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CallSettingType type = (CallSettingType) bundle.getSerializable("callSettingType");
        // An empty Bundle yields Calling, which is what CallSettingsFragment gets when it is
        // opened without arguments.
        return new CallSettingsFragmentArgs(type == null ? CallSettingType.Calling : type);
    }

    public CallSettingType getCallSettingType() {
        return callSettingType;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        // Uses the same key that fromBundle reads, so a round trip through a Bundle keeps the
        // type.
        result.putSerializable("callSettingType", callSettingType);
        return result;
    }

    /**
     * Builds the args from a type given explicitly, with no default.
     */
    public static final class Builder {
        private final CallSettingType callSettingType;

        public Builder(@NonNull CallSettingType callSettingType) {
            this.callSettingType = callSettingType;
        }

        @NonNull
        public CallSettingsFragmentArgs build() {
            return new CallSettingsFragmentArgs(callSettingType);
        }
    }
}
