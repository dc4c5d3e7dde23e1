/*
 * What an embedded app's web page tells the screen that shows it: the page loaded, it failed to
 * load (in a meeting the screen shows the error), and the failure's details for telemetry.
 */
package com.daltadex.teams.ui.embeddedapps

import com.daltadex.scf.commonhead.models.WebErrorType

interface AppInstanceInterface {
    fun onPageLoadSuccessful()
    fun onPageLoadError(errorType: WebErrorType)
    fun onPageLoadErrorForInmeeting(errorType: WebErrorType)
    fun onPageLoadTelemetryError(errorType: WebErrorType, error: String, details: String)
}
