/*
 * The requests a screen makes of another app for a result (choosing a file for a web page), and
 * the handler that starts one and hands its result back with the request it answers.
 */
package com.daltadex.teams.util

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger

enum class ActivityForResultRequest { WEBVIEW_CHOOSE_FILE }

class ActivityForResultHandler(private val registry: ActivityResultRegistry) {
    fun requestActivityForResult(
        request: ActivityForResultRequest,
        intent: Intent,
        onResult: (ActivityForResultRequest, ActivityResult) -> Unit
    ) {
        var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
        launcher = registry.register("${request.name}-${next.incrementAndGet()}", ActivityResultContracts.StartActivityForResult()) { result ->
            launcher?.unregister()
            onResult(request, result)
        }
        launcher.launch(intent)
    }

    private companion object {
        val next = AtomicInteger()
    }
}
