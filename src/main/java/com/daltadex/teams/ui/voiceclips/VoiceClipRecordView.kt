/*
 * The preview of a recorded voice clip: a play button and the clip's length. Play plays the clip
 * file; release lets the player go. The listener hears when play is pressed on a clip not yet
 * prepared.
 */
package com.daltadex.teams.ui.voiceclips

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.daltadex.teams.R
import com.daltadex.teams.ui.mediaplayer.WebexMediaPlayerViewListener

class VoiceClipRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    var viewListener: WebexMediaPlayerViewListener? = null
    private var player: MediaPlayer? = null
    private val playButton = TextView(context).apply {
        text = context.getString(R.string.voice_clip_play)
        setOnClickListener { viewListener?.prepareAndPlayButtonClicked() }
    }
    private val length = TextView(context)
    private val hintButton = TextView(context).apply { text = context.getString(R.string.voice_clip_touch_and_hold) }

    init {
        orientation = HORIZONTAL
        // A gap between the texts, so Play, the length and the hint do not run together.
        val gap = (8 * resources.displayMetrics.density).toInt()
        length.setPaddingRelative(gap, 0, 0, 0)
        hintButton.setPaddingRelative(gap, 0, 0, 0)
        addView(playButton)
        addView(length)
        addView(hintButton)
    }

    fun play(path: String) {
        release()
        player = MediaPlayer().apply {
            setDataSource(path)
            prepare()
            start()
        }
    }

    fun release() {
        player?.release()
        player = null
    }

    fun resetVoiceClipView(time: String) {
        release()
        length.text = time
    }

    fun hideHintButton() {
        hintButton.visibility = GONE
    }
}
