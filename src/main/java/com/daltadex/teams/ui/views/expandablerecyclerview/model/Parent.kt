/*
 * A parent row of an expandable list: the child rows it holds and whether it starts expanded.
 */
package com.daltadex.teams.ui.views.expandablerecyclerview.model

interface Parent<C> {
    val childList: List<C>
    val isInitiallyExpanded: Boolean
}
