/*
 * Keeps a bounded, insertion-ordered map of attachments keyed by staged file id for a message
 * being composed. Callers add entries with putAttachment, which rejects keys whose string form is
 * empty and refuses entries once the limit is reached. They read entries back as a list or as the
 * backing map, and remove or clear them when done. hasAttachmentOfType only matches values that
 * are StagedFile instances, so values of any other type never count.
 */
package com.daltadex.teams.ui.messages.nativemessages

import com.daltadex.scf.commonhead.models.StagedFile
import com.daltadex.scf.commonhead.models.StagedFileDataType

/**
 * Main class responsible for holding attachments to be associated and sent along with a message.
 *
 * All attachments are identified by their staged file id */

/**
 * @param Key Type of the object that will be key for each [Attachment]
 * @param Attachment Type of the object that will be handled as attachment
 *
 * @Note Key and Attachment types should be hashable for this class to work (override hashcode and equals)
 *
 * @see [Key]
 * @see [Attachment]
 *
 * @constructor Initializes an [AttachmentSink] with a fixed [maximumSize]
 * @param maximumSize maximum number of attachments, defaulted to [DEFAULT_SINK_SIZE]
 * */
class AttachmentSink<Key, Attachment>(private val maximumSize: Int = DEFAULT_SINK_SIZE) {
    // Main [LinkedHashMap] which will hold the main [Key] and [Attachment]s for this given [AttachmentSink]
    private val sinkMap = LinkedHashMap<Key, Attachment>()

    companion object {
        // Used when no size is passed to the constructor; putAttachment throws once this many
        // entries are held.
        private const val DEFAULT_SINK_SIZE = 10
    }

    /**
     * Associates a given [Attachment] to the passed in [stagedFileId]
     *
     * @param stagedFileId  The key for the given [Attachment]; Must not be empty
     * @param value The [Attachment] to be saved
     *
     * @exception IllegalStateException If the sink already holds [maximumSize] attachments
     * @exception IllegalArgumentException If [stagedFileId] is empty
     * */
    fun putAttachment(stagedFileId: Key, value: Attachment) {
        // Emptiness is judged on toString(), so any key type is accepted; a null key becomes the
        // text "null" and passes.
        require(stagedFileId.toString().isNotEmpty()) { "Attachment (StagedFileId) can not have an empty/blank value" }
        // The check is equality, not greater-than, so with 10 of 10 held even replacing an
        // existing key throws, and a maximumSize of 0 rejects every put.
        check(attachmentCount() != maximumSize) { "Files to be attached exceeded maximum size of $maximumSize" }
        // Replacing an existing key keeps that key's original position in the LinkedHashMap
        // iteration order.
        sinkMap[stagedFileId] = value
    }

    /**
     * Checks if an [Attachment] exists for the given [StagedFileDataType]
     *
     * @param stagedFileDataType the [StagedFileDataType] to search for
     * @return True if at least 1 [Attachment] exists for the given [StagedFileDataType], False otherwise
     * */
    fun hasAttachmentOfType(stagedFileDataType: StagedFileDataType): Boolean {
        // The type is tested at runtime for each value, so the result is false unless some value
        // is a StagedFile with a matching dataType.
        return (sinkMap.values.any {
            it is StagedFile && it.dataType == stagedFileDataType
        })
    }

    /** Retrieves the [Attachment] associated with a [stagedFileId] */
    fun getAttachment(stagedFileId: Key): Attachment? = sinkMap[stagedFileId]

    /** Checks if an [Attachment] is associated with a [stagedFileId] */
    fun hasAttachment(stagedFileId: Key): Boolean = sinkMap.containsKey(stagedFileId)

    /** Removes the [Attachment] associated with the given [stagedFileId] */
    fun removeAttachment(stagedFileId: Key) {
        // Removing a key that is not present leaves the map unchanged.
        sinkMap.remove(stagedFileId)
    }

    /** Clears all the [Attachment]s associated with this [AttachmentSink] */
    fun clearAttachments() {
        sinkMap.clear()
    }

    /** Returns the total number of [Attachment]s that was saved in this [AttachmentSink] */
    fun attachmentCount(): Int = sinkMap.size


    /** Returns all attachments as a [List] */
    fun getAttachments(): List<Attachment> = sinkMap.values.toList()

    /** Returns all attachments as a [LinkedHashMap] */
    fun getAllAttachments(): LinkedHashMap<Key, Attachment> = sinkMap

    /** Checks if this [AttachmentSink] has any [Attachment] */
    fun hasPendingAttachments(): Boolean = sinkMap.isNotEmpty()
}
