/*
 * Stands in for the native multi line menu view model (the core's calling service, which keeps the
 * lines the service gives an account, is not rebuilt). The account has the lines a test gives it
 * (useLines: their numbers) or, at first, those of the system property calls.lines (numbers,
 * comma-separated; none by default); calls go out from the first until the
 * user picks another, and the choice holds for the running app. The menu lists the lines with their
 * labels (L1, L2, ...), the chosen one marked; choosing a line the account has sets it and tells the
 * registered callback so, any other is refused. The dial pad's caller line shortcut names the line
 * chosen (see ShadowDialpadViewModel); it is offered once the account has more than one line.
 */
package com.daltadex.stubs;

import android.app.Application;

import com.daltadex.scf.commonhead.models.CallerLineInfoShortcutData;
import com.daltadex.scf.commonhead.models.MultiLineType;
import com.daltadex.scf.commonhead.models.MultilineMenuInfo;
import com.daltadex.scf.commonhead.models.MultilineModel;
import com.daltadex.scf.commonhead.viewmodels.IMultiLineMenuViewModel;
import com.daltadex.scf.commonhead.viewmodels.IMultiLineMenuViewModelCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IMultiLineMenuViewModel.class)
public class ShadowMultiLineMenuViewModel
{
    private static final String CALL_AS = "Call as";
    private static final List<String> lines = new ArrayList<>();
    private static int selected;
    private static Application owner;

    private IMultiLineMenuViewModelCallback callback;

    /** The service gives the signed-in account these lines (their numbers). */
    public static void useLines(String... numbers)
    {
        forThisApp();
        lines.clear();
        lines.addAll(Arrays.asList(numbers));
        selected = 0;
    }

    /** The account's lines (their numbers), the first being line 1. */
    static List<String> lines()
    {
        forThisApp();
        return new ArrayList<>(lines);
    }

    /** The line calls go out from (1 for the first), or 0 while the account has one line or none. */
    static int callerLineId()
    {
        forThisApp();
        return lines.size() > 1 ? selected + 1 : 0;
    }

    /** The caller line shortcut: the line chosen, with its label. */
    static CallerLineInfoShortcutData shortcutData()
    {
        forThisApp();
        CallerLineInfoShortcutData data = new CallerLineInfoShortcutData();
        data.isMultilineEnabled = lines.size() > 1;
        if (!lines.isEmpty())
        {
            data.title = CALL_AS;
            data.callerLine = lines.get(selected);
            data.badgeColor = selected + 1;
        }
        return data;
    }

    private static void forThisApp()
    {
        Application app = RuntimeEnvironment.getApplication();
        if (app != owner)
        {
            owner = app;
            lines.clear();
            selected = 0;
            for (String line : System.getProperty("calls.lines", "").split(","))
            {
                if (!line.trim().isEmpty()) lines.add(line.trim());
            }
        }
    }

    @Implementation
    protected void registerNative(IMultiLineMenuViewModelCallback handler)
    {
        callback = handler;
    }

    @Implementation
    protected void unregisterNative()
    {
        callback = null;
    }

    @Implementation
    protected MultilineMenuInfo getMultilineMenuInfoNative()
    {
        forThisApp();
        MultilineMenuInfo info = new MultilineMenuInfo();
        info.isEnabled = !lines.isEmpty();
        info.title = CALL_AS;
        info.header = "Select the line for outgoing calls";
        info.errorBanner = "The line could not be set";
        info.clearIconErrorBannerA11y = "Close";
        info.progressBanner = "Setting the line";
        for (int i = 0; i < lines.size(); i++)
        {
            MultilineModel model = new MultilineModel();
            model.lineId = i + 1;
            model.lineType = MultiLineType.DefaultLine;
            model.title = lines.get(i);
            model.accessibleName = lines.get(i);
            model.showBadge = true;
            model.badgeColor = i + 1;
            model.badgeText = "L" + (i + 1);
            model.isSelected = i == selected;
            info.multilineModels.add(model);
        }
        return info;
    }

    @Implementation
    protected void setCallerLineInfoNative(MultilineModel model)
    {
        forThisApp();
        int index = model.lineId - 1;
        boolean set = index >= 0 && index < lines.size() && lines.get(index).equals(model.title);
        if (set) selected = index;
        if (callback != null) callback.onCallerLineInfoSetNative(set);
    }
}
