/*
 * Hands out cached LiveData avatars and presence for contacts, conversations, meetings, devices
 * and SMS chats, filled from scfAvatarViewModel and refreshed by its callbacks. Contact and
 * conversation lookups create an empty LiveData, cache it, then fill it now or on the main looper,
 * with a 2000 ms fallback to an empty Avatar. The class registers itself for avatar and presence
 * callbacks at construction. onAvatarsChanged refreshes every cache holding a changed id and then
 * prunes entries nobody observes. onPresenceChanged copies new presence states into cached
 * avatars. presenceTrackHashMap and presenceManager's watch list are kept in step with what the UI
 * still observes.
 */
package com.daltadex.teams.ui.avatars

import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.DisplayType
import com.daltadex.scf.commonhead.models.Image
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.scf.commonhead.models.Presence
import com.daltadex.scf.commonhead.models.PresenceState
import com.daltadex.scf.commonhead.viewmodels.IAvatarViewModel
import com.daltadex.scf.commonhead.viewmodels.IAvatarViewModelCallback
import com.daltadex.scf.commonhead.viewmodels.IPresenceViewModelCallback
import com.daltadex.teams.appshared.R
import com.daltadex.teams.appshared.repos.AvatarRepository
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.TestUtils
import com.daltadex.teams.appshared.utils.isInvalidUuid
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.presence.PresenceManager
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Callbacks from scfAvatarViewModel and presenceManager arrive through the two callback
 * interfaces; lookups come from UI code and return LiveData that the callbacks later update in
 * place.
 */
@Suppress("TooManyFunctions")
open class AvatarViewModel(
    private val avatarRepository: AvatarRepository,
    val scfAvatarViewModel: IAvatarViewModel,
    val presenceManager: PresenceManager
) : IAvatarViewModelCallback, IPresenceViewModelCallback {

    companion object {
        /**
         * A fixed name-based UUID built from the bytes of "self"; subscribePresence always leaves
         * it out of the contacts it asks to watch.
         */
        val SELF_AS_UUID: UUID = UUID.nameUUIDFromBytes("self".toByteArray())
        /**
         * Debounce window for subscribePresence: a burst of contact lookups leads to one
         * startWatching request 500 ms after the last lookup.
         */
        const val PRESENCE_START_WATCHING_REQUEST_DELAY_MILLIS = 500L
    }

    /**
     * Small and large contact caches share key rules: a contact UUID, a name-based UUID from a
     * display name, or a random per-call key from getAvatarMappingKey.
     */
    val smallContactAvatars = ConcurrentHashMap<UUID, MutableLiveData<Avatar>>()
    val largeContactAvatars = ConcurrentHashMap<UUID, MutableLiveData<Avatar>>()
    /**
     * Keyed by "<conversation id>_<ImageSize>", so small and large conversation avatars are cached
     * separately.
     */
    val conversationAvatars = ConcurrentHashMap<String, MutableLiveData<Avatar>>()
    val meetingAvatars = ConcurrentHashMap<UUID, MutableLiveData<Avatar>>()
    /**
     * One Presence LiveData per contact, created by getPresenceStateByUuid and pushed to by
     * onPresenceChanged.
     */
    val presenceStatus = ConcurrentHashMap<UUID, MutableLiveData<Presence>>()
    /**
     * Maps "<contact id>_<call id>" to a random UUID, which is then used as the contact-cache key
     * for that contact within that call.
     */
    val callAvatarIdUuidMapping = ConcurrentHashMap<String, UUID>()
    private val presenceSubscriptionHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Last presence state seen per contact; onPresenceChanged uses it to drop repeats and
     * updateAvatarPresence reads it.
     */
    private var presenceTrackHashMap = HashMap<UUID, PresenceState>()

    /**
     * Tests get a random self id so no scfAvatarViewModel call is needed while the field is set
     * up.
     */
    var selfContactId: UUID = if (TestUtils.isTest()) UUID.randomUUID() else scfAvatarViewModel.selfId
    var selfPresenceSubscribed = false

    /**
     * Registering in init means callbacks can arrive as soon as the constructor returns, so every
     * cache above must already exist.
     */
    init {
        scfAvatarViewModel.register(this)
        presenceManager.registerCallback(this)
    }

    /**
     * Open so a test can replace the handler that subscribePresence debounces on.
     */
    open fun getHandler(): Handler = presenceSubscriptionHandler

    open fun getContactID(): UUID {
        return selfContactId
    }

    /**
     * The display name is hashed to a name-based UUID, so equal names at the same size share one
     * LiveData. Example: two calls with "Ann" and Small return the same object, and the second
     * call skips the scf lookup.
     */
    open fun getAvatarWithDisplayName(displayName: String, size: ImageSize): LiveData<Avatar> {
        TeamsLogger.debug(
            "Avatar",
            "getAvatarWithDisplayName() called with: displayName = $displayName, size = $size"
        )
        val contactAvatars = if (size == ImageSize.Large) largeContactAvatars else smallContactAvatars
        val id = UUID.nameUUIDFromBytes(displayName.toByteArray())

        contactAvatars[id]?.apply {
            TeamsLogger.debug(
                "Avatar",
                "avatar found($id) = $value. Skipping."
            )
            return this
        }

        val liveAvatar = mutableLiveAvatar(null)

        // Any size other than Small is stored in the large cache, matching the choice of
        // contactAvatars above.
        if (size == ImageSize.Small) {
            smallContactAvatars[id] = liveAvatar
        } else {
            largeContactAvatars[id] = liveAvatar
        }

        val avatar = scfAvatarViewModel.getAvatarWithDisplayName(displayName)

        // post on the main looper, but don't overwrite an image that was set in the meantime
        Handler(Looper.getMainLooper()).postDelayed({
            liveAvatar.value?.apply {
                if (displayType != DisplayType.Image) liveAvatar.value = avatar
            } ?: run {
                liveAvatar.value = avatar
            }
        }, 0)

        // if avatar data was not posted within 2000 ms, post basic avatar
        Handler(Looper.getMainLooper()).postDelayed({
            if (liveAvatar.value == null) {
                liveAvatar.value = Avatar()
            }
        }, 2000L)

        return liveAvatar
    }

    /**
     * A callId that is not a valid UUID leaves the contact id as the key. Example: contact A with
     * call C gives key "A_C"; the first lookup stores a new random UUID R and later lookups return
     * R, so A has one avatar per call apart from its plain one.
     */
    private fun getAvatarMappingKey(id: UUID, callId: String = ""): UUID {
        if (isInvalidUuid(callId)) {
            return id
        }

        val key = "${id}_$callId"
        val avatarMappingKey = callAvatarIdUuidMapping[key]
        if (avatarMappingKey != null) {
            return avatarMappingKey
        }

        val newAvatarMappingKey = UUID.randomUUID()
        callAvatarIdUuidMapping[key] = newAvatarMappingKey
        return newAvatarMappingKey
    }

    @JvmOverloads
    open fun getContactAvatarByUuid(id: UUID, size: ImageSize, callId: String = ""): LiveData<Avatar> {
        TeamsLogger.debug(
            "Avatar",
            "getContactAvatarByUuid() called with: id = $id, size = $size, callId = $callId"
        )

        // The self contact is served from avatarRepository, so it never enters the contact caches
        // or the presence subscription.
        if (id == selfContactId) {
            return avatarRepository.getSelfAvatarLiveData(size, callId)
        }

        val contactAvatars = if (size == ImageSize.Large) largeContactAvatars else smallContactAvatars
        val avatarMappingKey = getAvatarMappingKey(id, callId)
        contactAvatars[avatarMappingKey]?.apply {
            TeamsLogger.debug(
                "Avatar",
                "avatar found($avatarMappingKey) = $value. Skipping."
            )
            return this
        }

        val liveAvatar = mutableLiveAvatar(null)

        if (size == ImageSize.Small) {
            smallContactAvatars[avatarMappingKey] = liveAvatar
        } else {
            largeContactAvatars[avatarMappingKey] = liveAvatar
        }

        // The scf lookup runs only on a cache miss; later changes reach liveAvatar through
        // onAvatarsChanged and onPresenceChanged.
        val avatar = getScfContactAvatar(id, size, callId)

        TeamsLogger.debug("Presence", "getting new avatar = $avatar")

        // Called on each miss. The debounced run reads the caches once it fires, so this contact
        // is watched only if liveAvatar has an active observer by then.
        subscribePresence()

        // Initials may just mean the image is not ready yet, so they are written on a later turn
        // and never replace an image set before then. Any other display type is written at once.
        if (avatar.displayType == DisplayType.InitialsWithBackground) {
            Handler(Looper.getMainLooper()).postDelayed({
                liveAvatar.value?.apply {
                    if (displayType != DisplayType.Image) liveAvatar.value = avatar
                } ?: run {
                    liveAvatar.value = avatar
                }
            }, 0)
        } else {
            liveAvatar.value = avatar
        }

        Handler(Looper.getMainLooper()).postDelayed({
            if (liveAvatar.value == null) {
                liveAvatar.value = Avatar()
            }
        }, 2000L)

        return liveAvatar
    }

    @JvmOverloads
    open fun getContactAvatar(id: String, size: ImageSize, callId: String = ""): LiveData<Avatar> {
        return getContactAvatarByUuid(id.toUuid(), size, callId)
    }

    /**
     * A callId that is not a valid UUID is still turned into a UUID here and passed to
     * scfAvatarViewModel, unlike getAvatarMappingKey, which ignores it.
     */
    open fun getScfContactAvatar(id: UUID, size: ImageSize, callId: String = ""): Avatar {
        return scfAvatarViewModel.getContactAvatar(id, size, callId.toUuid())
    }

    open fun updateSelfContactAvatar(callId: String = "") {
        avatarRepository.updateSelfAvatar(callId)
    }

    /**
     * The self presence subscription is requested at most once per instance. The flag is set even
     * when selfContactId is invalid and nothing was requested.
     */
    open fun getSelfContactAvatar(size: ImageSize, callId: String = ""): LiveData<Avatar> {
        val liveAvatar = avatarRepository.getSelfAvatarLiveData(size, callId)
        if (!selfPresenceSubscribed) {
            subscribeForSelfPresence()
            selfPresenceSubscribed = true
        }
        return liveAvatar
    }

    open fun getConversationAvatarByUuid(id: UUID, size: ImageSize = ImageSize.Small): LiveData<Avatar> {
        val key = "${id}_$size"
        conversationAvatars[key]?.apply {
            TeamsLogger.debug(
                "Avatar",
                "avatar found($id) = $value. Skipping."
            )
            return this
        }

        val liveAvatar = mutableLiveAvatar(null)
        conversationAvatars[key] = liveAvatar

        // The size is part of the key as well as of this call, which is why small and large
        // entries are filled independently.
        val avatar = scfAvatarViewModel.getConversationAvatar(id, size)

        TeamsLogger.debug("Avatar", "got new avatar = $avatar")

        // include delay in case avatar data was not posted yet and we have to use initials
        // cause it may be populated later
        if (avatar.displayType == DisplayType.InitialsWithBackground) {
            Handler(Looper.getMainLooper()).postDelayed({
                // The check runs against the map entry for key, so an image already written there
                // by updateConversationAvatar is kept.
                conversationAvatars[key]?.value?.apply {
                    if (displayType != DisplayType.Image) liveAvatar.value = avatar
                } ?: run {
                    liveAvatar.value = avatar
                }
            }, 0)
        } else {
            liveAvatar.value = avatar
        }

        // if avatar data was not posted within 2000 ms, post basic avatar
        Handler(Looper.getMainLooper()).postDelayed({
            if (liveAvatar.value == null) {
                liveAvatar.value = Avatar()
            }
        }, 2000L)

        return liveAvatar
    }

    open fun getConversationAvatar(id: String, size: ImageSize = ImageSize.Small): LiveData<Avatar> {
        return getConversationAvatarByUuid(id.toUuid(), size)
    }

    /**
     * No cache lookup: each call builds a new LiveData and replaces the map entry, so only the
     * latest one returned receives updateMeetingAvatar refreshes.
     */
    open fun getMeetingAvatarByUuid(id: UUID): LiveData<Avatar> {
        val liveAvatar = mutableLiveAvatar(scfAvatarViewModel.getMeetingAvatar(id))
        meetingAvatars[id] = liveAvatar
        return liveAvatar
    }

    /** A meeting invitee's avatar: the contact's, small. */
    open fun getMeetingInviteeAvatar(invitee: MeetingInvitee): LiveData<Avatar> =
        getContactAvatarByUuid(invitee.contactId, ImageSize.Small)

    open fun getMeetingAvatar(id: String): LiveData<Avatar> {
        return getMeetingAvatarByUuid(id.toUuid())
    }

    /**
     * Device and SMS chat avatars are not cached, so no callback ever updates the LiveData
     * returned here.
     */
    open fun getDeviceAvatar(id: String): LiveData<Avatar> {
        return mutableLiveAvatar(scfAvatarViewModel.getDeviceAvatar(id.toUuid()))
    }

    open fun getSmsChatAvatar(id: UUID): LiveData<Avatar> {
        return mutableLiveAvatar(scfAvatarViewModel.getSmsChatAvatar(id))
    }

    private fun subscribePresence() {
        TeamsLogger.debug("Presence", "subscribePresence() called")
        val handler = getHandler()
        // Removes every pending message on this handler, not just earlier presence requests, which
        // is what turns repeated calls into one request.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(
            {
                // Only entries with active observers count, so cached avatars on screens that are
                // stopped are not watched.
                val activeSmallContactIds = smallContactAvatars.filterValues { it.hasActiveObservers() }.keys
                    .map(::contactIdForAvatarKey).toSet()
                val activeLargeContactIds = largeContactAvatars.filterValues { it.hasActiveObservers() }.keys
                    .map(::contactIdForAvatarKey).toSet()
                var startWatchingIds = (activeSmallContactIds + activeLargeContactIds)
                // The real self id, the fixed self UUID and NULL_UUID are never sent to
                // startWatching; self presence goes through subscribeForSelfPresence instead.
                val exceptIds = setOf(selfContactId, SELF_AS_UUID, NULL_UUID)
                startWatchingIds = startWatchingIds.minus(exceptIds)
                if (startWatchingIds.isEmpty()) {
                    TeamsLogger.debug("Presence", "no contacts for startWatchingIds. Do nothing.")
                    return@postDelayed
                }
                for (watchId in startWatchingIds) {
                    TeamsLogger.debug("Presence", "startWatchingId = $watchId")
                }
                presenceManager.startWatching(startWatchingIds.toList())
            },
            PRESENCE_START_WATCHING_REQUEST_DELAY_MILLIS
        )
    }

    private fun contactIdForAvatarKey(key: UUID): UUID {
        val entry = callAvatarIdUuidMapping.entries.firstOrNull { it.value == key } ?: return key
        return entry.key.substringBefore("_").toUuid()
    }

    private fun subscribeForSelfPresence() {
        if (selfContactId.isValidUuid()) {
            presenceManager.startWatchingSelfPresence()
        }
    }

    /**
     * The cached presence from presenceManager, when there is one, becomes the first value (with
     * none, observers keep their initial value until one comes). If another thread inserted
     * for the same id first, putIfAbsent returns that instance and it is used, so every caller
     * shares one LiveData per id.
     */
    open fun getPresenceStateByUuid(id: UUID): LiveData<Presence> {
        val liveStatus = presenceManager.getCachedPresence(id)
        var liveData = presenceStatus[id]
        if (liveData == null) {
            liveData = MutableLiveData()
            liveStatus?.let { liveData.value = it }
            val result = presenceStatus.putIfAbsent(id, liveData)
            if (result != null) liveData = result
        }
        return liveData
    }

    open fun getPresenceState(id: String): LiveData<Presence> {
        return getPresenceStateByUuid(id.toUuid())
    }

    /**
     * With null the LiveData starts with no value, which the 0 ms and 2000 ms posts test for.
     */
    private fun mutableLiveAvatar(avatar: Avatar?): MutableLiveData<Avatar> {
        val liveAvatar = MutableLiveData<Avatar>()
        avatar?.let {
            liveAvatar.value = it
        }
        return liveAvatar
    }

    /**
     * Null images, and images with null rawImageData, count as equal only to another null.
     * Otherwise buffers with different capacities differ. Equal capacities are compared by content
     * from position 0 on duplicates, so the cached buffers keep their own positions.
     */
    private fun isImageChanged(
        oldImage: Image?,
        newImage: Image?
    ): Boolean {
        if (oldImage == null && newImage == null) {
            return false
        } else if (oldImage == null || newImage == null) {
            return true
        } else if (oldImage.rawImageData == null && newImage.rawImageData == null) {
            return false
        } else if (oldImage.rawImageData == null || newImage.rawImageData == null) {
            return true
        }
        if (oldImage.rawImageData.capacity() != newImage.rawImageData.capacity()) return true
        val oldBuffer = oldImage.rawImageData.duplicate()
        val newBuffer = newImage.rawImageData.duplicate()
        oldBuffer.rewind()
        newBuffer.rewind()
        return oldBuffer != newBuffer
    }

    /**
     * Presence and the other cloned fields are not compared, so a new avatar differing only in
     * those does not replace the cached one.
     */
    fun isAvatarChanged(
        oldAvatar: Avatar,
        newAvatar: Avatar
    ): Boolean {
        return oldAvatar.displayType != newAvatar.displayType ||
            oldAvatar.initials != newAvatar.initials ||
            oldAvatar.backgroundColor != newAvatar.backgroundColor ||
            oldAvatar.backgroundStyle != newAvatar.backgroundStyle ||
            isImageChanged(oldAvatar.image, newAvatar.image)
    }

    /**
     * Skipping equal avatars stops observers from redrawing the same avatar on every
     * onAvatarsChanged.
     */
    private fun updateAvatarIfChanged(liveAvatar: MutableLiveData<Avatar>, avatar: Avatar) {
        val oldAvatar = liveAvatar.value
        if (oldAvatar == null || isAvatarChanged(oldAvatar, avatar)) {
            liveAvatar.value = avatar
        }
    }

    private fun updateSmallContactAvatar(id: UUID, callId: String) {
        updateContactAvatar(id, callId, smallContactAvatars, ImageSize.Small)
    }

    private fun updateLargeContactAvatar(id: UUID, callId: String) {
        updateContactAvatar(id, callId, largeContactAvatars, ImageSize.Large)
    }

    /**
     * First the entry for this id and callId is refreshed. If callId is not a valid UUID, the
     * first call-scoped entry for the id (key "<id>_...") is also refreshed, but only when the new
     * avatar is an image. Example: contact A has plain key A and call key R; an update without a
     * call refreshes A, then refreshes R with the same new avatar if it is an image.
     */
    private fun updateContactAvatar(
        id: UUID,
        callId: String,
        contactAvatars: ConcurrentHashMap<UUID, MutableLiveData<Avatar>>,
        size: ImageSize
    ) {
        val avatarMappingKey = getAvatarMappingKey(id, callId)
        val liveAvatar = contactAvatars[avatarMappingKey]
        // Holds the fetched avatar so the call-scoped step below fetches again only if the first
        // entry was absent.
        var newAvatar: Avatar? = null

        liveAvatar?.let {
            newAvatar = getScfContactAvatar(id, size, callId)
            updateAvatarIfChanged(it, newAvatar)
        }

        if (isInvalidUuid(callId)) {
            // Map order decides which entry matches, so with several calls only one of A's
            // call-scoped entries is refreshed here.
            val avatarMappingKey = callAvatarIdUuidMapping.entries.firstOrNull {
                it.key.startsWith("${id}_")
            }?.value

            if (avatarMappingKey != null) {
                contactAvatars[avatarMappingKey]?.let {
                    if (newAvatar == null) {
                        newAvatar = getScfContactAvatar(id, size, callId)
                    }
                    if (newAvatar!!.displayType == DisplayType.Image) {
                        updateAvatarIfChanged(it, newAvatar!!)
                    }
                }
            }
        }
    }

    /**
     * imageSize must be the same ImageSize text used in getConversationAvatarByUuid's key, or no
     * entry matches. The lookup uses scfAvatarViewModel's default size in both cases.
     */
    private fun updateConversationAvatar(id: UUID, imageSize: String) {
        val key = "${id}_$imageSize"
        conversationAvatars[key]?.let {
            val avatar = scfAvatarViewModel.getConversationAvatar(id)
            updateAvatarIfChanged(it, avatar)
        }
    }

    private fun updateMeetingAvatar(id: UUID) {
        meetingAvatars[id]?.let {
            val avatar = scfAvatarViewModel.getMeetingAvatar(id)
            updateAvatarIfChanged(it, avatar)
        }
    }

    override fun onAvatarsChanged(ids: List<UUID>, callId: UUID) {
        TeamsLogger.debug("Presence", "onAvatarsChanged() callId = $callId")
        // The work is moved to the main looper because updateAvatarIfChanged writes
        // LiveData.value, which requires the main thread.
        Handler(Looper.getMainLooper())
            .post {
                ids.forEach { contactUuid ->
                    if (contactUuid == selfContactId) {
                        avatarRepository.updateSelfAvatar(callId.toString())
                    } else {
                        updateSmallContactAvatar(contactUuid, callId.toString())
                        updateLargeContactAvatar(contactUuid, callId.toString())
                        updateConversationAvatar(contactUuid, ImageSize.Small.toString())
                        updateConversationAvatar(contactUuid, ImageSize.Large.toString())
                        updateMeetingAvatar(contactUuid)
                    }
                }
                // Pruning comes after the updates, so entries losing their last observer are still
                // refreshed in this pass. Contact entries also drop their presence watcher through
                // shouldClearCacheForAvatar.
                smallContactAvatars.values.removeAll(::shouldClearCacheForAvatar)
                largeContactAvatars.values.removeAll(::shouldClearCacheForAvatar)
                conversationAvatars.values.removeAll { !it.hasObservers() }
                meetingAvatars.values.removeAll { !it.hasObservers() }
            }
    }

    /**
     * Repeats of the same state for a contact return early, so avatars are not recloned and
     * presenceStatus is not posted.
     */
    override fun onPresenceChanged(presence: Presence) {
        val contactId = presence.contactId
        val lastState = presenceTrackHashMap[contactId]
        val newState = presence.state
        TeamsLogger.debug(
            "Presence",
            "onPresenceChanged() called for id = $contactId : lastState = $lastState. newState = $newState "
        )
        if (lastState != null && lastState == presence.state) {
            // do not update if the presence state is the same
            return
        }
        // The state is stored before the avatar updates because updateAvatarPresence reads it from
        // presenceTrackHashMap.
        presenceTrackHashMap[contactId] = presence.state
        if (contactId == selfContactId) {
            avatarRepository.updateSelfAvatar()
        } else {
            // Only the plain contact-id keys are looked up here; call-scoped entries under random
            // keys are not updated.
            updateAvatarPresence(smallContactAvatars[contactId], contactId, ImageSize.Small)
            updateAvatarPresence(largeContactAvatars[contactId], contactId, ImageSize.Large)
        }
        // postValue is used so this can run off the main thread.
        presenceStatus[contactId]?.postValue(presence)
        // Every unobserved presence entry is removed, but its watcher is kept while a contact
        // avatar for the same id still has observers. An entry with no value has no id, so no
        // watcher is removed for it.
        presenceStatus.values.removeAll {
            val presenceContactId = it.value?.contactId
            val hasObservers = it.hasObservers()
            val avatarCacheStillExists = presenceContactId?.let { contactId ->
                smallContactAvatars[contactId]?.hasObservers() == true ||
                    largeContactAvatars[contactId]?.hasObservers() == true
            } == true
            if (!hasObservers && !avatarCacheStillExists) {
                removePresenceWatcher(presenceContactId)
            }
            !hasObservers
        }
    }

    /**
     * Self avatars are never evicted. When an entry is evicted, the watcher is removed using the
     * id inside the avatar, because the map key may be a random call-scoped UUID.
     */
    private fun shouldClearCacheForAvatar(avatar: MutableLiveData<Avatar>): Boolean {
        var removingReuquired = avatar.hasObservers().not() &&
            avatar.value?.isSelfAvatar != true
        if (removingReuquired) {
            val contactId = avatar.value?.id
            removePresenceWatcher(contactId)
        }
        return removingReuquired
    }

    private fun removePresenceWatcher(contactId: UUID?) {
        contactId?.let {
            presenceManager.removePresenceWatcher(it)
        }
    }

    /**
     * Builds a new Avatar instead of changing the cached one, so the old value stays unchanged and
     * observers receive a different instance. The image reference is shared, not copied.
     */
    private fun cloneAvatarWithPresence(avatar: Avatar, newPresence: PresenceState): Avatar {
        val clone = Avatar()
        clone.id = avatar.id
        clone.displayType = avatar.displayType
        clone.initials = avatar.initials
        clone.backgroundColor = avatar.backgroundColor
        clone.invertedBackgroundColor = avatar.invertedBackgroundColor
        clone.backgroundStyle = avatar.backgroundStyle
        clone.displayName = avatar.displayName
        clone.tooltip = avatar.tooltip
        clone.image = avatar.image
        clone.primaryAvatar = avatar.primaryAvatar
        clone.secondaryAvatar = avatar.secondaryAvatar
        clone.canShowContactCard = avatar.canShowContactCard
        clone.canClickToConversation = avatar.canClickToConversation
        clone.isBot = avatar.isBot
        clone.isRound = avatar.isRound
        clone.isSelfAvatar = avatar.isSelfAvatar
        clone.hasBorder = avatar.hasBorder
        clone.callViewState = avatar.callViewState
        clone.presence = newPresence
        return clone
    }

    /**
     * A cached LiveData with no value yet is filled by a fresh scf lookup instead of a presence
     * change. Presence falls back to Unknown when no state is tracked.
     */
    private fun updateAvatarPresence(liveAvatar: MutableLiveData<Avatar>?, contactId: UUID, size: ImageSize) {
        if (liveAvatar == null) return
        val avatar = liveAvatar.value
        if (avatar == null) {
            // nothing cached yet, fetch the avatar
            liveAvatar.postValue(getScfContactAvatar(contactId, size))
            return
        }
        // The id check skips values for other contacts, so a new Avatar with no id is left alone.
        if (avatar.id == contactId) {
            val newPresence = presenceTrackHashMap[contactId] ?: PresenceState.Unknown
            if (newPresence != avatar.presence) {
                liveAvatar.postValue(cloneAvatarWithPresence(avatar, newPresence))
            }
        }
    }

    /**
     * Matches any mapping key whose text contains callId and evicts those contact entries. The
     * mappings stay, so a later lookup for the same contact and call gets a new LiveData under the
     * same key.
     */
    fun clearInCallAvatar(callId: String) {
        callAvatarIdUuidMapping.forEach { (key, value) ->
            if (key.contains(callId)) {
                smallContactAvatars.remove(value)
                largeContactAvatars.remove(value)
            }
        }
    }

    /**
     * Maps presence to an accessibility description. States with no description return 0, which is
     * never a valid Android resource id, so callers can treat it as no text.
     */
    @StringRes
    fun getPresenceDescriptionResId(avatar: Avatar): Int {
        return when (avatar.presence) {
            PresenceState.Active ->
                R.string.accessibility_avatar_presence_active
            PresenceState.Inactive, PresenceState.InactiveExtended ->
                R.string.accessibility_avatar_presence_inactive
            PresenceState.Dnd ->
                R.string.accessibility_avatar_presence_dnd
            PresenceState.OutOfOffice ->
                R.string.accessibility_avatar_presence_oof
            PresenceState.Meeting ->
                R.string.accessibility_avatar_presence_in_meeting
            PresenceState.CalendarItem ->
                R.string.accessibility_avatar_presence_calendar_meeting
            PresenceState.Presenting ->
                R.string.accessibility_avatar_presence_presenting
            PresenceState.Call ->
                R.string.accessibility_avatar_presence_on_call
            PresenceState.StepAway ->
                R.string.accessibility_avatar_presence_step_away_off
            PresenceState.Quiet ->
                R.string.accessibility_avatar_presence_quiet_hours
            PresenceState.Away ->
                R.string.accessibility_avatar_presence_away
            PresenceState.Unknown, PresenceState.Pending, PresenceState.Busy, PresenceState.Deactivated,
            PresenceState.Unverified, PresenceState.Invalid, PresenceState.JoinMeetingByMobile,
            PresenceState.JoinMeetingByPersonalDevice ->
                0
        }
    }
}
