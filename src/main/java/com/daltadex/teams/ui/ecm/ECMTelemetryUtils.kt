/*
 * Names the cloud storage (content management) providers the way the telemetry and the sign-in
 * screen know them, and maps a provider to the content type of its files.
 */
package com.daltadex.teams.ui.ecm

import com.daltadex.scf.commonhead.models.ContentType
import com.daltadex.scf.commonhead.models.ECMProvider

object ECMTelemetryUtils {
    fun getContentType(provider: ECMProvider): ContentType = when (provider) {
        ECMProvider.Box -> ContentType.ECMBox
        ECMProvider.OneDrive -> ContentType.ECMOneDriveForBusiness
        ECMProvider.SharePoint -> ContentType.ECMSharepoint
        ECMProvider.GoogleDrive -> ContentType.ECMGoogleDrive
    }

    fun getEcmProvider(contentType: ContentType): String = when (contentType) {
        ContentType.ECMBox -> "box"
        ContentType.ECMGoogleDrive -> "googledrive"
        ContentType.ECMSharepoint -> "sharepoint"
        else -> "onedrive"
    }
}
