/*
 * What a file tile of the files grid shows: the file's name, size, kind (its icon) and cloud
 * storage label, the tile's size variant, an upload in progress, and the malware scan's state. A
 * file being scanned shows the spinner; a blocked or infected file, or one whose scan or upload
 * failed, shows the error colours; a finished scan adds its result (an icon and a word) after the
 * size.
 */
package com.daltadex.teams.ui.messages.nativemessages.gridview

import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.daltadex.scf.commonhead.models.FileType
import com.daltadex.teams.R
import com.daltadex.teams.TeamsApplication

class GridFileItemState(
    val fileData: FileMetaData,
    val malwareState: GridViewMalwareState? = null,
    val isSmallBreakpoint: Boolean,
    val isRegularVariant: Boolean,
    val isSmallTile: Boolean = false,
    val aspectRatio: Float = 1f,
    val isUploading: Boolean = false,
    val uploadProgress: Int? = null,
) {
    /** A file as the tile names it: its name, its size as shown, its kind and its cloud storage label. */
    data class FileMetaData(val name: String, val size: String, val fileType: FileType, val ecmLabel: String? = null)

    enum class GridViewMalwareState { SCANNING, BLOCKED_BY_EXTENSION, MALWARE_NOT_FOUND, MALWARE_FOUND, MALWARE_FAILED, FILE_ENCRYPTED, FAILED }

    /** A finished scan's result: whether the file is safe, and its icon and word. */
    class MalwareStatus(val isSuccess: Boolean, val icon: Drawable?, val text: String)

    val fileName: String get() = fileData.name
    val fileSize: String get() = fileData.size
    val ecmLabel: String? = fileData.ecmLabel
    val isScanning: Boolean get() = malwareState == GridViewMalwareState.SCANNING
    val isBlocked: Boolean get() = malwareState == GridViewMalwareState.BLOCKED_BY_EXTENSION || malwareState == GridViewMalwareState.MALWARE_FOUND
    val showIcon: Boolean get() = malwareState != GridViewMalwareState.FAILED

    fun isErrorState(): Boolean = isBlocked || malwareState == GridViewMalwareState.FAILED || malwareState == GridViewMalwareState.MALWARE_FAILED

    val fileIcon: Drawable? = drawable(
        when (fileData.fileType) {
            FileType.Audio -> R.drawable.ic_file_audio
            FileType.Compressed -> R.drawable.ic_file_zip
            FileType.Image -> R.drawable.ic_file_image
            FileType.Pdf -> R.drawable.ic_file_pdf
            FileType.Presentation -> R.drawable.ic_file_ppt
            FileType.Spreadsheet -> R.drawable.ic_file_spreadsheet
            FileType.Text -> R.drawable.ic_file_text
            FileType.Video -> R.drawable.ic_file_video
            FileType.Unknown, FileType.Folder, FileType.Graph -> R.drawable.ic_file_unknown
        }
    )

    val malwareStatus: MalwareStatus? = when (malwareState) {
        GridViewMalwareState.MALWARE_NOT_FOUND -> MalwareStatus(true, drawable(R.drawable.ic_check_circle_green), string(R.string.file_scan_safe))
        GridViewMalwareState.MALWARE_FOUND -> MalwareStatus(false, drawable(R.drawable.ic_alert_regular), string(R.string.file_scan_malware_found))
        GridViewMalwareState.MALWARE_FAILED -> MalwareStatus(false, drawable(R.drawable.ic_alert_regular), string(R.string.file_scan_failed))
        GridViewMalwareState.FILE_ENCRYPTED -> MalwareStatus(false, drawable(R.drawable.ic_alert_regular), string(R.string.file_scan_encrypted))
        else -> null
    }

    companion object {
        /** A sample file, as the previews show it. */
        val FILE_META_DATA_DETAILS = FileMetaData("Quarterly report.pdf", "1.2 MB", FileType.Pdf)

        private fun drawable(id: Int): Drawable? = AppCompatResources.getDrawable(TeamsApplication.get(), id)
        private fun string(id: Int): String = TeamsApplication.get().getString(id)
    }
}
