/*
 * Keeps the presence of the contacts the screens watch: which contacts are watched (and whether
 * the user's own presence is), the last presence seen for each, and the listeners told of changes.
 * A change from the core comes in through onPresenceChanged, once the manager is registered with the
 * core's presence view model (given at creation).
 */
package com.daltadex.teams.ui.presence

import com.daltadex.scf.commonhead.models.Presence
import com.daltadex.scf.commonhead.viewmodels.IPresenceViewModel
import com.daltadex.scf.commonhead.viewmodels.IPresenceViewModelCallback
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class PresenceManager(private val presenceViewModel: IPresenceViewModel? = null) : IPresenceViewModelCallback {
    private val callbacks = CopyOnWriteArrayList<IPresenceViewModelCallback>()
    private val cache = ConcurrentHashMap<UUID, Presence>()
    val watchedIds: MutableSet<UUID> = ConcurrentHashMap.newKeySet()
    var isWatchingSelf = false
        private set

    init {
        presenceViewModel?.register(this)
    }

    fun registerCallback(callback: IPresenceViewModelCallback) {
        callbacks.addIfAbsent(callback)
    }

    fun getCachedPresence(id: UUID): Presence? = cache[id]

    fun startWatching(ids: List<UUID>) {
        watchedIds.addAll(ids)
    }

    fun startWatchingSelfPresence() {
        isWatchingSelf = true
    }

    fun removePresenceWatcher(id: UUID) {
        watchedIds.remove(id)
    }

    override fun onPresenceChanged(presence: Presence) {
        presence.contactId?.let { cache[it] = presence }
        callbacks.forEach { it.onPresenceChanged(presence) }
    }
}
