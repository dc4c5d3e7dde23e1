/*
 * Video layout choices, each paired with the string used as its metric name.
 */
package com.daltadex.teams.ui.calls.incall

enum class VideoLayoutType(val metricName: String) {
  EQUAL("equal"),
  VIDEO_DOMINANT("videoDominate"),
  SHARE_DOMINANT("shareDominate")
}
