/*
 * INCALL-2: a call on hold is transferred: Transfer opens the search, the person picked there opens
 * the slide-to-transfer screen, and sliding the caller onto that person hands the call on (the call
 * ends here). Back from the slide-to-transfer screen goes back to the search, and the call goes on;
 * one Back from the search goes back to the held call.
 */
package com.daltadex.teams.ui.calls.incall

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.CustomContact
import com.daltadex.scf.commonhead.viewmodels.IContactGroupViewModel
import com.daltadex.scf.commonhead.viewmodels.ICustomContactViewModel
import com.daltadex.stubs.ShadowCallViewModel
import com.daltadex.stubs.ShadowCoreFramework
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class TransferCallTest {
    /** A held call whose Transfer search picked Grace Hopper: the slide-to-transfer screen. */
    private fun transferScreen(): Pair<Device, UUID> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ShadowCoreFramework.preferences(app).edit().putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        val koin = GlobalContext.get()
        koin.get<IContactGroupViewModel>().addGroup("Team")
        koin.get<ICustomContactViewModel>().createCustomContact(CustomContact().apply { displayName = "Grace Hopper" }, null)
        val callId = UUID.randomUUID()
        InCallActivity.start(app, callId.toString())
        device.settle()

        assertTrue(device.tap("Hold"))
        assertTrue(device.texts().toString(), device.tap("Transfer"))
        assertTrue(device.texts().toString(), device.type("hop"))
        assertTrue(device.texts().toString(), device.tap("Grace Hopper"))
        return device to callId
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun heldCallIsTransferredToThePersonPicked() {
        val (device, callId) = transferScreen()
        slideCallerAcross(device)
        assertTrue(ShadowCallViewModel.call(callId).ended)
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun backFromTheTransferScreenKeepsTheCall() {
        val (device, callId) = transferScreen()
        device.back()
        assertTrue(device.current is InCallActivity)
        assertTrue(device.texts().toString(), "Grace Hopper" in device.texts())
        assertTrue(!ShadowCallViewModel.call(callId).ended)
    }

    @Test
    fun backFromTheSearchGoesBackToTheHeldCall() {
        val device = Device()
        InCallActivity.start(ApplicationProvider.getApplicationContext<Application>(), UUID.randomUUID().toString())
        device.settle()
        assertTrue(device.tap("Hold"))
        assertTrue(device.tap("Transfer"))
        device.back()
        assertTrue(device.texts().toString(), "Resume" in device.texts())
    }

    /** Drags the left (tagged) avatar of the transfer screen all the way to the right. */
    private fun slideCallerAcross(device: Device) {
        var target: Pair<View, SemanticsNode>? = null
        fun walk(v: View) {
            (v as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.let { root ->
                fun visit(n: SemanticsNode) {
                    if (n.config.getOrNull(SemanticsProperties.TestTag) != null &&
                        (target == null || n.boundsInWindow.left < target!!.second.boundsInWindow.left)) target = v to n
                    n.children.forEach(::visit)
                }
                visit(root)
            }
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        device.roots().forEach(::walk)
        val (view, node) = target ?: error("no avatar on screen: ${device.texts()}")
        val location = IntArray(2).also { view.getLocationInWindow(it) }
        val x = node.boundsInWindow.center.x - location[0]
        val y = node.boundsInWindow.center.y - location[1]
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, dx: Float, step: Int) =
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16L, action, x + dx, y, 0))
        send(MotionEvent.ACTION_DOWN, 0f, 0)
        for (step in 1..20) send(MotionEvent.ACTION_MOVE, step * 100f, step)
        send(MotionEvent.ACTION_UP, 2000f, 21)
        device.settle()
    }
}
