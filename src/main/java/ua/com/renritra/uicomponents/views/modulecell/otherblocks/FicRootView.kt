package ua.com.renritra.uicomponents.views.modulecell.otherblocks

import android.content.Context
import android.widget.FrameLayout

/**
 * The root a flow-step item controller hands out: a frame whose single child the controller swaps
 * (replaceView) when its state changes.
 */
class FicRootView(context: Context) : FrameLayout(context)
