/*
 * Keeps the notification tray from growing past LIMIT_ALL by cancelling the oldest notifications
 * in categories that exceed their reserved quota. getPruned captures the tray, either from
 * NotificationTray's record or from the system's active notifications, and calls prune only when
 * the count is over the limit. prune gets the over-quota items from
 * getListOfRemovalCandidatesByCategory, sorts them by time and hands the oldest to
 * removeNotifications. removeNotifications cancels each one both in the system and in
 * NotificationTray. The quota map and NotificationTray are the only shared state, and nothing is
 * kept between calls.
 */
package com.daltadex.teams.appshared.notifications

import android.content.Context

import com.daltadex.scf.utils.UcfAssert
import com.daltadex.teams.appshared.utils.OSUtils
import com.daltadex.teams.logging.TeamsLogger

object PushNotificationLimiting {

    // Categories
    const val CATEGORY_CALLING = "CallIncoming"
    /**
     * Only categories that are keys of maxReservedByCategory are ever pruned. CallPickup, MNO and
     * the other categories without a quota count toward LIMIT_ALL but are never chosen for
     * removal.
     */
    const val CATEGORY_CALL_PICKUP = "CallPickup"
    const val CATEGORY_MNO = "MNO"
    const val CATEGORY_CALL_INVITATION = "CallInvitation"
    const val CATEGORY_CALL_RING_REMINDER = "CallRingReminder"
    const val CATEGORY_VOICE_MAIL = "VoiceMail"

    const val CATEGORY_CALL_ONGOING_UPDATE = "CallOngoingUpdate"
    const val CATEGORY_CONVERSATION_MESSAGES = "ConversationMessages"
    const val CATEGORY_CALL_DEFAULT = "CallDefaultOther"
    const val CATEGORY_CALL_MISSED = "CallMissed"

    const val CATEGORY_DEFAULT = "DefaultOther"

    const val CATEGORY_MEETING_RECORDING = "MeetingRecording"
    const val CATEGORY_MEETING_GROUP = "MeetingGroup"

    // maximum notifications overall
    const val LIMIT_ALL = 22

    // maximum per category (these are the guaranteed minimums too)
    val maxReservedByCategory = mapOf(
        CATEGORY_CONVERSATION_MESSAGES to 6,
        CATEGORY_CALLING to 5,
        CATEGORY_CALL_MISSED to 1,
        CATEGORY_MEETING_GROUP to 3,
        CATEGORY_DEFAULT to 7
    )

    const val loggingTag = "Notifications"

    /**
     * Returns the notifications it cancelled. It returns an empty list when the tray is empty,
     * could not be read, or holds 22 or fewer, and in those cases nothing is cancelled.
     */
    fun getPruned(context: Context): List<TrayNotification> {

        /*
            The purpose of identifying and deleting notifications when the number gets close to the limit is to prevent diminishing
            returns where one has so many notifications preset in their notification bar that it is no longer useful.

            We want to have at most LIMIT_ALL notifications with a maximum per category guaranteed amount reserved.

            One could use a simple FIFO method but that may cause certain notifications like messages to push out other kinds
            like missed calls or other sources.

            We implement pruning to start removing notifications proactively without waiting for it to cause a ripple effect
            so that each type of notification can be managed by giving them a guaranteed maximum.
         */
        val list = captureNotificationTray(context)
        val count = list.size
        if (count == 0) {
            TeamsLogger.debug(loggingTag, "Either there are no notifications or we were unable to capture tray. Check prior log lines.")
            return emptyList()
        }
        TeamsLogger.debug(loggingTag, "Current count:'${count}'. Max:'$LIMIT_ALL'")
        if (count <= LIMIT_ALL) {
            TeamsLogger.debug(loggingTag, "No need to prune")
            return emptyList()
        }
        return prune(context, list)
    }

    /**
     * The quotas add up to 22 (6+5+1+3+7), which equals LIMIT_ALL, so a tray with every category
     * exactly at its quota sits exactly at the limit.
     */
    private fun prune(context: Context, originalNotifications: List<TrayNotification>): List<TrayNotification> {

        /*
            At this point we know what we have in tray, the count and where we need to get to.

            @step1: Gather the list of removal candidates. It is important to understand that we are doing it per category because if
            we fulfilled by just looking at all notifications we'd might hit a case where all the selections would be for a certain
            kind of message like a missed call.

            @step2: From those candidates, remove the oldest ones until the count is back at LIMIT_ALL.
         */

        TeamsLogger.debug(loggingTag, "Pruning notifications")

        val listOfRemovalCandidatesByCategory = getListOfRemovalCandidatesByCategory(originalNotifications)
        TeamsLogger.debug(loggingTag, "Have a list of '${listOfRemovalCandidatesByCategory.size}' prunables:")
        logCapture(listOfRemovalCandidatesByCategory)

        /*
            Whether the list of prunables suffices to reduce the notification count to LIMIT_ALL or not, the process
            is the same: the oldest prunables are selected first.
         */
        val notificationsToKeep = originalNotifications.size - LIMIT_ALL
        // notificationsToKeep is the excess over LIMIT_ALL, that is, how many to remove. For
        // example, 30 in the tray gives 8. With 12 messages (quota 6) and 7 incoming calls (quota
        // 5) there are 6 + 2 = 8 candidates, all are removed, and 22 remain. If only 2 candidates
        // exist for an excess of 3, take returns both and the tray stays at 23.
        if (notificationsToKeep > 0) {

            TeamsLogger.debug(loggingTag, "Will keep oldest '$notificationsToKeep' marked as prunable.")

            // Sorting by ascending time puts the oldest candidates first across all categories.
            // sortedBy is stable, so equal times keep the insertion order of the quota map.
            val toRemove = listOfRemovalCandidatesByCategory
            .sortedBy { it.time }
            .take(notificationsToKeep)

            removeNotifications(context, toRemove)
            return toRemove

        } else {
            TeamsLogger.debug(loggingTag, "No need to prune")
        }
        return emptyList()
    }

    /**
     * For each quota category, collects the oldest items beyond its quota, while a category at or
     * under quota adds nothing. For example, 4 missed calls with quota 1 yield the 3 oldest.
     */
    private fun getListOfRemovalCandidatesByCategory(tray: List<TrayNotification>): List<TrayNotification> {

        // Gather what needs to be removed and pick those.
        val listOfRemovalCandidatesByCategory = mutableListOf<TrayNotification>()

        /*
             If we have 10 call objects and calling max is 5, we have removal candidates.
         */
        maxReservedByCategory.keys.forEach { category ->
            /*
                Gather the list of categorized notifications.
             */
            val meetCategoryRequirement = tray.filter { item ->
                item.category == category
            }
            val currentCategoryCount = meetCategoryRequirement.size

            when {
                /*
                    If we exceed the max the oldest ones of this category get selected
                 */
                currentCategoryCount > (maxReservedByCategory[category] ?: Int.MAX_VALUE) -> {
                    /*
                        Take only the ones over the maximum
                     */
                    val countOverMax = currentCategoryCount - (maxReservedByCategory[category] ?: 0)
                    // Taking the first countOverMax after an ascending sort leaves the newest
                    // quota-many items of the category untouched.
                    meetCategoryRequirement.toMutableList()
                    .sortedBy { it.time }
                    .take(countOverMax)
                    .forEach { categorizedAndMaxedOverNotification ->
                        listOfRemovalCandidatesByCategory.add(categorizedAndMaxedOverNotification)
                    }
                }
                maxReservedByCategory[category] != null -> {
                    // Within the reserved maximum, nothing to remove
                }
                else -> {
                    TeamsLogger.debug(loggingTag, "This should never happen because we're iterating by all the known keys in the first place: No maximum reserved found for category:$category")
                }
            }
        }
        return listOfRemovalCandidatesByCategory
    }

    /**
     * Without the NotificationTray.cancel call, a later capture that reads NotificationTray.get()
     * would still count the removed items.
     */
    private fun removeNotifications(context: Context, toRemove: List<TrayNotification>) {
        val notificationManager = context.getNotificationManager()
        toRemove.forEach { prunable ->
            TeamsLogger.debug(loggingTag, "Removing notification with id '${prunable.id}' ")
            notificationManager.cancel(prunable.tag, prunable.id)
            NotificationTray.cancel(prunable.id)
        }
    }

    /**
     * When reduceActiveNotificationCalls is set, the app's own record is returned as it is and the
     * system is not queried.
     */
    fun captureNotificationTray(context: Context): List<TrayNotification> {
        if (NotificationTray.reduceActiveNotificationCalls) {
            return NotificationTray.get()
        }
        val activeNotifications = context.getActiveStatusBarNotifications()
        val tray = mutableListOf<TrayNotification>()

        if (activeNotifications == null) {
            TeamsLogger.debug(loggingTag, "Did not get a status bar notification object. Can't perform this feature.")
            return tray
        }

        // Each StatusBarNotification becomes a TrayNotification carrying its id, a category from
        // NotificationTray.determineCategory, its tag, its channel id and Notification.when, the
        // notification's timestamp.
        if (activeNotifications.isNotEmpty()) {
            activeNotifications.forEach { notification ->
                tray.add(TrayNotification(notification.id, NotificationTray.determineCategory(context, notification.notification), notification.tag, notification.notification.channelId, notification.notification.`when`))
            }
        }
        // Outside production builds, the system list is cross-checked against NotificationTray;
        // the check only logs and asserts and never changes the returned list.
        if (!OSUtils.isProductionBuild()) {
            compareTrays(tray)
        }
        return tray
    }

    /**
     * Reports ids found in only one of the app list and the system list. System entries with id
     * Int.MAX_VALUE, or with id 0 and a null notification, are left out before the comparison.
     */
    private fun compareTrays(list: List<TrayNotification>) {
        val appTray = NotificationTray.get()
        val systemTray = mutableListOf<TrayNotification>()
        for (item in list) {
            if (item.id == Int.MAX_VALUE) {
                // do nothing
            } else if (item.id == 0 && item.notification == null) {
                // do nothing
            } else {
                systemTray.add(item)
            }
        }
        // After grouping both lists by id, a group of size one means the id appeared in only one
        // list. For example, app ids {1, 2} and system ids {2, 3} give groups 1, 2 (twice) and 3,
        // so 1 and 3 are reported.
        val itemsById = (appTray + systemTray).groupBy { it.id }.toMutableMap()
        val unmatchedById = mutableMapOf<Int, List<TrayNotification>>()
        itemsById.entries
        .forEach {
            if (it.value.size == 1) {
                unmatchedById[it.key] = it.value
            }
        }
        val unmatchedItems = mutableListOf<TrayNotification>()
        unmatchedById.entries.forEach { unmatchedItems.addAll(it.value) }
        val missingFromList = unmatchedItems.toList()

        TeamsLogger.info(loggingTag, "App has " + appTray.size + " notifications. Android has " + list.size + " notifications")

        if (missingFromList.isNotEmpty()) {
            TeamsLogger.info(loggingTag, "Difference: $missingFromList")
            // This line runs only when the difference is non-empty, so the condition passed to the
            // assert is false every time it runs.
            UcfAssert.assert(missingFromList.isEmpty(), "NotificationTray tracking is inconsistent $missingFromList")
        }
    }

    @Suppress(names = ["SameParameterValue"])
    fun logCapture(notifications: List<TrayNotification>, byCategory: Boolean = true) {
        // prune calls this with the default value, so the candidates are logged grouped by
        // category.
        if (byCategory) {
            logByCategory(notifications)
        } else {
            TeamsLogger.debug(loggingTag, "All '${notifications.size}' items as captured")
            notifications.forEach { TeamsLogger.debug(loggingTag, it.toString()) }
        }
    }

    private fun logByCategory(tray: List<TrayNotification>) {
        TeamsLogger.debug(loggingTag, "All '${tray.size}' items by category")
        // Only quota categories get per-category lines, so items in other categories appear only
        // in the total count.
        maxReservedByCategory.keys.forEach { category ->
            val items = tray.filter { item ->
                item.category == category
            }
            TeamsLogger.debug(loggingTag, "Category '$category' has '${items.size}' items")
            items.forEach { item -> TeamsLogger.debug(loggingTag, item.toString()) }
        }
    }
}
