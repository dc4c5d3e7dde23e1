/*
 * An activity that opens one screen over the app (Navigator names it, with its arguments in the
 * extras) and closes when that screen is done. The camera screen takes a picture with the device's
 * camera and hands it back, with the arguments it was opened with, as the activity's result; as the
 * app declares the camera permission, it asks for it first where the user has not granted it.
 */
package com.daltadex.teams.popupactivity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.base.BaseActivity

class PopUpActivity : BaseActivity() {

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        TeamsLogger.info(TAG, "picture taken: ${bitmap != null}")
        if (bitmap != null) {
            setResult(RESULT_OK, Intent().putExtras(intent).putExtra(EXTRA_PICTURE, bitmap))
        }
        finish()
    }

    private val askCamera = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) takePicture.launch(null) else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        when (intent.getStringExtra(EXTRA_ROUTE)) {
            Navigator.ROUTE_CAMERA ->
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) takePicture.launch(null)
                else askCamera.launch(Manifest.permission.CAMERA)
            else -> finish()
        }
    }

    companion object {
        private const val TAG = "PopUpActivity"
        const val EXTRA_ROUTE = "route"
        const val EXTRA_PICTURE = "picture"
        const val SELF_AVATAR = "selfAvatar"

        /** The camera's arguments when the picture becomes the user's own avatar. */
        fun ofSelfAvatarBundle(): Map<String, String> = mapOf(SELF_AVATAR to "true")

        fun intent(context: Context, navigator: Navigator): Intent =
            Intent(context, PopUpActivity::class.java).putExtra(EXTRA_ROUTE, navigator.route).apply {
                navigator.args.forEach { (key, value) -> putExtra(key, value) }
            }
    }
}
