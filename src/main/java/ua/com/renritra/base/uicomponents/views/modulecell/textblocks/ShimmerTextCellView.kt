/*
 * Text cell that shows a shimmer placeholder. The shimmer animation is switched from the onStart
 * and onStop hooks of LifecycleCallbacks, and the measure default taken from TextCellView is
 * overridden to false. Each call looks the ShimmerLayout up again by id instead of keeping a
 * reference.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.textblocks

import android.content.Context
import callback.api.LifecycleCallbacks
import app.di2.LayoutIds
import app.di.ViewIds
import ua.com.renritra.uicomponents.views.ShimmerLayout

class ShimmerTextCellView
constructor(
    context: Context
) :
    TextCellView(context),
    LifecycleCallbacks {

    override fun onStart() {
        findViewById<ShimmerLayout>(ViewIds.shimmerLayout).stopShimmer()
    }

    override fun onStop() {
        findViewById<ShimmerLayout>(ViewIds.shimmerLayout).startShimmer()
    }

    override fun getMeasureDefaultValue(): Boolean = false

    override fun getLayoutResId(): Int = LayoutIds.shimmerTextCell
}
