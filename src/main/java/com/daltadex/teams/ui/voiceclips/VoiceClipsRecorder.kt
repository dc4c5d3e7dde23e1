/*
 * Records a voice clip from the microphone into the app's cache (AAC in an MPEG-4 file named
 * voice_clip_<time>.m4a). startRecording calls back once recording has started; stopRecording
 * ends it and keeps the file.
 */
package com.daltadex.teams.ui.voiceclips

import android.content.Context
import android.media.MediaRecorder
import java.io.File

class VoiceClipsRecorder(private val context: Context) {
    private var recorder: MediaRecorder? = null
    private var currentRecordingFileName: String = ""

    fun getCurrentRecordingFileName(): String = currentRecordingFileName

    fun setCurrentRecordingFileName(fileName: String) {
        currentRecordingFileName = fileName
    }

    fun startRecording(onStarted: () -> Unit) {
        val file = File(context.cacheDir, "${BASE_FILE_NAME}_${System.currentTimeMillis()}$VOICE_CLIP_EXTENSION")
        currentRecordingFileName = file.absolutePath
        recorder = MediaRecorder(context).apply {
            try {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            } catch (e: Exception) {
                release()
                throw e
            }
        }
        onStarted()
    }

    fun stopRecording() {
        try {
            recorder?.apply {
                stop()
            }
        } finally {
            recorder?.release()
            recorder = null
        }
    }

    companion object {
        const val BASE_FILE_NAME = "voice_clip"
        const val VOICE_CLIP_EXTENSION = ".m4a"
    }
}
