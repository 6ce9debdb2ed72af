/*
 * Info view built on BaseInfoView that supplies no top or bottom layout and runs in embedded
 * screen mode.
 */
package ua.com.renritra.screen.chat.view

import android.content.Context
import android.util.AttributeSet
import ua.com.renritra.view.emptyview.BaseInfoView

class ChatInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseInfoView(context, attrs, defStyleAttr) {

    override val topLayoutRes: Int? get() = null

    override val bottomLayoutRes: Int? get() = null

    override val screenMode: ScreenMode get() = ScreenMode.EMBEDDED
}
