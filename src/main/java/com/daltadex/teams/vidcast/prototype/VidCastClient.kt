/*
 * Recognises links to recorded video messages (vidcast), which the app opens itself instead of
 * handing them to the browser.
 */
package com.daltadex.teams.vidcast.prototype

import android.net.Uri

object VidCastClient {
    fun isVidCastLink(uriString: String): Boolean =
        Uri.parse(uriString).host?.let { it.startsWith("app.vidcast.") || it.contains(".vidcast.") } == true
}
