/*
 * A swipeable home-screen panel whose layout resource is handed to BaseSwipeableView through
 * layoutId. It exposes the bottom notifications widget, the notifications panel, the list wrapper,
 * the recycler and the collapse button. Each getter calls findViewById again on every access and
 * caches nothing.
 */
package ua.com.renritra.view.home.design.old

import app.di.ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import swipe.BaseSwipeableView
import ua.com.renritra.R
import ua.com.renritra.view.bottomnotifications.StackView

@StabilityInferred(parameters = 0)
class SwipeableContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSwipeableView(context, attrs, defStyleAttr) {

    val bottomNotificationsWidget: StackView
        get() = findViewById(ViewIds.nbBottomNotificationsWidget)

    val notificationsPanel: FrameLayout
        get() = findViewById(ViewIds.flNotificationsPanel)

    /**
     * Looked up as a LinearLayout but exposed only as a ViewGroup, so callers get only the
     * ViewGroup API.
     */
    val notificationsListWrapper: ViewGroup
        get() = findViewById<LinearLayout>(ViewIds.llNotificationsListWrapper)

    val notificationsRecycler: RecyclerView
        get() = findViewById(ViewIds.rvNotificationsLinear)

    /**
     * An ImageButton exposed as a plain View.
     */
    val collapseButton: View
        get() = findViewById<ImageButton>(ViewIds.ibCollapse)

    override val layoutId: Int
        get() = R.layout.layout_home_screen_swipeable_content
}
