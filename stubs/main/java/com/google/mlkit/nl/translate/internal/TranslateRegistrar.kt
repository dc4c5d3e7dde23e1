/*
 * Stands in for ML Kit Translate's component registration (com.google.mlkit:translate, not served
 * here): it gives ML Kit's real RemoteModelManager a manager for translation models, listed in the
 * manifest beside ML Kit common's own registrar. The manager answers as a device without
 * downloaded translation models: none is listed or downloaded, a download fails, and deleting one
 * succeeds with nothing to remove.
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
        override fun deleteDownloadedModel(model: TranslateRemoteModel): Task<Void> = Tasks.forResult(null)

        override fun download(model: TranslateRemoteModel, conditions: DownloadConditions): Task<Void> =
            Tasks.forException(TranslateModels.downloadError(model.language))

        override fun getDownloadedModels(): Task<Set<TranslateRemoteModel>> = Tasks.forResult(emptySet())

        override fun isModelDownloaded(model: TranslateRemoteModel): Task<Boolean> = Tasks.forResult(false)
    }
}
