/*
 * Lets the user change their email. The field is prefilled from the view model's current user, and
 * the submit button is enabled only while the text passes isValidEmail. Submitting calls
 * viewModel.updateEmail and shows progress from subscription until the request finishes. On
 * success the keyboard is hidden and progressCallback receives the submitted email; on failure the
 * error is shown. Both subscriptions are passed to addToViewDisposables.
 */
package settings.screens

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import app.city2.User
import app.di.ViewIds
import app.settings2.BaseViewModelFragment
import com.jakewharton.rxbinding4.widget.textChanges
import app.ui.ext.focusEditText
import app.ui.ext.hideKeyboard
import app.ui.ext.show
import app.ui.ext.showKeyboard
import app.ui.observe
import app.utils.isValidEmail
import io.reactivex.rxjava3.disposables.Disposable
import ua.com.renritra.R
import ua.com.renritra.screen.sidebar.settings.SettingsViewModel

class EnterNewEmailFragment : BaseViewModelFragment(R.layout.fragment_settings_enter_new_email) {

    override fun provideViewModelClass(): Class<SettingsViewModel> = SettingsViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCloseButton()
        setupSubmitButton()
        observeEmailChanges()
        // Each non-null user that is emitted overwrites the field, which also fires textChanges
        // and re-evaluates the submit button.
        observe(viewModel.getMeLiveData(), ::setEmail)
    }

    private fun setupCloseButton() {
        val ivClose = requireView().findViewById<ImageButton>(ViewIds.ivClose)
        ivClose.show()
        ivClose.setImageResource(R.drawable.ic_close_dark)
        ivClose.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(closeButton: View) {
        requireView().findViewById<View>(ViewIds.etEmail).hideKeyboard()
        // The keyboard is hidden before navigating back so that it does not stay open after this
        // screen leaves.
        activity?.onBackPressed()
    }

    private fun setupSubmitButton() {
        requireView().findViewById<Button>(ViewIds.btSubmit).setOnClickListener(::onSubmitClicked)
    }

    private fun onSubmitClicked(button: View) {
        submitEmail()
    }

    private fun submitEmail() {
        // The text is read at click time rather than taken from the last change event.
        val email = getEmailText()
        val subscription = viewModel
                .updateEmail(email)
                .doOnSubscribe(::onSubmitStarted)
                .subscribe({ onEmailUpdateSucceeded(email) }, ::onEmailUpdateFailed)
        subscription.addToViewDisposables()
    }

    private fun onSubmitStarted(disposable: Disposable) {
        showProgress2()
    }

    private fun onEmailUpdateSucceeded(email: String) {
        hideProgress2()
        requireView().findViewById<View>(ViewIds.etEmail).hideKeyboard()
        progressCallback.onEmailSaved(email)
    }

    private fun onEmailUpdateFailed(e: Throwable) {
        hideProgress2()
        showError(e)
    }

    /**
     * A null user leaves the field and keyboard untouched.
     */
    private fun setEmail(user: User?) {
        user?.let {
            with(requireView().findViewById<EditText>(ViewIds.etEmail)) {
                setText(it.email)
                focusEditText()
                showKeyboard()
            }
        }
    }

    private fun observeEmailChanges() {
        // RxBinding's textChanges emits the current text on subscribe, so the button state is set
        // right away and not only after the first edit.
        val subscription = requireView().findViewById<TextView>(ViewIds.etEmail).textChanges()
                .subscribe(::onEmailTextChanged)
        subscription.addToViewDisposables()
    }

    private fun onEmailTextChanged(email: CharSequence) {
        onFormChanged(email.toString())
    }

    private fun onFormChanged(email: String) {
        requireView().findViewById<Button>(ViewIds.btSubmit).isEnabled = isValidEmail(email)
    }

    private fun getEmailText(): String {
        return requireView().findViewById<EditText>(ViewIds.etEmail).text.toString()
    }
}
