/*
 * Java front of the core's native custom contact view model. AndroidViewModelFactory gives it the
 * handle of its native side. Each public operation rejects use after teardown by checking m_handle,
 * logs the call and its duration through LogHelper, and delegates to a private native method. An
 * ICustomContactViewModelCallback is attached with register and removed with unregister. destructor
 * releases the native side once and removes the instance from UcfViewModels.INSTANCE, after which
 * guarded calls throw IllegalStateException.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.CustomContact;
import com.daltadex.scf.commonhead.models.CustomContactEditableField;
import com.daltadex.scf.commonhead.models.CustomContactInfoType;
import com.daltadex.scf.commonhead.models.CustomContactLabel;
import com.daltadex.scf.commonhead.models.CustomGroup;
import com.daltadex.scf.commonhead.models.Image;
import java.util.List;

/**
 * Apart from destructor zeroing m_handle, no code in this class writes either handle, and
 * m_callbackHandle is never read here.
 */
public class ICustomContactViewModel extends UcfViewModelBase
{

    /**
     * Has no m_handle check, so it reaches native code even after destructor has zeroed the
     * handle.
     */
    public void register(ICustomContactViewModelCallback handler)
    {
        registerNative(handler);
    }

    public void unregister()
    {
        // Like register, this has no m_handle check, which lets ucfSignOut and
        // unregisterAndDestructor call it before destructor runs.
        unregisterNative();
    }

    /**
     * The callback registration is removed while the native view model is still alive, and only
     * then is the native side destroyed.
     */
    public void unregisterAndDestructor()
    {
        unregister();
        destructor();
    }

    /**
     * Sign-out runs the same two steps in the same order as unregisterAndDestructor, so the
     * callback is detached before the native side is released.
     */
    @Override
    public void ucfSignOut()
    {
        unregister();
        destructor();
    }

    public String getSmsPhoneNumber()
    {
        // After destructor has zeroed the handle, this throws before any logging, so a rejected
        // call leaves no log entry.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICustomContactViewModel is destroyed");

        // Unlike the callback wrappers, the clock starts before the call is logged, so the
        // reported duration includes the logging.
        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICustomContactViewModel", "getSmsPhoneNumber", new String[0], new Object[0]);

        String _result = getSmsPhoneNumberNative();
        // Only the length of the result goes to the log, never the value itself. For example, a
        // 12-character result is logged as "returned string length: 12", and both null and an
        // empty string are logged as length 0.
        String _resultForLog = "returned string length: " + (_result == null ? 0 : _result.length());
        LogHelper.logFunctionReturn("ICustomContactViewModel", "getSmsPhoneNumber", System.currentTimeMillis() - _startTime, _resultForLog);
        // The caller receives the actual value, including null, whatever was logged.
        return _result;
    }

    public CustomContactLabel getCustomContactLabel()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICustomContactViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICustomContactViewModel", "getCustomContactLabel", new String[0], new Object[0]);

        CustomContactLabel _result = getCustomContactLabelNative();
        LogHelper.logFunctionReturn("ICustomContactViewModel", "getCustomContactLabel", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public CustomContact getCustomContact(String contactId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICustomContactViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // Empty name and value arrays are logged, so contactId never appears in the log; the same
        // holds for every other method in this class.
        LogHelper.logFunctionCall("ICustomContactViewModel", "getCustomContact", new String[0], new Object[0]);

        CustomContact _result = getCustomContactNative(contactId);
        LogHelper.logFunctionReturn("ICustomContactViewModel", "getCustomContact", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isSmsE164ValidationEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICustomContactViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICustomContactViewModel", "isSmsE164ValidationEnabled", new String[0], new Object[0]);

        // The primitive result is handed straight to the logger and then returned.
        boolean _result = isSmsE164ValidationEnabledNative();
        LogHelper.logFunctionReturn("ICustomContactViewModel", "isSmsE164ValidationEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public List<CustomGroup> getGroupList()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICustomContactViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICustomContactViewModel", "getGroupList", new String[0], new Object[0]);

        // The same list reference from native code is both logged and returned, with no copy made
        // here.
        List<CustomGroup> _result = getGroupListNative();
        LogHelper.logFunctionReturn("ICustomContactViewModel", "getGroupList", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public CustomContactEditableField getEditableField(String contactId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICustomContactViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICustomContactViewModel", "getEditableField", new String[0], new Object[0]);

        CustomContactEditableField _result = getEditableFieldNative(contactId);
        LogHelper.logFunctionReturn("ICustomContactViewModel", "getEditableField", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void createCustomContact(CustomContact customContact, Image image)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICustomContactViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICustomContactViewModel", "createCustomContact", new String[0], new Object[0]);

        // Void operations log the literal string "void" as their result, whereas the callback
        // interfaces pass null.
        createCustomContactNative(customContact, image);
        LogHelper.logFunctionReturn("ICustomContactViewModel", "createCustomContact", System.currentTimeMillis() - _startTime, "void");
    }

    public void updateCustomContact(String contactId, CustomContact customContact, Image image, boolean isAvatarDeleted)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICustomContactViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICustomContactViewModel", "updateCustomContact", new String[0], new Object[0]);

        // The image and isAvatarDeleted are forwarded separately, so the call can carry a new
        // image, a deletion flag, or both.
        updateCustomContactNative(contactId, customContact, image, isAvatarDeleted);
        LogHelper.logFunctionReturn("ICustomContactViewModel", "updateCustomContact", System.currentTimeMillis() - _startTime, "void");
    }

    public void checkUserInfoExistsOnCIOrBelongToCustomContact(String contactId, CustomContactInfoType infoType, String infoStr)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICustomContactViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICustomContactViewModel", "checkUserInfoExistsOnCIOrBelongToCustomContact", new String[0], new Object[0]);

        // Nothing comes back through this call, so the outcome of the check cannot be read from
        // its return value.
        checkUserInfoExistsOnCIOrBelongToCustomContactNative(contactId, infoType, infoStr);
        LogHelper.logFunctionReturn("ICustomContactViewModel", "checkUserInfoExistsOnCIOrBelongToCustomContact", System.currentTimeMillis() - _startTime, "void");
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // Collection of an instance that was never destroyed explicitly releases the native side
        // here, but unregister is not called on this path.
        destructor();
    }

    public final void destructor()
    {
        // This check makes destructor safe to repeat: a second call, or finalize after an explicit
        // destructor, skips destructorNative.
        if (m_handle != 0)
        {
            destructorNative();
            // Zeroing the handle is what makes the guarded methods above throw
            // IllegalStateException from this point on.
            m_handle = 0;
        }

        // Removal from the registry runs on every call, even when the handle was already zero.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void registerNative(ICustomContactViewModelCallback handler);

    /**
     * This is reached through unregister, which ucfSignOut and unregisterAndDestructor both call
     * first.
     */
    private native void unregisterNative();

    /**
     * This is called only from destructor, and only while m_handle is non-zero.
     */
    private native void destructorNative();

    private final native String getSmsPhoneNumberNative();

    private final native CustomContactLabel getCustomContactLabelNative();

    private final native CustomContact getCustomContactNative(String contactId);

    private final native boolean isSmsE164ValidationEnabledNative();

    private final native List<CustomGroup> getGroupListNative();

    private final native CustomContactEditableField getEditableFieldNative(String contactId);

    private final native void createCustomContactNative(CustomContact customContact, Image image);

    private final native void updateCustomContactNative(String contactId, CustomContact customContact, Image image, boolean isAvatarDeleted);

    /**
     * The contact id, info type and string all pass through unchanged, and no result is returned
     * to Java.
     */
    private final native void checkUserInfoExistsOnCIOrBelongToCustomContactNative(String contactId, CustomContactInfoType infoType, String infoStr);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;

    // Handle of the native callback registration.
    protected long  m_callbackHandle;
}
