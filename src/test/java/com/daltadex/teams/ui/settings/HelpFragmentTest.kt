/*
 * SET-2: the help screen lists the core's help rows; the help centre row fetches the address from
 * the core and opens it in the browser when the user chose web links in an external browser; the
 * community row does the same with the community address.
 */
package com.daltadex.teams.ui.settings

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpFragmentTest {
    @Test
    fun helpCentreRowOpensTheAddressTheCoreGives() {
        GlobalContext.get().get<Settings>().openLinksInExternalBrowser = true
        val screen = SettingsScreen(TeamsActivity::class.java, HelpFragment())
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Get help", "Join the community")))

        screen.tap("Get help")
        val opened = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("https://help.daltadex.com/desk", opened?.dataString)

        screen.tap("Join the community")
        val community = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals("https://help.daltadex.com/community", community?.dataString)
    }
}
