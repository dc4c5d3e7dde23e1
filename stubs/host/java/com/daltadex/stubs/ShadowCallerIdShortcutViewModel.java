/*
 * Stands in for the native caller ID shortcut view model (the core's calling service is not
 * rebuilt): the caller line the calls tab's and search's shortcut bars show is the line the stand-in
 * multi line menu view model has chosen for outgoing calls (see ShadowMultiLineMenuViewModel); none
 * while the account has no lines.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.CallerLineInfoShortcutData;
import com.daltadex.scf.commonhead.viewmodels.ICallerIdShortcutViewModel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ICallerIdShortcutViewModel.class)
public class ShadowCallerIdShortcutViewModel
{
    @Implementation
    protected CallerLineInfoShortcutData getCallerLineInfoShortcutDataNative()
    {
        CallerLineInfoShortcutData data = ShadowMultiLineMenuViewModel.shortcutData();
        return data.callerLine == null || data.callerLine.isEmpty() ? null : data;
    }
}
