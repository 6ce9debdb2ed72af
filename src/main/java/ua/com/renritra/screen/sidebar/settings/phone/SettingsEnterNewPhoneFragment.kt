/*
 * Lets the user type a new phone number as a dial code plus local digits and request a
 * verification code for it. onViewCreated builds the phone cell, keeps both text fields under
 * watch, and fills the field from the current user. onActivityCreated shows dial codes coming from
 * the view model. Confirm disables the button, sends the combined number, and turns the button
 * back on when the request ends. Success, or a too-many-requests API error, moves on to code
 * entry. The two lateinit views are set in initPhoneCell, so it must run before anything that
 * reads them.
 */
package ua.com.renritra.screen.sidebar.settings.phone

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Observer
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import ua.com.renritra.R
import ua.com.renritra.data.util.errorTooManyRequests
import app.city2.User
import ua.com.renritra.domain.util.error.ApiException
import ua.com.renritra.screen.sidebar.settings.BaseSettingsFragment
import ua.com.renritra.screen.sidebar.settings.SettingsViewModel
import ua.com.renritra.uicomponents.util.cell.numberInputType
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.hideKeyboard
import ua.com.renritra.uicomponents.util.view.makeSingleLine
import ua.com.renritra.uicomponents.util.view.showKeyboard
import ua.com.renritra.uicomponents.util.view.startEdit
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonBlueCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.NumberPhoneEditCellView
import ua.com.renritra.util.PhoneUtil
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.observeLiveData

class SettingsEnterNewPhoneFragment : BaseSettingsFragment(R.layout.fragment_settings_enter_new_phone) {

    /**
     * Assigned in initPhoneCell. Its text is both validated and sent, and showDialCode overwrites
     * it whenever dialCodeLive emits.
     */
    private lateinit var dialCodeTextView: TextView
    private lateinit var phoneEditText: EditText

    /**
     * Copies the stored phone into the field once per fragment instance. Later user emissions only
     * refocus the field and show the keyboard.
     */
    private var shouldPrefillPhone = true

    private fun showDialCode(dialCode: String) {
        dialCodeTextView.text = dialCode
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observes with viewLifecycleOwner, which is available here because onActivityCreated
        // follows onViewCreated.
        observeDialCode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBackButton()
        // Must run before observePhoneInput and the getMe observer, since both read the lateinit
        // views assigned here.
        initPhoneCell()

        observePhoneInput()

        observeLiveData(viewModel.getMeLiveData(), ::setPhone)
    }

    private fun initBackButton() {
        requireView().findViewById<ImageButton>(R.id.ibLeftButton).also { button ->
            button.visible()
            button.setImageResource(R.drawable.ic_close_dark)
            button.setOnClickListener {
                phoneEditText.hideKeyboard()
                // The keyboard is hidden before leaving, so it does not stay open over the
                // previous screen.
                activity?.onBackPressed()
            }
        }
    }

    private fun initPhoneCell() {
        requireView().findViewById<TripleModuleCellView>(R.id.tmPhone).also { cellView ->
            cellView.mainBlock = NumberPhoneEditCellView(cellView.context).also { numberCell ->
                numberCell.dialCodeTextView.also { dialCode ->
                    dialCode.text = "+380"
                    // The default "+380" stays only until showDialCode receives a value from
                    // dialCodeLive.
                    dialCode.setOnClickListener(DialCodeClickListener(dialCode, this))

                    dialCodeTextView = dialCode
                }

                numberCell.phoneNumberEditCellView.also { editText ->
                    editText.makeSingleLine()
                    editText.iconImageView.gone()

                    editText.editText.also { editable ->
                        editable.numberInputType()
                        editable.setHint(R.string.hint_who_ride_phone)

                        phoneEditText = editable
                    }
                }
            }

            cellView.rightBlock = ButtonBlueCellView(cellView.context, getStringL(R.string.common_confirm)).also { buttonCell ->
                buttonCell.setButtonEnabled(false)
                buttonCell.setOnClickListener { requestPhoneVerification() }
            }
        }
    }

    fun onDialCodeClicked() {
        // Hands the dial code currently shown to the callback.
        callback.selectDialCode(dialCodeTextView.text.toString())
    }

    private class DialCodeClickListener(private val textView: TextView, private val fragment: SettingsEnterNewPhoneFragment) : View.OnClickListener {

        override fun onClick(view: View) {
            textView.hideKeyboard()
            fragment.onDialCodeClicked()
        }
    }

    private fun observePhoneInput() {
        // observe phone digits
        val phoneCode: Observable<CharSequence> = RxTextView.textChanges(phoneEditText)
        // observe dial code
        val dialCode: Observable<CharSequence> = RxTextView.textChanges(dialCodeTextView)

        // A change in either field revalidates the whole pair. textChanges emits the current text
        // on subscribe, so the button state is computed right after setup.
        val phoneObservable: Disposable = Observable.merge(phoneCode, dialCode)
            .subscribe { updatePhoneValidation() }
        addToViewSubscriptions(phoneObservable)
    }

    private fun updatePhoneValidation() {
        val dialCode: String = dialCodeTextView.text.toString()
        val phone = phoneEditText.text.toString()

        val phoneIsValid = viewModel.isValidPhone(dialCode, phone)
        requireView().findViewById<TripleModuleCellView>(R.id.tmPhone).setNextButtonEnabled(phoneIsValid)
    }

    private fun TripleModuleCellView.setNextButtonEnabled(isEnabled: Boolean) {
        rightBlock?.let {
            (it as ButtonBlueCellView).setButtonEnabled(isEnabled)
        }
    }

    /**
     * Plain concatenation with no separator, for example "+380" and "501234567" give
     * "+380501234567".
     */
    private fun getFullPhone() = StringBuilder()
        .append(dialCodeTextView.text.toString())
        .append(phoneEditText.text.toString())
        .toString()

    private fun observeDialCode() {
        (viewModel as SettingsViewModel).dialCodeLive.observe(viewLifecycleOwner, Observer { showDialCode(it) })
    }

    private fun requestPhoneVerification() {
        // Disabling first stops repeated taps while a request is pending. doFinally re-enables the
        // button on success or error, whatever the current input validity.
        requireView().findViewById<TripleModuleCellView>(R.id.tmPhone).setNextButtonEnabled(false)
        val newPhone = getFullPhone()
        val req = viewModel.sendVerificationCode(newPhone)
            .doFinally { requireView().findViewById<TripleModuleCellView>(R.id.tmPhone).setNextButtonEnabled(true) }
            .subscribe({
                // The exact number that was sent is passed on, not whatever the fields hold by
                // then.
                callback.showEnterCode(newPhone)
            }, { throwable ->
                handlePhoneError(throwable!!, newPhone)
            })
        addToViewSubscriptions(req)
    }

    private fun handlePhoneError(throwable: Throwable, phone: String) {
        (throwable as ApiException).error?.let {
            if (it.errorTooManyRequests()) {
                callback.showEnterCode(phone)
            } else {
                showError(throwable)
            }
        } ?: showError(throwable)
    }

    private fun setPhone(user: User?) {
        user?.let {
            if (shouldPrefillPhone) {
                // The stored phone is split into dial code and local number. The dial code goes to
                // the view model rather than straight onto the view.
                val (dialCode, number) = PhoneUtil.convertToPhoneObj(user.phone)

                phoneEditText.setText(number)
                viewModel.setDialCode(dialCode)

                shouldPrefillPhone = false
            }

            // Runs on every non-null user emission, not only the first, so each one refocuses the
            // field and opens the keyboard.
            phoneEditText.startEdit()
            phoneEditText.showKeyboard()
        }
    }
}
