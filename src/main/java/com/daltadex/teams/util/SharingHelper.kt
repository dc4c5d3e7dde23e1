/*
 * Starts sharing the screen from [fragment]: asks the system for screen capture; the capture itself
 * is the core's media engine, which is not rebuilt.
 */
package com.daltadex.teams.util

import android.content.Context
import android.media.projection.MediaProjectionManager
import androidx.fragment.app.Fragment

class SharingHelper(private val fragment: Fragment) {
    fun startScreenSharing() {
        val manager = fragment.requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as? MediaProjectionManager ?: return
        fragment.startActivity(manager.createScreenCaptureIntent())
    }
}
