/*
 * How a screen's top bar looks: whether it navigates up and shows its navigation icon, the layout
 * inside it, its background and elevation. Screens build one with TeamsToolbar.Builder, and the
 * base fragment puts the bar above their content (BaseFragment.injectToolbar).
 */
package com.daltadex.teams.ui.views.toolbar

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes

class TeamsToolbar private constructor(
    val navigateUp: Boolean,
    val showNavigationIcon: Boolean,
    @LayoutRes val childLayout: Int?,
    @ColorRes val backgroundColor: Int?,
    val elevation: Float?,
    val navigationContentDescription: String?,
) {
    class Builder(private var navigateUp: Boolean) {
        private var showNavigationIcon = navigateUp
        private var childLayout: Int? = null
        private var backgroundColor: Int? = null
        private var elevation: Float? = null
        private var navigationContentDescription: String? = null

        fun withNavigateUp(navigateUp: Boolean) = apply { this.navigateUp = navigateUp }
        fun withShowNavigationIcon(show: Boolean) = apply { showNavigationIcon = show }
        fun withChildLayout(@LayoutRes layout: Int) = apply { childLayout = layout }
        fun withBackgroundColor(@ColorRes color: Int) = apply { backgroundColor = color }
        fun withElevation(elevation: Float) = apply { this.elevation = elevation }
        fun setNavigationContentDescription(description: String?) = apply { navigationContentDescription = description }

        fun build() = TeamsToolbar(navigateUp, showNavigationIcon, childLayout, backgroundColor, elevation, navigationContentDescription)
    }
}
