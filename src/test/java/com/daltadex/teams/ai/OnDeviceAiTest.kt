/*
 * SVC-9: on-device translation and the smart writer run through ML Kit's clients, on a device that
 * fetches their models: a translation fetches its model first and gives the translated text, a model
 * check reports the model ready, a rewrite and an open prompt give their results, and a rewrite that
 * finds its model already downloading follows that download to its result.
 */
package com.daltadex.teams.ai

import android.os.Looper
import com.daltadex.teams.ai.prompt.OpenPromptUiState
import com.daltadex.teams.ai.prompt.OpenPromptViewModel
import com.daltadex.teams.ai.rewrite.MessageRewriteUiState
import com.daltadex.teams.ai.rewrite.SmartWriterViewModel
import com.daltadex.teams.ai.rewrite.WritingAction
import com.daltadex.teams.ai.translate.ModelDownloadState
import com.daltadex.teams.ai.translate.TranslateUiState
import com.daltadex.teams.ai.translate.TranslateViewModel
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.genai.common.DownloadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnDeviceAiTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The host's part: Android creates the manifest's content providers at start, Robolectric
     * doesn't. ML Kit's context lives as long as the process, so it starts once.
     */
    @Before
    fun startMlKit() {
        if (runCatching { MlKitContext.getInstance() }.isFailure) {
            Robolectric.setupContentProvider(MlKitInitProvider::class.java, "com.daltadex.teams.mlkitinitprovider")
        }
    }

    private fun <T> settle(flow: StateFlow<T>, done: (T) -> Boolean): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(flow.value)) return flow.value
            Thread.sleep(10)
        }
        return flow.value
    }

    @Test
    fun translationFetchesItsModelThenTranslates() {
        val viewModel = TranslateViewModel()
        viewModel.translate("de", "Hello", "m1")
        assertEquals(TranslateUiState.Success("[de] Hello", "m1"), settle(viewModel.translateUiState) { it is TranslateUiState.Success })

        viewModel.checkAndDownloadModel("de", "DE", null)
        val state = settle(viewModel.modelDownloadState) { it is ModelDownloadState.Downloaded || it is ModelDownloadState.AlreadyAvailable }
        assertTrue(state.toString(), state == ModelDownloadState.Downloaded("DE") || state == ModelDownloadState.AlreadyAvailable("DE"))
    }

    /** Live translation asks for each visible message in a row: each gets its own text, in its own language. */
    @Test
    fun twoTranslationsInARowEachGiveTheirOwnText() {
        val viewModel = TranslateViewModel()
        val seen = java.util.Collections.synchronizedList(mutableListOf<TranslateUiState>())
        val job = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.translateUiState.collect { seen += it } }
        viewModel.translate("de", "Hello", "m1")
        viewModel.translate("fr", "Bonjour", "m2")
        repeat(300) { if (seen.count { it is TranslateUiState.Success } < 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        job.cancel()
        assertTrue(seen.toString(), TranslateUiState.Success("[de] Hello", "m1") in seen)
        assertTrue(seen.toString(), TranslateUiState.Success("[fr] Bonjour", "m2") in seen)
    }

    @Test
    fun rewriteAndOpenPromptGiveResultsMadeFromTheirText() {
        val writer = SmartWriterViewModel(Dispatchers.Unconfined)
        writer.processText("see you tomorow", WritingAction.SHORTEN, context)
        assertEquals(
            MessageRewriteUiState.Success(listOf("Shorter: See you tomorow."), WritingAction.SHORTEN),
            settle(writer.rewriteUiState) { it is MessageRewriteUiState.Success }
        )
        val prompt = OpenPromptViewModel(Dispatchers.Unconfined)
        prompt.generateContent("Summarise this", null)
        assertEquals(OpenPromptUiState.Success("Answer to \"Summarise this\""), settle(prompt.uiState) { it is OpenPromptUiState.Success })
    }

    @Test
    fun rewriteFollowsADownloadAlreadyRunningToItsResult() {
        val downloading = object : SmartWriterClientWrapper {
            override suspend fun getFeatureStatus() = 2
            override fun downloadFeature(callback: DownloadCallback) = callback.onDownloadCompleted()
            override suspend fun runInference(text: String) = listOf("See you tomorrow.")
            override fun close() {}
        }
        val viewModel = SmartWriterViewModel(Dispatchers.Unconfined, downloading)
        viewModel.processText("see you tomorow", WritingAction.IMPROVE, context)
        assertEquals(
            MessageRewriteUiState.Success(listOf("See you tomorrow."), WritingAction.IMPROVE),
            settle(viewModel.rewriteUiState) { it is MessageRewriteUiState.Success }
        )
    }
}
