/*
 * The paging a developer may force on lazily loaded lists: how many pages and how many items a
 * page. -1 (the settings store's value when none is kept) means no override.
 */
package com.daltadex.teams.model

data class LazyLoadingPageData(
    val numberOfPages: Int = -1,
    val pageSize: Int = -1
)
