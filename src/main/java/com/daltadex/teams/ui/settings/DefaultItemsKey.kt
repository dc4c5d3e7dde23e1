/*
 * A key function that maps every item to null, whatever the input.
 */
package com.daltadex.teams.ui.settings

object DefaultItemsKey : (Any?) -> Any? by { _: Any? -> null }
