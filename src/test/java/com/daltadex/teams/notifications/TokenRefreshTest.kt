/*
 * SVC-1 token refresh: a new registration token handed to the messaging service is kept, with the
 * installation id, for the core's push registration once the core's configuration is up.
 */
package com.daltadex.teams.notifications

import android.content.Context
import com.daltadex.host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    @Test
    fun newTokenIsKeptWithItsInstallationId() {
        val device = Device().launch()
        assertTrue(device.newToken("token-42"))
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("push_registration", Context.MODE_PRIVATE)
        assertEquals("token-42", prefs.getString("fcmToken", null))
        assertTrue(!prefs.getString("installationId", null).isNullOrEmpty())
    }
}
