/*
 * Stands in for the native calling hub view model (the core's calling service is not rebuilt): the
 * hub's call history tabs, all calls, missed calls and call recordings, each with its label, as
 * the core offers them to an account that has the calling hub (see
 * ShadowCallHistoryViewModel.useCallingHub); for an account with several lines, the line filters,
 * one a line (see ShadowMultiLineMenuViewModel).
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.CallingHubInfo;
import com.daltadex.scf.commonhead.models.CallingHubTabItem;
import com.daltadex.scf.commonhead.models.CallingHubTabType;
import com.daltadex.scf.commonhead.models.Label;
import com.daltadex.scf.commonhead.models.MultilineFilterModel;
import com.daltadex.scf.commonhead.viewmodels.ICallingHubViewModel;

import java.util.List;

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
        List<String> lines = ShadowMultiLineMenuViewModel.lines();
        for (int i = 0; lines.size() > 1 && i < lines.size(); i++)
        {
            MultilineFilterModel line = new MultilineFilterModel();
            line.lineBadge.lineId = i + 1;
            line.lineBadge.text = lines.get(i);
            line.title.text = lines.get(i);
            line.a11yString = "Line " + (i + 1) + ", " + lines.get(i);
            info.multilineFilterInfo.add(line);
        }
        return info;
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
