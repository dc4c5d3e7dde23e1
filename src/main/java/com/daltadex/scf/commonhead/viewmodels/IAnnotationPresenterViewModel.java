/*
 * Java front of the core's native annotation presenter view model: the annotation tools of the share
 * the user presents in a call (configure names the call). It gives the pen's menu (pen types, colors,
 * widths) and the current pen, the text and arrow pointer tools' color menus, and takes the user's
 * picks; an IAnnotationPresenterViewModelCallback, attached with register, hears when the tools
 * change. AndroidViewModelFactory gives it the handle of its native side. Each public operation
 * rejects use after teardown by checking m_handle, logs the call and its duration through
 * LogHelper, and delegates to a private native method. destructor releases the native side once
 * and removes the instance from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.AnnotationArrowPointerMoreMenu;
import com.daltadex.scf.commonhead.models.AnnotationPen;
import com.daltadex.scf.commonhead.models.AnnotationPenColorInfo;
import com.daltadex.scf.commonhead.models.AnnotationPenMoreMenu;
import com.daltadex.scf.commonhead.models.AnnotationPenTypeInfo;
import com.daltadex.scf.commonhead.models.AnnotationPenWidthInfo;
import com.daltadex.scf.commonhead.models.AnnotationTextMoreMenu;
import com.daltadex.scf.commonhead.models.AnnotationToolButtonType;
import java.util.UUID;

/**
 * Holds one native view model through m_handle; the Java object gives that handle up in
 * destructor, which runs directly, through ucfSignOut, or from finalize when the collector
 * reclaims an instance that was never torn down.
 */
public class IAnnotationPresenterViewModel extends UcfViewModelBase
{

    /**
     * Unlike the menu and select methods, this has no m_handle check, so the handler is passed to
     * native code whatever state the handle is in.
     */
    public void register(IAnnotationPresenterViewModelCallback handler)
    {
        registerNative(handler);
    }

    /**
     * Also unguarded, which lets ucfSignOut call it before destructor while m_handle is still set.
     */
    public void unregister()
    {
        unregisterNative();
    }

    @Override
    public void ucfSignOut()
    {
        // Order matters: the registration is dropped first, while the native view model has not
        // yet been released; swapped, unregisterNative would run after destructorNative.
        unregister();
        destructor();
    }

    public void configure(UUID callId)
    {
        // The guard comes before the clock starts and before anything is logged, so a call
        // rejected after teardown leaves no log entry.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAnnotationPresenterViewModel is destroyed");

        // The clock starts before the entry log, so the logged duration covers the logging call
        // plus the native work; e.g. a start at 1000 ms and a return at 1042 ms log 42.
        long _startTime = System.currentTimeMillis();
        // Logged with empty name and value arrays, so callId does not appear in the log; the
        // select methods likewise leave their arguments out.
        LogHelper.logFunctionCall("IAnnotationPresenterViewModel", "configure", new String[0], new Object[0]);

        // There is no try/finally here: if the native call throws, the exception propagates and
        // the return entry is never logged, unlike the callback interface's wrappers.
        configureNative(callId);
        // Void methods pass the string "void" as the logged result, while the getters pass the
        // object they return.
        LogHelper.logFunctionReturn("IAnnotationPresenterViewModel", "configure", System.currentTimeMillis() - _startTime, "void");
    }

    public AnnotationPenMoreMenu getPenMoreMenu()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAnnotationPresenterViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAnnotationPresenterViewModel", "getPenMoreMenu", new String[0], new Object[0]);

        // Nothing is cached on the Java side: each call goes to native code, and the object it
        // returns is handed to both the log and the caller.
        AnnotationPenMoreMenu _result = getPenMoreMenuNative();
        LogHelper.logFunctionReturn("IAnnotationPresenterViewModel", "getPenMoreMenu", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public AnnotationPen getCurrentPen()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAnnotationPresenterViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAnnotationPresenterViewModel", "getCurrentPen", new String[0], new Object[0]);

        AnnotationPen _result = getCurrentPenNative();
        LogHelper.logFunctionReturn("IAnnotationPresenterViewModel", "getCurrentPen", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public AnnotationTextMoreMenu getTextMoreMenu()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAnnotationPresenterViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAnnotationPresenterViewModel", "getTextMoreMenu", new String[0], new Object[0]);

        AnnotationTextMoreMenu _result = getTextMoreMenuNative();
        LogHelper.logFunctionReturn("IAnnotationPresenterViewModel", "getTextMoreMenu", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public AnnotationArrowPointerMoreMenu getArrowPointerMoreMenu()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAnnotationPresenterViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAnnotationPresenterViewModel", "getArrowPointerMoreMenu", new String[0], new Object[0]);

        AnnotationArrowPointerMoreMenu _result = getArrowPointerMoreMenuNative();
        LogHelper.logFunctionReturn("IAnnotationPresenterViewModel", "getArrowPointerMoreMenu", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /**
     * tool says which tool the color is for, so one method serves the pen, text and arrow pointer
     * menus; both arguments reach native code as given, with no null check in Java.
     */
    public void selectColor(AnnotationToolButtonType tool, AnnotationPenColorInfo color)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAnnotationPresenterViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAnnotationPresenterViewModel", "selectColor", new String[0], new Object[0]);

        selectColorNative(tool, color);
        LogHelper.logFunctionReturn("IAnnotationPresenterViewModel", "selectColor", System.currentTimeMillis() - _startTime, "void");
    }

    public void selectPenType(AnnotationPenTypeInfo typeInfo)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAnnotationPresenterViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAnnotationPresenterViewModel", "selectPenType", new String[0], new Object[0]);

        selectPenTypeNative(typeInfo);
        LogHelper.logFunctionReturn("IAnnotationPresenterViewModel", "selectPenType", System.currentTimeMillis() - _startTime, "void");
    }

    public void selectPenWidth(AnnotationPenWidthInfo widthInfo)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAnnotationPresenterViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAnnotationPresenterViewModel", "selectPenWidth", new String[0], new Object[0]);

        selectPenWidthNative(widthInfo);
        LogHelper.logFunctionReturn("IAnnotationPresenterViewModel", "selectPenWidth", System.currentTimeMillis() - _startTime, "void");
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // Runs on the finalizer thread; because destructor checks m_handle first, an instance that
        // was already torn down only repeats the registry removal here.
        destructor();
    }

    public final void destructor()
    {
        // This check makes teardown idempotent: later calls skip destructorNative, so the native
        // side is released at most once.
        if (m_handle != 0)
        {
            destructorNative();
            // Zeroed only after the native release returns; if destructorNative throws, the handle
            // keeps its value and the registry removal below is skipped.
            m_handle = 0;
        }

        // Runs even when the handle was already 0, so every destructor call, including the one
        // from finalize, asks the registry to drop this instance.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void registerNative(IAnnotationPresenterViewModelCallback handler);

    private native void unregisterNative();

    private native void destructorNative();

    /**
     * All native methods are private, so outside code reaches them only through the public
     * wrappers above.
     */
    private final native void configureNative(UUID callId);

    private final native AnnotationPenMoreMenu getPenMoreMenuNative();

    private final native AnnotationPen getCurrentPenNative();

    private final native AnnotationTextMoreMenu getTextMoreMenuNative();

    private final native AnnotationArrowPointerMoreMenu getArrowPointerMoreMenuNative();

    private final native void selectColorNative(AnnotationToolButtonType tool, AnnotationPenColorInfo color);

    private final native void selectPenTypeNative(AnnotationPenTypeInfo typeInfo);

    private final native void selectPenWidthNative(AnnotationPenWidthInfo widthInfo);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;

    // Handle of the native callback registration.
    protected long  m_callbackHandle;
}
