/*
 * Wraps a native transfer-call object in a Java class: m_handle stands for the native side, and
 * each public operation forwards to a matching private native method. Each forwarding method first
 * refuses to run once m_handle is 0. It then logs the call, invokes the native method, and logs
 * the return with the elapsed milliseconds, plus the result when there is one. The object's life
 * ends through destructor, which runs directly, via unregisterAndDestructor, via ucfSignOut, or
 * from finalize during garbage collection. After that, every guarded method throws
 * IllegalStateException. register hands a callback object to the native side and unregister
 * withdraws it; neither one checks the handle.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

import java.util.List;
import java.util.UUID;

public class ITransferCallViewModel extends UcfViewModelBase
{
    /**
     * Nonzero while the native object exists and tested by every guarded method before any native
     * call. The shown Java only ever writes 0 to it, in destructor.
     */
    protected long m_handle;
    protected long m_callbackHandle;

    /**
     * Runs when the garbage collector reclaims the object, so a view model that was never
     * destroyed explicitly still reaches destructor. If destructor already ran, only the registry
     * removal repeats, because m_handle is already 0.
     */
    protected void finalize()
    {
        destructor();
    }

    /**
     * Releases the native object at most once: the m_handle test makes a second call skip
     * destructorNative, while removeViewModel on the shared UcfViewModels registry runs on every
     * call. Zeroing m_handle after the native call is what turns later calls on the guarded
     * methods into IllegalStateException instead of native calls.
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

    public void register(ITransferCallViewModelCallback callback) { registerNative(callback); }

    /**
     * Neither this nor register checks m_handle, so both reach the native side even after
     * destructor has set it to 0.
     */
    public void unregister() { unregisterNative(); }

    /**
     * Unregisters before destroying, so unregisterNative runs while m_handle still holds its
     * value. Swapping the two lines would make the native unregister call happen after the handle
     * is already 0.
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
        // Sign-out tears the view model down the same way as unregisterAndDestructor: callback
        // first, native object second.
        unregister();
        destructor();
    }

    // </ucfcallbacks>

    public void fetchTransferCallViewInfo() {
        // This guard opens every operation below. A destroyed view model (m_handle 0) fails fast
        // with IllegalStateException rather than passing a released handle to native code.
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ITransferCallViewModel is destroyed");
        }

        // Start time for the elapsed value in the return log; a call starting at 1000 ms and
        // ending at 1012 ms logs 12. The argument arrays are empty, so no argument values reach
        // LogHelper. If the native call throws, the return log is skipped, since there is no
        // try/finally.
        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITransferCallViewModel", "fetchTransferCallViewInfo", new String[0], new Object[0]);


        fetchTransferCallViewInfoNative();

        LogHelper.logFunctionReturn("ITransferCallViewModel","fetchTransferCallViewInfo",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    /**
     * Forwards the UUID unchanged; a null id is not rejected here and goes straight to the native
     * side.
     */
    public void setTransferCallId(UUID id) {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ITransferCallViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITransferCallViewModel", "setTransferCallId", new String[0], new Object[0]);


        setTransferCallIdNative(id);

        LogHelper.logFunctionReturn("ITransferCallViewModel","setTransferCallId",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    /**
     * No range check in Java: 0, negative or very large counts reach
     * setMaxSupportedCallCountNative exactly as given.
     */
    public void setMaxSupportedCallCount(int maxCount) {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ITransferCallViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITransferCallViewModel", "setMaxSupportedCallCount", new String[0], new Object[0]);


        setMaxSupportedCallCountNative(maxCount);

        LogHelper.logFunctionReturn("ITransferCallViewModel","setMaxSupportedCallCount",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    /**
     * The user id string is passed through without a null or empty check, like every other string
     * argument in this class.
     */
    public void setPendingCallAssociation(String userId) {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ITransferCallViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITransferCallViewModel", "setPendingCallAssociation", new String[0], new Object[0]);


        setPendingCallAssociationNative(userId);

        LogHelper.logFunctionReturn("ITransferCallViewModel","setPendingCallAssociation",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    /**
     * Only the phone number string is sent; the Java side keeps no copy, so reading it back
     * depends entirely on the native side.
     */
    public void updateSelectedPhoneNumber(String phoneNumber) {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ITransferCallViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITransferCallViewModel", "updateSelectedPhoneNumber", new String[0], new Object[0]);


        updateSelectedPhoneNumberNative(phoneNumber);

        LogHelper.logFunctionReturn("ITransferCallViewModel","updateSelectedPhoneNumber",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    /**
     * The list reference itself goes to native code. The wrapper neither inspects nor checks it,
     * so null or empty lists go through as they are.
     */
    public void setFilterNumbers(List<String> filterNumberList) {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ITransferCallViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITransferCallViewModel", "setFilterNumbers", new String[0], new Object[0]);


        setFilterNumbersNative(filterNumberList);

        LogHelper.logFunctionReturn("ITransferCallViewModel","setFilterNumbers",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    /**
     * The result comes only from the native call. It is written to the return log before being
     * returned, so the log shows the same true or false the caller receives.
     */
    public boolean isTransferToOngoingCallEnabled() {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ITransferCallViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITransferCallViewModel", "isTransferToOngoingCallEnabled", new String[0],
                new Object[0]);


        final boolean resultNativeValue = isTransferToOngoingCallEnabledNative();

        LogHelper.logFunctionReturn("ITransferCallViewModel","isTransferToOngoingCallEnabled",
                (System.currentTimeMillis() - timeFrom) , resultNativeValue);

        return resultNativeValue;
    }


    /**
     * Nothing is cached in Java, so each call asks the native side again and can give a different
     * answer from one call to the next.
     */
    public boolean isCallTransferUXEnhancementsEnabled() {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ITransferCallViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITransferCallViewModel", "isCallTransferUXEnhancementsEnabled", new String[0],
                new Object[0]);


        final boolean resultNativeValue = isCallTransferUXEnhancementsEnabledNative();

        LogHelper.logFunctionReturn("ITransferCallViewModel","isCallTransferUXEnhancementsEnabled",
                (System.currentTimeMillis() - timeFrom) , resultNativeValue);

        return resultNativeValue;
    }

    /**
     * Each of the three setTransferDestination methods pairs one kind of destination (a call UUID,
     * a contact UUID or a phone number string) with the same warmTransferRequested flag. All three
     * forward both values without checks.
     */
    public void setTransferDestinationCallId(UUID id, boolean warmTransferRequested) {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ITransferCallViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITransferCallViewModel", "setTransferDestinationCallId", new String[0],
                new Object[0]);


        setTransferDestinationCallIdNative(id, warmTransferRequested);

        LogHelper.logFunctionReturn("ITransferCallViewModel","setTransferDestinationCallId",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    public void setTransferDestinationContactId(UUID id, boolean warmTransferRequested) {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ITransferCallViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITransferCallViewModel", "setTransferDestinationContactId", new String[0],
                new Object[0]);


        setTransferDestinationContactIdNative(id, warmTransferRequested);

        LogHelper.logFunctionReturn("ITransferCallViewModel","setTransferDestinationContactId",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    public void setTransferDestinationPhoneNumber(String phoneNumber, boolean warmTransferRequested) {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ITransferCallViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITransferCallViewModel", "setTransferDestinationPhoneNumber", new String[0],
                new Object[0]);


        setTransferDestinationPhoneNumberNative(phoneNumber, warmTransferRequested);

        LogHelper.logFunctionReturn("ITransferCallViewModel","setTransferDestinationPhoneNumber",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    /**
     * Takes no arguments, so the Java side passes nothing about the destination here and only
     * triggers the native method after the handle check.
     */
    public void doBlindTransfer() {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ITransferCallViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITransferCallViewModel", "doBlindTransfer", new String[0], new Object[0]);


        doBlindTransferNative();

        LogHelper.logFunctionReturn("ITransferCallViewModel","doBlindTransfer",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    /**
     * Returns the UUID produced by doConsultFirstTransferNative, after logging it; a null result
     * is passed back unchanged.
     */
    public UUID doConsultFirstTransfer() {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ITransferCallViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITransferCallViewModel", "doConsultFirstTransfer", new String[0], new Object[0]);


        final UUID resultNativeValue = doConsultFirstTransferNative();

        LogHelper.logFunctionReturn("ITransferCallViewModel","doConsultFirstTransfer",
                (System.currentTimeMillis() - timeFrom) , resultNativeValue);

        return resultNativeValue;
    }

    /**
     * Carries no identifier: the Java wrapper keeps no record of earlier doConsultFirstTransfer
     * results, so any link between the two calls lives on the native side.
     */
    public void completePendingConsultFirstTransfer() {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ITransferCallViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITransferCallViewModel", "completePendingConsultFirstTransfer", new String[0],
                new Object[0]);


        completePendingConsultFirstTransferNative();

        LogHelper.logFunctionReturn("ITransferCallViewModel","completePendingConsultFirstTransfer",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    public void doTransferToOngoingCall() {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ITransferCallViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITransferCallViewModel", "doTransferToOngoingCall", new String[0], new Object[0]);


        doTransferToOngoingCallNative();

        LogHelper.logFunctionReturn("ITransferCallViewModel","doTransferToOngoingCall",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    /**
     * doAutoHold and resumeFromAutoHold are separate native calls with no Java-side state linking
     * them, so nothing here stops either from being called out of order or twice.
     */
    public void doAutoHold() {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ITransferCallViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITransferCallViewModel", "doAutoHold", new String[0], new Object[0]);


        doAutoHoldNative();

        LogHelper.logFunctionReturn("ITransferCallViewModel","doAutoHold",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    public void resumeFromAutoHold() {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ITransferCallViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITransferCallViewModel", "resumeFromAutoHold", new String[0], new Object[0]);


        resumeFromAutoHoldNative();

        LogHelper.logFunctionReturn("ITransferCallViewModel","resumeFromAutoHold",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    /**
     * Returns nothing; whatever summary the native side produces is not handed back through this
     * method's return value.
     */
    public void requestCallSummary() {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ITransferCallViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITransferCallViewModel", "requestCallSummary", new String[0], new Object[0]);


        requestCallSummaryNative();

        LogHelper.logFunctionReturn("ITransferCallViewModel","requestCallSummary",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    /**
     * The new summary string goes to native code as given; null and empty strings are not
     * filtered.
     */
    public void editCallSummary(String updatedSummary) {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ITransferCallViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITransferCallViewModel", "editCallSummary", new String[0], new Object[0]);


        editCallSummaryNative(updatedSummary);

        LogHelper.logFunctionReturn("ITransferCallViewModel","editCallSummary",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    /**
     * The boolean is forwarded as is; deleteCallSummaryFeedback is the separate call that takes
     * feedback back, and no Java state records which was called last.
     */
    public void provideCallSummaryFeedback(boolean positive) {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ITransferCallViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITransferCallViewModel", "provideCallSummaryFeedback", new String[0], new Object[0]);


        provideCallSummaryFeedbackNative(positive);

        LogHelper.logFunctionReturn("ITransferCallViewModel","provideCallSummaryFeedback",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    public void deleteCallSummaryFeedback() {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ITransferCallViewModel is destroyed");
        }

        long timeFrom = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITransferCallViewModel", "deleteCallSummaryFeedback", new String[0], new Object[0]);


        deleteCallSummaryFeedbackNative();

        LogHelper.logFunctionReturn("ITransferCallViewModel","deleteCallSummaryFeedback",
                (System.currentTimeMillis() - timeFrom) , "void");
    }

    // <nativemethods>

    private native void destructorNative();

    /**
     * Each native declaration here backs one public wrapper above. JNI binds them by class, method
     * name and parameter types, so renaming one or changing its parameters needs the same change
     * in the native implementation.
     */
    private native void registerNative(ITransferCallViewModelCallback callback);

    private native void unregisterNative();

    private final native void fetchTransferCallViewInfoNative();

    private final native void setTransferCallIdNative(UUID id);

    private final native void setMaxSupportedCallCountNative(int maxCount);

    private final native void setPendingCallAssociationNative(String userId);

    private final native void updateSelectedPhoneNumberNative(String phoneNumber);

    private final native void setFilterNumbersNative(List<String> filterNumberList);

    private final native boolean isTransferToOngoingCallEnabledNative();

    private final native boolean isCallTransferUXEnhancementsEnabledNative();

    private final native void setTransferDestinationCallIdNative(UUID id, boolean warmTransferRequested);

    private final native void setTransferDestinationContactIdNative(UUID id, boolean warmTransferRequested);

    private final native void setTransferDestinationPhoneNumberNative(String number, boolean warmTransferRequested);

    private final native void doBlindTransferNative();

    private final native UUID doConsultFirstTransferNative();

    private final native void completePendingConsultFirstTransferNative();

    private final native void doTransferToOngoingCallNative();

    private final native void doAutoHoldNative();

    private final native void resumeFromAutoHoldNative();

    private final native void requestCallSummaryNative();

    private final native void editCallSummaryNative(String updatedSummary);

    private final native void provideCallSummaryFeedbackNative(boolean positive);

    private final native void deleteCallSummaryFeedbackNative();

    // </nativemethods>
}
