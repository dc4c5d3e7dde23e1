/*
 * Tests of the avatar cache: a presence change reaches the cached avatar of that contact as a new
 * avatar with the new state, and a repeat of the same state changes nothing.
 */
package com.daltadex.teams.ui.avatars

import androidx.lifecycle.MutableLiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.DisplayType
import com.daltadex.scf.commonhead.models.Presence
import com.daltadex.scf.commonhead.models.PresenceState
import com.daltadex.scf.commonhead.viewmodels.IAvatarViewModel
import com.daltadex.teams.appshared.repos.AvatarRepository
import com.daltadex.teams.ui.presence.PresenceManager
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AvatarViewModelTest {
    /**
     * One IAvatarViewModel instance is passed to both the repository and the view model, so they
     * share the same core object.
     */
    private val scf = IAvatarViewModel()
    /**
     * The test keeps its own reference to the PresenceManager it hands to the view model, so it
     * can push presence changes into it directly.
     */
    private val presenceManager = PresenceManager()
    private val viewModel = AvatarViewModel(AvatarRepository(scf), scf, presenceManager)
    private val contactId = UUID.randomUUID()

    @Test
    fun presenceChangeReachesCachedAvatar() {
        val cached = Avatar().apply {
            id = contactId
            displayType = DisplayType.InitialsWithBackground
            initials = "AL"
        }
        val live = MutableLiveData(cached)
        // Placing the LiveData straight into smallContactAvatars stands for an avatar that is
        // already cached for this contact, without any load through the repository.
        viewModel.smallContactAvatars[contactId] = live

        presenceManager.onPresenceChanged(Presence().also { it.contactId = contactId; it.state = PresenceState.Busy })
        // Idling the main looper runs any update the view model posted, so live.value holds the
        // result before the test reads it.
        ShadowLooper.idleMainLooper()
        val updated = live.value!!
        assertEquals(PresenceState.Busy, updated.presence)
        assertEquals("AL", updated.initials)
        // The original Avatar still reads Unknown after the update, which shows the change arrived
        // as a new Avatar object rather than a change to the cached one.
        assertEquals(PresenceState.Unknown, cached.presence)

        presenceManager.onPresenceChanged(Presence().also { it.contactId = contactId; it.state = PresenceState.Busy })
        ShadowLooper.idleMainLooper()
        // assertSame checks that a second Busy for the same contact posts nothing new: the
        // LiveData still holds the exact object from the first change.
        assertSame(updated, live.value)
    }
}
