/*
 * Translates text on the device from the device locale's language into a chosen target language,
 * and reports progress through two state flows: one for a single translation request and one for
 * preparing a model. translate sets ModelDownloading, then on the IO dispatcher builds options,
 * creates the client and downloads the model. Only when the download succeeds does it call
 * translateText, which moves the state to Translating and then to Success or Error.
 * checkAndDownloadModel runs on its own and labels each state with a server language code. The two
 * clear methods reset their flow to Idle.
 */
package com.daltadex.teams.ai.translate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslatorOptions
import com.daltadex.teams.logging.TeamsLogger
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * When translationWrapper is non-null, both translate and checkAndDownloadModel use it in place of
 * a new DefaultTranslationServiceWrapper.
 */
internal class TranslateViewModel(private val translationWrapper: TranslationServiceWrapper? = null) : ViewModel() {
    private val _translateUiState = MutableStateFlow<TranslateUiState>(TranslateUiState.Idle)
    private val _modelDownloadState = MutableStateFlow<ModelDownloadState>(ModelDownloadState.Idle)
    /**
     * translate sets this, and translateText and onCleared read it later. translateText skips the
     * call to the client while it is null, so translate must run first.
     */
    private var clientWrapper: TranslationServiceWrapper? = null
    val translateUiState: StateFlow<TranslateUiState> = _translateUiState.asStateFlow()
    val modelDownloadState: StateFlow<ModelDownloadState> = _modelDownloadState.asStateFlow()

    /**
     * Lists every language ML Kit can translate, whether or not its model is on the device.
     */
    fun supportLanguages(): List<String> = TranslateLanguage.getAllLanguages()

    /** The device language in ML Kit's form: toLanguageTag turns Android's legacy "iw", "in" and "ji" into "he", "id" and "yi". */
    private fun deviceSourceLanguage(): String? = LanguageMapper.toMlKitLanguage(Locale.getDefault().toLanguageTag().substringBefore('-'))

    /**
     * key is carried unchanged into TranslateUiState.Success so that callers can match a result to
     * its request.
     */
    fun translate(targetLanguage: String, text: String, key: String = "") {
        _translateUiState.value = TranslateUiState.ModelDownloading
        // The source is always the device language, not the language of the text. For example, a
        // device set to French gives "fr".
        val sourceLanguage = deviceSourceLanguage()
        TeamsLogger.debug("AITranslation", "sourceLanguage: $sourceLanguage to targetLanguage: $targetLanguage")
        if (sourceLanguage == null) {
            _translateUiState.value = TranslateUiState.ErrorDownloading
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val options = TranslatorOptions.Builder()
                .setSourceLanguage(sourceLanguage)
                .setTargetLanguage(targetLanguage)
                .build()

            // Unless a wrapper was injected, each call builds a new default wrapper, which
            // translates this call's text and is closed once it has answered.
            val wrapper = translationWrapper ?: DefaultTranslationServiceWrapper()
            clientWrapper = wrapper
            wrapper.create(options)
            // Translation starts only from the download's success callback, so the text reaches
            // translateText only once the model is ready.
            wrapper.downloadModel(
                onSuccess = {
                    _translateUiState.value = TranslateUiState.ModelDownloaded
                    TeamsLogger.info("AITranslation", "Translate language model available")
                    translateText(text, key, wrapper)
                },
                onFailure = { e ->
                    release(wrapper)
                    _translateUiState.value = TranslateUiState.ErrorDownloading
                    TeamsLogger.error("AITranslation", e, "Error downloading the model")
                }
            )
        }
    }

    fun translateText(text: String, key: String, wrapper: TranslationServiceWrapper? = clientWrapper) {
        _translateUiState.value = TranslateUiState.Translating
        wrapper?.translateText(text, onSuccess = { translatedText ->
            release(wrapper)
            TeamsLogger.debug("AITranslation", "Translation completed")
            _translateUiState.value = TranslateUiState.Success(translatedText, key)
        }, onFailure = { exception ->
            release(wrapper)
            TeamsLogger.error("AITranslation", exception, "Cannot complete translation")
            _translateUiState.value = TranslateUiState.Error
        })
    }

    /** A default wrapper serves one request; the injected one lives until onCleared. */
    private fun release(wrapper: TranslationServiceWrapper?) {
        if (wrapper !== translationWrapper) wrapper?.closeClient()
    }

    /**
     * serverLanguageCode only labels the emitted states. The model work uses targetLanguageCode,
     * and the wrapper decides what previousTargetCode does.
     */
    fun checkAndDownloadModel(targetLanguageCode: String, serverLanguageCode: String, previousTargetCode: String?) {
        val sourceLanguage = deviceSourceLanguage()
        if (sourceLanguage == null) {
            _modelDownloadState.value = ModelDownloadState.Error("Unsupported source language", serverLanguageCode)
            return
        }
        // This wrapper is local and separate from clientWrapper, so the check never replaces the
        // client that translate uses.
        val wrapper = translationWrapper ?: DefaultTranslationServiceWrapper()

        viewModelScope.launch(Dispatchers.IO) {
            wrapper.checkAndDownloadModels(
                sourceLanguage = sourceLanguage,
                targetLanguage = targetLanguageCode,
                previousTargetCode = previousTargetCode,
                onDownloadStarted = {
                    _modelDownloadState.value = ModelDownloadState.Downloading(serverLanguageCode)
                },
                onSuccess = {
                    // A download reported before success means the model was fetched now, otherwise it was present
                    val currentState = _modelDownloadState.value
                    if (currentState is ModelDownloadState.Downloading) {
                        // For example, if onDownloadStarted fires for "de", the state goes from
                        // Downloading("de") to Downloaded("de"). If success comes with no start
                        // callback, the state becomes AlreadyAvailable("de").
                        _modelDownloadState.value = ModelDownloadState.Downloaded(serverLanguageCode)
                    } else {
                        _modelDownloadState.value = ModelDownloadState.AlreadyAvailable(serverLanguageCode)
                    }
                    TeamsLogger.info("AITranslation", "Model ready for: $targetLanguageCode")
                },
                onFailure = { e ->
                    _modelDownloadState.value = ModelDownloadState.Error(e.message ?: "Download failed", serverLanguageCode)
                    TeamsLogger.error("AITranslation", e, "Error downloading model")
                }
            )
        }
    }

    /**
     * Reset this between checks, because a leftover Downloading state would make the next success
     * report Downloaded even if nothing was fetched.
     */
    fun clearModelDownloadState() {
        _modelDownloadState.value = ModelDownloadState.Idle
    }

    fun clearState() {
        TeamsLogger.debug("AITranslation", "Clearing state and resetting to IDLE")
        _translateUiState.value = TranslateUiState.Idle
    }

    /**
     * Runs when the ViewModel is destroyed and releases the injected wrapper and the client last
     * set by translate.
     */
    override fun onCleared() {
        translationWrapper?.closeClient()
        clientWrapper?.closeClient()
    }
}
