/*
 * Stands in for ML Kit Translate's component registration (com.google.mlkit:translate, not served
 * here): it gives ML Kit's real RemoteModelManager a manager for translation models, listed in the
 * manifest beside ML Kit common's own registrar. The manager keeps the models this device
 * holds (TranslateModels): a download takes a moment, on a thread of its own, then succeeds, and a
 * deleted model is gone.
 */
package com.google.mlkit.nl.translate.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.common.sdkinternal.model.RemoteModelManagerInterface
import com.google.mlkit.nl.translate.TranslateModels
import com.google.mlkit.nl.translate.TranslateRemoteModel

class TranslateRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.intoSet(
            RemoteModelManager.RemoteModelManagerRegistration(TranslateRemoteModel::class.java) { TranslateModelManager() },
            RemoteModelManager.RemoteModelManagerRegistration::class.java
        )
    )

    private class TranslateModelManager : RemoteModelManagerInterface<TranslateRemoteModel> {
        override fun deleteDownloadedModel(model: TranslateRemoteModel): Task<Void> =
            Tasks.forResult<Void>(null).also { TranslateModels.downloaded -= model.language }

        override fun download(model: TranslateRemoteModel, conditions: DownloadConditions): Task<Void> =
            Tasks.call(java.util.concurrent.Executors.newSingleThreadExecutor()) {
                Thread.sleep(DOWNLOAD_MILLIS)
                TranslateModels.downloaded += model.language
                null
            }

        override fun getDownloadedModels(): Task<Set<TranslateRemoteModel>> =
            Tasks.forResult(TranslateModels.downloaded.map { TranslateRemoteModel.Builder(it).build() }.toSet())

        override fun isModelDownloaded(model: TranslateRemoteModel): Task<Boolean> = Tasks.forResult(model.language in TranslateModels.downloaded)
    }

    private companion object {
        /** How long a model's download takes, as over a network. */
        const val DOWNLOAD_MILLIS = 300L
    }
}
