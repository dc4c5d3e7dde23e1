/*
 * Maps an index to the key function's result for that item.
 */
package com.daltadex.teams.ui.messages.nativemessages

internal class MessageActionsItemsKey(
  private val key: (Any?) -> Any,
  private val items: List<Any?>
) : (Int) -> Any {
  override fun invoke(index: Int): Any = key(items[index])
}
