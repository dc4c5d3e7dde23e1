/*
 * Events that the core's native assistant view model sends to the app. Each event has a pair of
 * default methods: the Native variant, which the core calls, logs the call with its arguments,
 * times it, forwards to the plain variant and logs the return; the plain variant does nothing by
 * default, so an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.AssistantAlertType;
import com.daltadex.scf.commonhead.models.AssistantTabModel;
import com.daltadex.scf.commonhead.models.EntityChanges;
import com.daltadex.scf.commonhead.models.MessageAlert;
import java.util.UUID;

/**
 * Every method here has a default body, so an empty implementation compiles, and the app only has
 * to override the plain variant of the events it wants; overriding a Native variant instead would
 * drop its logging and timing.
 */
public interface IAssistantViewModelCallback {
    default void onAlertRequestedNative(AssistantAlertType alertType, MessageAlert messageAlert) {
        // The tag is "IAssistantViewModel", not the name of this interface, so the core's events
        // are logged under the same name as calls made on the view model.
        LogHelper.logFunctionCall("IAssistantViewModel", "onAlertRequested", new String[] {"alertType", "messageAlert"}, new Object[] {alertType, messageAlert});
        // The clock starts after the call is logged, so the reported duration covers the handler
        // and the return logging but not the call logging.
        long time = System.currentTimeMillis();
        // The finally block means the return is logged even when the handler throws; the exception
        // still reaches the native caller afterwards.
        try {
            onAlertRequested(alertType, messageAlert);
        } finally {
            // The result is passed as null because the event returns nothing; the duration is in
            // wall-clock milliseconds and can be 0 for a quick handler.
            LogHelper.logFunctionReturn("IAssistantViewModel", "onAlertRequested", System.currentTimeMillis() - time, null);
        }
    }

    /**
     * With this empty body, alerts requested by the core are dropped unless an implementer
     * overrides it.
     */
    default void onAlertRequested(AssistantAlertType alertType, MessageAlert messageAlert) {}

    default void onDismissSummaryAlertNative(AssistantAlertType alertType) {
        LogHelper.logFunctionCall("IAssistantViewModel", "onDismissSummaryAlert", new String[] {"alertType"}, new Object[] {alertType});
        long time = System.currentTimeMillis();
        try {
            onDismissSummaryAlert(alertType);
        } finally {
            LogHelper.logFunctionReturn("IAssistantViewModel", "onDismissSummaryAlert", System.currentTimeMillis() - time, null);
        }
    }

    default void onDismissSummaryAlert(AssistantAlertType alertType) {}

    default void onEntitiesChangedNative(EntityChanges changes) {
        // The changes object itself goes to the log, so what is recorded is whatever LogHelper
        // makes of it.
        LogHelper.logFunctionCall("IAssistantViewModel", "onEntitiesChanged", new String[] {"changes"}, new Object[] {changes});
        long time = System.currentTimeMillis();
        try {
            onEntitiesChanged(changes);
        } finally {
            LogHelper.logFunctionReturn("IAssistantViewModel", "onEntitiesChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onEntitiesChanged(EntityChanges changes) {}

    default void onTabModelChangedNative(AssistantTabModel model) {
        LogHelper.logFunctionCall("IAssistantViewModel", "onTabModelChanged", new String[] {"model"}, new Object[] {model});
        long time = System.currentTimeMillis();
        try {
            onTabModelChanged(model);
        } finally {
            LogHelper.logFunctionReturn("IAssistantViewModel", "onTabModelChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onTabModelChanged(AssistantTabModel model) {}

    /**
     * callId is only forwarded and logged here; this layer gives it no meaning.
     */
    default void onOpenAiAssistantOptionDialogNative(UUID callId) {
        LogHelper.logFunctionCall("IAssistantViewModel", "onOpenAiAssistantOptionDialog", new String[] {"callId"}, new Object[] {callId});
        long time = System.currentTimeMillis();
        try {
            onOpenAiAssistantOptionDialog(callId);
        } finally {
            LogHelper.logFunctionReturn("IAssistantViewModel", "onOpenAiAssistantOptionDialog", System.currentTimeMillis() - time, null);
        }
    }

    default void onOpenAiAssistantOptionDialog(UUID callId) {}
}
