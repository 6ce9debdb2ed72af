/*
 * Exposes three child views of the inflated swipeable content layout (a collapse button, a
 * notifications panel and a notifications list) as typed properties. Each getter calls
 * findViewById on every access rather than caching the result.
 */
package ua.com.renritra.view.home.design

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import callback.api.BaseLayoutView
import ua.com.renritra.R

@StabilityInferred(parameters = 0)
class SwipeableContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseLayoutView(context, attrs, defStyleAttr) {
    /**
     * Supplies the layout resource that the base class is given for this view's content.
     */
    override fun getLayoutResId(): Int = R.layout.layout_home_screen_swipeable_content

    /**
     * Declared as View although the lookup is typed as ImageButton, so callers see only View
     * members.
     */
    val collapseButton: View
        get() = findViewById<ImageButton>(ViewIds.ibCollapse)

    val notificationsPanel: LinearLayout
        get() = findViewById(ViewIds.flNotificationsPanel)

    val notificationsList: RecyclerView
        get() = findViewById(ViewIds.rvNotificationsLinear)
}
