/*
 * Exposes a native UC account preferences object to Java through a handle-and-forward pattern.
 * m_handle stands for the native object, and each public method checks it, logs the call, invokes
 * a private native counterpart and logs the return with elapsed time. Getters return model objects
 * produced by native code, setters push credentials, server details and configuration pairs down,
 * and performRecoveryAction reports a boolean outcome. destructor, unregisterAndDestructor,
 * ucfSignOut and finalize all end the object's life, after which the guarded methods throw
 * IllegalStateException.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.UCAccountInformationModel;
import com.daltadex.scf.commonhead.models.UCAccountLoginModel;
import com.daltadex.scf.commonhead.models.UCAccountLoginPreferencesToShow;
import com.daltadex.scf.commonhead.models.UCAccountServiceDiscoveryModel;
import com.daltadex.scf.commonhead.models.UCConnectionRecoveryAction;

public class IUCAccountPreferencesViewModel extends UcfViewModelBase
{
    /**
     * Nonzero while the native object exists; the shown Java only ever writes 0 to it, in
     * destructor.
     */
    protected long m_handle;
    protected long m_callbackHandle;

    /**
     * Reached from the garbage collector, so cleanup still happens when no caller destroyed the
     * object; a repeat after destructor only repeats the registry removal.
     */
    protected void finalize()
    {
        destructor();
    }

    /**
     * The m_handle test keeps destructorNative to a single call, while removeViewModel on the
     * UcfViewModels registry runs every time. Setting m_handle to 0 afterwards makes every guarded
     * method throw from then on.
     */
    public final void destructor()
    {
        if (m_handle != 0)
        {
            destructorNative();
            m_handle = 0;
        }

        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    // <interfacemethods>

    public void register(IUCAccountPreferencesViewModelCallback callback) { registerNative(callback); }

    /**
     * Neither this nor register checks m_handle, so both call into native code even after the
     * object is destroyed.
     */
    public void unregister() { unregisterNative(); }

    /**
     * unregister must come first so unregisterNative runs while m_handle still holds its value
     * rather than 0.
     */
    public void unregisterAndDestructor()
    {
        unregister();
        destructor();
    }

    // </interfacemethods>

    // <ucfcallbacks>

    public void ucfSignOut()
    {
        // Sign-out uses the same two-step teardown as unregisterAndDestructor, in the same order.
        unregister();
        destructor();
    }

    // </ucfcallbacks>

    public UCAccountInformationModel getUCAccountInformationModel() {
        // A destroyed view model fails fast here with IllegalStateException instead of calling
        // native code with a zero handle.
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel IUCAccountPreferencesViewModel is destroyed");
        }

        // Elapsed time is end minus start in milliseconds, e.g. 2005 − 2000 logs 5. Empty argument
        // arrays mean LogHelper sees no parameter values. A throwing native call skips the return
        // log.
        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("IUCAccountPreferencesViewModel", "getUCAccountInformationModel", new String[0],
                new Object[0]);


        // The model object comes whole from the native call and goes to logFunctionReturn before
        // being returned, so the logger and the caller receive the same reference.
        final UCAccountInformationModel resultNativeValue = getUCAccountInformationModelNative();

        LogHelper.logFunctionReturn("IUCAccountPreferencesViewModel","getUCAccountInformationModel",
                (System.currentTimeMillis() - timeFrom) , resultNativeValue);

        return resultNativeValue;
    }

    public UCAccountLoginModel getUCAccountLoginModel() {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel IUCAccountPreferencesViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("IUCAccountPreferencesViewModel", "getUCAccountLoginModel", new String[0],
                new Object[0]);


        final UCAccountLoginModel resultNativeValue = getUCAccountLoginModelNative();

        LogHelper.logFunctionReturn("IUCAccountPreferencesViewModel","getUCAccountLoginModel",
                (System.currentTimeMillis() - timeFrom) , resultNativeValue);

        return resultNativeValue;
    }

    public UCAccountServiceDiscoveryModel getUCAccountServiceDiscoveryModel() {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel IUCAccountPreferencesViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("IUCAccountPreferencesViewModel", "getUCAccountServiceDiscoveryModel", new String[0],
                new Object[0]);


        final UCAccountServiceDiscoveryModel resultNativeValue = getUCAccountServiceDiscoveryModelNative();

        LogHelper.logFunctionReturn("IUCAccountPreferencesViewModel","getUCAccountServiceDiscoveryModel",
                (System.currentTimeMillis() - timeFrom) , resultNativeValue);

        return resultNativeValue;
    }

    public UCAccountLoginPreferencesToShow getUCAccountLoginPreferencesToShow() {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel IUCAccountPreferencesViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("IUCAccountPreferencesViewModel", "getUCAccountLoginPreferencesToShow", new String[0],
                new Object[0]);


        final UCAccountLoginPreferencesToShow resultNativeValue = getUCAccountLoginPreferencesToShowNative();

        LogHelper.logFunctionReturn("IUCAccountPreferencesViewModel","getUCAccountLoginPreferencesToShow",
                (System.currentTimeMillis() - timeFrom) , resultNativeValue);

        return resultNativeValue;
    }

    /**
     * Username and password go straight to native code. Because logFunctionCall receives empty
     * arrays, neither value is handed to LogHelper, and the return log records only the string
     * void.
     */
    public void setUCAccountCredentials(String username, String password) {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel IUCAccountPreferencesViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("IUCAccountPreferencesViewModel", "setUCAccountCredentials", new String[0],
                new Object[0]);


        setUCAccountCredentialsNative(username, password);

        LogHelper.logFunctionReturn("IUCAccountPreferencesViewModel","setUCAccountCredentials",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    /**
     * Server and domain travel together in one native call, with no Java-side format or null
     * checks.
     */
    public void setManualUDSServerAndUCDomain(String server, String domain) {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel IUCAccountPreferencesViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("IUCAccountPreferencesViewModel", "setManualUDSServerAndUCDomain", new String[0],
                new Object[0]);


        setManualUDSServerAndUCDomainNative(server, domain);

        LogHelper.logFunctionReturn("IUCAccountPreferencesViewModel","setManualUDSServerAndUCDomain",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    /**
     * Three strings in one native call; as with setUCAccountCredentials, none of them is passed to
     * the logger.
     */
    public void setMDMUCDomainAndCredentials(String userID, String email, String password) {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel IUCAccountPreferencesViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("IUCAccountPreferencesViewModel", "setMDMUCDomainAndCredentials", new String[0],
                new Object[0]);


        setMDMUCDomainAndCredentialsNative(userID, email, password);

        LogHelper.logFunctionReturn("IUCAccountPreferencesViewModel","setMDMUCDomainAndCredentials",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    /**
     * The boolean comes only from performRecoveryActionNative and is logged before it is returned;
     * the action enum is passed without a null check.
     */
    public boolean performRecoveryAction(UCConnectionRecoveryAction action) {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel IUCAccountPreferencesViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("IUCAccountPreferencesViewModel", "performRecoveryAction", new String[0],
                new Object[0]);


        final boolean resultNativeValue = performRecoveryActionNative(action);

        LogHelper.logFunctionReturn("IUCAccountPreferencesViewModel","performRecoveryAction",
                (System.currentTimeMillis() - timeFrom) , resultNativeValue);

        return resultNativeValue;
    }

    /**
     * Generic key/value setter: Java does no key validation, so an unknown key or a null value
     * reaches the native side unchanged.
     */
    public void ucSetConfigValue(String key, String value) {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel IUCAccountPreferencesViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("IUCAccountPreferencesViewModel", "ucSetConfigValue", new String[0], new Object[0]);


        ucSetConfigValueNative(key, value);

        LogHelper.logFunctionReturn("IUCAccountPreferencesViewModel","ucSetConfigValue",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    // <nativemethods>

    private native void destructorNative();

    /**
     * Each native declaration backs one public wrapper above. JNI matches them by class, name and
     * parameter types, so any signature change here must be mirrored in the native library.
     */
    private native void registerNative(IUCAccountPreferencesViewModelCallback callback);

    private native void unregisterNative();

    private final native UCAccountInformationModel getUCAccountInformationModelNative();

    private final native UCAccountLoginModel getUCAccountLoginModelNative();

    private final native UCAccountServiceDiscoveryModel getUCAccountServiceDiscoveryModelNative();

    private final native UCAccountLoginPreferencesToShow getUCAccountLoginPreferencesToShowNative();

    private final native void setUCAccountCredentialsNative(String username, String password);

    private final native void setManualUDSServerAndUCDomainNative(String server, String domain);

    private final native void setMDMUCDomainAndCredentialsNative(String userID, String email, String password);

    private final native boolean performRecoveryActionNative(UCConnectionRecoveryAction action);

    private final native void ucSetConfigValueNative(String key, String value);

    // </nativemethods>
}
