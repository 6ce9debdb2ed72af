/*
 * A screen that collects an address query, an optional description and an optional address picked
 * on a map, then hands all three to the presenter when the done button is pressed. onViewCreated
 * builds the cells first, then attaches one shared text watcher, and only then restores state.
 * Because of that order, restored or initial text already runs updateDoneButton. The nullable
 * address field is shared by the map cell click, setMapAddress, the done-button rule and the saved
 * state. showLoading and hideLoading swap the done button with a progress animation while the
 * presenter works.
 */
package ua.com.renritra.screen.flow.autocomplete

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.fragment_add_address.*
import org.kodein.di.generic.instance
import ua.com.renritra.R
import ua.com.renritra.interfaces.OnAddUnknownAddressListener
import ua.com.renritra.models.UIAddress
import ua.com.renritra.screen.base.AbsMvpFragment
import ua.com.renritra.uicomponents.util.SimpleTextWatcher
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.view.hideKeyboard
import ua.com.renritra.uicomponents.util.view.isEmpty
import ua.com.renritra.uicomponents.util.view.showKeyboard
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.util.bundle.addressQuery
import ua.com.renritra.util.bundle.putAddressQuery
import ua.com.renritra.util.getStringL
import ua.com.renritra.view.listener.SymbolsCounter
import ua.com.renritra.view.notification.notifications.AddAddressNotification

class AddAddressFragment : AbsMvpFragment<AddAddressContract.Presenter, AddAddressContract.View>(R.layout.fragment_add_address), AddAddressContract.View {

    companion object {
        const val TAG = "AddAddressFragment"

        /**
         * Stores the query in the arguments bundle, which restoreState reads with arguments!! on a
         * fresh start, so creating the fragment without this factory fails there.
         */
        fun getInstance(address: String): AddAddressFragment {
            val fragment = AddAddressFragment()
            fragment.arguments = Bundle().putAddressQuery(address)
            return fragment
        }
    }

    /**
     * Resolved lazily through Kodein and also returned by providePresenter, so the base class and
     * the click handlers use the same instance.
     */
    private val presenter: AddAddressContract.Presenter by instance()

    private lateinit var etQuery: EditText
    private lateinit var etDescription: EditText
    private lateinit var tMapAddress: TextCellView
    /**
     * Stays null until setMapAddress runs, so a null address means no map choice has been made
     * yet.
     */
    private var address: UIAddress? = null

    private fun getQueryText() = etQuery.text.toString()
    private fun getDescriptionText() = etDescription.text.toString()

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read in restoreState; the three values are captured from the
        // views at save time.
        outState.putParcelable("arg_params", Params(getQueryText(), getDescriptionText(), address))
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initButtons()
        initQueryCell()
        initDescriptionCell()
        initMapAddressCell()

        etQuery.addTextChangedListener(textChangeListener)
        etDescription.addTextChangedListener(textChangeListener)

        restoreState(savedInstanceState)
    }

    private fun restoreState(bundle: Bundle?) {
        // the input state is restored from Params instead of the views' own saved state
        etQuery.isSaveEnabled = false
        etDescription.isSaveEnabled = false

        val params: Params? = bundle?.getParcelable("arg_params")
        // With no saved Params this is a first start: the query comes from the arguments and the
        // description gets the keyboard; otherwise all three values return from the bundle.
        if (params == null) {
            etQuery.setText(arguments!!.addressQuery)
            etDescription.showKeyboard()
        } else {
            etQuery.setText(params.query)
            etDescription.setText(params.description)
            params.address?.let { setMapAddress(it) }
        }
    }

    private fun initMapAddressCell() {
        // The lateinit tMapAddress is assigned here, so this must run before restoreState or
        // setMapAddress.
        val cell: TripleModuleCellView = tmChooseOnMap
        cell.hideDivider()
        cell.setLeftBlock(IconCellBlock(forceContext, R.drawable.ic_map_marker))

        tMapAddress = TextCellView(forceContext).apply {
            setText(getStringL(R.string.addresses_select_map))
        }
        cell.setMainBlock(tMapAddress)

        // Passes the current address, or a fallback built by UIAddress.getChooseOnMapAddress when
        // none is chosen; the safe cast means nothing happens if the activity does not implement
        // OnAddUnknownAddressListener.
        cell.getCellRootView().setDebounceClickListener() {
            view?.hideKeyboard()
            (activity as? OnAddUnknownAddressListener)?.peekModalMapAddress(
                    address ?: UIAddress.getChooseOnMapAddress(""))
        }
    }

    private fun initDescriptionCell() {
        val cell: TripleModuleCellView = tmDescription
        cell.hideDivider()
        cell.setLeftBlock(IconCellBlock(forceContext, R.drawable.ic_comment_dark))

        val editCell = EditTextCellView(forceContext)
        editCell.setTextLinesPolicy(TextLinePolicy(2, 5, 120))
        editCell.setHint(getStringL(R.string.ticket_address_input_placeholder))

        etDescription = editCell.editText

        cell.setMainBlock(editCell)

        val symbolsCount = tvSymbolsCount
        // The counter is given the same 120 passed to the line policy above.
        etDescription.addTextChangedListener(SymbolsCounter(symbolsCount, 120))

        etDescription.setSingleLine(false)

        // Focus is requested only when the fragment is visible.
        if (!isHidden) {
            etDescription.requestFocus()
        }
    }

    private fun initQueryCell() {
        val cell: TripleModuleCellView = tmAutocompleteCellView
        cell.hideDivider()
        cell.setLeftBlock(IconCellBlock(forceContext, R.drawable.ic_route_next))

        val editCell = EditTextCellView(forceContext)
        editCell.setHint(getStringL(R.string.ticket_add_address_empty_name))

        etQuery = editCell.editText
        etQuery.setSingleLine()

        cell.setMainBlock(editCell)
    }

    private fun initButtons() {
        val closeButton: ImageButton = ibClose
        closeButton.setDebounceClickListener() { activity?.onBackPressed() }

        btDone.setText(R.string.ticket_add_address_send)
        btDone.setDebounceClickListener() {
            presenter.onAddressAddButtonClick(getQueryText(), getDescriptionText(), address)
        }
        btDone.visible()
    }

    /**
     * A single instance is attached to both edit texts, so a change in either one re-evaluates the
     * done button.
     */
    private val textChangeListener = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            updateDoneButton()
        }
    }

    /**
     * Public entry for a chosen address; it touches lateinit views, so it needs onViewCreated to
     * have run.
     */
    fun setMapAddress(address: UIAddress) {
        this.address = address
        tMapAddress.setText(address.fullAddress)
        updateDoneButton()
    }

    private fun updateDoneButton() {
        // The query is required, plus either a description or a map address: query "Main st", an
        // empty description and a null address gives disabled; after setMapAddress it becomes
        // enabled; an empty query is always disabled.
        btDone.isEnabled = (!etDescription.isEmpty() || address != null) && !etQuery.isEmpty()
    }

    /**
     * Inside with(btDone), visibility is the button's own. INVISIBLE keeps its layout space so the
     * animation can take its place, and hideLoading reverses these steps.
     */
    override fun showLoading() = with(btDone) {
        view?.hideKeyboard()
        visibility = View.INVISIBLE
        lavProgress.playAnimation()
        lavProgress.visibility = View.VISIBLE
    }

    override fun hideLoading() = with(btDone) {
        lavProgress.visibility = View.INVISIBLE
        lavProgress.cancelAnimation()
        visibility = View.VISIBLE
    }

    override fun showSuccessAddNotification() = notificator.send(AddAddressNotification(forceContext))

    override fun close() = closeByBackPressed()

    override fun providePresenter(): AddAddressContract.Presenter = presenter

    override fun provideView() = this

    @Parcelize data class Params(val query: String, val description: String, val address: UIAddress?) : Parcelable
}
