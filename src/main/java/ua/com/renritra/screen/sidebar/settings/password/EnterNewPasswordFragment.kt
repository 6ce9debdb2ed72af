/*
 * Lets the user type a new password twice and submits it through SettingsViewModel.changePassword.
 * onViewCreated wires the back button, focuses the first field, binds the Next button and
 * subscribes to text changes in both fields. Each text change re-evaluates whether Next is enabled
 * and clears the error under the password layout. Pressing Next runs validatePasswords first and
 * calls the view model only when no error is reported; progress is shown meanwhile and the screen
 * goes back on success. Subscriptions are handed to addToViewSubscriptions.
 */
package ua.com.renritra.screen.sidebar.settings.password

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.transition.TransitionManager
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import ua.com.renritra.R
import ua.com.renritra.screen.sidebar.settings.BaseSettingsFragment
import ua.com.renritra.screen.sidebar.settings.SettingsViewModel
import ua.com.renritra.uicomponents.util.view.clearError
import ua.com.renritra.uicomponents.util.view.hideKeyboard
import ua.com.renritra.uicomponents.util.view.startEdit
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.util.passwordIsValid

class EnterNewPasswordFragment : BaseSettingsFragment(R.layout.fragment_settings_enter_new_password) {
    override fun provideViewModelClass() = SettingsViewModel::class.java

    companion object {
        fun newInstance() = EnterNewPasswordFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButton()
        // Puts the cursor into the first password field so the user can type straight away.
        focusPasswordField()
        bindNextClick()
        bindTextChanges()
    }

    private fun setupBackButton() {
        requireView().findViewById<ImageButton>(R.id.ibLeftButton).run {
            visible()
            setImageResource(R.drawable.ic_arrow_left)
            setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    private fun focusPasswordField() {
        requireView().findViewById<AppCompatEditText>(R.id.etPassword).startEdit()
    }

    /**
     * Only the first field's length counts: "abcde" gives false and disables Next, "abcdef" gives
     * true, whatever the confirmation field holds. A null text is treated as an empty string of
     * length 0.
     */
    private fun isPasswordLongEnough(): Boolean {
        with(requireView().findViewById<AppCompatEditText>(R.id.etPassword)) {
            val password = text ?: ""
            return password.length >= 6
        }
    }

    private fun bindTextChanges() {
        // Because both fields' streams are merged, editing the confirmation field also re-runs the
        // length check and clears the error.
        RxTextView.textChanges(requireView().findViewById<AppCompatEditText>(R.id.etPassword))
            .mergeWith(RxTextView.textChanges(requireView().findViewById<AppCompatEditText>(R.id.etConfirmPassword)))
            .map { isPasswordLongEnough() }
            .doOnNext { clearPasswordError() }
            .subscribe(Consumer(::updateButtonNextState))
            .also { addToViewSubscriptions(it) }
    }

    private fun clearPasswordError() {
        TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.llRoot))
        requireView().findViewById<TextInputLayout>(R.id.tilPassword).clearError()
    }

    private fun updateButtonNextState(valid: Boolean) {
        requireView().findViewById<Button>(R.id.btNext).isEnabled = valid
    }

    private fun bindNextClick() {
        requireView().findViewById<Button>(R.id.btNext).setOnClickListener {
            submitPassword()
        }
    }

    private fun readPassword(): String = requireView().findViewById<AppCompatEditText>(R.id.etPassword).text.toString()

    private fun submitPassword() {
        // validatePasswords returns true when something is wrong, so a true result stops
        // submission before changePassword is called.
        if (validatePasswords()) return
        viewModel
            .changePassword(readPassword())
            .doOnSubscribe { showProgress() }
            .doFinally { hideProgress() }
            .subscribe(io.reactivex.rxjava3.functions.Action(::onPasswordChanged), io.reactivex.rxjava3.functions.Consumer<Throwable>(::showError))
            .also { addToViewSubscriptions(it) }
    }

    private fun onPasswordChanged() {
        requireView().findViewById<AppCompatEditText>(R.id.etPassword).hideKeyboard()
        requireActivity().onBackPressed()
    }

    private fun validatePasswords(): Boolean {
        val error: Boolean
        val password1 = readPassword()
        val password2 = requireView().findViewById<AppCompatEditText>(R.id.etConfirmPassword).text.toString()
        // The checks run in order, so a mismatch is reported first: "abc123" against "abc124"
        // shows the mismatch toast without evaluating passwordIsValid. Only equal passwords reach
        // the validity check.
        error = when {
            password1 != password2 -> {
                showToast(R.string.error_create_password)
                true
            }
            !password1.passwordIsValid() || !password2.passwordIsValid() -> {
                showToastLong(R.string.new_password_is_invalid)
                true
            }
            else -> false
        }
        return error
    }
}
