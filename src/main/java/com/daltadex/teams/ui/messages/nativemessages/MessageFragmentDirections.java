/*
 * The navigation actions that lead away from the conversation screen (MessageFragment), in the form
 * the navigation tools generate: each static method returns the NavDirections of one action of the
 * messageFragment destination, which the caller hands to a NavController.
 */
package com.daltadex.teams.ui.messages.nativemessages;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daltadex.teams.R;

public class MessageFragmentDirections {
    private MessageFragmentDirections() {
    }

    public static NavDirections actionMessageFragmentToBitmojiFragment() {
        return new ActionOnlyNavDirections(R.id.action_messageFragment_to_bitmojiFragment);
    }
}
