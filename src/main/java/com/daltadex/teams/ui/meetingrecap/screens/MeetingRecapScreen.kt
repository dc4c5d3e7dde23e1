/*
 * The screens inside a meeting's recap, each with its route: the landing page (header and tabs),
 * the About tab's overview, description and join information, and the editors of the summary's
 * notes and action items.
 */
package com.daltadex.teams.ui.meetingrecap.screens

sealed class MeetingRecapScreen(val route: String) {
    object LandingScreen : MeetingRecapScreen("landing")
    object OverviewScreen : MeetingRecapScreen("overview")
    object DescriptionScreen : MeetingRecapScreen("description")
    object JoinInformationScreen : MeetingRecapScreen("join_information")
    object EditNotesScreen : MeetingRecapScreen("edit_notes")
    object EditActionItemsScreen : MeetingRecapScreen("edit_action_items")
}
