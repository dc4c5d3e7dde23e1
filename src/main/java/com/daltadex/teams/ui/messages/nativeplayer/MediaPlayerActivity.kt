/*
 * Plays a meeting recording full screen. Its intent carries the recording's payload; the
 * recording's stream is the core's to give, so the screen shows the recording's title.
 */
package com.daltadex.teams.ui.messages.nativeplayer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.daltadex.teams.ui.content.RecordingVideoPlayerPayload

class MediaPlayerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val payload = intent.getSerializableExtra(EXTRA_PAYLOAD) as? RecordingVideoPlayerPayload
        setContentView(TextView(this).apply { text = payload?.containerTitle.orEmpty() })
    }

    companion object {
        private const val EXTRA_PAYLOAD = "recordingPayload"

        fun getIntent(context: Context, payload: RecordingVideoPlayerPayload): Intent =
            Intent(context, MediaPlayerActivity::class.java).putExtra(EXTRA_PAYLOAD, payload)
    }
}
