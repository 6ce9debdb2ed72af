/*
 * Shows a form for choosing whether a ride is for the user ("me") or for somebody else, collecting
 * the other person's name, dial code and phone, plus a trip purpose that is shown only for
 * corporate riders. onViewCreated builds the cells, keeps references to their inner views,
 * subscribes to text changes, binds the view model's LiveData and pushes the rider from the
 * arguments into the view model. Each rider state the view model emits goes through renderRider
 * into either me mode or somebody mode. The selected mode lives only in the visibility of the "me"
 * check icon, which isMeSelected, validation, focus handling and saved state all read. Submitting
 * sends the raw field texts to the view model, and a saved form closes the screen.
 */
package evvaria.form

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import app.address.Contact
import app.di.ViewIds
import app.order.ui.Rider
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.util.ContactsUtil.getNameAndPhone
import app.ui.observerFragment
import app.ui.ext.focusEditText
import app.ui.ext.hide
import app.ui.ext.hideKeyboard
import app.ui.ext.invisible
import ua.com.renritra.uicomponents.util.view.makeSingleLine
import app.ui.ext.setCapitalizeWordsInput
import app.ui.ext.setMaxLength
import app.ui.ext.show
import app.ui.ext.showKeyboard
import app.layout.applyTextLinePolicy
import app.layout.applyTextLinesPolicy
import app.layout.getContentView
import app.localization.getLocalizedString
import app.rx.schedulers.ioToMainCompletable
import ui.recycler.ItemAdapter
import lastorder.LastOrderContactsAdapter
import text.watcher.TrimWatcher
import ui.base2.ViewModelFragment
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.NumberPhoneEditCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.screen.flow.evvaria.EvvaRiaActivity
import ua.com.renritra.screen.flow.evvaria.whoridesform.EvvaRiaFormViewModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Cancellable
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.textChanges
import ua.com.renritra.screen.common.Launcher
import app.phone.PhoneCountry

class EvvaRiaFormFragment : ViewModelFragment<EvvaRiaFormViewModel>(R.layout.fragment_who_rides_form) {

    companion object {
        /**
         * ARG_RIDER is the fragment argument key, while the other keys are used only inside the
         * saved-instance-state bundle.
         */
        private const val ARG_RIDER = "CURRENT_RIDER"
        private const val ARG_ME = "me"
        private const val ARG_IS_COPORATE = "is_coporate"
        private const val ARG_PURPOSE = "purpose"
        private const val ARG_SMB_NAME = "smb_name"
        private const val ARG_SMB_PHONE = "smb_phone"
        private const val ARG_SMB_DIAL_CODE = "smb_dial_code"

        /**
         * The rider travels as a Parcelable argument, and getRider reads it back with !!, so the
         * fragment must be built through this factory for onViewCreated and onSaveInstanceState to
         * work.
         */
        fun newInstance(rider: Rider): EvvaRiaFormFragment {
            return EvvaRiaFormFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_RIDER, rider)
                }
            }
        }

        private fun getRider(args: Bundle): Rider {
            return args.getParcelable(ARG_RIDER)!!
        }
    }

    /**
     * Each of these references is assigned in onViewCreated and set back to null in onDestroyView,
     * so callers go through safe calls.
     */
    private var meCheckIcon: ImageView? = null
    private var somebodyCheckIcon: ImageView? = null
    private var contactsIcon: ImageView? = null
    private var nameEdit: EditText? = null
    private var phoneEdit: EditText? = null
    private var dialCodeView: TextView? = null
    private var purposeEdit: EditText? = null
    /**
     * Holds the focus subscriptions that are live only in me mode; refreshFocusWatchers replaces
     * it, and switchToSomebodyMode and onDestroyView cancel it.
     */
    private var focusWatchers: Cancellable? = null
    /**
     * Created once per fragment instance, so it outlives view recreation; showLastOrderContacts
     * attaches it to the list each time.
     */
    private val adapter = LastOrderContactsAdapter()

    /**
     * Registered during construction, as the Activity Result API requires registration before the
     * fragment is created; if permission is denied, nothing happens.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            Launcher.pickContacts(this)
        }
    }

    override fun provideViewModelClass(): Class<EvvaRiaFormViewModel> = EvvaRiaFormViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val me = view.findViewById<TripleModuleCellView>(ViewIds.tmEvvaRiaMe)
        me.setFullContentDivider()
        val meName = TextCellView(me.context).apply {
            makeSingleLine()
            setText(context.getLocalizedString(R.string.orders_I))
        }

        me.setMainBlock(meName)
        me.setRightBlock(IconCellBlock(me.context, R.drawable.ic_check))
        // The cast relies on the right block being the IconCellBlock set on the previous line;
        // this icon's visibility is the me/somebody mode flag.
        meCheckIcon = (me.rightBlock as IconCellBlock).imageView
        me.getContentView().setOnClickListener(::onMeClicked)
        val purpose = view.findViewById<TripleModuleCellView>(ViewIds.tmTripPurpose)
        purpose.setDividerByMainContent()
        val tripPurpose = EditTextCellView(purpose.context).apply {
            // Caps the trip purpose at 120 characters.
            setTextLinesPolicy(TextLinePolicy(maxLength = 120))
            setHint(context.getLocalizedString(R.string.reason_placeholder))
        }

        purposeEdit = tripPurpose.editText
        purpose.setMainBlock(tripPurpose)

        val someone = view.findViewById<TripleModuleCellView>(ViewIds.tmEvvaRiaSomebody)
        someone.setFullContentDivider()
        val someoneName = TextCellView(someone.context).apply {
            makeSingleLine()
            setText(context.getLocalizedString(R.string.orders_someone))
        }

        someone.setMainBlock(someoneName)
        someone.setRightBlock(IconCellBlock(someone.context, R.drawable.ic_check))
        somebodyCheckIcon = (someone.rightBlock as IconCellBlock).imageView
        someone.getContentView().setOnClickListener(::onSomebodyClicked)

        val rider = view.findViewById<TripleModuleCellView>(ViewIds.tmEvvaRiaSomebodyName)
        rider.setDividerByMainContent()
        val riderName = EditTextCellView(rider.context).apply {
            makeSingleLine()
            setHint(context.getLocalizedString(R.string.settings_account_empty_name))
        }

        nameEdit = riderName.editText
        nameEdit?.addTextChangedListener(TrimWatcher(nameEdit!!, true))
        // Caps the name at 25 characters.
        nameEdit?.setMaxLength(25)
        nameEdit?.setCapitalizeWordsInput()
        rider.setMainBlock(riderName)
        val phone = view.findViewById<TripleModuleCellView>(ViewIds.tmEvvaRiaSomebodyPhone)
        phone.setDividerByMainContent()
        val phoneView = NumberPhoneEditCellView(phone.context).apply {
            // Starting dial code; it is replaced by a rider's non-null dialCode in
            // showSomebodyMode or by setDialCode.
            dialCodeTextView.setText("+380")
            dialCodeTextView.setOnClickListener(::onDialCodeClicked)
            dialCodeView = dialCodeTextView

            phoneNumberEditCellView.run {
                makeSingleLine()
                setCellIconResource(R.drawable.ic_contacts)
                iconImageView.setOnClickListener(::onContactsIconClicked)
                contactsIcon = iconImageView
                editText.inputType = InputType.TYPE_CLASS_PHONE
                editText.setHint(R.string.hint_who_ride_phone)
                phoneEdit = editText
            }
        }

        phone.setMainBlock(phoneView)

        view.findViewById<ImageButton>(ViewIds.ibClose).setOnClickListener(::onCloseClicked)
        view.findViewById<Button>(ViewIds.btnSubmit).also {
            it.setOnClickListener(::onSubmitClicked)
            // The button is always shown; whether it is enabled is decided in onFormChanged.
            it.show()
        }

        // Text observers are subscribed before the first rider is pushed, so the text that
        // rendering sets is already watched by the validation.
        observeInputFields()
        bindViewModel()

        // The rider from the arguments is the starting state; onViewStateRestored runs afterwards
        // in the lifecycle and can replace it with a restored rider.
        viewModel.updateRider(getRider(requireArguments()))
    }

    private fun requestContactsPermission() {
        permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    private fun openDialCodeScreen() {
        requireActivity().also {
            // The dial code screen can be opened only inside EvvaRiaActivity; hosted elsewhere,
            // the tap does nothing. The result returns through setDialCode.
            if (it is EvvaRiaActivity) {
                // The current dial code text is passed on so the dial code screen can start from
                // it.
                it.openSomebodyForm(dialCodeView?.text.toString())
            }
        }
    }

    private fun onSubmitClicked(view: View) {
        // Sends all four texts whatever the mode; the button is clickable only when onFormChanged
        // enabled it.
        viewModel.submitForm(collectFormInput())
    }

    private fun onMeClicked(view: View) {
        viewModel.selectMeRider()
    }

    private fun onSomebodyClicked(view: View) {
        viewModel.onSomebodySelected()
    }

    private fun onDialCodeClicked(view: View) {
        openDialCodeScreen()
    }

    private fun onContactsIconClicked(view: View) {
        requestContactsPermission()
    }

    private fun onCloseClicked(view: View) {
        close()
    }

    /**
     * Called from outside the fragment; changing the text fires the dial code text observer, which
     * re-runs validation in somebody mode.
     */
    fun setDialCode(dialCode: String) {
        dialCodeView?.text = dialCode
    }

    private fun showMeRider(rider: Rider) {
        purposeEdit?.setText(rider.corporate.tripPurpose)

        meCheckIcon?.show()
        somebodyCheckIcon?.invisible()

        // The keyboard is hidden and the focus watchers are rebuilt in a posted task, after the
        // current message, so they start from cleared focus.
        view?.hideKeyboard()
        meCheckIcon?.post(::refreshFocusWatchers)

        // With "me" selected, this always enables submit.
        onFormChanged()
    }

    private fun switchToSomebodyMode() {
        meCheckIcon?.invisible()
        somebodyCheckIcon?.show()

        // In somebody mode, focusing the fields must not re-trigger the mode switch, so the
        // watchers are removed.
        focusWatchers?.cancel()
        focusWatchers = null

        onFormChanged()
    }

    private fun observeInputFields() {
        nameEdit?.observeTextChanges()
        phoneEdit?.observeTextChanges()
        dialCodeView?.observeTextChanges()
        purposeEdit?.observeTextChanges()
    }

    private fun showLastOrderContacts(contacts: List<Contact>) {
        // Requires a live view; it reveals both the header and the list, then binds the shared
        // adapter.
        view!!.findViewById<View>(ViewIds.tvLastOrderContacts).show()
        view!!.findViewById<View>(ViewIds.rvLastOrderContacts).show()
        view!!.findViewById<RecyclerView>(ViewIds.rvLastOrderContacts).adapter = adapter

        adapter.resetItems(contacts)
        // The click listener is set again on every call; tapping a contact hands it to the view
        // model.
        adapter.setClickListener(object : ItemAdapter.OnItemClickListener<Contact> {
            override fun onItemClick(item: Contact, position: Int, view: View) {
                viewModel.onContactSelected(item)
            }
        })

        // Tapping a contact's phone deletes it through the view model, and the row is removed only
        // after that completable succeeds on the main thread; the subscription is disposed on
        // pause.
        adapter.phoneClickListener = { phone ->
            viewModel
                .removeLastUsedContact(phone)
                .ioToMainCompletable()
                .subscribe({
                    adapter.removeContactByPhone(phone)
                }, ::defaultErrorHandle)
                .addToPauseDisposables()
        }
    }

    private fun showMeMode(rider: Rider) {
        hideSomebodyFields()
        hideLastOrderContacts()
        showMeRider(rider)
    }

    private fun showSomebodyMode(rider: Rider) {
        showSomebodyFields()
        // The mode is switched before the texts are set so that isMeSelected is already false and
        // the text observers validate the newly set values.
        switchToSomebodyMode()

        purposeEdit?.setText(rider.corporate.tripPurpose)
        nameEdit?.setText(rider.name)
        phoneEdit?.setText(rider.phoneNumber)

        // A null dialCode leaves the dial code already shown.
        rider.dialCode?.let {
            dialCodeView?.text = it
        }
    }

    // Focusing the name or phone field while "me" is selected switches the form to somebody mode.
    private fun createFocusWatchers(): Cancellable {
        // Entries are nullable because each field reference may be null.
        val disposables = mutableListOf<Disposable?>()

        fun onFocusReceived() {
            if (isMeSelected()) {
                viewModel.onSomebodySelected()
            }
        }

        with(disposables) {
            add(nameEdit?.listenInputFieldFocusReceiving(::onFocusReceived))
            add(phoneEdit?.listenInputFieldFocusReceiving(::onFocusReceived))
            // The purpose field only gets the keyboard on focus; focusing it does not change the
            // mode.
            add(purposeEdit?.listenInputFieldFocusReceiving {})
        }

        // Cancelling disposes all three focus subscriptions.
        return Cancellable {
            disposables.forEach { it?.dispose() }
        }
    }

    private fun showTripPurpose() {
        view!!.findViewById<View>(ViewIds.tmTripPurpose).show()
    }

    private fun showSomebodyFields() {
        view!!.findViewById<View>(ViewIds.tmEvvaRiaSomebodyName).show()
        view!!.findViewById<View>(ViewIds.tmEvvaRiaSomebodyPhone).show()
    }

    private fun hideLastOrderContacts() {
        view!!.findViewById<View>(ViewIds.tvLastOrderContacts).hide()
        view!!.findViewById<View>(ViewIds.rvLastOrderContacts).hide()
    }

    private fun hideSomebodyFields() {
        view!!.findViewById<View>(ViewIds.tmEvvaRiaSomebodyName).hide()
        view!!.findViewById<View>(ViewIds.tmEvvaRiaSomebodyPhone).hide()
    }

    /**
     * RxBinding's textChanges emits the current text on subscription and then every change; the
     * filter drops events while "me" is selected, so me mode keeps submit enabled without
     * validating fields.
     */
    private fun TextView.observeTextChanges() {
        textChanges()
            .filter {
                !isMeSelected()
            }
            .subscribe {
                onFormChanged()
            }
            .addToViewDisposables()
    }

    /**
     * VISIBLE means me mode, and INVISIBLE means somebody mode; before the first render, the
     * result depends on the layout's initial visibility.
     */
    private fun isMeSelected() = meCheckIcon?.visibility == View.VISIBLE

    /**
     * skipInitialValue ignores the focus state at subscription time and the filter keeps only
     * focus gains; the map step shows the keyboard before the action runs.
     */
    private fun EditText.listenInputFieldFocusReceiving(onFocusAction: () -> Unit): Disposable {
        return focusChanges()
            .skipInitialValue()
            .filter { it }
            .map {
                showKeyboard()
                it
            }
            .subscribe {
                onFocusAction()
            }
    }

    /**
     * Focus is cleared first so that tapping an already focused name or phone field produces a new
     * focus gain; the old watchers are cancelled before new ones are made so that subscriptions
     * are not duplicated.
     */
    private fun refreshFocusWatchers() {
        nameEdit?.clearFocus()
        phoneEdit?.clearFocus()
        focusWatchers?.cancel()
        focusWatchers = createFocusWatchers()
    }

    /**
     * State is rebuilt from the keys written in onSaveInstanceState and pushed through the view
     * model, which then re-renders the form. A missing "me" flag defaults to the "me" rider, and a
     * missing dial code becomes an empty string. A missing corporate flag falls back to false.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.run {
            val me = getBoolean(ARG_ME, true)
            val isCoporate = getBoolean(ARG_IS_COPORATE, false)
            val tripPurpose = getString(ARG_PURPOSE)
            val smbName = getString(ARG_SMB_NAME)
            val smbDialCode = getString(ARG_SMB_DIAL_CODE)
            val smbPhone = getString(ARG_SMB_PHONE)

            val rider = if (me) {
                Rider(
                    Rider.RiderType.WHO_RIDES_ME,
                    corporate = Rider.CorporateInfo(isCoporate, tripPurpose),
                )
            } else {
                // smbName and smbPhone stay null if their keys were not saved, while only the dial
                // code gets a fallback.
                Rider(
                    Rider.RiderType.WHO_RIDES_SOMEBODY,
                    smbName,
                    smbPhone,
                    smbDialCode ?: "",
                    corporate = Rider.CorporateInfo(isCoporate, tripPurpose),
                )
            }

            viewModel.updateRider(rider)
        }
    }

    private fun close() {
        // The keyboard is hidden before navigating back so that it does not stay open over the
        // previous screen.
        view?.hideKeyboard()
        goBack()
    }

    /**
     * Fields are passed in the order purpose, name, dial code, phone; a value is null only when
     * its view reference has been cleared.
     */
    private fun collectFormInput(): EvvaRiaFormViewModel.FormData {
        return EvvaRiaFormViewModel.FormData(
            purposeEdit?.text?.toString(),
            nameEdit?.text?.toString(),
            dialCodeView?.text?.toString(),
            phoneEdit?.text?.toString()
        )
    }

    private fun handleContactsLoaded(contacts: List<Contact>) {
        // With no previous contacts, the name field takes focus and the contacts section is
        // hidden.
        if (contacts.isEmpty()) {
            nameEdit?.focusEditText(true)
            hideLastOrderContacts()
        } else {
            showLastOrderContacts(contacts)
        }
    }

    private fun bindViewModel() {
        // Rider state drives rendering, the contact list fills the suggestions, and a saved form
        // closes the screen.
        observerFragment(viewModel.stateLiveData) {
            renderRider(this)
        }
        observerFragment(viewModel.lastUsedContactsLiveData) {
            handleContactsLoaded(this)
        }
        observerFragment(viewModel.formSavedLiveData) {
            close()
        }
    }

    private fun renderRider(rider: Rider) {
        // A rider that is neither kind leaves the current mode as it is, but trip purpose
        // visibility is still updated.
        when {
            rider.isRidesMe -> showMeMode(rider)
            rider.isRidesSomebody -> showSomebodyMode(rider)
        }

        if (rider.corporate.isCorporate) {
            showTripPurpose()
        } else {
            hideTripPurpose()
        }
    }

    private fun onFormChanged() {
        // For example, in somebody mode a non-blank name, dial code "+1" and phone "5551234" give
        // "+15551234" to PhoneCountry.isValid, and submit is enabled only if that passes; a blank
        // name or blank phone disables submit without checking.
        val isSubmitButtonEnabled = when {
            isMeSelected() -> true
            else -> {
                val isFirstNameFilled = nameEdit?.text?.isNotBlank() == true
                val isPhoneFilled = phoneEdit?.text?.isNotBlank() == true
                val isPhoneValid = isPhoneFilled && PhoneCountry
                    .isValid("${dialCodeView?.text}${phoneEdit?.text}")
                isFirstNameFilled && isPhoneValid
            }
        }
        // Needs a live view, which holds because callers run while the view exists.
        view!!.findViewById<Button>(ViewIds.btnSubmit).isEnabled = isSubmitButtonEnabled
    }

    private fun hideTripPurpose() {
        view!!.findViewById<View>(ViewIds.tmTripPurpose).hide()
    }

    /**
     * Only an OK result with request code 3 and non-null data is handled; the contact's name and
     * phone are read from the intent and given to the view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3 && data != null) {
                viewModel.onContactSelected(getNameAndPhone(requiredContext, data))
            }
        }
    }

    /**
     * View references are cleared so the fragment does not hold a destroyed view hierarchy. The
     * focus watcher subscriptions are disposed here as well.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        focusWatchers?.cancel()
        focusWatchers = null

        meCheckIcon = null
        somebodyCheckIcon = null
        contactsIcon = null
        nameEdit = null
        phoneEdit = null
        dialCodeView = null
        purposeEdit = null
    }

    override fun onSaveInstanceState(out: Bundle) {
        super.onSaveInstanceState(out)
        // The mode comes from check icon visibility, and the corporate flag comes from the
        // original arguments rather than the rendered state; texts are saved as currently shown.
        out.putBoolean(ARG_ME, isMeSelected())
        out.putBoolean(ARG_IS_COPORATE, getRider(requireArguments()).corporate.isCorporate)
        out.putString(ARG_PURPOSE, purposeEdit?.text?.toString())
        out.putString(ARG_SMB_NAME, nameEdit?.text?.toString())
        out.putString(ARG_SMB_PHONE, phoneEdit?.text?.toString())
        out.putString(ARG_SMB_DIAL_CODE, dialCodeView?.text?.toString())
    }
}
