/*
 * Shows a staged enterprise-content file in an in-call share screen by loading it into a WebView,
 * which is also the view handed out for capture. onCreate reads the call id and the StagedFile
 * from the arguments. onViewCreated then picks a URL, configures the WebView and loads the page.
 * When the page finishes, ECMWebViewClient injects scripts and hides the preparing indicator: the
 * Box preview script with the provider token and file id, or page-trimming scripts. Taps reach the
 * parent through one touch-listener holder kept in the WebView's tag, so other listeners on that
 * view keep working.
 */
package com.daltadex.teams.ui.calls.incall.startshare

import android.content.Context
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import com.daltadex.scf.commonhead.models.ECMProvider
import com.daltadex.scf.commonhead.models.StagedFile
import com.daltadex.scf.commonhead.models.StagedFileDataType
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.hasAndroid13
import com.daltadex.teams.databinding.FragmentInCallEcmShareBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.calls.incall.ControlBarEvent
import com.daltadex.teams.ui.calls.incall.ParentFragmentCallback
import com.daltadex.teams.ui.ecm.ECMFileShareViewModel
import com.daltadex.teams.ui.ecm.ECMTelemetryUtils
import com.daltadex.teams.ui.views.TeamsWebView
import com.daltadex.teams.util.LoginUtils
import com.daltadex.teams.util.getMobileSettingsViewModel
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareEcmFragment : BaseShareWithAnnotationFragment() {
    companion object {
        private const val BLANK_PAGE_URL = "about:blank"
        private const val RELOAD_FLAG = "reload_flag"
    }

    private lateinit var binding: FragmentInCallEcmShareBinding
    private var ecmData: StagedFile? = null
    /**
     * Set in onAttach from the parent fragment. The tap handlers rely on it, so a parent that does
     * not implement ParentFragmentCallback makes onAttach throw a ClassCastException.
     */
    lateinit var parentFragmentCallback: ParentFragmentCallback
    private val ecmFileShareViewModel: ECMFileShareViewModel by viewModel()
    private var callId: String = ""

    // Tapping the shared content toggles the call control bar
    private val gestureDetector by lazy {
        // Lazy because requireContext needs an attached fragment. The main-looper handler delivers
        // the tap callback on the UI thread.
        GestureDetector(
            requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                // A confirmed single tap fires only once the double-tap timeout has passed, so
                // double taps do not toggle the control bar.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    parentFragmentCallback.updateCallControlBarVisibility(ControlBarEvent.TOGGLE)
                    return true
                }
            },
            Handler(Looper.getMainLooper())
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragmentCallback = parentFragment as ParentFragmentCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing callId becomes an empty string.
        callId = requireArguments().getString("callId", "")
        val args = requireArguments()
        // The typed getParcelable overload is used on Android 13 and up, and older versions use
        // the untyped call with a safe cast. The outer cast means a missing or non-StagedFile
        // argument throws here.
        ecmData = (
            if (hasAndroid13()) {
                args.getParcelable("share_ecm_file", StagedFile::class.java)
            } else {
                args.getParcelable<Parcelable>("share_ecm_file") as? StagedFile
            }
            ) as StagedFile
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = FragmentInCallEcmShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            ecmContentFragment.setOnClickListener { parentFragmentCallback.updateCallControlBarVisibility(
                ControlBarEvent.TOGGLE) }
            // Goes through the extension below, which adds to any touch listeners already stored
            // on this WebView rather than replacing them.
            ecmWebview.addOnTouchListener {
                gestureDetector.onTouchEvent(it)
            }

            // Example: with the preview setting on and dataType ECM_Box, the view model's Box
            // client URL loads. For any other type, or with the setting off, fileFullPath loads.
            val ecmUrl = if (getMobileSettingsViewModel().isShareBoxShowPreviewEnabled
                    && ecmData?.dataType == StagedFileDataType.ECM_Box
            ) {
                ecmFileShareViewModel.getClientUrl(ECMProvider.Box)
            } else {
                ecmData?.fileFullPath
            }
            // If no URL results, nothing is configured or loaded, and onPageFinished never hides
            // the preparing indicator.
            ecmUrl?.let {
                TeamsLogger.debug("ECMWebView", "Loading ECM WebView with URL: $it")
                ecmWebview.apply {
                    // Software layer type keeps drawing on the CPU path for this same view that
                    // getCaptureView returns.
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.allowFileAccess = true
                    settings.setSupportZoom(true)
                    settings.userAgentString = WebSettings.getDefaultUserAgent(ecmWebview.context)
                    settings.javaScriptCanOpenWindowsAutomatically = true
                    settings.loadsImagesAutomatically = true
                    settings.setSupportMultipleWindows(true)
                    // The client is set before loadUrl so that the first page's finish and error
                    // callbacks reach it.
                    webViewClient = ECMWebViewClient()
                    loadUrl(ecmUrl)
                }
            }
        }
    }

    override fun getCaptureView(): View = binding.ecmWebview

    override fun onDestroyView() {
        super.onDestroyView()
        // The check covers a view that was never created. The WebView is detached from its parent
        // before destroy is called.
        if (::binding.isInitialized) {
            binding.apply {
                // Remove the ecmWebview from the ecmContentFragment
                ecmContentFragment.removeView(ecmWebview)

                // Destroy the ecmWebview
                ecmWebview.destroy()
            }
        }
    }

    private inner class ECMWebViewClient : WebViewClient() {
        /**
         * On API 23 and up this overload is reached only through the newer overload's super call,
         * which the override below does not make.
         */
        @Deprecated("Deprecated in Java")
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            handleErrors(errorCode)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            handleErrors(error.errorCode)
            // Known error codes map to a readable message, and any other code logs the error's
            // toString.
            val errorMessage: String = LoginUtils.webResourceErrorMap.getOrDefault(error.errorCode, error.toString())
            TeamsLogger.error("ECMWebView",
                message = errorMessage,
            )
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // A null or unmapped primary error logs NA. Cancelling the handler stops the load
            // instead of proceeding past the certificate error.
            val errorMsg = ECMTelemetryUtils.sslErrorMap.getOrDefault(error?.primaryError, "NA")
            TeamsLogger.error("ECMWebView",
                message = errorMsg,
            )
            handler?.cancel()
        }

        private fun handleErrors(error: Int) {
            TeamsLogger.debug("ECMWebView", "WebViewClient.onError($error)")
        }

        /**
         * Only Box files get script injection. Any non-null dataType hides the preparing
         * indicator, while a null dataType leaves it shown.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            ecmData?.dataType?.let {
                if (it == StagedFileDataType.ECM_Box) {
                    if (getMobileSettingsViewModel().isShareBoxShowPreviewEnabled) {
                        loadBoxPreviewLink(binding.ecmWebview)
                    } else {
                        loadExternalJS(binding.ecmWebview)
                    }
                }
                binding.prepareSharing.isVisible = false
            }
        }
    }

    /**
     * Defines window.launchBoxPreview in the loaded page, then calls it with the token and file
     * id, so the page must provide Box.Preview. JSONObject.quote turns both values into JS string
     * literals, so quotes in them cannot end the call early; for example, a file id of 12"3
     * becomes "12\"3". The preview renders into a full-size container that is created when it is
     * absent, with download, annotations and header turned off.
     */
    fun loadBoxPreviewLink(view: WebView) {
        // The token is fetched before the file id check, so it is requested even when the missing
        // id makes the function return early.
        val boxAccessToken: String = ecmFileShareViewModel.getAccessKeys(ECMProvider.Box).accessToken
        val boxFileId = ecmData?.ecmFileId ?: return
        TeamsLogger.debug("ECMWebView", "Box preview with fileId: $boxFileId")

        // JavaScript function to create and show box preview
        val boxPreviewJsCode = """
        window.launchBoxPreview = function (accessToken, fileId) {
            // Create Box.Preview instance
            var preview = new Box.Preview();
            // Monitoring preview loading finished
            preview.addListener('load', function (data) {
                if (typeof boxFilePreviewSuccess === 'function') {
                    boxFilePreviewSuccess(data);
                }
            });
            // observe preview error
            preview.addListener('error', function (data) {
                if (typeof boxFilePreviewError === 'function') {
                    boxFilePreviewError(data);
                }
            });
            // Create container for preview, if there is no related container
            var containerId = 'box-preview-container';
            var container = document.getElementById(containerId);
            if (!container) {
                container = document.createElement('div');
                container.id = containerId;
                container.style.width = '100%';
                container.style.height = '100%';
                document.body.appendChild(container);
            }
            // Show preview
            preview.show(fileId, accessToken, {
                container: '#' + containerId,
                showDownload: false,
                showAnnotations: false,
                hasHeader: false
            });
        }
    """.trimIndent()

        // Execute JS function in WebView
        view.evaluateJavascript(boxPreviewJsCode) { }

        // Create parameters to invoke JS function, quoted as JS string literals
        val showBoxPreviewJsCode =
            "launchBoxPreview(${JSONObject.quote(boxAccessToken)}, ${JSONObject.quote(boxFileId)});"

        // Execute the parameterized JS through WebView into preview file
        view.evaluateJavascript(showBoxPreviewJsCode) { }
    }

    /**
     * Runs javascript: URLs in order on the current page, so later scripts can call the functions
     * defined by earlier ones. getClass returns divs whose className equals the given string
     * exactly, so a multi-class name must match the whole attribute text in that order. The
     * scripts click the first banner close button inside the first 'fl' div, hide the header and
     * footer toolbars, and pin the content and page elements to the edges.
     */
    fun loadExternalJS(view: WebView) {
        view.loadUrl("javascript:" + """function getClass(parent,sClass) { var aEle=parent.getElementsByTagName('div'); var aResult=[]; var i=0; for(i<0;i<aEle.length;i++) { if(aEle[i].className==sClass) { aResult.push(aEle[i]); } }; return aResult; } """)
        view.loadUrl("javascript:" + """function clickCloseButton() { var fl = getClass(document,'fl')[0];var a = fl.getElementsByClassName("banner-close-button")[0];a.click();}""")
        view.loadUrl("javascript:clickCloseButton();")
        // After the first prefix, the remaining javascript: prefixes parse as JS labels, so the
        // whole string runs as one script.
        view.loadUrl(
            (
                "javascript:getClass(document,'toolbar header-toolbar header-secondary')[0].style.display='none';\n" +
                    "javascript:getClass(document,'module toolbar footer-toolbar')[0].style.display='none';\n" +
                    "javascript:var content = document.getElementById(\"content\");\n" +
                    "javascript:content.style.top=0;\n" +
                    "javascript:content.style.bottom=0;"
                )
        )
        view.loadUrl("javascript:document.getElementById(\"page\").style.left=0;")
    }

    /**
     * No guideline is supplied for either fold orientation.
     */
    override fun getFoldableVerticalBaseline(): Guideline? {
        return null
    }

    override fun getFoldableHorizontalBaseline(): Guideline? {
        return null
    }
}

/**
 * Passes each touch event to every registered lambda in the order they were added.
 */
private class TouchListeners : View.OnTouchListener {
    val touchList: MutableList<(MotionEvent) -> Unit> = mutableListOf()

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // A null event is skipped, and returning false leaves the event unconsumed, so the view's
        // own scrolling and zooming still run.
        event?.let {
            touchList.forEach { listener ->
                listener.invoke(it)
            }
        }
        return false
    }
}

/**
 * Keeps one TouchListeners per view, stored in the tag under share_content_touch_event. The first
 * call creates it and installs it as the touch listener, and later calls append to it. A separate
 * setOnTouchListener would replace the holder while the tag still points to it, so lambdas added
 * afterwards would never run.
 */
fun WebView.addOnTouchListener(listener: (MotionEvent) -> Unit) {
    getTag(R.id.share_content_touch_event).run {
        if (this is TouchListeners) {
            touchList.add(listener)
            return
        }
        val holder = TouchListeners().apply { touchList += listener }
        setOnTouchListener(holder)
        setTag(R.id.share_content_touch_event, holder)
    }
}
