/*
 * Runtime permissions by what they are for: PermissionRequest names each use and the Android
 * permissions it needs, PermissionsHelperV2 tells whether they are all granted, and
 * PermissionHandler asks the user for them from a fragment and reports the answer.
 */
package com.daltadex.teams.appshared.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

enum class PermissionRequest(vararg val permissions: String) {
    AUDIO_CALL(Manifest.permission.RECORD_AUDIO),
    VIDEO_CALL(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA),
    AVATAR(Manifest.permission.CAMERA),
    CAMERA(Manifest.permission.CAMERA),
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO),
    CALL_PHONE(Manifest.permission.CALL_PHONE),
    READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE),
    READ_CALENDAR(Manifest.permission.READ_CALENDAR),
    READ_CONTACTS(Manifest.permission.READ_CONTACTS),
    READ_WRITE_CONTACTS(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS),
}

class PermissionsHelperV2(private val context: Context) {
    fun hasAllPermissions(request: PermissionRequest): Boolean = request.permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
}

/** Asks for permissions from [fragment]; it must be made before the fragment starts. */
class PermissionHandler(fragment: Fragment) {
    private var pending: Pair<PermissionRequest, (PermissionRequest, Boolean) -> Unit>? = null

    private val launcher: ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val (request, callback) = pending ?: return@registerForActivityResult
            pending = null
            callback(request, request.permissions.all { results[it] == true })
        }

    /** Asks for the permissions of [request]; [permissionResult] gets the request and whether all were granted. */
    fun requestUserPermissions(request: PermissionRequest, permissionResult: (PermissionRequest, Boolean) -> Unit) {
        pending = request to permissionResult
        launcher.launch(arrayOf(*request.permissions))
    }
}
