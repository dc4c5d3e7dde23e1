/*
 * Wraps a native whiteboards view model behind Java methods: each public call checks that the
 * object is still live, logs entry, forwards its arguments to a matching native method, then logs
 * the elapsed time and result. State is shared through the native handle field, which only the
 * destructor clears, and every forwarding method refuses to run once that happens. Results of the
 * void calls are not returned here; register hands the native side an IWhiteboardsCallback, and
 * the usual teardown order is unregister, then destructor.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.Image;
import com.daltadex.scf.commonhead.models.WhiteboardAction;
import com.daltadex.scf.commonhead.models.WhiteboardFilter;
import com.daltadex.scf.commonhead.models.WhiteboardSortOrder;

import java.util.List;

/**
 * Every guarded public method follows one template: handle check, timestamp, logFunctionCall,
 * native call, then logFunctionReturn with the elapsed milliseconds.
 */
public class IWhiteboardsViewModel extends UcfViewModelBase {

    /**
     * Releases the native object; destructor calls it at most once per non-zero handle.
     */
    private native void destructorNative();
    private final native void sendWhiteboardActionMetricsNative(String spaceId, WhiteboardAction actionType, String whiteboardType);
	private final native String getFilePathForPdfSnapshotDownloadNative(String whiteboardId, int pdfPageNumber);
	private final native void postWhiteboardPdfSnapshotToConversationNative(String whiteboardId, List<Integer> pdfPageNumbers, int roomWidth, int roomHeight);
	private final native void getWhiteboardListImageNative(String spaceId, String anchorId, String token, String mediaServiceUrl);
	private final native void getWhiteboards2Native(WhiteboardFilter filter, WhiteboardSortOrder sortOrder);
	private final native void getWhiteboards1Native();
	private final native void getWhiteboardListForConversationNative();
	private final native void openWhiteboard2Native(String anchorId, String targetLocator, String mediaServiceUrl, String token, boolean readOnly, String spaceId);
	private final native void openWhiteboard1Native(String anchorId, String targetLocator, String mediaServiceUrl, boolean readOnly, String spaceId);
	private final native void createWhiteboard2Native(String spaceId, String mediaServiceUrl, String sourceUrl, Image contentImage);
	private final native void createWhiteboard1Native(String spaceId, String mediaServiceUrl, Image contentImage);
	private final native void deleteWhiteboardNative(String anchorId);
    /**
     * Registration and removal of the callback do not check m_handle, so they still run after the
     * destructor.
     */
    private native void registerNative(IWhiteboardsCallback callback);
    private native void unregisterNative();
    private final native boolean isCurrentActiveCallNative();


    /**
     * Not read or written by any Java method shown here.
     */
    protected long m_callbackHandle;

    /**
     * Zero means destroyed: the guarded methods throw IllegalStateException when it is 0, and
     * destructor is the only Java code here that writes it.
     */
    protected long m_handle;
    @Override
	protected void finalize() {
		destructor();
	}
    
	/**
	 * The native release runs before the handle is zeroed, and once it is zero any later guarded
	 * call throws instead of reaching a freed object.
	 */
	public final void destructor() {
		if (m_handle != 0) {
			destructorNative();
			m_handle = 0;
		}
		// Runs on every call, even when the handle was already 0, so a repeated destructor or a
		// later finalize removes this object from the registry again.
		UcfViewModels.INSTANCE.removeViewModel(this);
	}
    
	public void register(IWhiteboardsCallback callback) {
        registerNative(callback);
    }
    
    public void unregister() {
        unregisterNative();
    }

    /**
     * Unregisters first so the callback is dropped while the native handle is still non-zero, then
     * releases the object.
     */
    public void unregisterAndDestructor() {
        unregister();
        destructor();
    }

    /**
     * Sign-out follows the same unregister-then-destroy order as unregisterAndDestructor.
     */
    @Override
    public void ucfSignOut() {
        unregister();
        destructor();
    }
    
	/**
	 * Synchronous query; unlike the void methods, the boolean comes straight back from native code
	 * and is also written to the return log.
	 */
	public boolean isCurrentActiveCall() {
		if(m_handle == 0) {
			throw new IllegalStateException("The viewmodel IWhiteboardsViewModel is destroyed");
		}
		// Wall-clock start time; logFunctionReturn receives the difference, e.g. started at 1000
		// and finished at 1003 gives 3 ms.
		long time = System.currentTimeMillis();
		// Empty name and value arrays are passed, so argument values never reach the log.
		LogHelper.logFunctionCall("IWhiteboardsViewModel", "isCurrentActiveCall", new String[0], new Object[0]);
		boolean returnValue = isCurrentActiveCallNative();
		LogHelper.logFunctionReturn("IWhiteboardsViewModel", "isCurrentActiveCall", System.currentTimeMillis() - time, returnValue);
		return returnValue;
	}

	public void sendWhiteboardActionMetrics(String spaceId, WhiteboardAction actionType, String whiteboardType ) {
		if(m_handle == 0) {
			throw new IllegalStateException("The viewmodel IWhiteboardsViewModel is destroyed");
		}
		long time = System.currentTimeMillis();
		LogHelper.logFunctionCall("IWhiteboardsViewModel", "sendWhiteboardActionMetrics", new String[0], new Object[0]);
		sendWhiteboardActionMetricsNative(spaceId, actionType, whiteboardType);
		LogHelper.logFunctionReturn("IWhiteboardsViewModel", "sendWhiteboardActionMetrics", System.currentTimeMillis() - time, "void");
	}

	/**
	 * Returns the path synchronously from native code for one page number of the given whiteboard.
	 */
	public String getFilePathForPdfSnapshotDownload(String whiteboardId, int pdfPageNumber) {
		if(m_handle == 0) {
			throw new IllegalStateException("The viewmodel IWhiteboardsViewModel is destroyed");
		}
		long time = System.currentTimeMillis();
		LogHelper.logFunctionCall("IWhiteboardsViewModel", "getFilePathForPdfSnapshotDownload", new String[0], new Object[0]);
		String returnValue = getFilePathForPdfSnapshotDownloadNative(whiteboardId, pdfPageNumber);
		// Only the length of the returned path is logged, not the path itself.
		LogHelper.logFunctionReturn("IWhiteboardsViewModel", "getFilePathForPdfSnapshotDownload", System.currentTimeMillis() - time, "returned string length: "  + returnValue.length());
		return returnValue;
	}

	/**
	 * The caller's first argument, named sourceUrl here, is passed as the native whiteboardId
	 * argument, together with the page list and room size.
	 */
	public void postWhiteboardPdfSnapshotToConversation(String sourceUrl, List<Integer> pdfPageNumbers, int roomWidth, int roomHeight ) {
		if(m_handle == 0) {
			throw new IllegalStateException("The viewmodel IWhiteboardsViewModel is destroyed");
		}
		long time = System.currentTimeMillis();
		LogHelper.logFunctionCall("IWhiteboardsViewModel", "postWhiteboardPdfSnapshotToConversation", new String[0], new Object[0]);
		postWhiteboardPdfSnapshotToConversationNative(sourceUrl, pdfPageNumbers, roomWidth, roomHeight);
		LogHelper.logFunctionReturn("IWhiteboardsViewModel", "postWhiteboardPdfSnapshotToConversation", System.currentTimeMillis() - time, "void");
	}

	public void getWhiteboardListImage(String spaceId, String anchorId, String token, String mediaServiceUrl ) {
		if(m_handle == 0) {
			throw new IllegalStateException("The viewmodel IWhiteboardsViewModel is destroyed");
		}
		long time = System.currentTimeMillis();
		LogHelper.logFunctionCall("IWhiteboardsViewModel", "getWhiteboardListImage", new String[0], new Object[0]);
		getWhiteboardListImageNative(spaceId, anchorId, token, mediaServiceUrl);
		LogHelper.logFunctionReturn("IWhiteboardsViewModel", "getWhiteboardListImage", System.currentTimeMillis() - time, "void");
	}

	/**
	 * The filter and sort overload goes to getWhiteboards2Native; the no-argument overload goes to
	 * getWhiteboards1Native.
	 */
	public void getWhiteboards(WhiteboardFilter filter, WhiteboardSortOrder sortOrder ) {
		if(m_handle == 0) {
			throw new IllegalStateException("The viewmodel IWhiteboardsViewModel is destroyed");
		}
		long time = System.currentTimeMillis();
		LogHelper.logFunctionCall("IWhiteboardsViewModel", "getWhiteboards", new String[0], new Object[0]);
		getWhiteboards2Native(filter, sortOrder);
		LogHelper.logFunctionReturn("IWhiteboardsViewModel", "getWhiteboards", System.currentTimeMillis() - time, "void");
	}

	public void getWhiteboards( ) {
		if(m_handle == 0) {
			throw new IllegalStateException("The viewmodel IWhiteboardsViewModel is destroyed");
		}
		long time = System.currentTimeMillis();
		LogHelper.logFunctionCall("IWhiteboardsViewModel", "getWhiteboards", new String[0], new Object[0]);
		getWhiteboards1Native();
		LogHelper.logFunctionReturn("IWhiteboardsViewModel", "getWhiteboards", System.currentTimeMillis() - time, "void");
	}

	public void getWhiteboardListForConversation( ) {
		if(m_handle == 0) {
			throw new IllegalStateException("The viewmodel IWhiteboardsViewModel is destroyed");
		}
		long time = System.currentTimeMillis();
		LogHelper.logFunctionCall("IWhiteboardsViewModel", "getWhiteboardListForConversation", new String[0], new Object[0]);
		getWhiteboardListForConversationNative();
		LogHelper.logFunctionReturn("IWhiteboardsViewModel", "getWhiteboardListForConversation", System.currentTimeMillis() - time, "void");
	}

	/**
	 * The six-argument overload that carries a token maps to openWhiteboard2Native; the token-less
	 * overload maps to openWhiteboard1Native.
	 */
	public void openWhiteboard(String anchorId, String targetLocator, String mediaServiceUrl, String token, boolean readOnly, String spaceId ) {
		if(m_handle == 0) {
			throw new IllegalStateException("The viewmodel IWhiteboardsViewModel is destroyed");
		}
		long time = System.currentTimeMillis();
		LogHelper.logFunctionCall("IWhiteboardsViewModel", "openWhiteboard", new String[0], new Object[0]);
		openWhiteboard2Native(anchorId, targetLocator, mediaServiceUrl, token, readOnly, spaceId);
		LogHelper.logFunctionReturn("IWhiteboardsViewModel", "openWhiteboard", System.currentTimeMillis() - time, "void");
	}

	public void openWhiteboard(String anchorId, String targetLocator, String mediaServiceUrl, boolean readOnly, String spaceId ) {
		if(m_handle == 0) {
			throw new IllegalStateException("The viewmodel IWhiteboardsViewModel is destroyed");
		}
		long time = System.currentTimeMillis();
		LogHelper.logFunctionCall("IWhiteboardsViewModel", "openWhiteboard", new String[0], new Object[0]);
		openWhiteboard1Native(anchorId, targetLocator, mediaServiceUrl, readOnly, spaceId);
		LogHelper.logFunctionReturn("IWhiteboardsViewModel", "openWhiteboard", System.currentTimeMillis() - time, "void");
	}

	/**
	 * The overload that carries sourceUrl maps to createWhiteboard2Native; the one without it maps
	 * to createWhiteboard1Native.
	 */
	public void createWhiteboard(String spaceId, String mediaServiceUrl, String sourceUrl, Image contentImage ) {
		if(m_handle == 0) {
			throw new IllegalStateException("The viewmodel IWhiteboardsViewModel is destroyed");
		}
		long time = System.currentTimeMillis();
		LogHelper.logFunctionCall("IWhiteboardsViewModel", "createWhiteboard", new String[0], new Object[0]);
		createWhiteboard2Native(spaceId, mediaServiceUrl, sourceUrl, contentImage);
		LogHelper.logFunctionReturn("IWhiteboardsViewModel", "createWhiteboard", System.currentTimeMillis() - time, "void");
	}

	public void createWhiteboard(String spaceId, String mediaServiceUrl, Image contentImage ) {
		if(m_handle == 0) {
			throw new IllegalStateException("The viewmodel IWhiteboardsViewModel is destroyed");
		}
		long time = System.currentTimeMillis();
		LogHelper.logFunctionCall("IWhiteboardsViewModel", "createWhiteboard", new String[0], new Object[0]);
		createWhiteboard1Native(spaceId, mediaServiceUrl, contentImage);
		LogHelper.logFunctionReturn("IWhiteboardsViewModel", "createWhiteboard", System.currentTimeMillis() - time, "void");
	}

	public void deleteWhiteboard(String anchorId ) {
		if(m_handle == 0) {
			throw new IllegalStateException("The viewmodel IWhiteboardsViewModel is destroyed");
		}
		long time = System.currentTimeMillis();
		LogHelper.logFunctionCall("IWhiteboardsViewModel", "deleteWhiteboard", new String[0], new Object[0]);
		deleteWhiteboardNative(anchorId);
		LogHelper.logFunctionReturn("IWhiteboardsViewModel", "deleteWhiteboard", System.currentTimeMillis() - time, "void");
	}

	/**
	 * Needs a live handle like every other guarded call, so it fails once destructor has run.
	 */
	public void initialize(String params ) {
		if(m_handle == 0) {
			throw new IllegalStateException("The viewmodel IWhiteboardsViewModel is destroyed");
		}
		long time = System.currentTimeMillis();
		LogHelper.logFunctionCall("IWhiteboardsViewModel", "initialize", new String[0], new Object[0]);
		initializeNative(params);
		LogHelper.logFunctionReturn("IWhiteboardsViewModel", "initialize", System.currentTimeMillis() - time, "void");
	}

	private final native void initializeNative(String params);
}
