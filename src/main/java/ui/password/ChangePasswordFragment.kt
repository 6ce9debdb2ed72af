/*
 * Lets the user type and confirm a new password and sends it through
 * SettingsViewModel.changePassword. onViewCreated wires the back button, opens the keyboard on the
 * password field, hooks the confirm button and watches both fields so each edit refreshes the next
 * button and clears the password error. On confirm the entries are checked before the request
 * runs, and success hides the keyboard and leaves the screen. Every helper reads view!!, so it
 * must only run while the view exists.
 */
package ui.password

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.transition.TransitionManager
import app.di.ViewIds
import app.mapping.isValidPassword
import app.settings2.BaseViewModelFragment
import app.ui.ext.clearError
import app.ui.ext.hideKeyboard
import app.ui.ext.show
import app.ui.ext.showKeyboard
import com.jakewharton.rxbinding4.widget.textChanges
import com.google.android.material.textfield.TextInputLayout
import ua.com.renritra.R
import ua.com.renritra.screen.sidebar.settings.SettingsViewModel

class ChangePasswordFragment : BaseViewModelFragment(R.layout.fragment_settings_enter_new_password) {

    companion object {
        fun newInstance() : ChangePasswordFragment {

            return ChangePasswordFragment()
        }
    }

    override fun provideViewModelClass() = SettingsViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackButton()
        setupPasswordField()
        setupConfirmButton()
        observePasswordFields()
    }

    private fun setupConfirmButton() {
        view!!.findViewById<Button>(ViewIds.btnNext)
            .setOnClickListener(this::onConfirmClicked)
    }

    private fun setupBackButton() {
        view!!.findViewById<ImageButton>(ViewIds.ibToolbarBack).apply {
            show()
            setImageResource(R.drawable.ic_arrow_left)
            setOnClickListener(this@ChangePasswordFragment::onBackClicked)
        }
    }

    private fun setupPasswordField() {
        view!!.findViewById<EditText>(ViewIds.etPassword)
            .showKeyboard()
    }

    private fun onBackClicked(view: View?) {
        activity?.onBackPressed()
    }

    private fun onConfirmClicked(view: View?) {
        submitPasswordChange()
    }

    private fun updateButtonNextState(enabled: Boolean) {
        view!!.findViewById<Button>(ViewIds.btnNext).isEnabled = enabled
    }

    private fun submitPasswordChange() {
        // validatePasswords returns true when the input is rejected, so the request is skipped
        // once its message has been shown.
        if (validatePasswords()) return

        // Progress is shown on subscribe and hidden in doFinally, so it disappears on success and
        // on error alike; the subscription is tied to the view's disposables.
        viewModel.changePassword(getPassword())
            .doOnSubscribe { showProgress2() }
            .doFinally { hideProgress2() }
            .subscribe(this::onPasswordChanged, this::showError)
            .addToViewDisposables()
    }

    /**
     * Equality is checked first: "abc123" against "abc124" shows the create-password error and
     * never reaches the validity check. Equal entries must both pass isValidPassword, otherwise
     * the invalid-password warning is shown.
     */
    private fun validatePasswords() = when {
        getPassword() != view!!.findViewById<AppCompatEditText>(ViewIds.etConfirmPassword).text.toString() -> {
            showMessage(R.string.error_create_password)
            true
        }

        else -> when {
            getPassword().isValidPassword() && view!!.findViewById<AppCompatEditText>(ViewIds.etConfirmPassword).text.toString().isValidPassword() ->
                false
            else -> {
                showWarning(R.string.new_password_is_invalid)
                true
            }
        }
    }

    /**
     * Hides the keyboard from the password field, then leaves through the activity's back
     * handling.
     */
    private fun onPasswordChanged() {
        view!!.findViewById<AppCompatEditText>(ViewIds.etPassword).hideKeyboard()
        requireActivity().onBackPressed()
    }

    private fun getPassword() = view!!.findViewById<AppCompatEditText>(ViewIds.etPassword).text.toString()

    /**
     * Edits in either field trigger the same check; textChanges also emits the current text on
     * subscribe, so the button state is set immediately.
     */
    private fun observePasswordFields() {
        view!!.findViewById<AppCompatEditText>(ViewIds.etPassword)
            .textChanges()
            .mergeWith(view!!.findViewById<AppCompatEditText>(ViewIds.etConfirmPassword)
                .textChanges())
            .map { isNextButtonEnabled() }
            .doOnNext(this::dismissErrorOnChange)
            .subscribe(this::updateButtonNextState)
            .addToViewDisposables()
    }

    private fun dismissErrorOnChange(enableNextButton: Boolean) {
        dismissError()
    }

    private fun dismissError() {
        // Animates the layout change caused by clearing the error on tilPassword.
        TransitionManager.beginDelayedTransition(view!!.findViewById<ViewGroup>(ViewIds.rootContainer))
        view!!.findViewById<TextInputLayout>(ViewIds.tilPassword).clearError()
    }

    /**
     * Only the first field's length counts, with null text treated as empty: 5 characters keep the
     * next button disabled, while 6 enable it even if the confirmation is empty. Full validation
     * waits for submit.
     */
    private fun isNextButtonEnabled() = (view!!.findViewById<AppCompatEditText>(ViewIds.etPassword).text ?: "").length >= 6
}
