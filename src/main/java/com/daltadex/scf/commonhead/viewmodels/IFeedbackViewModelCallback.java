/*
 * Events that the core's native feedback view model sends to the app. The Native variant, which
 * the core calls, logs the call, times it and forwards to the plain variant; the plain variant does
 * nothing by default, so an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.FeedbackModel;

public interface IFeedbackViewModelCallback {
    default void onFeedbackModelChangedNative(FeedbackModel model) {
        LogHelper.logFunctionCall("IFeedbackViewModel", "onFeedbackModelChanged", new String[] {"model"}, new Object[] {model});
        long time = System.currentTimeMillis();
        try {
            onFeedbackModelChanged(model);
        } finally {
            LogHelper.logFunctionReturn("IFeedbackViewModel", "onFeedbackModelChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onFeedbackModelChanged(FeedbackModel model) {}
}
