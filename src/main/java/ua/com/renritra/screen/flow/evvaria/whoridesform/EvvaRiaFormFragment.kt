/*
 * Drives a form for choosing who rides: the user themself, or another person with a name, dial
 * code and phone, plus a trip purpose shown only for corporate riders. The view model holds the
 * rider state. Clicks, contact picks and restored state are sent to it, and its stateLiveData
 * callback redraws the cells through updateRiderState, so the screen switches only after the model
 * emits. The "me" check icon's visibility serves as the current selection, which validation and
 * state saving read. Text watchers re-check the Done button, and focus subscriptions, alive only
 * while "me" is shown, switch the rider to somebody when a person field gains focus.
 */
package ua.com.renritra.screen.flow.evvaria.whoridesform

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Cancellable
import kotlinx.android.synthetic.main.fragment_who_rides_form.*
import ua.com.renritra.R
import ua.com.renritra.models.UIContact
import ua.com.renritra.models.UIRider
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.screen.flow.evvaria.EvvaRiaActivity
import ua.com.renritra.screen.flow.evvaria.whoridesform.rv.LastOrderContactsAdapter
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.numberInputType
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.hideKeyboard
import ua.com.renritra.uicomponents.util.view.invisible
import ua.com.renritra.uicomponents.util.view.makeSingleLine
import ua.com.renritra.uicomponents.util.view.startEdit
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.NumberPhoneEditCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.util.ContactsUtil
import ua.com.renritra.util.PhoneUtil
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.observeLiveDataNullSafety

class EvvaRiaFormFragment : AbsMvvmFragment<EvvaRiaFormViewModel>(R.layout.fragment_who_rides_form) {

    /**
     * Inner views of the cells built in onViewCreated. They are set there and nulled in
     * onDestroyView, so every use goes through a safe call and does nothing once the view is gone.
     */
    private var meCheckIcon: ImageView? = null
    private var somebodyCheckIcon: ImageView? = null
    private var somebodyNameEditText: EditText? = null
    private var somebodyPhoneEditText: EditText? = null
    private var dialCodeTextView: TextView? = null
    private var tripPurposeEditText: EditText? = null
    /**
     * Focus subscriptions from subscribeSelections. This is non-null only while "me" is selected,
     * and it is cancelled before being replaced, so two sets never run at once.
     */
    private var selectionSubscription: Cancellable? = null
    /**
     * Created once per fragment instance, so it outlives view recreation; showLastOrderContacts
     * reattaches it to the recycler.
     */
    private val contactsAdapter = LastOrderContactsAdapter()

    override fun provideViewModelClass(): Class<EvvaRiaFormViewModel> = EvvaRiaFormViewModel::class.java

    /**
     * Cancels the focus subscriptions and drops every stored inner view, so later posted blocks
     * and callbacks find null fields and skip their work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        selectionSubscription?.cancel()
        selectionSubscription = null
        meCheckIcon = null
        somebodyCheckIcon = null
        somebodyNameEditText = null
        somebodyPhoneEditText = null
        dialCodeTextView = null
        tripPurposeEditText = null
    }

    /**
     * Builds each cell's blocks in code, stores their inner views in the fields and wires clicks
     * to the view model. It then starts the watchers and observers before pushing the argument
     * rider, so the first state emission finds every view and field already set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tmEvvaRiaMe.setFullContentDivider()
        val meCellBlock = TextCellView(tmEvvaRiaMe.context).apply {
            makeSingleLine()
            text = context.getStringL(R.string.orders_I)
        }
        tmEvvaRiaMe.mainBlock = meCellBlock
        tmEvvaRiaMe.rightBlock = IconCellBlock(tmEvvaRiaMe.context, R.drawable.ic_check)
        // The cast holds because rightBlock was set to an IconCellBlock on the line above.
        meCheckIcon = (tmEvvaRiaMe.rightBlock as IconCellBlock).imageView
        // The click only informs the view model; the check icons change when the new state comes
        // back through updateRiderState.
        tmEvvaRiaMe.getCellRootView().setOnClickListener { viewModel.selectMeRider() }

        tmTripPurpose.setDividerByMainContent()
        tmTripPurpose.mainBlock = EditTextCellView(tmTripPurpose.context).apply {
            textLinesPolicy = TextLinePolicy(maxLength = MAX_TRIP_PURPOSE_LENGTH)
            hint = context.getStringL(R.string.reason_placeholder)
            tripPurposeEditText = editText
        }

        tmEvvaRiaSomebody.setFullContentDivider()
        tmEvvaRiaSomebody.mainBlock = TextCellView(tmEvvaRiaSomebody.context).apply {
            makeSingleLine()
            text = context.getStringL(R.string.orders_someone)
        }
        tmEvvaRiaSomebody.rightBlock = IconCellBlock(tmEvvaRiaSomebody.context, R.drawable.ic_check)
        somebodyCheckIcon = (tmEvvaRiaSomebody.rightBlock as IconCellBlock).imageView
        tmEvvaRiaSomebody.getCellRootView().setOnClickListener { viewModel.onSomebodySelected() }

        tmEvvaRiaSomebodyName.setDividerByMainContent()
        tmEvvaRiaSomebodyName.mainBlock = EditTextCellView(tmEvvaRiaSomebodyName.context).apply {
            makeSingleLine()
            hint = context.getStringL(R.string.settings_account_empty_name)
            somebodyNameEditText = editText
        }

        tmEvvaRiaSomebodyPhone.setDividerByMainContent()
        tmEvvaRiaSomebodyPhone.mainBlock = NumberPhoneEditCellView(tmEvvaRiaSomebodyPhone.context).apply {
            // Default dial-code text, later overwritten by a rider's dial code, restored state or
            // onDialCodeResult.
            dialCodeTextView.text = "+380"
            dialCodeTextView.setOnClickListener { showDialCodePicker() }
            // Qualified because the block has its own dialCodeTextView; this stores that view into
            // the fragment's field.
            this@EvvaRiaFormFragment.dialCodeTextView = dialCodeTextView
            phoneNumberEditCellView.makeSingleLine()
            phoneNumberEditCellView.editText.numberInputType()
            phoneNumberEditCellView.editText.setHint(R.string.hint_who_ride_phone)
            phoneNumberEditCellView.cellIconResource = R.drawable.ic_contacts
            // The contacts icon requests READ_CONTACTS before launching the contact picker.
            phoneNumberEditCellView.iconImageView.setOnClickListener { pickContact() }
            somebodyPhoneEditText = phoneNumberEditCellView.editText
        }

        ibClose.setOnClickListener { close() }
        // Done sends the current text of all four inputs whichever rider is selected.
        btDone.setOnClickListener { viewModel.submitForm(buildEvvaRiaFormData()) }
        btDone.visible()

        watchInputs()
        observeViewModel()

        // The rider from the arguments seeds the view model on every view creation, including
        // after a configuration change.
        viewModel.updateRider(getRiderFromArguments(arguments!!))
    }

    /**
     * Runs after onViewCreated, so a restored rider reaches the view model after the argument
     * rider.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        savedInstanceState?.run {
            // Defaults to "me" when the key is absent, and to not corporate when SI_IS_CORPORATE is
            // absent.
            val me = getBoolean(SI_ME, true)
            val isCorporate = getBoolean(SI_IS_CORPORATE, false)
            val tripPurpose = getString(SI_TRIP_PURPOSE)
            val somebodyName = getString(SI_SOMEBODY_NAME)
            // An absent dial code becomes an empty string, while the name, purpose and phone stay
            // null.
            val dialCode = getString(SI_SOMEBODY_DIAL_CODE) ?: ""
            val phoneNumber = getString(SI_SOMEBODY_PHONE)
            // Example: saved me=false and name "A" rebuild a WHO_RIDES_SOMEBODY rider carrying
            // that name. With me=true the somebody fields are dropped and only the corporate part
            // is kept.
            val rider = when {
                me -> UIRider(
                        UIRider.RiderType.WHO_RIDES_ME,
                        corporate = UIRider.UICorporate(
                                isCorporate = isCorporate,
                                tripPurpose = tripPurpose
                        )
                )
                else -> UIRider(
                        UIRider.RiderType.WHO_RIDES_SOMEBODY,
                        name = somebodyName,
                        dialCode = dialCode,
                        phoneNumber = phoneNumber,
                        corporate = UIRider.UICorporate(
                                isCorporate = isCorporate,
                                tripPurpose = tripPurpose
                        )
                )
            }
            viewModel.updateRider(rider)
        }
    }

    /**
     * Saves what the views show rather than the view model's rider. The corporate flag is the
     * exception: it has no view of its own and comes from the last emitted state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putBoolean(SI_ME, isMeSelected())
            putBoolean(SI_IS_CORPORATE, viewModel.stateLiveData.value?.corporate?.isCorporate == true)
            putString(SI_TRIP_PURPOSE, tripPurposeEditText?.text?.toString())
            putString(SI_SOMEBODY_NAME, somebodyNameEditText?.text?.toString())
            putString(SI_SOMEBODY_PHONE, somebodyPhoneEditText?.text?.toString())
            putString(SI_SOMEBODY_DIAL_CODE, dialCodeTextView?.text?.toString())
        }
    }

    private fun close() {
        view?.hideKeyboard()
        closeByBackPressed()
    }

    /**
     * Public entry for a dial code chosen elsewhere. Setting the text fires the dial-code watcher,
     * so Done is re-checked while somebody is selected.
     */
    fun onDialCodeResult(dialCode: String) {
        dialCodeTextView?.text = dialCode
    }

    private fun selectMeRider(rider: UIRider) {
        hideSomebodyCells()
        hideLastOrderContacts()
        markMeSelected(rider)
    }

    /**
     * Focus is cleared before subscribing because subscribeFocusChanges skips the initial focus
     * state. A field left focused would emit nothing when tapped again, and the switch to somebody
     * would not fire. The work is posted so that it runs after the current main-thread task.
     */
    private fun markMeSelected(rider: UIRider) {
        tripPurposeEditText?.setText(rider.corporate.tripPurpose)
        meCheckIcon?.visible()
        somebodyCheckIcon?.invisible()
        view?.hideKeyboard()
        meCheckIcon?.post {
            somebodyNameEditText?.clearFocus()
            somebodyPhoneEditText?.clearFocus()
            // Cancels any earlier set so that repeated "me" states do not stack subscriptions.
            selectionSubscription?.cancel()
            selectionSubscription = subscribeSelections()
        }
        updateDoneButton()
    }

    /**
     * Follows the last state applied by updateRiderState; both INVISIBLE and GONE on the icon mean
     * somebody.
     */
    private fun isMeSelected(): Boolean = meCheckIcon?.visibility == View.VISIBLE

    /**
     * Marks the selection before writing the texts. The text watchers ignore changes while "me" is
     * selected, so this order lets each setText re-check Done.
     */
    private fun selectSomebodyRider(rider: UIRider) {
        showSomebodyCells()
        markSomebodySelected()
        tripPurposeEditText?.setText(rider.corporate.tripPurpose)
        somebodyNameEditText?.setText(rider.name)
        somebodyPhoneEditText?.setText(rider.phoneNumber)
        // A null dial code keeps the current text, such as the default or a picked code.
        rider.dialCode?.let { dialCodeTextView?.text = it }
    }

    private fun markSomebodySelected() {
        meCheckIcon?.invisible()
        somebodyCheckIcon?.visible()
        // Without this, focusing a somebody field would keep sending onSomebodySelected while
        // somebody is already chosen.
        selectionSubscription?.cancel()
        selectionSubscription = null
        updateDoneButton()
    }

    private fun hideSomebodyCells() {
        tmEvvaRiaSomebodyName.gone()
        tmEvvaRiaSomebodyPhone.gone()
    }

    private fun showSomebodyCells() {
        tmEvvaRiaSomebodyName.visible()
        tmEvvaRiaSomebodyPhone.visible()
    }

    private fun hideTripPurposeCell() {
        tmTripPurpose.gone()
    }

    private fun showTripPurposeCell() {
        tmTripPurpose.visible()
    }

    private fun observeViewModel() {
        observeLiveDataNullSafety(viewModel.stateLiveData) { updateRiderState(it) }
        observeLiveDataNullSafety(viewModel.lastUsedContactsLiveData) { updateLastUsedContacts(it) }
        // Any emission of formSavedLiveData closes the form.
        observeLiveDataNullSafety(viewModel.formSavedLiveData) { close() }
    }

    /**
     * An empty list hides the contacts section and calls startEdit on the name field; a non-empty
     * list is shown instead.
     */
    private fun updateLastUsedContacts(contacts: List<UIContact>) {
        if (contacts.isEmpty()) {
            somebodyNameEditText?.startEdit(true)
            hideLastOrderContacts()
        } else {
            showLastOrderContacts(contacts)
        }
    }

    /**
     * With "me" selected, Done is always enabled. Example for somebody: name "Ann", dial code
     * "+380" and phone "501234567" give the string "+380501234567" for PhoneUtil. A blank name or
     * phone disables Done before PhoneUtil is consulted.
     */
    private fun updateDoneButton() {
        val isValid = when {
            isMeSelected() -> true
            else -> {
                val isNameNotEmpty = somebodyNameEditText?.text?.isBlank() == false
                val isPhoneNotEmpty = somebodyPhoneEditText?.text?.isBlank() == false
                // Dial code and number are joined with no separator.
                val phone = dialCodeTextView?.text.toString() + somebodyPhoneEditText?.text.toString()
                val isPhoneValid = isPhoneNotEmpty && PhoneUtil.isValid(phone)
                isNameNotEmpty && isPhoneValid
            }
        }
        btDone.isEnabled = isValid
    }

    /**
     * Only granted results pass the filter, so a denial does nothing. The returned Disposable is
     * not kept, which the CheckResult suppression covers.
     */
    @SuppressLint("CheckResult")
    private fun pickContact() {
        RxPermissions(requireActivity()).request(Manifest.permission.READ_CONTACTS)
                .filter { it }
                .subscribe { Launcher.pickContacts(this) }
    }

    /**
     * Sets the adapter and the click listener on every call. A tapped contact goes to the view
     * model like a picked one, and any rider change comes back through stateLiveData.
     */
    private fun showLastOrderContacts(contacts: List<UIContact>) {
        tvLastOrderContacts.visible()
        rvLastOrderContacts.visible()
        rvLastOrderContacts.adapter = contactsAdapter
        contactsAdapter.updateItems(contacts)
        contactsAdapter.itemClickListener = object : ItemClickListener<UIContact> {
            override fun onItemClick(item: UIContact, position: Int, view: View) {
                viewModel.onContactSelected(item)
            }
        }
    }

    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result with request code 3 is read. ContactsUtil turns the returned intent
        // into a name and phone for the view model.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            data?.run {
                val namePhone = ContactsUtil.getNameAndPhone(forceContext, this)
                viewModel.onContactSelected(namePhone)
            }
        }
    }

    /**
     * The safe cast makes the tap do nothing when the host is not an EvvaRiaActivity; the current
     * dial code text is passed along.
     */
    private fun showDialCodePicker() {
        (requireActivity() as? EvvaRiaActivity)?.selectDialCode(dialCodeTextView?.text.toString())
    }

    // While "me" is selected, focusing the name or phone field switches the rider to somebody else
    private fun subscribeSelections(): Cancellable =
            SubscriptionsCancellable(
                    somebodyNameEditText?.subscribeFocusChanges { if (isMeSelected()) viewModel.onSomebodySelected() },
                    somebodyPhoneEditText?.subscribeFocusChanges { if (isMeSelected()) viewModel.onSomebodySelected() },
                    tripPurposeEditText?.subscribeFocusChanges { }
            )

    private fun watchInputs() {
        somebodyNameEditText?.watchTextChanges()
        somebodyPhoneEditText?.watchTextChanges()
        dialCodeTextView?.watchTextChanges()
        tripPurposeEditText?.watchTextChanges()
    }

    /**
     * textChanges also emits the current text on subscription, so each watcher runs once straight
     * away if somebody is selected.
     */
    private fun TextView.watchTextChanges() {
        val disposable = RxTextView.textChanges(this)
                .filter { !isMeSelected() }
                .subscribe { updateDoneButton() }
        addToViewSubscriptions(disposable)
    }

    /**
     * Skips the focus state current at subscription, keeps only gains of focus, shows the keyboard
     * on this field and then runs the callback. The trip purpose subscription's empty callback
     * still opens the keyboard.
     */
    private fun EditText.subscribeFocusChanges(function: () -> Unit): Disposable = RxView.focusChanges(this)
            .skipInitialValue()
            .filter(FocusPredicate)
            .map(ShowKeyboardMapper(this))
            .subscribe(InvokeConsumer(function))

    private fun hideLastOrderContacts() {
        tvLastOrderContacts.gone()
        rvLastOrderContacts.gone()
    }

    /**
     * Arguments are in the order trip purpose, name, dial code, phone. Each is null only when its
     * field was never set or was cleared in onDestroyView.
     */
    private fun buildEvvaRiaFormData() = EvvaRiaFormViewModel.EvvaRiaFromData(
            tripPurposeEditText?.text?.toString(),
            somebodyNameEditText?.text?.toString(),
            dialCodeTextView?.text?.toString(),
            somebodyPhoneEditText?.text?.toString()
    )

    /**
     * A rider that is neither me nor notMe changes no selection but still shows or hides the trip
     * purpose cell.
     */
    private fun updateRiderState(rider: UIRider) {
        when {
            rider.me -> selectMeRider(rider)
            rider.notMe -> selectSomebodyRider(rider)
        }
        when {
            rider.corporate.isCorporate -> showTripPurposeCell()
            else -> hideTripPurposeCell()
        }
    }

    companion object {

        const val TAG = "EvvaRiaFormFragment"

        /**
         * Character cap passed to the trip purpose cell's TextLinePolicy.
         */
        private const val MAX_TRIP_PURPOSE_LENGTH = 120

        /**
         * Bundle keys shared by onSaveInstanceState and onViewStateRestored; renaming one loses
         * that field from state saved earlier.
         */
        private const val SI_ME = "me"
        private const val SI_IS_CORPORATE = "is_coporate"
        private const val SI_TRIP_PURPOSE = "purpose"
        private const val SI_SOMEBODY_NAME = "smb_name"
        private const val SI_SOMEBODY_PHONE = "smb_phone"
        private const val SI_SOMEBODY_DIAL_CODE = "smb_dial_code"

        private const val ARG_CURRENT_RIDER = "CURRENT_RIDER"

        /**
         * The !! throws when no rider is stored, so instances must come from getInstance.
         */
        private fun getRiderFromArguments(arguments: Bundle) = arguments.getParcelable<UIRider>(ARG_CURRENT_RIDER)!!

        /**
         * Stores the rider as a Parcelable argument, which survives fragment recreation.
         */
        fun getInstance(rider: UIRider) = EvvaRiaFormFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_CURRENT_RIDER, rider) }
        }
    }
}
