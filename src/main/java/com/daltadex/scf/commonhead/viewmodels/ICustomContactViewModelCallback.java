/*
 * Events that the core's native custom contact view model sends to the app. Each event has a pair
 * of default methods: the Native variant, which the core calls, logs the call with its arguments,
 * times it, forwards to the plain variant and logs the return; the plain variant does nothing by
 * default, so an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.CustomContact;
import com.daltadex.scf.commonhead.models.CustomContactFailureType;
import com.daltadex.scf.commonhead.models.CustomContactInfoType;

public interface ICustomContactViewModelCallback {
    default void onCustomContactCreatedNative(String contactID, CustomContact customContact, boolean isSuccess) {
        LogHelper.logFunctionCall("ICustomContactViewModel", "onCustomContactCreated", new String[] {"contactID", "customContact", "isSuccess"}, new Object[] {contactID, customContact, isSuccess});
        long time = System.currentTimeMillis();
        try {
            onCustomContactCreated(contactID, customContact, isSuccess);
        } finally {
            LogHelper.logFunctionReturn("ICustomContactViewModel", "onCustomContactCreated", System.currentTimeMillis() - time, null);
        }
    }

    default void onCustomContactCreated(String contactID, CustomContact customContact, boolean isSuccess) {}

    default void onCustomContactUpdatedNative(String contactId, CustomContact customContact, boolean isSuccess, CustomContactFailureType failureType) {
        LogHelper.logFunctionCall("ICustomContactViewModel", "onCustomContactUpdated", new String[] {"contactId", "customContact", "isSuccess", "failureType"}, new Object[] {contactId, customContact, isSuccess, failureType});
        long time = System.currentTimeMillis();
        try {
            onCustomContactUpdated(contactId, customContact, isSuccess, failureType);
        } finally {
            LogHelper.logFunctionReturn("ICustomContactViewModel", "onCustomContactUpdated", System.currentTimeMillis() - time, null);
        }
    }

    default void onCustomContactUpdated(String contactId, CustomContact customContact, boolean isSuccess, CustomContactFailureType failureType) {}

    default void onCustomContactUserInfoCheckedNative(CustomContactInfoType infoType, String infoStr, boolean existed, String contactId) {
        LogHelper.logFunctionCall("ICustomContactViewModel", "onCustomContactUserInfoChecked", new String[] {"infoType", "infoStr", "existed", "contactId"}, new Object[] {infoType, infoStr, existed, contactId});
        long time = System.currentTimeMillis();
        try {
            onCustomContactUserInfoChecked(infoType, infoStr, existed, contactId);
        } finally {
            LogHelper.logFunctionReturn("ICustomContactViewModel", "onCustomContactUserInfoChecked", System.currentTimeMillis() - time, null);
        }
    }

    default void onCustomContactUserInfoChecked(CustomContactInfoType infoType, String infoStr, boolean existed, String contactId) {}
}
