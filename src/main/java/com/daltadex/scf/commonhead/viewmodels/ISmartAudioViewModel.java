/*
 * Java front of the core's native smart audio view model. AndroidViewModelFactory gives it the
 * handle of its native side. Each public operation rejects use after teardown by checking m_handle,
 * logs the call and its duration through LogHelper, and delegates to a private native method.
 * destructor releases the native side once and removes the instance from UcfViewModels.INSTANCE,
 * after which guarded calls throw IllegalStateException.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.SmartAudioItemType;
import com.daltadex.scf.commonhead.models.SmartAudioSectionInfo;
import com.daltadex.scf.commonhead.models.SmartAudioType;
import java.util.List;
import java.util.UUID;

public class ISmartAudioViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    public void configure(UUID callId, boolean supportsMicrophoneMusicMode)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ISmartAudioViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ISmartAudioViewModel", "configure", new String[0], new Object[0]);

        configureNative(callId, supportsMicrophoneMusicMode);
        LogHelper.logFunctionReturn("ISmartAudioViewModel", "configure", System.currentTimeMillis() - _startTime, "void");
    }

    public List<SmartAudioSectionInfo> getSmartAudioSections(SmartAudioType type)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ISmartAudioViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ISmartAudioViewModel", "getSmartAudioSections", new String[0], new Object[0]);

        List<SmartAudioSectionInfo> _result = getSmartAudioSectionsNative(type);
        LogHelper.logFunctionReturn("ISmartAudioViewModel", "getSmartAudioSections", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void selectSmartAudioItemWithType(SmartAudioItemType type)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ISmartAudioViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ISmartAudioViewModel", "selectSmartAudioItemWithType", new String[0], new Object[0]);

        selectSmartAudioItemWithTypeNative(type);
        LogHelper.logFunctionReturn("ISmartAudioViewModel", "selectSmartAudioItemWithType", System.currentTimeMillis() - _startTime, "void");
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        destructor();
    }

    public final void destructor()
    {
        if (m_handle != 0)
        {
            destructorNative();
            m_handle = 0;
        }

        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();

    private final native void configureNative(UUID callId, boolean supportsMicrophoneMusicMode);

    private final native List<SmartAudioSectionInfo> getSmartAudioSectionsNative(SmartAudioType type);

    private final native void selectSmartAudioItemWithTypeNative(SmartAudioItemType type);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
