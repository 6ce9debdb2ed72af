/*
 * Shows a confirmation dialog with a localized title and text plus dismiss and confirm buttons.
 * Callers build it with create, register an OnCloseListener through setCallback and show it.
 * onViewCreated fills the texts and binds both buttons. Only confirm reaches the listener; dismiss
 * closes the dialog without notifying anyone.
 */
package dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.ui.base.BaseKodeinDialogFragment
import java.lang.ref.WeakReference
import listener.OnCloseListener
import app.localization.getFragmentString
import app.di2.DrawableIds
import app.di.ViewIds as IdResources
import app.di2.LayoutIds
import app.resources.ResourceIds
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TitleCellView

class ActionDialogFragment : BaseKodeinDialogFragment() {
    /**
     * Set through setCallback; if it was never set, confirm just closes the dialog.
     */
    private lateinit var callback : WeakReference<OnCloseListener>

    override fun getLayoutRes(): Int {
        return LayoutIds.dialogAction
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Safe calls skip the background when no dialog window exists, such as when the fragment
        // is added as an ordinary embedded fragment.
        dialog?.window?.setBackgroundDrawableResource(DrawableIds.dialogBackground)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TitleCellView>(IdResources.tvTitle).apply {
            setTextGravity(Gravity.CENTER)
            applyTextStyle()
            text = getFragmentString(ResourceIds.actionDialogTitle)
        }

        requireView().findViewById<TextCellView>(IdResources.tvText).apply {
            setTextGravity(Gravity.CENTER)
            text = getFragmentString(ResourceIds.actionDialogText)
        }

        requireView().findViewById<Button>(IdResources.btDismiss).apply {
            text = getFragmentString(ResourceIds.actionDialogDismiss)
            setDebounceClickListener {
                dismiss()
            }
        }

        requireView().findViewById<Button>(IdResources.btAction).apply {
            text = getFragmentString(ResourceIds.actionDialogConfirm)
            setDebounceClickListener {
                // The listener runs before dismiss, so it is called while the dialog is still
                // attached.
                if (::callback.isInitialized) callback.get()?.onConfirm()
                dismiss()
            }
        }
    }

    companion object {
        fun create() : ActionDialogFragment {
            return ActionDialogFragment()
        }
    }

    /**
     * Only a weak reference is kept, so the caller has to hold the listener itself. The field is
     * not part of saved state, so an instance recreated by the system needs this call again.
     */
    fun setCallback(listener: OnCloseListener) {
        callback = WeakReference(listener)
    }
}
