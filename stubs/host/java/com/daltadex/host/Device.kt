/*
 * The device, played under Robolectric: the part of Android that the start program and the tests
 * need. It launches the manifest's MAIN/LAUNCHER activity, starts every activity and service the app asks for,
 * finishes what the app finishes, tells the app's network callbacks of its network, prints toasts and copied text, and reads and drives what is on screen: the texts of Views and
 * Compose nodes, taps (a press at a node's centre where it has no click action), scrolling until a text shows, typing, Back, screenshots, and data pushes and new registration tokens to
 * the app's messaging service; it plays the other apps a phone has: a browser, a picker and a camera (the user answers these two),
 * whose results, like an app activity's started for a result, go back to the activity that asked.
 */
package com.daltadex.host

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

class Device {
    private val controllers = ArrayList<ActivityController<out Activity>>()
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    init {
        // Robolectric runs a requested frame at once and moves its clock on by a frame: a
        // screen that asks for frame after frame (a Compose sheet or menu that animates while
        // Robolectric never draws it) would keep the main looper inside one idle for ever. Paused,
        // a frame waits for the clock, and settle runs the frames one by one (runFrames).
        ShadowChoreographer.setPaused(true)
        // As on a device, the app runs in a process named after its package (WorkManager runs work there only).
        org.robolectric.shadows.ShadowApplication.setProcessName(app.packageName)
        app.applicationInfo.processName = app.packageName
        // The device's network is a working one: it reaches the internet and the system has validated it (work that needs
        // a network waits for that).
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        connectivity.activeNetwork?.let { active ->
            val capabilities = connectivity.getNetworkCapabilities(active) ?: org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(active, capabilities)
        }
        restartComposeDispatch()
        // A phone's screen is in touch mode; there the app, built for SDK 35, has Android P's rule that focus cleared goes to no
        // other view (Robolectric takes the app's target from a manifest that names none). The first view made sets the rule.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        View::class.java.getDeclaredField("sAlwaysAssignFocus").apply { isAccessible = true }.setBoolean(View(app), false)
        // AppCompat keeps the activities of earlier tests (never destroyed, their windows gone with
        // Robolectric's reset) as alive: a new night mode would recreate them, and that fails. A new
        // device (a new test) starts with none.
        (androidx.appcompat.app.AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
    }

    private val frameScheduled = Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }

    /** Runs the frames asked for, one at a time, laying out Compose after each; at most [max]. */
    private fun runFrames(max: Int) {
        var n = 0
        while (n++ < max && frameScheduled.getBoolean(Choreographer.getInstance())) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
            layoutCompose()
        }
    }

    // Compose lays out again when the screen is drawn, which Robolectric does not do: lay out what
    // changed, as a drawn frame would. A drawn frame also moves views that scroll or slide as they
    // are drawn (a drawer opening). Robolectric schedules no frame for a view moved by an
    // animation (an app bar folding): a drawn frame's pre-draw moves the views that follow it (a
    // CoordinatorLayout's list under its app bar), once the window is laid out.
    private fun layoutCompose() {
        for (root in roots()) {
            walkViews(root) { v ->
                (v as? ViewRootForTest)?.let { if (it.hasPendingMeasureOrLayout) it.measureAndLayoutForTest() }
                v.computeScroll()
            }
            if (!root.isLayoutRequested) root.viewTreeObserver.dispatchOnPreDraw()
        }
    }

    /** The intents that went to other apps (a browser, a mail app), oldest first. */
    val forOtherApps = ArrayList<Intent>()

    /** The activity on top, if any. */
    val current: Activity? get() = controllers.lastOrNull()?.get()

    /** Starts the MAIN/LAUNCHER activity of the manifest, as the home screen would. */
    fun launch(): Device {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        start(intent)
        settle()
        return this
    }

    /**
     * Opens a link as the system does for a tap on it in another app: the app's activity whose filter
     * takes it starts with it (picked over the browser, as the user would in the chooser). False where
     * none of the app's activities takes it.
     */
    fun openLink(url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        val taker = app.packageManager.queryIntentActivities(intent, 0).firstOrNull { it.activityInfo.packageName == app.packageName } ?: return false
        start(intent.setClassName(app, taker.activityInfo.name))
        settle()
        return true
    }

    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        if (toExisting(cls, intent)) return
        current?.let { prev -> if (!away) controllers.last().pause() }
        away = false
        val controller = Robolectric.buildActivity(cls, intent)
        controllers.add(controller)
        // An activity drawn again in a new theme as it starts: see idle.
        try { controller.setup() } catch (e: NullPointerException) { recreated(e) }
    }

    /**
     * An activity already in the task takes the intent as Android gives it: with CLEAR_TOP, those
     * above it finish; a singleTop (or singleTask) one on top gets it in onNewIntent, a standard
     * one cleared to is finished and made anew. True when no new activity is to be made.
     */
    private fun toExisting(cls: Class<out Activity>, intent: Intent): Boolean {
        val at = controllers.indexOfLast { it.get().javaClass == cls && !it.get().isFinishing }
        if (at < 0) return false
        val mode = app.packageManager.getActivityInfo(intent.component!!, 0).launchMode
        val single = mode != android.content.pm.ActivityInfo.LAUNCH_MULTIPLE || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        val clearTop = intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK
        if (!clearTop && !(single && at == controllers.lastIndex)) return false
        for (c in controllers.drop(at + 1)) c.get().finish()
        if (!single) { controllers[at].get().finish(); return false }
        controllers[at].newIntent(intent)
        return true
    }

    /**
     * Lets a moment pass: the app's background threads (the image loaders' fetching and decoding, for
     * avatars and GIF tiles) run in real time, and the main looper takes what they hand it.
     */
    fun waitForBackground() = repeat(10) {
        Thread.sleep(100)
        settle()
    }

    /** Runs the main looper (and the frames it schedules), starts what was asked, drops what finished. */
    fun settle() {
        repeat(20) {
            idle()
            answerDeniedAtOnce()
            layoutCompose()
            runFrames(30)
            var moved = false
            while (true) {
                // Robolectric hands the last asked first: the activities start in the order asked, as Android starts them.
                val asked = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
                if (asked.isEmpty()) break
                for (next in asked) {
                    if (next.component == null || next.component!!.packageName != app.packageName) {
                        // The system's permission dialog is told as such (the start program's PERMISSION ASKED).
                        if (next.action != "android.content.pm.action.REQUEST_PERMISSIONS") println("(intent for another app: $next)")
                        forOtherApps.add(next)
                        continue
                    }
                    start(next); moved = true
                }
            }
            runServices()
            val finished = controllers.filter { it.get().isFinishing }
            for (c in finished) {
                c.pause().stop().destroy(); controllers.remove(c); madeAgain.remove(c); moved = true
                // An activity started for a result hands it to the one that asked, as the system does.
                val done = c.get()
                controllers.lastOrNull()?.get()?.let { asker ->
                    runCatching { shadowOf(asker).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
                }
            }
            if (moved) controllers.lastOrNull()?.let { if (!it.get().isFinishing) showAgain(it.resume()) }
            if (!moved && it > 2) return tell()
        }
        tell()
    }

    /** The services the app started, by class: each made once and kept until the app stops it. */
    private val services = HashMap<Class<*>, org.robolectric.android.controller.ServiceController<out Service>>()
    private var startId = 0

    /** Runs the app's services as the system does: one started is made (once) and handed the start; one stopped is destroyed. */
    private fun runServices() {
        fun ofApp(intent: Intent?) = intent?.component?.takeIf { it.packageName == app.packageName }?.let { Class.forName(it.className).asSubclass(Service::class.java) }
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            val cls = ofApp(intent) ?: continue
            services.getOrPut(cls) { Robolectric.buildService(cls, intent).create() }.withIntent(intent).startCommand(0, ++startId)
        }
        while (true) {
            val stopped = shadowOf(app).nextStoppedService ?: break
            services.remove(ofApp(stopped) ?: continue)?.destroy()
        }
    }

    private var toastsTold = 0
    private var clipTold: CharSequence? = null

    /** Prints what the system shows apart from the app's windows: each new toast (`TOAST:`), and the clipboard's text once the app copied (`CLIPBOARD:`). */
    private fun tell() {
        val toasts = shadowOf(app).shownToasts
        for (t in toasts.drop(toastsTold)) println("TOAST: ${org.robolectric.util.ReflectionHelpers.getField<Any?>(shadowOf(t), "text")}")
        toastsTold = toasts.size
        val clip = app.getSystemService(android.content.ClipboardManager::class.java).primaryClip?.getItemAt(0)?.coerceToText(app)
        if (clip != null && clip.toString() != clipTold?.toString()) println("CLIPBOARD: $clip")
        clipTold = clip
    }

    /**
     * Runs the main looper for 50 ms. An activity drawn again in a new theme (the system recreates it)
     * is given the window's focus by Robolectric as soon as it shows, but its window is attached only
     * at its first frame, which waits for settle's frames: Robolectric then finds no window. The
     * frame is run here, and the focus given, as the system would.
     */
    private fun idle() {
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        } catch (e: NullPointerException) {
            recreated(e)
        }
    }

    private fun recreated(e: NullPointerException) {
        val recreated = controllers.filter { !it.get().window.decorView.isAttachedToWindow }
        if (recreated.isEmpty() || e.stackTrace.none { it.methodName == "recreate" }) throw e
        runFrames(30)
        for (c in recreated) if (c === controllers.last()) c.windowFocusChanged(true).topActivityResumed(true) else c.pause()
    }

    /** The root views on screen that belong to the top activity (its window, dialogs, popups), bottom first. */
    fun roots(): List<View> {
        val top = current?.takeIf { !away } ?: return emptyList()
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val views = ArrayList(field.get(instance) as List<View>)
        // The activity's own window lies under its dialogs and popups, as the window manager keeps it
        // (an activity made again adds it back after the dialogs it restored).
        return views.filter { it.isShown && activityOf(windowContext(it)) === top }.sortedBy { it !== top.window.decorView }
    }

    /**
     * The windows a finger reaches, bottom first: from the top modal window (one that takes every touch,
     * on it or outside it: the activity's own, a dialog, a bottom sheet) up. A window that is not touch
     * modal (a popup that says so, or one that takes no focus) lets touches outside it through, as the
     * system's input dispatch does.
     */
    private fun touchRoots(): List<View> {
        val all = roots()
        val modal = all.indexOfLast { root ->
            val flags = (root.layoutParams as? android.view.WindowManager.LayoutParams)?.flags ?: return@indexOfLast false
            flags and (android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0
        }
        return if (modal <= 0) all else all.subList(modal, all.size)
    }

    /** A window's decor view has the window's context (the activity, or a dialog's wrapper of it). */
    private fun windowContext(root: View): Context? {
        var cls: Class<*>? = root.javaClass
        while (cls != null) {
            val field = cls.declaredFields.firstOrNull { it.name == "mWindow" && android.view.Window::class.java.isAssignableFrom(it.type) }
            if (field != null) return (field.apply { isAccessible = true }.get(root) as? android.view.Window)?.context ?: root.context
            cls = cls.superclass
        }
        return root.context
    }

    private fun activityOf(context: Context?): Activity? {
        var c = context
        while (c != null) {
            if (c is Activity) return c
            c = (c as? ContextWrapper)?.baseContext
        }
        return null
    }

    /** Every visible text, Views and Compose, top activity only. */
    fun texts(): List<String> {
        val out = ArrayList<String>()
        for (root in roots()) walkViews(root) { v ->
            if (v is TextView && v.isShown && v.text.isNotEmpty()) out.add(v.text.toString())
            composeNodes(v).forEach { n ->
                n.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.isNotEmpty()) out.add(it.text) }
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { t -> if (t.isNotEmpty()) out.add(t.text) }
            }
        }
        return out
    }

    private fun walkViews(v: View, touch: Boolean = false, visit: (View) -> Unit) {
        if (!v.isShown) return
        // A pane slid wholly off screen (a phone's closed detail pane) is not seen.
        if (v.parent is androidx.slidingpanelayout.widget.SlidingPaneLayout && (v.left >= (v.parent as View).width || v.right <= 0)) return
        // A finger reaches no list item laid out off screen (a date picker's next and previous months).
        if (touch && v.parent is androidx.recyclerview.widget.RecyclerView && v.width > 0 && v.height > 0 && !v.getGlobalVisibleRect(android.graphics.Rect())) return
        visit(v)
        // A finger reaches only the open drawer, not the screen its scrim covers.
        val drawerOpen = touch && v is DrawerLayout && (v.isDrawerVisible(GravityCompat.START) || v.isDrawerVisible(GravityCompat.END))
        if (v is ViewGroup) for (i in 0 until v.childCount) v.getChildAt(i)?.let {
            if (!drawerOpen || (it.layoutParams as DrawerLayout.LayoutParams).gravity != Gravity.NO_GRAVITY) walkViews(it, touch, visit)
        }
    }

    /** The Compose nodes on screen in the top activity's windows ([merged] as a screen reader reads them). */
    fun nodes(merged: Boolean = false): List<SemanticsNode> =
        roots().flatMap { root -> ArrayList<SemanticsNode>().also { out -> walkViews(root) { out += composeNodes(it, merged) } } }

    private fun composeNodes(v: View, merged: Boolean = false): List<SemanticsNode> {
        val owner = (v as? ViewRootForTest)?.semanticsOwner ?: return emptyList()
        val out = ArrayList<SemanticsNode>()
        // A node not placed (a list's next item composed ahead) is not on screen.
        fun walk(n: SemanticsNode) {
            if (!n.layoutInfo.isPlaced) return
            out.add(n); n.children.forEach { walk(it) }
        }
        walk(if (merged) owner.rootSemanticsNode else owner.unmergedRootSemanticsNode)
        return out
    }

    /** Whether the view shows [text] or has it as its content description (spaces at its ends aside). */
    private fun View.shows(text: String): Boolean =
        (this is TextView && this.text.toString().trim() == text) || contentDescription?.toString()?.describes(text) == true

    /** Whether this content description is [text], or an avatar's description that is [text] before its presence part. */
    private fun String.describes(text: String): Boolean = trim() == text || substringBefore(" Presence ").trim() == text

    private fun SemanticsNode.shows(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.describes(text) } == true ||
            config.getOrNull(SemanticsProperties.EditableText)?.text == text

    /**
     * Clicks the view or Compose node that shows [text] or has it as its content description (spaces
     * at its ends aside; under an open drawer only the drawer's), or focuses the empty text field whose hint it is. A Compose node with no click action above it (one that reads taps through
     * its own gesture detection) gets a finger's press and release at its centre instead, and so does a view
     * that nothing above it takes clicks for. Where nothing shows [text], a control read as one description
     * that holds it (a voicemail's row) is clicked.
     */
    fun tap(text: String): Boolean {
        var touchTarget: Pair<View, SemanticsNode>? = null
        for (root in touchRoots().asReversed()) {
            var done = false
            // A navigation tab (the rail, the bottom bar) whose text a Compose control of the window shows
            // too (a landing tab's choice in the pane beside the rail) yields to it, as the user means the
            // control of the screen they work in; otherwise it is tapped as before.
            var tab: SemanticsNode? = null
            walkViews(root, touch = true) { v ->
                if (done) return@walkViews
                for (n in composeNodes(v, merged = true)) {
                    if (!n.shows(text)) continue
                    var node: SemanticsNode? = n
                    while (node != null) {
                        val click = node.config.getOrNull(SemanticsActions.OnClick)
                        if (click != null && node.config.getOrNull(SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Tab) { if (tab == null) tab = node; break }
                        // A disabled control takes no tap, as on a device.
                        if (click != null) { if (SemanticsProperties.Disabled !in node.config) click.action?.invoke(); done = true; break }
                        node = node.parent
                    }
                    if (done) break
                    if (node != null) continue // a tab, kept for last
                    if (touchTarget == null) touchTarget = v to n
                }
                // A text that a row's single description replaces for a screen reader (the custom status's
                // Clear after) still shows: a finger presses it where it lies.
                if (!done && touchTarget == null) composeNodes(v).firstOrNull { it.shows(text) }?.let { touchTarget = v to it }
                // An empty text field is found by its hint; a tap on it puts the focus there.
                if (!done && v is EditText && v.text.isEmpty() && v.hint?.toString() == text) { v.requestFocus(); done = true }
                if (!done && v.shows(text) && tab != null) { tapTab(tab!!); done = true }
                if (!done && v.shows(text)) {
                    var target: View? = v
                    while (target != null && !target.isClickable && target.parent !is AdapterView<*>) target = target.parent as? View
                    // A cell of a list or grid (a calendar's day) is the list's item click.
                    val list = target?.parent as? AdapterView<*>
                    if (list != null && !target!!.isClickable) list.performItemClick(target, list.getPositionForView(target), list.getItemIdAtPosition(list.getPositionForView(target)))
                    // A text that nothing above it takes clicks for is pressed where it lies: what is there
                    // reads the finger (a time picker's dial hand under its numbers).
                    else if (target == null) press(v)
                    else if (target.isEnabled) target.performClick() // a disabled control takes no tap
                    done = true
                }
            }
            if (!done && tab == null && touchTarget == null) done = tapDrawn(root, text)
            if (!done) tab?.let { tapTab(it); done = true }
            if (done) { settle(); return true }
        }
        val (view, node) = touchTarget ?: return tapDescribed(text) || pressUnderModal(text)
        val centre = node.boundsInRoot.center
        val at = android.os.SystemClock.uptimeMillis()
        // Press and release at once: time that passes between them would make it a long press.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(at, at, action, centre.x, centre.y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        settle()
        return true
    }

    /**
     * Clicks a part that a view draws itself and tells a screen reader of as its own node (a time picker's dial
     * number, a date picker's day): the node that shows or is described as [text] on a view on screen gets the click, as a finger
     * there does; a disabled one takes none.
     */
    private fun tapDrawn(root: View, text: String): Boolean {
        val childId = android.view.accessibility.AccessibilityNodeInfo::class.java.getMethod("getChildId", Int::class.java)
        val virtualId = android.view.accessibility.AccessibilityNodeInfo::class.java.getMethod("getVirtualDescendantId", Long::class.java)
        var done = false
        walkViews(root, touch = true) { v ->
            if (done || v is ViewRootForTest || !v.getGlobalVisibleRect(android.graphics.Rect())) return@walkViews
            val provider = v.accessibilityNodeProvider ?: return@walkViews
            val host = provider.createAccessibilityNodeInfo(View.NO_ID) ?: return@walkViews
            for (i in 0 until host.childCount) {
                val id = virtualId.invoke(null, childId.invoke(host, i)) as Int
                val node = provider.createAccessibilityNodeInfo(id) ?: continue
                if (node.text?.toString()?.trim() != text && node.contentDescription?.toString()?.trim() != text) continue
                if (node.isEnabled) provider.performAction(id, android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK, null)
                done = true; break
            }
        }
        return done
    }

    /**
     * Clicks the Compose control read as one description that holds [text] (a voicemail's row, whose
     * sender, subject and time it shows make one description): what a finger on the text it shows reaches.
     */
    private fun tapDescribed(text: String): Boolean {
        for (root in touchRoots().asReversed()) {
            var control: SemanticsNode? = null
            walkViews(root, touch = true) { v ->
                if (control == null) control = composeNodes(v, merged = true).firstOrNull { n ->
                    SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.contains(text) } == true
                }
            }
            control?.let { tapTab(it); settle(); return true }
        }
        return false
    }

    /**
     * A text that shows only in a window under the top modal one (a dialog, a bottom sheet) is out of the
     * finger's reach: the finger lands where the text lies and the modal window takes the touch (one that
     * is cancelled by a touch outside it goes away), as on a device.
     */
    private fun pressUnderModal(text: String): Boolean {
        val all = roots()
        val reach = touchRoots()
        if (reach.size == all.size) return false
        var at: Pair<Float, Float>? = null
        for (root in all.subList(0, all.size - reach.size).asReversed()) walkViews(root, touch = true) { v ->
            if (at != null) return@walkViews
            val loc = IntArray(2).also { v.getLocationOnScreen(it) }
            if (v.shows(text)) at = loc[0] + v.width / 2f to loc[1] + v.height / 2f
            else composeNodes(v, merged = true).firstOrNull { it.shows(text) }?.let { at = loc[0] + it.boundsInRoot.center.x to loc[1] + it.boundsInRoot.center.y }
        }
        val (x, y) = at ?: return false
        val modal = reach.first()
        // The modal window lies where the window manager puts it (a dialog centred): the finger is at the text's place in it.
        val origin = placed(modal, all.first())
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x - origin.left, y - origin.top, 0)
            modal.dispatchTouchEvent(event)
            event.recycle()
        }
        settle()
        return true
    }

    private fun tapTab(tab: SemanticsNode) {
        if (SemanticsProperties.Disabled !in tab.config) tab.config[SemanticsActions.OnClick].action?.invoke()
    }

    /** Whether a view or Compose node that shows [text] (or has it as content description) is on screen. */
    private fun onScreen(text: String): Boolean {
        var found = false
        for (root in touchRoots()) walkViews(root, touch = true) { v ->
            if (found) return@walkViews
            // A Compose node shows only where some of it lies within the window and its clip (a scrolling column's).
            found = v.shows(text) ||
                composeNodes(v, merged = true).any { it.shows(text) && !it.boundsInWindow.isEmpty }
        }
        return found
    }

    /**
     * A finger put on the list [v] and moved past the touch slop, then lifted away (cancelled): the
     * list takes it as the user's drag (its scroll state goes dragging, then idle), as a swipe starts.
     */
    private fun fingerOn(v: View, dir: Int) {
        if (v !is androidx.recyclerview.widget.RecyclerView) return
        val time = android.os.SystemClock.uptimeMillis()
        val moved = v.height / 2f - dir * 2f * android.view.ViewConfiguration.get(v.context).scaledTouchSlop
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to v.height / 2f, MotionEvent.ACTION_MOVE to moved, MotionEvent.ACTION_CANCEL to moved))
            MotionEvent.obtain(time, time, action, v.width / 2f, y, 0).also { v.dispatchTouchEvent(it); it.recycle() }
    }

    /**
     * Scrolls what scrolls on screen, as a finger's swipes would (most of its length at a time, forwards,
     * then back), the innermost first, until a view or Compose node that shows [text] is on screen.
     */
    fun scroll(text: String): Boolean {
        if (onScreen(text)) return true
        // Each container's swipes (forwards first), containers in the order they are met: outermost first, top window last.
        val containers = ArrayList<List<Pair<() -> Boolean, () -> Boolean>>>()
        for (root in touchRoots()) walkViews(root, touch = true) { v ->
            val steps = ArrayList<Pair<() -> Boolean, () -> Boolean>>()
            for (dir in listOf(1, -1)) {
                if (v.canScrollHorizontally(dir)) steps.add({ v.scrollBy(dir * v.width * 4 / 5, 0); true } to { v.canScrollHorizontally(dir) })
                if (v.canScrollVertically(dir)) steps.add({ fingerOn(v, dir); v.scrollBy(0, dir * v.height * 4 / 5); true } to { v.canScrollVertically(dir) })
            }
            if (steps.isNotEmpty()) containers.add(ArrayList(steps))
            for (n in composeNodes(v, merged = true)) {
                steps.clear()
                val by = n.config.getOrNull(SemanticsActions.ScrollBy)?.action ?: continue
                val across = n.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange)
                val down = n.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
                for (dir in listOf(1f, -1f)) {
                    if (across != null) steps.add({ by(dir * n.size.width * 0.8f, 0f) } to { if (dir > 0) across.value() < across.maxValue() else across.value() > 0f })
                    if (down != null) steps.add({ by(0f, dir * n.size.height * 0.8f) } to { if (dir > 0) down.value() < down.maxValue() else down.value() > 0f })
                }
                if (steps.isNotEmpty()) containers.add(ArrayList(steps))
            }
        }
        for ((step, more) in containers.asReversed().flatten()) {
            var n = 0
            while (n++ < 40 && more()) {
                step(); settle()
                if (onScreen(text)) return true
            }
        }
        return false
    }

    /**
     * Holds a finger on the Compose node that shows [text] until it counts as a long press, then
     * lifts it. Compose times the hold on its own clock thread, so the hold is real time. A view
     * that shows [text] (or has it as content description) is long-pressed where it takes one; one
     * that reads touches through a listener of its own (the voice-clip mic) is held down for a second.
     */
    fun longPress(text: String): Boolean {
        var target: Pair<View, SemanticsNode>? = null
        var held: View? = null
        for (root in touchRoots().asReversed()) walkViews(root) { v ->
            if (target == null) composeNodes(v, merged = true).firstOrNull { it.shows(text) }?.let { target = v to it }
            if (held == null && v.shows(text)) held = v
        }
        if (target == null) {
            var view = held ?: return false
            if (!view.isLongClickable && hasTouchListener(view)) return hold(view)
            while (!view.isLongClickable && view.parent is View) view = view.parent as View
            view.performLongClick()
            settle()
            return true
        }
        val (view, node) = target!!
        val centre = node.boundsInRoot.center
        val down = android.os.SystemClock.uptimeMillis()
        fun send(action: Int) {
            val event = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, centre.x, centre.y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN)
        repeat(16) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        settle()
        send(MotionEvent.ACTION_UP)
        settle()
        return true
    }

    /**
     * Drags the Compose node that shows [text] (or has it as content description) to the right, as a
     * finger slides it: pressed at its centre, moved in steps past the window's right edge, then lifted.
     */
    fun slide(text: String): Boolean {
        var target: Pair<View, SemanticsNode>? = null
        for (root in touchRoots().asReversed()) walkViews(root) { v ->
            if (target == null) composeNodes(v, merged = true).firstOrNull { it.shows(text) }?.let { target = v to it }
        }
        val (view, node) = target ?: return false
        val centre = node.boundsInRoot.center
        val down = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, step: Int) {
            val event = MotionEvent.obtain(down, down + step * 16L, action, x, centre.y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, centre.x, 0)
        val steps = 20
        for (step in 1..steps) send(MotionEvent.ACTION_MOVE, centre.x + (view.width - centre.x + view.width / 4f) * step / steps, step)
        send(MotionEvent.ACTION_UP, view.width * 1.25f, steps + 1)
        settle()
        return true
    }

    /**
     * Drags the Compose node that shows [text] (or has it as content description) up or down towards the node that
     * shows [to], as a finger does: pressed at its centre and moved in small steps until that node gives way (moves
     * a quarter of its height: the screen makes room there) or the window's edge is reached, then lifted.
     */
    fun drag(text: String, to: String): Boolean {
        fun find(what: String): Pair<View, SemanticsNode>? {
            var found: Pair<View, SemanticsNode>? = null
            for (root in touchRoots().asReversed()) walkViews(root) { v ->
                if (found == null) composeNodes(v, merged = true).firstOrNull { it.shows(what) }?.let { found = v to it }
            }
            return found
        }
        val (view, node) = find(text) ?: return false
        val start = find(to)?.second?.boundsInRoot ?: return false
        val x = node.boundsInRoot.center.x
        var y = node.boundsInRoot.center.y
        val step = (if (start.center.y > y) 4f else -4f) * view.resources.displayMetrics.density
        val down = android.os.SystemClock.uptimeMillis()
        var n = 0
        fun send(action: Int) {
            val event = MotionEvent.obtain(down, down + n++ * 16L, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN)
        while (y + step in 0f..view.height.toFloat()) {
            y += step
            send(MotionEvent.ACTION_MOVE)
            settle()
            val now = find(to)?.second?.boundsInRoot ?: break
            if (kotlin.math.abs(now.top - start.top) >= start.height / 4) break
        }
        send(MotionEvent.ACTION_UP)
        settle()
        return true
    }

    /** Whether [view] reads touches through a listener of its own (press and hold, as the voice-clip mic). */
    private fun hasTouchListener(view: View): Boolean {
        val info = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(view) ?: return false
        return info.javaClass.getDeclaredField("mOnTouchListener").apply { isAccessible = true }.get(info) != null
    }

    /** A finger on [view]'s centre for a second, through its window (whose layouts see it too), then lifted. */
    private fun hold(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val down = android.os.SystemClock.uptimeMillis()
        fun send(action: Int) {
            val event = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN)
        // The hold is real time too: the app may time it on the wall clock.
        repeat(24) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        send(MotionEvent.ACTION_UP)
        settle()
        return true
    }

    /** A finger pressed on [view]'s centre and lifted at once, through its window (whatever lies there takes it). */
    private fun press(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** Types [text] into the focused text field, or the only one on screen. */
    fun type(text: String): Boolean {
        val edits = ArrayList<EditText>()
        val fields = ArrayList<SemanticsNode>()
        for (root in roots()) walkViews(root) { v ->
            if (v is EditText) edits.add(v)
            composeNodes(v).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.forEach { fields.add(it) }
        }
        val edit = edits.firstOrNull { it.hasFocus() } ?: edits.singleOrNull()?.takeIf { fields.isEmpty() }
        if (edit != null) {
            // As a keyboard enters it: the cursor stands after the typed text as the watchers see the change. A field
            // whose cursor follows an @ or that holds a chip the app made (a picked mention) takes the text at its cursor.
            edit.requestFocus()
            val at = edit.selectionEnd.coerceAtLeast(0)
            val chip = edit.text.getSpans(0, edit.length(), Any::class.java).any { it.javaClass.name.startsWith("com.daltadex.") }
            if (chip || edit.text.substring(0, at).endsWith("@")) edit.text.insert(at, text)
            else { edit.setSelection(edit.length()); edit.text.replace(0, edit.length(), text) }
            settle(); return true
        }
        val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
            ?: fields.singleOrNull() ?: return false
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        settle()
        return true
    }

    /**
     * Presses the keyboard's Enter (its action key) in the focused text field, or the only one: a view field gets
     * the key down and up (its key listener, then the field itself, takes it), a Compose field its IME action.
     */
    fun enter(): Boolean {
        val edits = ArrayList<EditText>()
        val fields = ArrayList<SemanticsNode>()
        for (root in roots()) walkViews(root) { v ->
            if (v is EditText) edits.add(v)
            composeNodes(v).filter { SemanticsActions.OnImeAction in it.config }.forEach { fields.add(it) }
        }
        val edit = edits.firstOrNull { it.hasFocus() } ?: edits.singleOrNull()?.takeIf { fields.isEmpty() }
        if (edit != null) {
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) edit.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_ENTER))
        } else {
            val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.singleOrNull() ?: return false
            field.config[SemanticsActions.OnImeAction].action?.invoke()
        }
        settle()
        return true
    }

    /**
     * Turns the device a quarter, portrait to landscape or back: the screen's width and height swap, and
     * each activity that does not take the change itself is made again from its saved state, as the system does.
     */
    fun rotate(): String {
        val land = app.resources.configuration.orientation != android.content.res.Configuration.ORIENTATION_LANDSCAPE
        org.robolectric.RuntimeEnvironment.setQualifiers(if (land) "+land" else "+port")
        for (c in controllers) c.configurationChange(android.content.res.Configuration(app.resources.configuration))
        madeAgain.addAll(controllers)
        controllers.lastOrNull()?.let { showAgain(it) }
        settle()
        return if (land) "landscape" else "portrait"
    }

    /** An activity made again (a turn of the device) gets its window back as it shows, and the focus at its first frame. */
    private fun showAgain(c: ActivityController<out Activity>) {
        if (!madeAgain.remove(c)) return
        c.visible()
        runFrames(30)
        c.windowFocusChanged(true)
    }

    private val madeAgain = HashSet<ActivityController<out Activity>>()

    /** True while the user is on the home screen, the app's activities stopped behind it. */
    var away = false
        private set

    /** The user goes to the home screen: the top activity is left, saves its state and stops. */
    fun home(): String {
        val c = controllers.lastOrNull() ?: return "nothing open"
        if (!away) c.userLeaving().pause().saveInstanceState(android.os.Bundle()).stop()
        away = true
        settle()
        return "home screen"
    }

    /** The user opens the app again from the home screen while it runs: its task comes back as it was left. */
    fun comeBack(): String {
        val c = controllers.lastOrNull() ?: return "nothing open"
        away = false
        c.restart().resume().windowFocusChanged(true)
        settle()
        return "back in the app"
    }

    private var lostNetwork: android.net.NetworkInfo? = null

    /** The device loses its network (no signal, airplane mode) or gets it back: the connection the app asks about is gone or back. */
    @Suppress("DEPRECATION")
    fun network(on: Boolean): String {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val gone = manager.activeNetwork
        if (!on) manager.activeNetworkInfo?.let { lostNetwork = it }
        shadowOf(manager).setActiveNetworkInfo(if (on) lostNetwork ?: manager.activeNetworkInfo else null)
        // As the system does, it tells who listens that the connection changed: the broadcast's receivers, and the
        // network callbacks registered (WorkManager's constraints), that the network is there, with its capabilities, or lost.
        app.sendBroadcast(Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
        (if (on) manager.activeNetwork else gone)?.let { network ->
            for (callback in shadowOf(manager).networkCallbacks.toList()) {
                if (!on) { callback.onLost(network); continue }
                callback.onAvailable(network)
                manager.getNetworkCapabilities(network)?.let { callback.onCapabilitiesChanged(network, it) }
            }
        }
        settle()
        return if (on) "online" else "offline"
    }

    /**
     * The system's permission dialog answers the top activity's last request: all its permissions
     * granted or all denied. The result comes as the system's does (Activity.dispatchRequestPermissionsResult),
     * which also ends the activity's request in progress, so the app may ask again.
     */
    fun answerPermissions(granted: Boolean) {
        val activity = current!!
        val request = shadowOf(activity).lastRequestedPermission
        answered = request
        for (permission in request.requestedPermissions) {
            denials[permission] = if (granted) 0 else (denials[permission] ?: 0) + 1
            // As on Android: the app is told to show its rationale after one denial, no more after two (nor once allowed).
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(permission, denials[permission] == 1)
        }
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (granted) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED
        val data = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { result })
        Activity::class.java.getDeclaredMethod("dispatchRequestPermissionsResult", Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(activity, request.requestCode, data)
        settle()
    }

    /** How often the user denied each permission; an allow starts it again. */
    private val denials = HashMap<String, Int>()

    /** The last permission request answered, by the user or at once by the system. */
    private var answered: Any? = null

    /** The top activity's permission request that waits for the user's answer (the system's dialog shows), if any. */
    val askedPermissions: org.robolectric.shadows.ShadowActivity.PermissionsRequest?
        get() = current?.takeIf { !away }?.let { shadowOf(it).lastRequestedPermission }?.takeIf { it !== answered }

    /**
     * As Android 11 and later: a request whose permissions the user denied twice each (those not granted)
     * shows no dialog; the system answers it denied at once.
     */
    private fun answerDeniedAtOnce() {
        val request = askedPermissions ?: return
        val open = request.requestedPermissions.filter { app.checkSelfPermission(it) != android.content.pm.PackageManager.PERMISSION_GRANTED }
        if (open.isEmpty() || open.any { (denials[it] ?: 0) < 2 }) return
        answered = request
        val data = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { i ->
                app.checkSelfPermission(request.requestedPermissions[i])
            })
        Activity::class.java.getDeclaredMethod("dispatchRequestPermissionsResult", Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(current!!, request.requestCode, data)
    }

    /** Presses Back: the top dialog gets it first, else the activity. */
    fun back() {
        val top = roots().lastOrNull()
        val activity = current?.takeIf { !away } ?: return
        // An open action mode takes Back first, through the window's key path, as on a device.
        var modeShown = false
        walkViews(activity.window.decorView) { if (it is androidx.appcompat.widget.ActionBarContextView) modeShown = true }
        if (top != null && (top !== activity.window.decorView || modeShown)) {
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        } else {
            @Suppress("DEPRECATION")
            activity.onBackPressed()
        }
        settle()
    }

    /**
     * Draws the top activity's windows into a PNG (needs native graphics). As a screen that draws each
     * frame, the windows are drawn once first, and a drawable that starts to animate as it is first
     * drawn (an image fading in) is given a frame's time after it.
     */
    fun shot(path: String): File {
        val roots = roots()
        val base = roots.firstOrNull() ?: error("nothing on screen")
        for (r in roots) r.draw(Canvas(Bitmap.createBitmap(r.width.coerceAtLeast(1), r.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val bmp = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // Each window lies where the window manager puts it: by its gravity and offsets (a wrap-content dialog centred).
        for (r in roots) {
            val lp = r.layoutParams as? android.view.WindowManager.LayoutParams
            val at = placed(r, base)
            // A window that dims what lies behind it (a dialog) has the system's dim drawn under it.
            if (r !== base && lp != null && lp.flags and android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(android.graphics.Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            canvas.save(); canvas.translate(at.left.toFloat(), at.top.toFloat()); r.draw(canvas); canvas.restore()
        }
        val out = File(path)
        out.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }

    /** Where the window manager puts the window [r] over the activity's window [base]: by its gravity and offsets (a wrap-content dialog centred). */
    private fun placed(r: View, base: View): android.graphics.Rect {
        val lp = r.layoutParams as? android.view.WindowManager.LayoutParams
        val at = android.graphics.Rect()
        if (r === base || lp == null) r.getLocationOnScreen(IntArray(2).also { at.set(it[0], it[1], 0, 0) })
        else Gravity.apply(Gravity.getAbsoluteGravity(lp.gravity, r.layoutDirection), r.width, r.height, android.graphics.Rect(0, 0, base.width, base.height), lp.x, lp.y, at)
        return at
    }

    /** Delivers a data push to the app's messaging service (the service that handles MESSAGING_EVENT). */
    fun push(data: Map<String, String>): Boolean {
        val service = messagingService() ?: return false
        // The service holds the call history: a missed call it pushes is in it, whether or not the app runs.
        com.daltadex.stubs.ShadowCallHistoryViewModel.pushed(data)
        val builder = com.google.firebase.messaging.RemoteMessage.Builder("${app.packageName}@push")
        data.forEach { (k, v) -> builder.addData(k, v) }
        service.javaClass.getMethod("onMessageReceived", com.google.firebase.messaging.RemoteMessage::class.java)
            .invoke(service, builder.build())
        settle()
        return true
    }

    /**
     * Hands the app's messaging service a new registration token, as the push library does when it
     * issues one. The deployment's push-project settings are not part of the project: the device
     * sets up the push library's app with placeholder project settings of this machine first.
     */
    fun newToken(token: String): Boolean {
        if (com.google.firebase.FirebaseApp.getApps(app).isEmpty()) {
            com.google.firebase.FirebaseApp.initializeApp(app, com.google.firebase.FirebaseOptions.Builder()
                .setProjectId("local-device").setApplicationId("1:1:android:0").setApiKey("Alocal-device-placeholder-key0000000000").build())
        }
        val service = messagingService() ?: return false
        service.javaClass.getMethod("onNewToken", String::class.java).invoke(service, token)
        // The installation id comes on the library's own threads: wait for it, then run its listeners.
        val id = com.google.firebase.installations.FirebaseInstallations.getInstance().id
        for (i in 0 until 250) { if (id.isComplete) break; Thread.sleep(20) }
        repeat(5) { Thread.sleep(20); settle() }
        return true
    }

    /** The app's last request to another app whose action (or the one its chooser wraps) is one of [actions]. */
    private fun lastRequest(actions: Set<String>): Intent? = forOtherApps.lastOrNull { r ->
        (if (r.action == Intent.ACTION_CHOOSER) r.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) else r)?.action in actions
    }

    /** The other app answers [request] with [data] (null: the user backed out), returned to the activity that asked as the system returns a result. */
    private fun answer(request: Intent, data: Intent?): Boolean {
        forOtherApps.remove(request)
        shadowOf(current ?: return false).receiveResult(request, if (data == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        settle()
        return true
    }

    /** The picker answers the app's last request for a file or a photo with [file] (null: the user backed out). */
    fun pick(file: File?): Boolean {
        val request = lastRequest(setOf(Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_PICK, android.provider.MediaStore.ACTION_PICK_IMAGES)) ?: return false
        val uri = file?.let { android.net.Uri.fromFile(it.absoluteFile) }
        return answer(request, uri?.let { Intent().setData(it).apply { clipData = android.content.ClipData.newRawUri(it.lastPathSegment, it) } })
    }

    /**
     * The camera answers the app's last request for a picture with one it makes (a plain scene): written where the
     * request asks (its output address), and handed back as the preview.
     */
    fun snap(): Boolean {
        val request = lastRequest(setOf(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)) ?: return false
        val picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)
        Canvas(picture).apply {
            drawColor(android.graphics.Color.rgb(70, 130, 180))
            drawCircle(160f, 120f, 60f, android.graphics.Paint().apply { color = android.graphics.Color.rgb(250, 200, 60) })
        }
        request.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri::class.java)?.let { out ->
            app.contentResolver.openOutputStream(out)?.use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        return answer(request, Intent().putExtra("data", picture))
    }

    private fun messagingService(): Service? {
        val info = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0
        ).firstOrNull() ?: return null
        val cls = Class.forName(info.serviceInfo.name).asSubclass(Service::class.java)
        return Robolectric.buildService(cls).create().get()
    }

    /**
     * The device's web view (the start program's): a page it is given goes through a load, as a browser engine
     * does for a page it reaches: the program prints its address, and the app's client hears the page start,
     * then finish. A `javascript:` address runs in the page and loads none.
     */
    @org.robolectric.annotation.Implements(android.webkit.WebView::class)
    class PageLoads : org.robolectric.shadows.ShadowWebView() {
        @org.robolectric.annotation.Implementation
        override fun loadUrl(url: String?, additionalHttpHeaders: MutableMap<String, String>?) {
            super.loadUrl(url, additionalHttpHeaders)
            if (url == null || url.startsWith("javascript:")) return
            println("(web page: $url)")
            val page = realView as android.webkit.WebView
            Handler(Looper.getMainLooper()).post {
                webViewClient?.onPageStarted(page, url, null)
                webChromeClient?.onProgressChanged(page, 100)
                webViewClient?.onPageFinished(page, url)
            }
        }
    }

    companion object {
        /** The device's browser: it takes web pages (a link the app opens is printed as an intent for another app). */
        fun installBrowser() {
            val browser = android.content.ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
            val packages = shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager)
            packages.addActivityIfNotPresent(browser)
            packages.addIntentFilterForActivity(browser, android.content.IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
            })
        }

        /**
         * Robolectric drops what is queued on the main looper when a test ends, but Compose's UI
         * dispatcher lives as long as the JVM: it posts its dispatch once and waits for it. If a test
         * ended with that post queued, no later screen would recompose. A new device (a new test) posts
         * it again (as does a test's own screen helper); a dispatch that runs with nothing to do only clears its flag.
         * The main thread's choreographer likewise: a frame asked for from another thread (a write to Compose
         * state) while Robolectric ended the last test is marked as scheduled, its message dropped, and it would
         * never schedule a frame again: no window would be laid out, nothing composed. A new test has no frame
         * on the way, so the mark is cleared; the next frame asked for is scheduled.
         */
        fun restartComposeDispatch() {
            val main = Choreographer.getInstance()
            fun choreographerField(name: String) = Choreographer::class.java.getDeclaredField(name).apply { isAccessible = true }
            synchronized(choreographerField("mLock").get(main)!!) { choreographerField("mFrameScheduled").setBoolean(main, false) }
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as? AndroidUiDispatcher ?: return
            fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
            synchronized(field("lock").get(dispatcher)!!) {
                val callback = field("dispatchCallback").get(dispatcher)
                if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) (field("handler").get(dispatcher) as Handler).post(callback as Runnable)
                if (field("scheduledFrameDispatch").getBoolean(dispatcher)) dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
            }
        }
    }
}
