/*
 * The GIF picker of a conversation (MSG-11), at the destination the conversation's GIF action
 * leads to: the dashboard shows one GIF per category of the GIF service, a search shows the GIFs
 * that match, and picking one keeps it for the conversation and closes the picker.
 */
package com.daltadex.teams.ui.messages

import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowGiphySearchViewModel
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.messages.giphy.GiphyViewModel
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GifSearchTest {
    // A one-pixel green GIF that decodes.
    private val gif = byteArrayOf(71, 73, 70, 56, 57, 97, 1, 0, 1, 0, -128, 0, 0, 46, 125, 50, -1, -1, -1, 44, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 68, 1, 0, 59)
    private lateinit var folder: File

    @Before
    fun setUp() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        folder = Files.createTempDirectory("gifs").toFile()
        for (path in listOf("cats/cat1.gif", "cats/cat2.gif", "dogs/dog1.gif")) {
            File(folder, path).apply { parentFile.mkdirs() }.writeBytes(gif)
        }
        ShadowGiphySearchViewModel.setFolder(folder)
    }

    @After
    fun tearDown() {
        ShadowGiphySearchViewModel.setFolder(null)
        folder.deleteRecursively()
    }

    private fun Device.settleUntil(done: () -> Boolean) {
        // Polls up to 50 times, sleeping 20 ms between rounds, and returns silently on timeout so
        // that the following assertEquals reports the list actually shown.
        repeat(50) { settle(); if (done()) return; Thread.sleep(20) }
    }

    private fun Device.gifs(): List<String> {
        // With no picker on screen the list is absent and the result is empty.
        val list = current!!.findViewById<RecyclerView>(R.id.giphy_list) ?: return emptyList()
        // Without an item animator, items removed by a new search don't linger as children and get
        // counted.
        list.itemAnimator = null
        // A 0 spec is MeasureSpec.UNSPECIFIED; laying out at 1080x1920 makes the RecyclerView
        // create its child views, so only children on screen are read.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Children without a giphy view or a content description are skipped by mapNotNull.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it)?.findViewById<android.view.View>(R.id.giphy)?.contentDescription?.toString() }
    }

    @Test
    fun dashboardSearchAndPick() {
        val device = Device().launch()
        val activity = device.current as TeamsActivity
        Navigation.findNavController(activity, R.id.teams_nav_fragment).navigate(R.id.giphyFragment)
        device.settleUntil { device.gifs().size == 2 }
        assertEquals(listOf("GIF: cats, cat1", "GIF: dogs, dog1"), device.gifs())

        // A category of the dashboard searches for it.
        assertTrue(device.tap("GIF: cats, cat1"))
        // Two matches are expected here because setUp writes two files under cats.
        device.settleUntil { device.gifs() == listOf("GIF: cats, cat1", "GIF: cats, cat2") }
        assertEquals(listOf("GIF: cats, cat1", "GIF: cats, cat2"), device.gifs())

        assertTrue(device.type("dog"))
        device.settleUntil { device.gifs() == listOf("GIF: dogs, dog1") }
        assertEquals(listOf("GIF: dogs, dog1"), device.gifs())

        assertTrue(device.tap("GIF: dogs, dog1"))
        device.settle()
        // The kept id is the file's path relative to the folder.
        assertEquals("dogs/dog1.gif", activity.getViewModel<GiphyViewModel>().selectedGiphy.value?.giphyId)
        // A missing giphy_list shows the picker has closed.
        assertTrue(activity.findViewById<RecyclerView>(R.id.giphy_list) == null)
    }
}
