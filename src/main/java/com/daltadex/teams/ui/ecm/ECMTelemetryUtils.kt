/*
 * Names the cloud storage (content management) providers the way the telemetry and the sign-in
 * screen know them, maps a provider to the content type of its files, and names the certificate
 * errors of a shared file's page for the log.
 */
package com.daltadex.teams.ui.ecm

import android.net.http.SslError
import com.daltadex.scf.commonhead.models.ContentType
import com.daltadex.scf.commonhead.models.ECMProvider

object ECMTelemetryUtils {
    /** What a web page's certificate error means, for the log. */
    val sslErrorMap: Map<Int?, String> = mapOf(
        SslError.SSL_NOTYETVALID to "The certificate is not yet valid",
        SslError.SSL_EXPIRED to "The certificate has expired",
        SslError.SSL_IDMISMATCH to "The certificate's name does not match",
        SslError.SSL_UNTRUSTED to "The certificate is not trusted",
        SslError.SSL_DATE_INVALID to "The certificate's date is invalid",
        SslError.SSL_INVALID to "The certificate is invalid",
    )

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
