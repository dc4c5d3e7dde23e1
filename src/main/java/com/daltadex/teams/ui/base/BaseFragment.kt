/*
 * The base of the app's screens. A screen is a DialogFragment, so it can be shown in the
 * navigation host or as a dialog (isShowAsDialog). The base gives each screen its toolkit theme
 * from the settings, the back and up handling (dismiss when shown as a dialog, else pop the
 * navigation stack), the runtime permission helpers, and an optional top bar that injectToolbar
 * puts above the screen's content.
 */
package com.daltadex.teams.ui.base

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.daltadex.teams.ui.views.toolbar.TeamsToolbarBinding
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.appshared.utils.PermissionHandler
import com.daltadex.teams.appshared.utils.PermissionsHelperV2
import com.daltadex.teams.ui.settings.isDarkTheme
import com.daltadex.teams.ui.views.toolbar.TeamsToolbar
import com.daltadex.teams.ui.widget.popBackStack as popFragmentBackStack
import com.daltadex.teams.uitoolkit.R
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.util.findNavControllerOrNull
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent

open class BaseFragment : DialogFragment(), KoinComponent {

    private val settings: Settings by inject()

    @get:JvmName("permissionsHelper")
    val permissionsHelperV2: PermissionsHelperV2 by inject()

    /** Asks the user for runtime permissions; registered with the fragment as it is made. */
    @get:JvmName("permissionRequester")
    val permissionHandler: PermissionHandler? = PermissionHandler(this)

    /** Starts another app's screen for a result (a file for a web page) while the fragment is attached. */
    val activityForResultHandler: com.daltadex.teams.util.ActivityForResultHandler?
        get() = activity?.let { com.daltadex.teams.util.ActivityForResultHandler(it.activityResultRegistry) }

    /** The same helpers, in the form some screens ask for them. */
    fun getPermissionsHelperV2(): PermissionsHelperV2 = permissionsHelperV2
    fun getPermissionHandler(): PermissionHandler? = permissionHandler

    /** Whether the screen was made fresh, not restored from a saved state. */
    var isNewInstance = true
        private set

    /** The toolkit theme of the theme the user picked. */
    @get:JvmName("toolkitTheme")
    val toolkitThemeType: ThemeType
        get() = if (isDarkTheme(requireContext(), settings.appThemeName)) ThemeType.DARK else ThemeType.LIGHT

    /** The same theme, in the form some screens ask for it. */
    fun getToolkitThemeType(): ThemeType = toolkitThemeType

    /** The views of the top bar, once injectToolbar has run. */
    lateinit var toolbarBinding: TeamsToolbarBinding
        private set

    /** The screen with its top bar, once injectToolbar has run. */
    lateinit var viewWithTeamsToolbar: View
        private set

    private var toolbar: Toolbar? = null

    /**
     * The back handling the screen adds as it is made; a screen may remove it (the conversation does while no pane covers the list).
     * A screen in a pane slid off screen (a closed detail pane) leaves Back to the screen the user sees, also after a turn of
     * the device, which adds the screens' handlers again in the fragment manager's order.
     */
    protected val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() =
            if (view?.let { it.width > 0 && !it.getGlobalVisibleRect(Rect()) } == true) callActivityOnBackPressed() else handleBackPressed(this)
    }

    /** Whether the screen was opened through show(); a pager's page, added with no container too, is no dialog. */
    private var openedWithShow = false

    override fun show(manager: FragmentManager, tag: String?) {
        openedWithShow = true
        super.show(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        openedWithShow = true
        return super.show(transaction, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        openedWithShow = true
        super.showNow(manager, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isNewInstance = savedInstanceState == null
        super.onCreate(savedInstanceState)
        if (isNewInstance && !openedWithShow) showsDialog = false
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /** Whether the screen shows as a dialog rather than in the navigation host. */
    open fun isShowAsDialog(): Boolean = showsDialog

    /** Shows the screen as a dialog (or in the navigation host). */
    fun setShowAsDialog(show: Boolean) {
        showsDialog = show
    }

    /** What a back press does; by default handleBackNavigation. */
    open fun handleBackPressed(callback: OnBackPressedCallback) {
        handleBackNavigation()
    }

    /**
     * Leaves the screen: dismisses it when it is a dialog, else goes back in the navigation; with
     * nothing to go back to, the activity handles the back press.
     */
    open fun handleBackNavigation() {
        if (isShowAsDialog()) {
            dismiss()
        } else if (!popBackStack()) {
            callActivityOnBackPressed()
        }
    }

    /** What the top bar's up arrow does. */
    open fun handleNavigateUp() = handleBackNavigation()

    /** Whether the top bar shows an up arrow. */
    open fun toolbarHasNavUp(): Boolean = true

    /** Goes back one screen in the navigation; false when there is nothing to go back to. */
    fun popBackStack(): Boolean = popFragmentBackStack()

    /** Goes back to [destinationId] (and pops it too when [inclusive]). */
    fun popBackStack(@IdRes destinationId: Int, inclusive: Boolean): Boolean =
        findNavControllerOrNull()?.popBackStack(destinationId, inclusive) ?: false

    /** Passes a back press to the activity, as if this screen had not handled it. */
    fun callActivityOnBackPressed() {
        backCallback.isEnabled = false
        requireActivity().onBackPressedDispatcher.onBackPressed()
        backCallback.isEnabled = true
    }

    /** A bar builder that navigates up when [navigateUp]. */
    fun getToolbarBuilder(navigateUp: Boolean): TeamsToolbar.Builder = TeamsToolbar.Builder(navigateUp)

    /** The screen's top bar. */
    open fun buildToolbar(): TeamsToolbar = getToolbarBuilder(toolbarHasNavUp()).build()

    /** Puts the top bar of buildToolbar above [content]; returns the whole (also viewWithTeamsToolbar). */
    open fun injectToolbar(inflater: LayoutInflater, content: View): View {
        val config = buildToolbar()
        val bar = Toolbar(inflater.context)
        // A bar with its own layout shows no title of its own, not even the activity's that setSupportActionBar would give it.
        config.childLayout?.let { inflater.inflate(it, bar, true); bar.title = "" }
        config.backgroundColor?.let { bar.setBackgroundColor(ContextCompat.getColor(inflater.context, it)) }
        config.elevation?.let { bar.elevation = it }
        if (config.showNavigationIcon) {
            bar.setNavigationIcon(R.drawable.back_bold)
            bar.navigationContentDescription = config.navigationContentDescription
            bar.setNavigationOnClickListener { if (config.navigateUp) handleNavigateUp() }
        }
        toolbar = bar
        toolbarBinding = TeamsToolbarBinding(bar, bar, bar)
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        (content.parent as? ViewGroup)?.removeView(content)
        root.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        viewWithTeamsToolbar = root
        return root
    }

    /** Sets the top bar's title. */
    fun updateTitle(@StringRes title: Int) {
        toolbar?.setTitle(title)
    }
}
