/*
 * Events that the core's native onboarding view model sends to the app. The Native variant, which
 * the core calls, logs the call, times it and forwards to the plain variant; the plain variant does
 * nothing by default, so an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.OnboardingModel;

public interface IOnboardingViewModelCallback {
    default void onOnboardingModelChangedNative(OnboardingModel model) {
        LogHelper.logFunctionCall("IOnboardingViewModel", "onOnboardingModelChanged", new String[] {"model"}, new Object[] {model});
        long time = System.currentTimeMillis();
        try {
            onOnboardingModelChanged(model);
        } finally {
            LogHelper.logFunctionReturn("IOnboardingViewModel", "onOnboardingModelChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onOnboardingModelChanged(OnboardingModel model) {}
}
