/*
 * Stands in for the native annotation presenter view model (the core's annotation service, which
 * draws the ink on the shared content and sends it to the meeting, is not rebuilt). It offers the
 * pen's types, colors and widths and the text and arrow pointer tools' colors, and keeps, per call,
 * the pen and the tools' colors the user picks: a pick becomes the call's current choice and the
 * registered callback hears that the tools changed. The share screen's tests read it.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.AnnotationArrowPointerMoreMenu;
import com.daltadex.scf.commonhead.models.AnnotationPen;
import com.daltadex.scf.commonhead.models.AnnotationPenColorInfo;
import com.daltadex.scf.commonhead.models.AnnotationPenMoreMenu;
import com.daltadex.scf.commonhead.models.AnnotationPenTypeInfo;
import com.daltadex.scf.commonhead.models.AnnotationPenWidthInfo;
import com.daltadex.scf.commonhead.models.AnnotationTextMoreMenu;
import com.daltadex.scf.commonhead.models.AnnotationToolButtonType;
import com.daltadex.scf.commonhead.viewmodels.IAnnotationPresenterViewModel;
import com.daltadex.scf.commonhead.viewmodels.IAnnotationPresenterViewModelCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IAnnotationPresenterViewModel.class)
public class ShadowAnnotationPresenterViewModel
{
    private static final UUID NO_CALL = new UUID(0L, 0L);
    private static final String[] COLORS = {"#E53935", "#1E88E5", "#43A047", "#FDD835", "#000000"};
    private static final String[][] PEN_TYPES = {{"pen", "Felt pen"}, {"highlighter", "Highlighter"}};
    private static final int[] WIDTHS = {2, 4, 8};

    /** A call's picks: the pen, and the text and arrow pointer tools' colors. */
    private static final class Tools
    {
        final AnnotationPen pen = new AnnotationPen();
        AnnotationPenColorInfo textColor = color(COLORS[0]);
        AnnotationPenColorInfo arrowPointerColor = color(COLORS[0]);

        Tools()
        {
            pen.color = color(COLORS[0]);
            pen.penType = PEN_TYPES[0][0];
            pen.width = WIDTHS[1];
        }
    }

    private static final Map<UUID, Tools> tools = new ConcurrentHashMap<>();

    private UUID callId = NO_CALL;
    private IAnnotationPresenterViewModelCallback callback;

    @Implementation
    protected void registerNative(IAnnotationPresenterViewModelCallback handler)
    {
        callback = handler;
    }

    @Implementation
    protected void unregisterNative()
    {
        callback = null;
    }

    @Implementation
    protected void configureNative(UUID id)
    {
        callId = id == null ? NO_CALL : id;
    }

    @Implementation
    protected AnnotationPenMoreMenu getPenMoreMenuNative()
    {
        AnnotationPenMoreMenu menu = new AnnotationPenMoreMenu();
        for (String[] type : PEN_TYPES)
        {
            AnnotationPenTypeInfo info = new AnnotationPenTypeInfo();
            info.penType = type[0];
            info.text = type[1];
            menu.typeInfo.add(info);
        }
        menu.colorInfo = colors();
        for (int width : WIDTHS)
        {
            AnnotationPenWidthInfo info = new AnnotationPenWidthInfo();
            info.width = width;
            menu.widthInfo.add(info);
        }
        return menu;
    }

    @Implementation
    protected AnnotationPen getCurrentPenNative()
    {
        return copy(tools(callId).pen);
    }

    @Implementation
    protected AnnotationTextMoreMenu getTextMoreMenuNative()
    {
        AnnotationTextMoreMenu menu = new AnnotationTextMoreMenu();
        menu.currentColor = tools(callId).textColor;
        menu.colorInfo = colors();
        return menu;
    }

    @Implementation
    protected AnnotationArrowPointerMoreMenu getArrowPointerMoreMenuNative()
    {
        AnnotationArrowPointerMoreMenu menu = new AnnotationArrowPointerMoreMenu();
        menu.currentColor = tools(callId).arrowPointerColor;
        menu.colorInfo = colors();
        return menu;
    }

    /** A color with no tool is the pen's. */
    @Implementation
    protected void selectColorNative(AnnotationToolButtonType tool, AnnotationPenColorInfo color)
    {
        Tools picked = tools(callId);
        if (tool == AnnotationToolButtonType.Text)
            picked.textColor = color;
        else if (tool == AnnotationToolButtonType.ArrowPointer)
            picked.arrowPointerColor = color;
        else
            picked.pen.color = color;
        changed();
    }

    @Implementation
    protected void selectPenTypeNative(AnnotationPenTypeInfo typeInfo)
    {
        tools(callId).pen.penType = typeInfo.penType;
        changed();
    }

    @Implementation
    protected void selectPenWidthNative(AnnotationPenWidthInfo widthInfo)
    {
        tools(callId).pen.width = widthInfo.width;
        changed();
    }

    private void changed()
    {
        if (callback != null)
            callback.onAnnotationToolsChangedNative();
    }

    private static Tools tools(UUID id)
    {
        return tools.computeIfAbsent(id, key -> new Tools());
    }

    /** The colors every menu offers. */
    private static List<AnnotationPenColorInfo> colors()
    {
        List<AnnotationPenColorInfo> out = new ArrayList<>();
        for (String color : COLORS)
            out.add(color(color));
        return out;
    }

    private static AnnotationPenColorInfo color(String value)
    {
        AnnotationPenColorInfo info = new AnnotationPenColorInfo();
        info.color = value;
        return info;
    }

    private static AnnotationPen copy(AnnotationPen pen)
    {
        AnnotationPen out = new AnnotationPen();
        out.color = pen.color;
        out.penType = pen.penType;
        out.width = pen.width;
        return out;
    }

    /** The pen of the call with this id. */
    public static AnnotationPen pen(UUID id)
    {
        return copy(tools(id).pen);
    }

    /** The text tool's color in the call with this id. */
    public static AnnotationPenColorInfo textColor(UUID id)
    {
        return tools(id).textColor;
    }

    @Resetter
    public static void reset()
    {
        tools.clear();
    }
}
