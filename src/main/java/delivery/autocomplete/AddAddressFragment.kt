/*
 * A form screen where the user types a query line, an optional description and may attach a
 * map-picked address, then submits all three through the presenter. A shared text watcher and
 * setAddress both recompute whether Done is enabled. onViewCreated builds the three tiles first,
 * then adds the watchers, then restores state, so restored text already reaches the watcher.
 * Across recreation the form survives as a Params parcelable under "arg_params"; on first creation
 * the query comes from the arguments set by newInstance.
 */
package delivery.autocomplete

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import app.address.UIAddress
import ua.evrivel.base.BaseMvpFragment
import app.counter.CharacterCounter
import app.extras.getAddressQuery
import app.extras.putAddressQuery
import app.layout.getContentView
import app.localization.getScreenString
import search.AutocompleteListener
import app.notice.PushConditionerCost
import app.di2.DrawableIds
import app.di2.LayoutIds
import app.resources.ResourceIds
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ui.ext.hideKeyboard
import app.ui.ext.isEmptyText
import app.ui.ext.show
import app.ui.ext.showKeyboard
import kotlinx.android.synthetic.main.fragment_add_address.*
import org.kodein.di.generic.instance
import text.watcher.BaseTextWatcher
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

class AddAddressFragment : BaseMvpFragment<AddAddressPresenter, AddAddressView>(LayoutIds.fragment_add_address), AddAddressView {

    private val presenter: AddAddressPresenter by instance()

    private lateinit var addressTextCell: TextCellView
    private lateinit var descriptionEditText: EditText
    private lateinit var queryEditText: EditText

    /**
     * Stays null until setAddress runs, from the host's map pick or from restored state; a
     * non-null value can stand in for an empty description when enabling Done.
     */
    private var address: UIAddress? = null

    /**
     * Attached to both fields, so any edit to either one re-evaluates the Done button.
     */
    private val textWatcher = object : BaseTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            updateDoneButton()
        }
    }

    /**
     * Looked up on each access, so it is null while detached or when the host activity does not
     * implement AutocompleteListener; map taps then do nothing.
     */
    private val activityListener: AutocompleteListener?
        get() = activity as? AutocompleteListener

    override fun close() = goBack()

    override fun createPresenter() = presenter

    override fun createView() = this

    override fun openAddressPicker() = notificator.post(PushConditionerCost(requireContext()))

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores both field texts and the address under the same key restoreState reads back.
        outState.putParcelable("arg_params", Params(queryEditText.text.toString(), descriptionEditText.text.toString(), address))
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        setupQueryField()
        setupDescriptionField()
        addAddressCell()

        queryEditText.addTextChangedListener(textWatcher)
        descriptionEditText.addTextChangedListener(textWatcher)
        // Runs after the watchers are added, so the setText calls inside it also refresh the Done
        // button.
        restoreState(savedInstanceState)
    }

    /**
     * Shows the address's fullAddress in the map tile, replacing the placeholder text, and
     * re-checks Done because an address can satisfy its rule.
     */
    fun setAddress(address: UIAddress) {
        this.address = address
        addressTextCell.setText(address.fullAddress)
        updateDoneButton()
    }

    override fun showProgress() {
        view?.hideKeyboard()
        // INVISIBLE rather than GONE keeps the button's layout space while the progress animation
        // plays in its place.
        btDone.visibility = View.INVISIBLE
        addressProgressBar.playAnimation()
        addressProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        addressProgressBar.visibility = View.INVISIBLE
        addressProgressBar.pauseAnimation()
        btDone.visibility = View.VISIBLE
    }

    private fun updateDoneButton() {
        // Query is required; then description or address suffices. Example: query "Main st", empty
        // description, no address gives disabled; setting an address enables it; an empty query
        // always disables it.
        btDone.isEnabled =
            (!descriptionEditText.isEmptyText() || address != null) && !queryEditText.isEmptyText()
    }

    private fun addAddressCell() {
        addAddressTile.hideDivider()
        addAddressTile.setLeftBlock(IconCellBlock(requireContext(), DrawableIds.ic_map_address))
        addressTextCell = TextCellView(requireContext()).also {
            it.setText(getScreenString(ResourceIds.map_address))
            addAddressTile.setMainBlock(it)
        }
        addAddressTile.getContentView().setDebounceClickListener {
            view?.hideKeyboard()
            // The picked point comes back through the host's onAddressPicked, which hands it to setAddress.
            activityListener?.showMapScreen()
        }
    }

    private fun setupDescriptionField() {
        addDescriptionTile.hideDivider()
        addDescriptionTile.setLeftBlock(IconCellBlock(requireContext(), DrawableIds.ic_description))
        descriptionEditText = EditTextCellView(requireContext()).also {
            it.setTextLinesPolicy(TextLinePolicy(2, 5, 120))
            it.setHint(getScreenString(ResourceIds.description_hint))
            addDescriptionTile.setMainBlock(it)
        }.editText
        val countView = tvSymbolsCount
        // The counter's limit of 120 matches the last value passed to the line policy above.
        descriptionEditText.addTextChangedListener(CharacterCounter(countView, limit = 120))
        descriptionEditText.setSingleLine(false)
        // Focus is requested only while the fragment is not hidden.
        if (!isHidden) {
            descriptionEditText.requestFocus()
        }
    }

    private fun setupQueryField() {
        addQueryTile.hideDivider()
        addQueryTile.setLeftBlock(IconCellBlock(requireContext(), DrawableIds.ic_query))
        queryEditText = EditTextCellView(requireContext()).also {
            it.setHint(getScreenString(ResourceIds.query_hint))
            addQueryTile.setMainBlock(it)
        }.editText
        queryEditText.setSingleLine()
    }

    private fun setupButtons() {
        ibClose.setDebounceClickListener {
            activity?.onBackPressed()
        }
        btDone.setText(ResourceIds.done_button)
        btDone.setDebounceClickListener {
            // Sends the current texts with the address, which may be null; the presenter closes
            // the screen on success.
            presenter.sendTicket(queryEditText.text.toString(), descriptionEditText.text.toString(), address)
        }
        btDone.show()
    }

    private fun restoreState(state: Bundle?) {
        // With view saving off, the Params bundle is the only source that refills these fields
        // after recreation.
        queryEditText.isSaveEnabled = false
        descriptionEditText.isSaveEnabled = false

        val params: Params? = state?.getParcelable("arg_params")
        when (params) {
            null -> {
                // First creation: the query is prefilled from the argument newInstance stored, and
                // the keyboard opens on the description field.
                queryEditText.setText(requireArguments().getAddressQuery())
                descriptionEditText.showKeyboard()
            }
            else -> {
                queryEditText.setText(params.query)
                descriptionEditText.setText(params.description)
                // Only a saved address is reapplied; going through setAddress also updates the map
                // tile text and the Done state.
                when (params.address) {
                    null -> Unit
                    else -> setAddress(params.address)
                }
            }
        }
    }

    data class Params(
        val query: String,
        val description: String,
        val address: UIAddress?
    ) : Parcelable {

        /**
         * Reads the fields in the same order writeToParcel writes them: query, description, then
         * address.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(UIAddress::class.java.classLoader)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(query)
            parcel.writeString(description)
            parcel.writeParcelable(address, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Params> {
                override fun createFromParcel(parcel: Parcel): Params {
                    return Params(parcel)
                }

                override fun newArray(size: Int): Array<Params?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * The given string becomes the initial query, read back by restoreState when no saved
         * Params exist.
         */
        fun newInstance(address: String): AddAddressFragment {
            return AddAddressFragment().also { it.arguments = Bundle().putAddressQuery(address) }
        }
    }
}
