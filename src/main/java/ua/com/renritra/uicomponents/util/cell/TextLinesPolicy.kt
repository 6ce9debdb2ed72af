/*
 * Preset line policies for cell text; each getter builds a new TextLinePolicy on every access.
 */
package ua.com.renritra.uicomponents.util.cell

import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy

/**
 * Text lines policy
 */
val oneLinesTextLinePolicy: TextLinePolicy
    get() = TextLinePolicy(1)

val twoLinesTextLinePolicy: TextLinePolicy
    get() = TextLinePolicy(2, 2)

val multiLinesTextLinePolicy: TextLinePolicy
    get() = TextLinePolicy()
