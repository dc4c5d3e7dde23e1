/*
 * CALLS-5 through the app, opened for a signed-in user: the voicemail tab shows the inbox, the
 * voicemails delivered to the user, newest first, without those in the trash.
 */
package com.daltadex.teams.ui.voicemails

import android.os.Bundle
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.VoicemailRecord
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowVoicemailViewModel
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VoicemailTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    private fun voicemail(from: String, read: Boolean, deleted: Boolean = false) = VoicemailRecord().apply {
        recordId = "vm-$from"
        sender.displayName = from
        subject = "Message from $from"
        isRead = read
        isDeleted = deleted
        timeStamp = System.currentTimeMillis()
        duration = 65_000
    }

    /** The senders of the voicemail rows on screen (each row reads as one description). */
    private fun Device.senders(vararg names: String): List<String> {
        val found = ArrayList<String>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { d -> names.filter { d.contains(it) }.forEach(found::add) }
            n.children.forEach { walk(it) }
        }
        val views = roots().flatMap { root -> generateSequence(listOf(root)) { level -> level.flatMap { v ->
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }
        }.takeWhile { it.isNotEmpty() }.flatten().toList() }
        views.forEach { (it as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let(::walk) }
        return found.distinct()
    }

    @Test
    fun inboxListsTheDeliveredVoicemailsOutOfTheTrash() {
        val device = Device().launch()
        ShadowVoicemailViewModel.deliver(voicemail("Grace", read = true))
        ShadowVoicemailViewModel.deliver(voicemail("Alan", read = false))
        ShadowVoicemailViewModel.deliver(voicemail("Edsger", read = true, deleted = true))
        ShadowVoicemailViewModel.deliver(voicemail("Barbara", read = false, deleted = true))
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_voicemail, Bundle(), "test")
        device.settle()
        val all = arrayOf("Grace", "Alan", "Edsger", "Barbara")
        assertEquals(listOf("Alan", "Grace"), device.senders(*all))

        // The folder chip names the inbox.
        assertTrue(device.texts().contains("Inbox"))
    }
}
