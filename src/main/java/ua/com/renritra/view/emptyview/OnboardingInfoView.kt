/*
 * Fullscreen onboarding info view whose bottom layout carries a finish button. The button is
 * hidden right after inflation and becomes visible only when setFinishListener is called. Calling
 * that method before inflation would fail, because the button lives in the stub's layout.
 */
package ua.com.renritra.view.emptyview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import ua.com.renritra.uicomponents.util.view.invisible
import app.ui.ext.show
import app.di.ViewIds
import ua.com.renritra.R

class OnboardingInfoView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : BaseInfoView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override val screenMode: ScreenMode
        get() = ScreenMode.FULLSCREEN

    override val topLayoutRes: Int?
        get() = null

    override val bottomLayoutRes: Int?
        get() = R.layout.layout_onboarding_bottom

    override fun onLayoutInflated() {
        super.onLayoutInflated()
        // Hidden here so that the button appears only when a finish listener exists.
        findViewById<Button>(ViewIds.btFinish).invisible()
    }

    /**
     * Each call shows the button again and replaces any earlier click listener.
     */
    fun setFinishListener(listener: () -> Unit) {
        findViewById<Button>(ViewIds.btFinish).show()
        findViewById<Button>(ViewIds.btFinish).setOnClickListener { onFinishClick(listener, it) }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onFinishClick(listener: () -> Unit, view: View) {
        listener()
    }

}
