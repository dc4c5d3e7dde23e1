/*
 * Tests of the rules screens rest on: a navigation that cannot happen is skipped instead of
 * crashing, and ids read from text fall back to the none id.
 */
package com.daltadex.teams.util

import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.isInvalidUuid
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.appshared.utils.toUuid
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationAndIdsTest {

    @Test
    fun impossibleNavigationIsSkipped() {
        val navController = NavController(ApplicationProvider.getApplicationContext())
        assertFalse(navController.navigateOrCatch(com.daltadex.teams.R.id.avatarImage))
    }

    @Test
    fun idsFromTextFallBackToNoneId() {
        val id = UUID.randomUUID()
        assertEquals(id, id.toString().toUuid())
        assertEquals(NULL_UUID, "not an id".toUuid())
        assertTrue(id.isValidUuid())
        assertFalse(NULL_UUID.isValidUuid())
        assertTrue(isInvalidUuid("not an id"))
        assertTrue(isValidUuid(id.toString()))
    }
}
