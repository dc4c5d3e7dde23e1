/*
 * The moves out of the calling settings page, as the navigation compiler writes them: to the
 * pages of its rows (auto answer, dial via office, single number reach, blocked numbers, phone
 * service, call forwarding, the emergency address, the calling service's web pages and the
 * preferred way of dialing).
 */
package com.daltadex.teams.ui.settings.calling;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daltadex.teams.R;
import com.daltadex.teams.ui.settings.calls.CallSettingsWebviewType;

/**
 * Builds the NavDirections the calling settings page passes to its navigation controller, with one
 * static factory per move. Eight of the ten moves carry no argument and just wrap their action id
 * in an ActionOnlyNavDirections. The single number reach and web view moves each carry one value
 * and use the nested classes below, which put that value in a Bundle under the name the
 * destination reads. The nested classes have private constructors, so callers get them only
 * through these factories.
 */
public class CallingSettingsFragmentDirections {
    /**
     * Holds only static members, so it is never instantiated.
     */
    private CallingSettingsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionCallingSettingsFragmentToCallAutoAnswerSettingFragment() {
        return new ActionOnlyNavDirections(R.id.action_callingSettingsFragment_to_callAutoAnswerSettingFragment);
    }

    @NonNull
    public static NavDirections actionCallingSettingsFragmentToCallDvoSettingFragment() {
        return new ActionOnlyNavDirections(R.id.action_callingSettingsFragment_to_callDvoSettingFragment);
    }

    /**
     * Returns the concrete type rather than NavDirections, so callers can read the flag back with
     * getIsUcmSNR before navigating.
     */
    @NonNull
    public static ActionCallingSettingsFragmentToCallSNRSettingFragment actionCallingSettingsFragmentToCallSNRSettingFragment(boolean isUcmSNR) {
        return new ActionCallingSettingsFragmentToCallSNRSettingFragment(isUcmSNR);
    }

    @NonNull
    public static NavDirections actionCallingSettingsFragmentToBlockListSettingFragment() {
        return new ActionOnlyNavDirections(R.id.action_callingSettingsFragment_to_blockListSettingFragment);
    }

    @NonNull
    public static NavDirections actionCallingSettingsFragmentToPhoneServiceFragment() {
        return new ActionOnlyNavDirections(R.id.action_callingSettingsFragment_to_phoneServiceFragment);
    }

    @NonNull
    public static NavDirections actionCallingSettingsFragmentToCallForwardDetailFragment() {
        return new ActionOnlyNavDirections(R.id.action_callingSettingsFragment_to_callForwardDetailFragment);
    }

    @NonNull
    public static NavDirections actionCallingSettingsFragmentToCallForwardSettingFragment() {
        return new ActionOnlyNavDirections(R.id.action_callingSettingsFragment_to_callForwardSettingFragment);
    }

    @NonNull
    public static NavDirections actionCallingSettingsFragmentToE911RedSkyFragment() {
        return new ActionOnlyNavDirections(R.id.action_callingSettingsFragment_to_e911RedSkyFragment);
    }

    @NonNull
    public static NavDirections actionCallingSettingsFragmentToPreferredDialingModeFragment() {
        return new ActionOnlyNavDirections(R.id.action_callingSettingsFragment_to_preferredDialingModeFragment);
    }

    /**
     * Which of the calling service's pages to open: SELF_CARE, CALL_QUEUES or USER_PORTAL.
     */
    @NonNull
    public static ActionCallingSettingsFragmentToCallSettingsWebViewFragment actionCallingSettingsFragmentToCallSettingsWebViewFragment(@NonNull CallSettingsWebviewType webviewType) {
        return new ActionCallingSettingsFragmentToCallSettingsWebViewFragment(webviewType);
    }

    /**
     * Pairs the single number reach action id with its one boolean argument.
     */
    public static class ActionCallingSettingsFragmentToCallSNRSettingFragment implements NavDirections {
        private final boolean isUcmSNR;

        private ActionCallingSettingsFragmentToCallSNRSettingFragment(boolean isUcmSNR) {
            this.isUcmSNR = isUcmSNR;
        }

        public boolean getIsUcmSNR() {
            return isUcmSNR;
        }

        @Override
        public int getActionId() {
            // The id is fixed, so every instance leads to the same destination and only the
            // argument differs.
            return R.id.action_callingSettingsFragment_to_callSNRSettingFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changing one returned Bundle does not touch
            // later ones. The key must match the argument name the destination declares, or the
            // destination will not find the value.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isUcmSNR", isUcmSNR);
            return bundle;
        }
    }

    /**
     * Pairs the web view action id with the type of page to open.
     */
    public static class ActionCallingSettingsFragmentToCallSettingsWebViewFragment implements NavDirections {
        private final CallSettingsWebviewType webviewType;

        private ActionCallingSettingsFragmentToCallSettingsWebViewFragment(@NonNull CallSettingsWebviewType webviewType) {
            this.webviewType = webviewType;
        }

        @NonNull
        public CallSettingsWebviewType getWebviewType() {
            return webviewType;
        }

        @Override
        public int getActionId() {
            return R.id.action_callingSettingsFragment_to_callSettingsWebViewFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The enum travels as a Serializable, which every Java enum is, and the destination
            // reads it back under the same webviewType key.
            bundle.putSerializable("webviewType", webviewType);
            return bundle;
        }
    }
}
