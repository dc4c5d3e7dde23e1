/*
 * Work that has to wait for a moment of the start-up. enqueue runs the action at once when its
 * trigger has already fired, and otherwise keeps it until trigger fires; dequeue takes back an
 * action that has not run yet. Actions run on the main thread, in the order they were queued.
 */
package com.daltadex.scf.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class DeferredActions(
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
) {
    private val fired = HashSet<Trigger>()
    private val pending = HashMap<Trigger, MutableList<suspend () -> Unit>>()

    fun enqueue(trigger: Trigger, action: suspend () -> Unit) {
        val runNow = synchronized(this) {
            if (trigger in fired) {
                true
            } else {
                pending.getOrPut(trigger) { ArrayList() }.add(action)
                false
            }
        }
        if (runNow) {
            scope.launch { action() }
        }
    }

    fun dequeue(trigger: Trigger, action: (suspend () -> Unit)?) {
        synchronized(this) {
            pending[trigger]?.remove(action)
        }
    }

    /** Marks the trigger as fired and runs what waited for it. */
    fun trigger(trigger: Trigger) {
        val actions = synchronized(this) {
            fired.add(trigger)
            pending.remove(trigger).orEmpty()
        }
        actions.forEach { action -> scope.launch { action() } }
    }
}
