/*
 * The toolkit's text sizes and line heights; uitoolkit.theme turns them into sp values.
 */
package com.daltadex.teams.uitoolkit.components

enum class FontSize { XSMALL, SMALL, MEDIUM, LARGE, XLARGE, XXLARGE }

enum class LineHeight { SMALL, MEDIUM, LARGE, XLARGE }
