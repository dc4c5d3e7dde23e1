/*
 * Stands in for the native calling hub view model (the core's calling service is not rebuilt): the
 * hub's call history tabs, all calls, missed calls and call recordings, each with its label, as
 * the core offers them to an account that has the calling hub (see
 * ShadowCallHistoryViewModel.useCallingHub). A signed-in account has the calling licence (every
 * account of the stand-in core places calls).
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.CallingHubInfo;
import com.daltadex.scf.commonhead.models.CallingHubTabItem;
import com.daltadex.scf.commonhead.models.CallingHubTabType;
import com.daltadex.scf.commonhead.models.Label;
import com.daltadex.scf.commonhead.viewmodels.ICallingHubViewModel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ICallingHubViewModel.class)
public class ShadowCallingHubViewModel
{
    @Implementation
    protected CallingHubInfo initializeNative()
    {
        CallingHubInfo info = new CallingHubInfo();
        info.tabInfo.items.add(tab(CallingHubTabType.All, "All"));
        info.tabInfo.items.add(tab(CallingHubTabType.Missed, "Missed"));
        info.tabInfo.items.add(tab(CallingHubTabType.Recordings, "Recordings"));
        return info;
    }

    @Implementation
    protected boolean hasCallingLicenseNative()
    {
        return !ShadowCoreFramework.preferences(org.robolectric.RuntimeEnvironment.getApplication())
                .getString(ShadowCoreFramework.SIGNED_IN_EMAIL, "").isEmpty();
    }

    private static CallingHubTabItem tab(CallingHubTabType type, String text)
    {
        CallingHubTabItem item = new CallingHubTabItem();
        item.itemType = type;
        item.label = new Label();
        item.label.text = text;
        item.label.isHidden = false;
        return item;
    }
}
