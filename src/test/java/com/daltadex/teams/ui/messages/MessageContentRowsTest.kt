/*
 * The content rows of a sent message (MSG-2, MSG-11): a GIF picked in the conversation's GIF
 * search shows in the message's GIF row, a photo picked through Photos in its image row (or the
 * failure, when the photo can't be read), and a web address in the text gives the message a link
 * preview row, which opens the link when tapped. Code the user fences with ``` shows in the
 * message's code row, and a message that quotes it (MSG-3) in its quoted code row; editing it
 * puts the text back in the composer with its fences, and the edited code stays code. A row
 * draws its sender and time above its text, and the text above its content.
 */
package com.daltadex.teams.ui.messages

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowGiphySearchViewModel
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import java.util.UUID
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageContentRowsTest {
    private lateinit var folder: File

    @Before
    fun setUp() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        folder = Files.createTempDirectory("rows").toFile()
    }

    @After
    fun tearDown() {
        ShadowGiphySearchViewModel.setFolder(null)
        folder.deleteRecursively()
    }

    private fun image(path: String, width: Int, height: Int): File =
        File(folder, path).apply { parentFile.mkdirs(); ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", this) }

    private fun Device.settleUntil(done: () -> Boolean) {
        repeat(50) { settle(); if (done()) return; Thread.sleep(20) }
    }

    /** The views with [id] in the conversation's list, once the list is laid out. */
    private fun Device.rowViews(id: Int): List<View> {
        val list = current!!.findViewById<ViewGroup>(R.id.messageList) ?: return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val found = ArrayList<View>()
        fun walk(v: View) { if (v.id == id) found.add(v); if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
        walk(list)
        return found
    }

    private fun Device.openConversation(): Device = apply {
        launch()
        (current as TeamsActivity).openMessageFragment(UUID.randomUUID())
        settle()
    }

    @Test
    fun gifPickedInTheGifSearchShowsInItsGifRow() {
        image("dogs/dog1.gif", 40, 30)
        ShadowGiphySearchViewModel.setFolder(folder)
        val device = Device().openConversation()
        assertTrue(device.tap("Choose gif"))
        device.settle()
        assertTrue(device.type("dog"))
        // A dashboard entry searches its category; a search result is picked and closes the search.
        device.settleUntil { device.tap("GIF: dogs, dog1"); device.current!!.findViewById<View>(R.id.giphy_list) == null }
        device.settleUntil { device.texts().contains("dog1.gif") }
        assertTrue(device.texts().toString(), device.tap("Send"))

        device.settleUntil { device.rowViews(R.id.gifView).isNotEmpty() }
        val gif = device.rowViews(R.id.gifView).single()
        assertEquals(View.VISIBLE, gif.visibility)
        assertEquals(View.VISIBLE, gif.findViewById<View>(R.id.showPreviewImageGroup)!!.visibility)
    }

    /** Sends the photo at [address], picked through Photos, and gives its image row. */
    private fun Device.sendPhoto(address: Uri): View {
        assertTrue(tap("Choose existing"))
        val activity = shadowOf(current)
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(address))
        settle()
        assertTrue(tap("Send"))
        assertTrue(tap("Original size"))
        settleUntil { rowViews(R.id.messageImageContentView).isNotEmpty() }
        assertEquals(0, rowViews(R.id.gifView).size)
        return rowViews(R.id.messageImageContentView).single()
    }

    @Test
    fun photoPickedThroughPhotosShowsInItsImageRow() {
        val row = Device().openConversation().sendPhoto(Uri.fromFile(image("photo.png", 64, 48)))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.showPreviewImageGroup)!!.visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.showPreviewImageFailureGroup)!!.visibility)
        // The image keeps the photo's shape (4:3) within the row.
        assertEquals(4f / 3, row.width.toFloat() / row.height, 0.05f)
    }

    @Test
    fun photoWhoseThumbnailFailsShowsTheFailureInItsRow() {
        val row = Device().openConversation().sendPhoto(Uri.parse("content://pictures/missing.jpg"))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.showPreviewImageFailureGroup)!!.visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.showPreviewImageGroup)!!.visibility)
    }

    @Test
    fun webAddressInTheTextShowsItsPreviewWhichOpensTheLink() {
        val device = Device().openConversation()
        device.sendUntilRowShows("the plan: https://example.com/roadmap", R.id.linkPreviewTitle)
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("example.com/roadmap", "example.com")))

        device.rowViews(R.id.messageLinkUnfurlContainer).single().performClick()
        assertEquals("https://example.com/roadmap", shadowOf(device.current).nextStartedActivity.dataString)
    }

    /** Sends [text] and waits until a row holds the view [id]. */
    private fun Device.sendUntilRowShows(text: String, id: Int) {
        assertTrue(type(text))
        assertTrue(tap("Send"))
        settleUntil { rowViews(id).isNotEmpty() }
    }

    /** Sends a message with fenced code and holds its code row, which offers the message's actions. */
    private fun Device.sendCodeAndHoldItsRow() {
        sendUntilRowShows("try ```val x = 1```", R.id.codeText)
        var row = rowViews(R.id.codeText).single()
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        settle()
    }

    @Test
    fun fencedCodeShowsInItsCodeRowAndAQuoteOfItInTheQuotedCodeRow() {
        val device = Device().openConversation()
        device.sendCodeAndHoldItsRow()
        assertEquals("val x = 1", (device.rowViews(R.id.codeText).single() as TextView).text.toString())
        assertTrue(device.texts().contains("try"))
        assertTrue(device.tap("Quote"))
        assertTrue(device.type("agreed"))
        assertTrue(device.tap("Send"))
        device.settleUntil { device.rowViews(R.id.quote_bar).isNotEmpty() }
        val quoted = device.rowViews(R.id.quote_bar).single().parent as View
        assertEquals("val x = 1", quoted.findViewById<TextView>(R.id.codeText).text.toString())
        assertTrue(device.texts().containsAll(listOf("agreed", "try")))
    }

    @Test
    fun editingFencedCodeKeepsItsFencesAndTheCodeRow() {
        val device = Device().openConversation()
        device.sendCodeAndHoldItsRow()
        assertTrue(device.tap("Edit"))
        assertTrue(device.texts().toString(), device.texts().contains("try ```val x = 1```"))
        assertTrue(device.type("try ```val x = 2```"))
        assertTrue(device.tap("Send"))
        device.settleUntil { (device.rowViews(R.id.codeText).singleOrNull() as? TextView)?.text.toString() == "val x = 2" }
        assertEquals("val x = 2", (device.rowViews(R.id.codeText).single() as TextView).text.toString())
    }

    @Test
    fun rowDrawsItsHeaderAboveItsTextAndTheTextAboveItsContent() {
        val device = Device().openConversation()
        device.sendUntilRowShows("see https://example.com/roadmap", R.id.messageLinkUnfurlContainer)
        fun bottom(id: Int) = device.rowViews(id).single().let { it.top + it.height }
        assertTrue(bottom(R.id.messageHeader) <= device.rowViews(R.id.messageText).single().top)
        assertTrue(bottom(R.id.messageText) <= device.rowViews(R.id.messageContentList).single().top)
        assertTrue(device.rowViews(R.id.linkPreviewTitle).single().width > 0)
    }
}
