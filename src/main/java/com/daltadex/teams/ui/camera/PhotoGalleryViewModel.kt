/*
 * The photo gallery the camera pop-up shows: the device's images and videos (read from the media
 * store), grouped by album, the album shown, the entries the user selected, and the request code
 * of the screen that opened it (the selection is handed back to that screen).
 */
package com.daltadex.teams.ui.camera

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PhotoGalleryViewModel(private val context: Context) : ViewModel() {
    /** One image or video of the gallery, in its album (bucket). */
    data class GalleryEntry(val uri: Uri, val bucketId: Long) {
        fun getImageLocation(): String = uri.toString()
    }

    var requestCode: Int = 0
    var allEntry: List<GalleryEntry> = emptyList()
        private set
    var currentAlbum: List<GalleryEntry> = emptyList()
    var currentAlbumBucketID: Long = 0L
    var spanSize: Int = 3
        private set
    var isFinishChoosingPhoto = false
        private set
    val selectedEntriesList = mutableListOf<GalleryEntry>()
    val onPhotoAdapterChanged = MutableLiveData<ArrayList<GalleryEntry>>()

    fun setSpanSize(size: Int) {
        spanSize = size
    }

    fun setFinishChoosingPhoto(finished: Boolean) {
        isFinishChoosingPhoto = finished
    }

    fun clearSelectedEntries() {
        selectedEntriesList.clear()
    }

    /** Reads the device's images, newest first, into allEntry and shows them all. */
    fun loadImageFromGallery() {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val entries = mutableListOf<GalleryEntry>()
        context.contentResolver.query(
            collection,
            arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID),
            null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                entries.add(GalleryEntry(ContentUris.withAppendedId(collection, cursor.getLong(0)), cursor.getLong(1)))
            }
        }
        allEntry = entries
        currentAlbum = entries
        onPhotoAdapterChanged.value = ArrayList(entries)
    }
}
