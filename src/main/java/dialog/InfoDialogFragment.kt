/*
 * Shows a read-only info dialog with a centred, localized title and text and a close button that
 * only dismisses it. All setup happens in onViewCreated after the base class has created the view,
 * and no listener is involved.
 */
package dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.ui.base.BaseKodeinDialogFragment
import app.localization.getFragmentString
import app.di.ViewIds as IdResources
import app.di2.LayoutIds
import app.resources.ResourceIds
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TitleCellView

class InfoDialogFragment : BaseKodeinDialogFragment() {

    override fun getLayoutRes(): Int {
        return LayoutIds.dialogInfo
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both text views are centred first. The title then gets its text style, and both receive
        // their localized strings.
        requireView().findViewById<TitleCellView>(IdResources.tvTitle).apply {
            setTextGravity(Gravity.CENTER)
        }

        requireView().findViewById<TextCellView>(IdResources.tvText).apply {
            setTextGravity(Gravity.CENTER)
        }

        requireView().findViewById<TitleCellView>(IdResources.tvTitle).applyTextStyle()
        requireView().findViewById<TitleCellView>(IdResources.tvTitle).text = getFragmentString(ResourceIds.infoDialogTitle)
        requireView().findViewById<TextCellView>(IdResources.tvText).text = getFragmentString(ResourceIds.infoDialogText)

        // Looked up as a plain View because only its click is needed.
        val btClose = requireView().findViewById<View>(IdResources.btClose)
        btClose.setDebounceClickListener {
            dismiss()
        }
    }

    companion object {
        fun create(): InfoDialogFragment {
            return InfoDialogFragment()
        }
    }
}
