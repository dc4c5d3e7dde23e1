/*
 * Actions that wait for a moment in the app's start (a Trigger): enqueue keeps an action until its
 * trigger fires, dequeue drops it again, and trigger runs and forgets every action waiting for it.
 */
package com.daltadex.scf.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

enum class Trigger {
    USER_AUTHENTICATED,
    SERVICES_INITIALIZED,
    SETTINGS_STORE_INITIALIZED,
    PER_USER_SETTINGS_INITIALIZED,
    CONFIGURATION_UPDATED,
}

class DeferredActions(
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
) {
    private val waiting = mutableMapOf<Trigger, MutableList<suspend () -> Unit>>()

    fun enqueue(trigger: Trigger, action: suspend () -> Unit) {
        synchronized(waiting) { waiting.getOrPut(trigger) { mutableListOf() }.add(action) }
    }

    fun dequeue(trigger: Trigger, action: suspend () -> Unit) {
        synchronized(waiting) { waiting[trigger]?.remove(action) }
    }

    fun trigger(trigger: Trigger) {
        val actions = synchronized(waiting) { waiting.remove(trigger).orEmpty() }
        actions.forEach { action -> scope.launch { action() } }
    }
}
