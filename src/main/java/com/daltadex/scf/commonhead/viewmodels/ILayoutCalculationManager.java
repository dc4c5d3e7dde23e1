/*
 * Wraps a native layout engine as a view model: each public layout operation checks that m_handle
 * is still non-zero, forwards its arguments to a matching private native method, and logs the call
 * and its elapsed time through LogHelper. Callers push in the self UUID and media groups, stream
 * indexes, children and CSI maps, container size, margins, share and active-speaker indexes and
 * layout type, use start and stop to bracket calculation, and read results back through the
 * getters and compute methods. All of these methods depend on m_handle: destructor zeroes it and
 * removes the object from the UcfViewModels registry, and after that every guarded method throws
 * IllegalStateException. Callback registration and unregistration go straight to native code,
 * without the handle check or logging.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.AdaptiveLayoutType;
import com.daltadex.scf.commonhead.models.CsiMapEntry;
import com.daltadex.scf.commonhead.models.LayoutInfoEntry;
import com.daltadex.scf.commonhead.models.LayoutMatrix;
import com.daltadex.scf.commonhead.models.LayoutSize;
import com.daltadex.scf.commonhead.models.MediaGroupIndex;
import com.daltadex.scf.commonhead.models.StreamBaseInfo;
import com.daltadex.scf.commonhead.models.StreamChildrenEntry;

/**
 * The Java object keeps only the two native handle fields; every layout input is passed into, and
 * every result read back from, a private native method.
 */
public class ILayoutCalculationManager extends UcfViewModelBase {

    /**
     * Native handle of this view model; 0 once destroyed.
     */
    protected long m_handle;

    /**
     * Native callback handle of this view model.
     */
    protected long m_callbackHandle;

    /**
     * Garbage collection runs destructor, so a wrapper dropped without an explicit destructor call
     * still reaches destructorNative and leaves the registry; the handle check inside destructor
     * stops a second native release when destructor was already called.
     */
    @Override
    protected void finalize() {
        // If destructor already ran, m_handle is zero here, so only the registry removal is
        // repeated.
        destructor();
    }

    /**
     * Destruct the viewmodel and remove it from the view model registry.
     */
    public final void destructor() {
        // This zero check lets destructorNative run at most once: the first call zeroes m_handle,
        // so later calls from finalize, ucfSignOut or unregisterAndDestructor skip the native
        // step.
        if (m_handle != 0) {
            destructorNative();
            // Zeroing the handle after the native release turns on the IllegalStateException guard
            // at the top of every layout method below.
            m_handle = 0;
        }
        // This step sits outside the handle check, so it runs on every destructor call, including
        // repeated ones.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    /**
     * Because it is private, the native release can only be reached through destructor and its
     * zero check.
     */
    private native void destructorNative();

    /**
     * The callback goes straight to native code; unlike the layout methods, this path neither
     * checks m_handle nor logs, so calling it after destruction does not throw in Java.
     */
    public void register(ILayoutCalculationManagerCallback callback) {
        registerNative(callback);
    }

    private native void registerNative(ILayoutCalculationManagerCallback callback);

    /**
     * Like register, this path has no handle guard and no logging.
     */
    public void unregister() {
        unregisterNative();
    }

    /**
     * Unregister the callback implementation and destruct the viewmodel.
     */
    public void unregisterAndDestructor() {
        // Unregistering first means unregisterNative runs while m_handle still holds its value;
        // reversing the order would run it after destructor has zeroed the handle.
        unregister();
        destructor();
    }

    private native void unregisterNative();

    /**
     * Sign-out tears the object down fully, and any later layout call on it throws
     * IllegalStateException.
     */
    @Override
    public void ucfSignOut() {
        // Follows the same unregister-then-destroy order as unregisterAndDestructor, for the same
        // reason.
        unregister();
        destructor();
    }

    /**
     * Initialize layout calculation manager with self stream info and sub media group infos.
     */
    public void initialize(java.util.UUID self, java.util.List<MediaGroupIndex> groups) {
        // This guard is shared by every layout method: a zero handle means destructor has run, so
        // the call fails before any logging or native work.
        if (m_handle == 0) {
            throw new IllegalStateException("The viewmodel ILayoutCalculationManager is destroyed");
        }
        // The start time is in wall-clock milliseconds, and the return log reports the current
        // time minus it; for example, a begin of 1000 and a finish of 1012 logs 12.
        long beginTime = System.currentTimeMillis();
        // The name and value arrays are empty, so the log records only the class and method name,
        // not the UUID or the group list.
        LogHelper.logFunctionCall("ILayoutCalculationManager", "initialize", new String[0], new Object[0]);
        // If the native call throws, the exception propagates and the return log below is skipped,
        // because there is no finally block.
        initializeNative(self, groups);
        // Methods with no result pass the literal "void" as the logged return value.
        LogHelper.logFunctionReturn("ILayoutCalculationManager", "initialize", System.currentTimeMillis() - beginTime, "void");
    }

    /**
     * Initialize layout calculation manager with self stream info and sub media group infos.
     */
    private final native void initializeNative(java.util.UUID self, java.util.List<MediaGroupIndex> groups);

    /**
     * Add streams.
     */
    public void addStreams(java.util.List<Integer> streams) {
        // Same destroyed-handle guard; the integer stream indexes are passed to native code
        // unchanged.
        if (m_handle == 0) {
            throw new IllegalStateException("The viewmodel ILayoutCalculationManager is destroyed");
        }
        long beginTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILayoutCalculationManager", "addStreams", new String[0], new Object[0]);
        // The list reference is handed over as given; no empty or null check happens on the Java
        // side.
        addStreamsNative(streams);
        LogHelper.logFunctionReturn("ILayoutCalculationManager", "addStreams", System.currentTimeMillis() - beginTime, "void");
    }

    /**
     * Add streams.
     */
    private final native void addStreamsNative(java.util.List<Integer> streams);

    /**
     * Update streams.
     */
    public void updateStream(int clientIndex, StreamBaseInfo baseInfo) {
        // The guard is the same, but this method updates one stream, identified by clientIndex,
        // with baseInfo, while addStreams and removeStreams take lists.
        if (m_handle == 0) {
            throw new IllegalStateException("The viewmodel ILayoutCalculationManager is destroyed");
        }
        long beginTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILayoutCalculationManager", "updateStream", new String[0], new Object[0]);
        updateStreamNative(clientIndex, baseInfo);
        LogHelper.logFunctionReturn("ILayoutCalculationManager", "updateStream", System.currentTimeMillis() - beginTime, "void");
    }

    /**
     * Update streams.
     */
    private final native void updateStreamNative(int clientIndex, StreamBaseInfo baseInfo);

    /**
     * Remove streams.
     */
    public void removeStreams(java.util.List<Integer> streams) {
        // This mirrors addStreams with the same guard, timing and logging; the index list is
        // forwarded unchecked.
        if (m_handle == 0) {
            throw new IllegalStateException("The viewmodel ILayoutCalculationManager is destroyed");
        }
        long beginTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILayoutCalculationManager", "removeStreams", new String[0], new Object[0]);
        removeStreamsNative(streams);
        LogHelper.logFunctionReturn("ILayoutCalculationManager", "removeStreams", System.currentTimeMillis() - beginTime, "void");
    }

    /**
     * Remove streams.
     */
    private final native void removeStreamsNative(java.util.List<Integer> streams);

    /**
     * Update streams children.
     */
    public void updateStreamChildren(java.util.List<StreamChildrenEntry> maps) {
        // The children entries are forwarded as one list; Java does nothing per entry before the
        // native call.
        if (m_handle == 0) {
            throw new IllegalStateException("The viewmodel ILayoutCalculationManager is destroyed");
        }
        long beginTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILayoutCalculationManager", "updateStreamChildren", new String[0], new Object[0]);
        updateStreamChildrenNative(maps);
        LogHelper.logFunctionReturn("ILayoutCalculationManager", "updateStreamChildren", System.currentTimeMillis() - beginTime, "void");
    }

    /**
     * Update streams children.
     */
    private final native void updateStreamChildrenNative(java.util.List<StreamChildrenEntry> maps);

    /**
     * Update the CSI map.
     */
    public void updateCsiMap(java.util.List<CsiMapEntry> maps) {
        // The CSI map entries reach native code exactly as supplied, after the usual guard and
        // call log.
        if (m_handle == 0) {
            throw new IllegalStateException("The viewmodel ILayoutCalculationManager is destroyed");
        }
        long beginTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILayoutCalculationManager", "updateCsiMap", new String[0], new Object[0]);
        updateCsiMapNative(maps);
        LogHelper.logFunctionReturn("ILayoutCalculationManager", "updateCsiMap", System.currentTimeMillis() - beginTime, "void");
    }

    /**
     * Update the CSI map.
     */
    private final native void updateCsiMapNative(java.util.List<CsiMapEntry> maps);

    /**
     * Update the container size.
     */
    public void updateContainerSize(LayoutSize size) {
        // The container size is forwarded with no bounds check here, so zero or negative
        // dimensions reach native code unchanged.
        if (m_handle == 0) {
            throw new IllegalStateException("The viewmodel ILayoutCalculationManager is destroyed");
        }
        long beginTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILayoutCalculationManager", "updateContainerSize", new String[0], new Object[0]);
        updateContainerSizeNative(size);
        LogHelper.logFunctionReturn("ILayoutCalculationManager", "updateContainerSize", System.currentTimeMillis() - beginTime, "void");
    }

    /**
     * Update the container size.
     */
    private final native void updateContainerSizeNative(LayoutSize size);

    /**
     * Set the margin and padding heights.
     */
    public void setMarginAndPadding(double statusbarHeight, double softKeyHeight, double bottomBarHeight) {
        // The three heights are passed in the same order they are received: status bar, soft key,
        // bottom bar.
        if (m_handle == 0) {
            throw new IllegalStateException("The viewmodel ILayoutCalculationManager is destroyed");
        }
        long beginTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILayoutCalculationManager", "setMarginAndPadding", new String[0], new Object[0]);
        // None of the heights is validated in Java, so any double, including negative or NaN, is
        // forwarded.
        setMarginAndPaddingNative(statusbarHeight, softKeyHeight, bottomBarHeight);
        LogHelper.logFunctionReturn("ILayoutCalculationManager", "setMarginAndPadding", System.currentTimeMillis() - beginTime, "void");
    }

    /**
     * Set the margin and padding heights.
     */
    private final native void setMarginAndPaddingNative(double statusbarHeight, double softKeyHeight, double bottomBarHeight);

    /**
     * Start calculating the layout position for streams.
     */
    public void start() {
        // Calculation is bracketed by start and stop; both share the destroyed-handle guard, so
        // neither can run after destruction.
        if (m_handle == 0) {
            throw new IllegalStateException("The viewmodel ILayoutCalculationManager is destroyed");
        }
        long beginTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILayoutCalculationManager", "start", new String[0], new Object[0]);
        startNative();
        LogHelper.logFunctionReturn("ILayoutCalculationManager", "start", System.currentTimeMillis() - beginTime, "void");
    }

    /**
     * Start calculating the layout position for streams.
     */
    private final native void startNative();

    /**
     * Stop calculating the layout position for streams.
     */
    public void stop() {
        // stop has the same guard and logging as start; Java tracks no started state, so calling
        // it without start is not rejected here.
        if (m_handle == 0) {
            throw new IllegalStateException("The viewmodel ILayoutCalculationManager is destroyed");
        }
        long beginTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILayoutCalculationManager", "stop", new String[0], new Object[0]);
        stopNative();
        LogHelper.logFunctionReturn("ILayoutCalculationManager", "stop", System.currentTimeMillis() - beginTime, "void");
    }

    /**
     * Stop calculating the layout position for streams.
     */
    private final native void stopNative();

    /**
     * Set the share client index.
     */
    public void setShare(int clientIndex) {
        // Takes a single client index for the share stream, forwarded without range checking.
        if (m_handle == 0) {
            throw new IllegalStateException("The viewmodel ILayoutCalculationManager is destroyed");
        }
        long beginTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILayoutCalculationManager", "setShare", new String[0], new Object[0]);
        setShareNative(clientIndex);
        LogHelper.logFunctionReturn("ILayoutCalculationManager", "setShare", System.currentTimeMillis() - beginTime, "void");
    }

    /**
     * Set the share client index.
     */
    private final native void setShareNative(int clientIndex);

    /**
     * Set the active speaker client index.
     */
    public void setActiveSpeaker(int clientIndex) {
        // The active-speaker index is forwarded the same way as the share index: one int, no
        // Java-side check.
        if (m_handle == 0) {
            throw new IllegalStateException("The viewmodel ILayoutCalculationManager is destroyed");
        }
        long beginTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILayoutCalculationManager", "setActiveSpeaker", new String[0], new Object[0]);
        setActiveSpeakerNative(clientIndex);
        LogHelper.logFunctionReturn("ILayoutCalculationManager", "setActiveSpeaker", System.currentTimeMillis() - beginTime, "void");
    }

    /**
     * Set the active speaker client index.
     */
    private final native void setActiveSpeakerNative(int clientIndex);

    /**
     * Set the layout type.
     */
    public void setupAdaptiveLayoutType(AdaptiveLayoutType type) {
        // The layout type enum value is passed through as given.
        if (m_handle == 0) {
            throw new IllegalStateException("The viewmodel ILayoutCalculationManager is destroyed");
        }
        long beginTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILayoutCalculationManager", "setupAdaptiveLayoutType", new String[0], new Object[0]);
        setupAdaptiveLayoutTypeNative(type);
        LogHelper.logFunctionReturn("ILayoutCalculationManager", "setupAdaptiveLayoutType", System.currentTimeMillis() - beginTime, "void");
    }

    /**
     * Set the layout type.
     */
    private final native void setupAdaptiveLayoutTypeNative(AdaptiveLayoutType type);

    /**
     * Retrieve share stream proportion preference.
     * @return Proportion the share stream preference proportion of the screen width/height.
     */
    public double getPreferredShareProportion() {
        // Methods that return a value log the result itself instead of "void", handing _rc to
        // logFunctionReturn before returning it.
        if (m_handle == 0) {
            throw new IllegalStateException("The viewmodel ILayoutCalculationManager is destroyed");
        }
        long beginTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILayoutCalculationManager", "getPreferredShareProportion", new String[0], new Object[0]);
        // The proportion comes straight from native code; the Java side neither clamps nor caches
        // it.
        double _rc = getPreferredShareProportionNative();
        LogHelper.logFunctionReturn("ILayoutCalculationManager", "getPreferredShareProportion", System.currentTimeMillis() - beginTime, _rc);
        return _rc;
    }

    /**
     * Retrieve share stream proportion preference.
     * @return Proportion the share stream preference proportion of the screen width/height.
     */
    private final native double getPreferredShareProportionNative();

    /**
     * Set share stream proportion preference.
     *
     * @param proportion The preference proportion of the screen width
     */
    public void setPreferredShareProportion(double proportion) {
        // The proportion is forwarded unchanged, so a later getPreferredShareProportion call
        // returns whatever native code holds, not a Java copy.
        if (m_handle == 0) {
            throw new IllegalStateException("The viewmodel ILayoutCalculationManager is destroyed");
        }
        long beginTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILayoutCalculationManager", "setPreferredShareProportion", new String[0], new Object[0]);
        setPreferredShareProportionNative(proportion);
        LogHelper.logFunctionReturn("ILayoutCalculationManager", "setPreferredShareProportion", System.currentTimeMillis() - beginTime, "void");
    }

    /**
     * Set share stream proportion preference.
     *
     * @param proportion The preference proportion of the screen width
     */
    private final native void setPreferredShareProportionNative(double proportion);

    /**
     * Fetch the maximum layout matrix supported by the layout engine.
     */
    public LayoutMatrix fetchAvailableMatrix() {
        // The returned matrix is logged and returned as native code produced it.
        if (m_handle == 0) {
            throw new IllegalStateException("The viewmodel ILayoutCalculationManager is destroyed");
        }
        long beginTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILayoutCalculationManager", "fetchAvailableMatrix", new String[0], new Object[0]);
        LayoutMatrix _rc = fetchAvailableMatrixNative();
        LogHelper.logFunctionReturn("ILayoutCalculationManager", "fetchAvailableMatrix", System.currentTimeMillis() - beginTime, _rc);
        return _rc;
    }

    /**
     * Fetch the maximum layout matrix supported by the layout engine.
     */
    private final native LayoutMatrix fetchAvailableMatrixNative();

    /**
     * Get the streams layout infos.
     */
    public java.util.List<LayoutInfoEntry> getLayoutInfos() {
        // The list built by native code is logged and then returned to the caller without being
        // copied or wrapped.
        if (m_handle == 0) {
            throw new IllegalStateException("The viewmodel ILayoutCalculationManager is destroyed");
        }
        long beginTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILayoutCalculationManager", "getLayoutInfos", new String[0], new Object[0]);
        java.util.List<LayoutInfoEntry> _rc = getLayoutInfosNative();
        LogHelper.logFunctionReturn("ILayoutCalculationManager", "getLayoutInfos", System.currentTimeMillis() - beginTime, _rc);
        return _rc;
    }

    /**
     * Get the streams layout infos.
     */
    private final native java.util.List<LayoutInfoEntry> getLayoutInfosNative();

    /**
     * Get the selected layout matrix.
     */
    public LayoutMatrix getLayoutMatrix() {
        // Reads the selected matrix, whereas fetchAvailableMatrix reads the maximum one; both use
        // the same guard and logging.
        if (m_handle == 0) {
            throw new IllegalStateException("The viewmodel ILayoutCalculationManager is destroyed");
        }
        long beginTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILayoutCalculationManager", "getLayoutMatrix", new String[0], new Object[0]);
        LayoutMatrix _rc = getLayoutMatrixNative();
        LogHelper.logFunctionReturn("ILayoutCalculationManager", "getLayoutMatrix", System.currentTimeMillis() - beginTime, _rc);
        return _rc;
    }

    /**
     * Get the selected layout matrix.
     */
    private final native LayoutMatrix getLayoutMatrixNative();

    /**
     * Get the optimal size when stream count is 1.
     */
    public LayoutSize computeFittingSize(double videoScale) {
        // videoScale is the only input and is forwarded unchecked; the size comes back from native
        // code and is logged before being returned.
        if (m_handle == 0) {
            throw new IllegalStateException("The viewmodel ILayoutCalculationManager is destroyed");
        }
        long beginTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILayoutCalculationManager", "computeFittingSize", new String[0], new Object[0]);
        LayoutSize _rc = computeFittingSizeNative(videoScale);
        LogHelper.logFunctionReturn("ILayoutCalculationManager", "computeFittingSize", System.currentTimeMillis() - beginTime, _rc);
        return _rc;
    }

    /**
     * Get the optimal size when stream count is 1.
     */
    private final native LayoutSize computeFittingSizeNative(double videoScale);

    /**
     * Calculate the minimal layout size when using current streams.
     */
    public LayoutSize computeMinLayoutSize(double videoScale) {
        // Same pattern as computeFittingSize: guard, time, forward videoScale, log the returned
        // size, then return it.
        if (m_handle == 0) {
            throw new IllegalStateException("The viewmodel ILayoutCalculationManager is destroyed");
        }
        long beginTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILayoutCalculationManager", "computeMinLayoutSize", new String[0], new Object[0]);
        LayoutSize _rc = computeMinLayoutSizeNative(videoScale);
        LogHelper.logFunctionReturn("ILayoutCalculationManager", "computeMinLayoutSize", System.currentTimeMillis() - beginTime, _rc);
        return _rc;
    }

    /**
     * Calculate the minimal layout size when using current streams.
     */
    private final native LayoutSize computeMinLayoutSizeNative(double videoScale);
}
