/*
 * Runs a form for adding an address: a single-line query field, a multi-line description field
 * with a character counter, and a map cell the user taps to pick an address. The Done button is
 * enabled only while the query has text and either the description has text or an address has been
 * picked. Pressing Done passes the query, description and picked address to the presenter, which
 * then drives showProgress, hideProgress and close. The form's state is written into a Params
 * bundle entry when the instance state is saved and read back in restoreState. onViewCreated must
 * build the blocks first, because it sets the lateinit fields that the watchers and restoreState
 * use.
 */
package address.select

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.address.UIAddress
import app.counter.CharacterCounter
import app.di.ViewIds
import app.extras.getAddressQuery
import app.extras.putAddressQuery
import app.layout.contentView
import app.localization.LocalizedStrings
import app.notice.PushConditionerCost
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ui.ext.hideKeyboard
import app.ui.ext.isEmptyText
import app.ui.ext.show
import app.ui.ext.showKeyboard
import com.airbnb.lottie.LottieAnimationView
import kotlinx.android.parcel.Parcelize
import app.screen.contract.AddressResultListener
import ua.evrivel.base.BaseMvpFragment
import org.kodein.di.generic.instance
import text.watcher.BaseTextWatcher
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

class AddAddressFragment :
    BaseMvpFragment<TicketSender, TicketView>(R.layout.fragment_add_address),
    TicketView {

    /**
     * Snapshot of the form saved across recreation; address is null when nothing has been picked
     * from the map.
     */
    @Parcelize
    data class Params(
        val query: String,
        val description: String,
        val address: UIAddress?
    ) : Parcelable

    private val presenterDelegate: TicketSender by instance()
    /**
     * One watcher is shared by both fields, so an edit in either one recomputes whether Done is
     * enabled.
     */
    private val descriptionWatcher = ButtonStateWatcher()
    private lateinit var queryField: EditText
    private lateinit var descriptionField: EditText
    private lateinit var mapAddressView: TextCellView
    /**
     * Written only by setAddress, so it stays null until a map pick or restored state supplies an
     * address.
     */
    private var selectedAddress: UIAddress? = null

    /**
     * Null when the host activity does not implement AddressResultListener; a map tap then only
     * hides the keyboard.
     */
    private val listener: AddressResultListener?
        get() = activity as? AddressResultListener

    private fun setupMapBlock() {
        requireView()
            .findViewById<TripleModuleCellView>(ViewIds.mapCell)
            .apply {
                hideDivider()
                setLeftBlock(IconCellBlock(requiredContext, R.drawable.ic_map_marker))

                mapAddressView = TextCellView(requiredContext).apply {
                    setText(LocalizedStrings.getScreenString(this@AddAddressFragment, R.string.addresses_select_map))
                }

                setMainBlock(mapAddressView)
                contentView.setDebounceClickListener() {
                    this@AddAddressFragment.view?.hideKeyboard()
                    // With nothing picked yet, it falls back to a UIAddress built with an empty
                    // name, so the listener always receives a non-null address.
                    listener?.onPickedAddress(selectedAddress ?: UIAddress(name = ""))
                }
            }
    }

    private fun setupDescriptionBlock() {
        requireView()
            .findViewById<TripleModuleCellView>(ViewIds.descriptionCell)
            .apply {
                hideDivider()
                setLeftBlock(IconCellBlock(requiredContext, R.drawable.ic_comment_dark))
                val descriptionCellView = EditTextCellView(requiredContext).apply {
                    setTextLinesPolicy(TextLinePolicy(2, 5, 120))

                    setHint(
                        LocalizedStrings.getScreenString(
                            this@AddAddressFragment, R.string.ticket_address_input_placeholder
                        )
                    )
                }
                descriptionField = descriptionCellView.editText

                setMainBlock(descriptionCellView)

                // The counter gets 120, the same figure passed to TextLinePolicy above, so the two
                // limits should be changed together.
                descriptionField.addTextChangedListener(
                    CharacterCounter(requireView().findViewById(ViewIds.tvSymbolsCount), 120)
                )

                descriptionField.setSingleLine(false)

                // Focus is requested only when the fragment is visible, so a hidden instance does
                // not take focus from the screen in front.
                if (!isHidden) {
                    descriptionField.requestFocus()
                }
            }
    }

    private fun setupQueryBlock() {
        requireView()
            .findViewById<TripleModuleCellView>(ViewIds.queryCell)
            .apply {
                hideDivider()
                setLeftBlock(IconCellBlock(requiredContext, R.drawable.ic_route_next))

                val queryCellView = EditTextCellView(requiredContext).apply {
                    setHint(
                        LocalizedStrings.getScreenString(
                            this@AddAddressFragment,
                            R.string.ticket_add_address_empty_name
                        )
                    )
                }
                queryField = queryCellView.editText

                queryField.setSingleLine()
                setMainBlock(queryCellView)
            }
    }

    private fun setupToolbarButtons() {
        requireView().findViewById<View>(ViewIds.ibClose).setDebounceClickListener() {
            activity?.onBackPressed()
        }

        val doneButton = requireView().findViewById<Button>(ViewIds.btDone).apply {
            setText(R.string.ticket_add_address_send)
        }
        doneButton.setDebounceClickListener() {
            // The query and description are read when the button is clicked, not when the listener
            // is set up.
            presenterDelegate.select(query, description, selectedAddress)
        }
        doneButton.show()
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // Automatic view-state saving is off, so the text comes only from Params and is not
        // overwritten by the framework's own restore.
        queryField.isSaveEnabled = false
        descriptionField.isSaveEnabled = false
        val restored = savedInstanceState?.getParcelable<Params>("arg_params")
        // On a first start the query comes from the arguments that newInstance wrote, and the
        // keyboard opens on the description.
        if (restored == null) {
            // The watchers are already attached, so this setText also updates the Done state.
            queryField.setText(requireArguments().getAddressQuery())
            descriptionField.showKeyboard()
        } else {
            queryField.setText(restored.query)
            descriptionField.setText(restored.description)
            // setAddress also updates the map cell text and the button state.
            restored.address?.let {
                setAddress(it)
            }
        }
    }

    override fun showProgress() {
        view?.hideKeyboard()
        // The keyboard and the Done button are hidden while the progress animation plays;
        // hideProgress reverses these steps.
        requireView().findViewById<Button>(ViewIds.btDone).visibility = View.INVISIBLE
        requireView().findViewById<LottieAnimationView>(ViewIds.progressView).playAnimation()
        requireView().findViewById<LottieAnimationView>(ViewIds.progressView).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        requireView().findViewById<LottieAnimationView>(ViewIds.progressView).visibility = View.INVISIBLE
        requireView().findViewById<LottieAnimationView>(ViewIds.progressView).cancelAnimation()
        requireView().findViewById<Button>(ViewIds.btDone).visibility = View.VISIBLE
    }

    /**
     * This requires setupMapBlock to have run first, because reading the lateinit mapAddressView
     * before that throws UninitializedPropertyAccessException.
     */
    fun setAddress(address: UIAddress) {
        this.selectedAddress = address
        mapAddressView.setText(address.fullAddress)
        updateButtonState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one that restoreState reads.
        outState.putParcelable("arg_params", Params(query, description, selectedAddress))
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setup calls assign the lateinit fields, and the watchers are attached after them.
        // restoreState runs last so its setText calls pass through the watchers.
        setupToolbarButtons()
        setupQueryBlock()
        setupDescriptionBlock()
        setupMapBlock()
        queryField.addTextChangedListener(descriptionWatcher)
        descriptionField.addTextChangedListener(descriptionWatcher)
        restoreState(savedInstanceState)
    }

    private val description: String
        get() = descriptionField.text.toString()

    override fun createView(): TicketView {
        return this
    }

    override fun createPresenter(): TicketSender {
        return presenterDelegate
    }

    private val query
        get() = queryField.text.toString()

    // Sending needs a query plus either a description or an address picked on the map.
    private fun updateButtonState() {
        requireView().findViewById<Button>(ViewIds.btDone).apply {
            // Example: the query "Main St" with an empty description and no address leaves Done
            // disabled; picking a map address enables it.
            isEnabled = (!descriptionField.isEmptyText() || selectedAddress != null) && !queryField.isEmptyText()
        }
    }

    override fun close() {
        goBack()
    }

    override fun onHidden() {
        notificator.post(PushConditionerCost(requiredContext))
    }

    private inner class ButtonStateWatcher : BaseTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            updateButtonState()
        }
    }

    companion object {
        /**
         * The given string becomes the initial query, but only when no saved Params exist.
         */
        fun newInstance(address: String): AddAddressFragment {
            return AddAddressFragment().apply {
                arguments = Bundle().putAddressQuery(address)
            }
        }
    }
}
