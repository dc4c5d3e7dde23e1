/*
 * Navigation and activity starts that do not crash the app: a navigation the current destination
 * does not allow is logged and skipped, and an intent no app can take shows a message instead.
 * Also the detail pane navigation of list screens and opening links in the browser.
 */
package com.daltadex.teams.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.daltadex.teams.R
import com.daltadex.teams.logging.TeamsLogger

private const val TAG = "Navigation"

/** Navigates by [directions]; a navigation that fails (e.g. from the wrong destination) is logged. */
fun NavController.navigateOrCatch(context: Context?, directions: NavDirections): Boolean = try {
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

/** Navigates to the destination or action [resId] with [args]; failures are logged. */
fun NavController.navigateOrCatch(@IdRes resId: Int, args: Bundle? = null): Boolean = try {
    navigate(resId, args)
    true
} catch (e: IllegalArgumentException) {
    TeamsLogger.error(TAG, e, "Cannot navigate to $resId")
    false
} catch (e: IllegalStateException) {
    TeamsLogger.error(TAG, e, "Cannot navigate to $resId")
    false
}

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

/**
 * Shows the detail screen [destId] with [args] from the list screen [fragment]; [navGraphId] is the
 * graph of the detail pane, which the main graph holds the same destinations of.
 */
@Suppress("UNUSED_PARAMETER")
fun displayMasterDetailLayout(fragment: Fragment, @IdRes destId: Int, args: Bundle?, navGraphId: Int) {
    fragment.displayMasterDetailLayout(destId, args)
}

/** Shows the detail screen [destId] with [args] from a list screen; [navGraphId] is the graph of the detail pane. */
@Suppress("UNUSED_PARAMETER")
@JvmName("displayMasterDetailLayoutInGraph")
fun Fragment.displayMasterDetailLayout(@IdRes destId: Int, args: Bundle?, navGraphId: Int) = displayMasterDetailLayout(destId, args)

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

/** Opens [url] in the browser; when none can, shows [errorMsgRId]. */
fun Context.openLinkWithBrowser(url: String?, @StringRes errorMsgRId: Int = R.string.open_external_app_error): Boolean =
    startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(url.orEmpty())), errorMsgRId)

fun Fragment.openLinkWithBrowser(url: String?, @StringRes errorMsgRId: Int = R.string.open_external_app_error): Boolean =
    requireContext().openLinkWithBrowser(url, errorMsgRId)

/** The same, for callers that pass the context first. */
fun openLinkWithBrowser(context: Context, url: String?): Boolean = context.openLinkWithBrowser(url)

/** Goes from [fragment] to the destination [destId] with [args]. */
fun navigateTo(fragment: Fragment, @IdRes destId: Int, args: Bundle?) {
    fragment.findNavControllerOrNull()?.navigateOrCatch(destId, args)
}
