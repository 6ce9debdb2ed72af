package ua.com.renritra.uicomponents.views.modulecell.imageblocks

import android.content.Context

/**
 * The icon block of an onboarding notification row.
 */
class OnBoardIconCellBlock(context: Context) : IconCellBlock(context)
