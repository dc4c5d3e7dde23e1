/*
 * The people the mentions popup offers while the user types "@name": the mentions plugin's own
 * list (MentionsPlugin.MentionsPopupAdapter), which the conversation screen builds through
 * BaseMessagesFragment.MentionsPopupAdapter.
 */
package com.daltadex.teams.ui.views

typealias MentionsPopupAdapter = MentionsPlugin.MentionsPopupAdapter
