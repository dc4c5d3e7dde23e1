/*
 * Navigation and activity starts that do not crash the app: a navigation the current destination
 * does not allow is logged and skipped, and an intent no app can take shows a message instead.
 * Also the detail pane navigation of list screens and opening links in the browser.
 */
package com.daltadex.teams.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.logging.TeamsLogger

private const val TAG = "Navigation"

/**
 * Whether the screen that [id] (an action or a destination) leads to is in the build; a screen of
 * a part not in the build yet is logged.
 */
private fun NavController.screenInBuild(@IdRes id: Int): Boolean {
    val graph = runCatching { graph }.getOrNull() ?: return true
    val destId = currentDestination?.getAction(id)?.destinationId ?: graph.getAction(id)?.destinationId ?: id
    val className = (graph.findNode(destId) as? FragmentNavigator.Destination)?.className ?: return true
    return runCatching { Class.forName(className, false, javaClass.classLoader) }.isSuccess.also {
        if (!it) TeamsLogger.info(TAG, "screen not in the build yet: $className")
    }
}

/**
 * Navigates by [directions]; a navigation that fails (e.g. from the wrong destination) is logged,
 * and one to a screen not in the build yet is skipped.
 */
fun NavController.navigateOrCatch(context: Context?, directions: NavDirections): Boolean = if (!screenInBuild(directions.actionId)) false else try {
    navigate(directions)
    true
} catch (e: IllegalArgumentException) {
    TeamsLogger.error(TAG, e, "Cannot navigate to ${directions.actionId}")
    false
} catch (e: IllegalStateException) {
    TeamsLogger.error(TAG, e, "Cannot navigate to ${directions.actionId}")
    false
}

/** The same, with the controller passed in. */
@JvmName("navigateOrCatchWith")
fun navigateOrCatch(navController: NavController, context: Context?, directions: NavDirections): Boolean =
    navController.navigateOrCatch(context, directions)

/** Navigates to the destination or action [resId] with [args]; failures are logged, screens not in the build skipped. */
fun NavController.navigateOrCatch(@IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null): Boolean = if (!screenInBuild(resId)) false else try {
    navigate(resId, args, navOptions)
    true
} catch (e: IllegalArgumentException) {
    TeamsLogger.error(TAG, e, "Cannot navigate to $resId")
    false
} catch (e: IllegalStateException) {
    TeamsLogger.error(TAG, e, "Cannot navigate to $resId")
    false
}

/** The same, with the controller passed in. */
@JvmName("navigateOrCatchToId")
fun navigateOrCatch(navController: NavController, @IdRes resId: Int, args: Bundle?, navOptions: NavOptions? = null): Boolean =
    navController.navigateOrCatch(resId, args, navOptions)

/** The fragment's NavController, or null when it is not in a navigation host. */
fun Fragment.findNavControllerOrNull(): NavController? = try {
    NavHostFragment.findNavController(this)
} catch (e: IllegalStateException) {
    null
}

/** Shows the detail screen [destId] with [args] from a list screen. */
fun Fragment.displayMasterDetailLayout(@IdRes destId: Int, args: Bundle?) {
    findNavControllerOrNull()?.navigateOrCatch(destId, args)
}

/** The same, from the list screen [fragment]. */
@JvmName("displayMasterDetailLayoutFrom")
fun displayMasterDetailLayout(fragment: Fragment, @IdRes destId: Int, args: Bundle?) = fragment.displayMasterDetailLayout(destId, args)

/**
 * Shows the detail screen [destId] with [args] from the list screen [fragment]; [navGraphId] is the
 * graph of the detail pane, which the main graph holds the same destinations of.
 */
fun displayMasterDetailLayout(fragment: Fragment, @IdRes destId: Int, args: Bundle?, navGraphId: Int) {
    // On a wide screen a list's detail goes to the pane beside it; a screen in that pane moves on in it.
    val activity = fragment.activity as? TeamsActivity
    if (activity?.hasTwoPanes() == true && !fragment.isInDetailPane()) return activity.displayMasterDetailLayout(destId, args, navGraphId)
    fragment.findNavControllerOrNull()?.let { it.navigateOrCatch(it.screenOf(destId, navGraphId), args) }
}

/** Whether [this] shows in the main activity's detail pane. */
private fun Fragment.isInDetailPane(): Boolean =
    generateSequence(parentFragment) { it.parentFragment }.any { it is NavHostFragment && it.id == R.id.teams_nav_fragment_dual_pane }

/**
 * The main graph's id of the screen [destId] of the detail graph [navGraphId]: where the main graph
 * names another thing by that id (the call history's contact card is nav_contacts, the Contacts tab
 * in the main graph), the main graph's destination of the same screen; else [destId].
 */
private fun NavController.screenOf(@IdRes destId: Int, navGraphId: Int): Int {
    val screen = (runCatching { navInflater.inflate(navGraphId) }.getOrNull()?.findNode(destId) as? FragmentNavigator.Destination)?.className
    if (screen == null || (graph.findNode(destId) as? FragmentNavigator.Destination)?.className == screen) return destId
    return graph.firstOrNull { (it as? FragmentNavigator.Destination)?.className == screen }?.id ?: destId
}

/**
 * Navigates by [directions] from a list screen: a detail pane that covers the list on a narrow
 * screen is closed first, so the new screen shows. A screen not in the build yet is skipped.
 */
fun NavController.navigateOrCatchIfPaneIsOpen(activity: Activity, directions: NavDirections): Boolean {
    if (!screenInBuild(directions.actionId)) return false
    (activity as? TeamsActivity)?.takeIf { it.slidingPaneOpen() }?.closePane()
    return navigateOrCatch(activity, directions)
}

/**
 * Shows [destId] with [args] from a list screen. When [navGraphResId] is a navigation graph (the
 * detail graph of the list), on a phone the activity's main navigation, whose graph holds that
 * graph and its screens, moves; on a wide screen the detail shows in the right pane beside the
 * list. Otherwise [navGraphResId] is the destination the main activity's right pane starts on (the
 * empty screen the pane shows until a page is picked). In the right pane each page replaces the
 * one before it, and the pane opens over the list on a narrow screen. A page whose screen is not
 * in the build yet is skipped.
 */
fun FragmentActivity.displayMasterDetailLayout(@IdRes destId: Int, args: Bundle?, navGraphResId: Int) {
    // A graph, not a destination id (the build packs graphs as xml resources).
    val graph = resources.getResourceTypeName(navGraphResId) != "id"
    val activity = this as? TeamsActivity ?: return
    if (graph && !activity.hasTwoPanes()) {
        NavUtils.getTeamsDefaultNavController(this).navigateOrCatch(destId, args)
        return
    }
    val placeholderId = if (graph) R.id.teamsLogoScreenFragment else navGraphResId
    val host = activity.detailPane()
    val screen = if (graph) host.navController.screenOf(destId, navGraphResId) else destId
    val nested = host.navController.graph.takeIf { it.findNode(screen) == null }?.nestedGraphOf(screen)
    if ((host.navController.graph.findNode(screen) == null && nested == null) || !host.navController.screenInBuild(screen)) {
        TeamsLogger.info(TAG, "page not in the build yet: $screen")
        return
    }
    try {
        // A screen of a nested graph (a tab's) is reached through that graph, which starts on it in
        // this pane: the pane holds the detail alone, not the tab's own screen.
        nested?.setStartDestination(screen)
        host.navController.navigate(nested?.id ?: screen, args, NavOptions.Builder().setPopUpTo(placeholderId, false).build())
    } catch (e: IllegalArgumentException) {
        TeamsLogger.error(TAG, e, "Cannot show $destId in the right pane")
        return
    }
    findViewById<SlidingPaneLayout>(R.id.sliding_pane_layout)?.openPane()
    activity.closeDrawer()
}

/** The graph nested in this one that holds [destId] among its own screens, or null. */
private fun NavGraph.nestedGraphOf(@IdRes destId: Int): NavGraph? =
    filterIsInstance<NavGraph>().firstNotNullOfOrNull { if (it.any { node -> node.id == destId }) it else it.nestedGraphOf(destId) }

/** Shows the detail screen [destId] with [args] from a list screen; [navGraphId] is the graph of the detail pane. */
@JvmName("displayMasterDetailLayoutInGraph")
fun Fragment.displayMasterDetailLayout(@IdRes destId: Int, args: Bundle?, navGraphId: Int) = displayMasterDetailLayout(this, destId, args, navGraphId)

/**
 * Shows the detail screen [destId] with [args] from the activity's main graph; [startDestId] is the
 * detail pane's empty screen.
 */
@Suppress("UNUSED_PARAMETER")
fun android.app.Activity.displayMasterDetailLayout(@IdRes destId: Int, args: Bundle?, startDestId: Int) {
    try {
        androidx.navigation.Navigation.findNavController(this, R.id.teams_nav_fragment).navigateOrCatch(destId, args)
    } catch (e: IllegalArgumentException) {
        TeamsLogger.warn(TAG, e, "No navigation for $destId")
    } catch (e: IllegalStateException) {
        TeamsLogger.warn(TAG, e, "No navigation for $destId")
    }
}

/** Starts [intent]; when no app takes it, shows [errorMsgRId]. */
/** The same, with the context passed in. */
fun startActivitySafely(context: Context, intent: Intent): Boolean = context.startActivitySafely(intent)

fun Context.startActivitySafely(intent: Intent, @StringRes errorMsgRId: Int = R.string.open_external_app_error): Boolean = try {
    startActivity(intent)
    true
} catch (e: ActivityNotFoundException) {
    TeamsLogger.warn(TAG, e, "No activity for $intent")
    Toast.makeText(this, errorMsgRId, Toast.LENGTH_SHORT).show()
    false
}

fun Fragment.startActivitySafely(intent: Intent, @StringRes errorMsgRId: Int = R.string.open_external_app_error): Boolean =
    requireContext().startActivitySafely(intent, errorMsgRId)

/** Starts [intent] through [launcher] for its result; when no app takes it, runs [onFailure]. */
fun Fragment.requestActivityForResult(
    launcher: androidx.activity.result.ActivityResultLauncher<Intent>,
    intent: Intent,
    onFailure: () -> Unit,
) {
    try {
        launcher.launch(intent)
    } catch (e: ActivityNotFoundException) {
        TeamsLogger.warn(TAG, e, "No activity for $intent")
        onFailure()
    }
}

/** Opens [url] in the browser; when none can, shows [errorMsgRId]. */
fun Context.openLinkWithBrowser(url: String?, @StringRes errorMsgRId: Int = R.string.open_external_app_error): Boolean =
    startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(url.orEmpty())), errorMsgRId)

fun Fragment.openLinkWithBrowser(url: String?, @StringRes errorMsgRId: Int = R.string.open_external_app_error): Boolean =
    requireContext().openLinkWithBrowser(url, errorMsgRId)

/** The same, for callers that pass the fragment first. */
fun openLinkWithBrowser(fragment: Fragment, url: String?): Boolean = fragment.openLinkWithBrowser(url)

/** The same, for callers that pass the context first. */
fun openLinkWithBrowser(context: Context, url: String?): Boolean = context.openLinkWithBrowser(url)

@JvmName("openLinkWithBrowserOrSay")
fun openLinkWithBrowser(context: Context, url: String?, @StringRes errorMsgRId: Int): Boolean = context.openLinkWithBrowser(url, errorMsgRId)

/**
 * Goes from this screen by [directions]; a screen that is not in the build yet is skipped (and
 * logged), as is a move the current screen does not allow.
 */
fun Fragment.navigate(directions: NavDirections): Boolean =
    findNavControllerOrNull()?.navigateOrCatch(requireContext(), directions) ?: false

/** Goes from this screen by [directions], as [navigate] does. */
fun Fragment.navigateTo(directions: NavDirections) {
    navigate(directions)
}

/** Goes from [fragment] to the destination [destId] with [args]. */
fun navigateTo(fragment: Fragment, @IdRes destId: Int, args: Bundle?) {
    fragment.findNavControllerOrNull()?.navigateOrCatch(destId, args)
}

/** Navigates by [directions] when the current screen allows it; otherwise (or for a screen not in the build) it is logged and skipped. */
fun NavController.safeNavigate(directions: NavDirections): Boolean = navigateOrCatch(null, directions)
