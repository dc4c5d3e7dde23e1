/*
 * The base of the app's activities, and the key handling an activity can offer its screens. An
 * activity can send the user back to the launcher (which picks sign-in or the main screen) and
 * tell why a permission is needed, and open a pop-up screen (the camera) over itself, taking the picture it hands back.
 */
package com.daltadex.teams.ui.base

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.camera.PhotoGalleryViewModel
import com.daltadex.teams.ui.profile.ProfileViewModel
import java.io.File
import org.koin.android.ext.android.get
import androidx.appcompat.app.AppCompatActivity
import com.daltadex.teams.R
import com.daltadex.teams.WebexLauncherActivity
import com.daltadex.teams.popupactivity.Navigator
import com.daltadex.teams.popupactivity.PopUpActivity
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.util.IntentUtils
import com.daltadex.teams.util.startActivitySafely

open class BaseActivity : AppCompatActivity() {

    /** Starts the launcher with [extras] and closes this activity. */
    fun redirectToLauncher(extras: Bundle?) {
        val intent = Intent(this, WebexLauncherActivity::class.java)
        extras?.let { intent.putExtras(it) }
        startActivity(intent)
        finish()
    }

    /**
     * What a pop-up screen hands back: a picture the camera took is kept as a file. Taken for the
     * user's own avatar, it becomes the avatar; else it joins the photo gallery's selection, which
     * the screen that opened the camera stages as it resumes.
     */
    private val popUpResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        val picture = IntentCompat.getParcelableExtra(data, PopUpActivity.EXTRA_PICTURE, Bitmap::class.java) ?: return@registerForActivityResult
        val file = File(if (data.hasExtra(PopUpActivity.SELF_AVATAR)) filesDir else cacheDir, "IMG_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        if (data.hasExtra(PopUpActivity.SELF_AVATAR)) {
            get<ProfileViewModel>().setSelfAvatar(file.path)
            get<AvatarViewModel>().updateSelfContactAvatar()
        } else {
            get<PhotoGalleryViewModel>().selectedEntriesList.add(PhotoGalleryViewModel.GalleryEntry(Uri.fromFile(file), 0L))
        }
    }

    /** Opens the pop-up screen [navigator] names over this activity. */
    fun startPopUpActivity(navigator: Navigator) {
        popUpResult.launch(PopUpActivity.intent(this, navigator))
    }

    /** Tells the user [message] about a denied permission, with a way to the app's settings. */
    fun showPermissionDeniedDialog(message: String) {
        WebexAlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.permission_settings) { _, _ -> startActivitySafely(IntentUtils.getAppDetailSettingsIntent()) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}

/** An activity that handles the back key itself for its screens. */
interface ActivityKeyEventHandler {
    fun handleBackKeyEvent()
}
