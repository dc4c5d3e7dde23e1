/*
 * The arguments of the cloud storage accounts page, in the form the navigation's argument classes
 * take: the account and provider to show (none to list them all), whether to reconnect, where the
 * connection was started from, and whether it was opened from the settings.
 */
package com.daltadex.teams.ui.ecm;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AccountManagementFragmentArgs {
    private final Bundle arguments;

    private AccountManagementFragmentArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public Bundle toBundle() {
        return new Bundle(arguments);
    }

    public static final class Builder {
        private final Bundle arguments = new Bundle();

        public Builder(@Nullable String accountId, @Nullable String providerId, boolean reconnect, @NonNull EcmConnectionSource connectionSource) {
            arguments.putString("accountId", accountId);
            arguments.putString("providerId", providerId);
            arguments.putBoolean("reconnect", reconnect);
            arguments.putSerializable("connectionSource", connectionSource);
        }

        @NonNull
        public Builder setFromPreference(boolean fromPreference) {
            arguments.putBoolean("fromPreference", fromPreference);
            return this;
        }

        @NonNull
        public AccountManagementFragmentArgs build() {
            return new AccountManagementFragmentArgs(arguments);
        }
    }
}
