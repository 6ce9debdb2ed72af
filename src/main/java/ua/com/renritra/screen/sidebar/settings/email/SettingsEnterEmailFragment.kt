/*
 * A settings screen where the user edits an email address and submits it through the view model.
 * On view creation it wires the close and next buttons, enables next only while the text passes
 * PhoneUtil.isValidEmail, and prefills the field from the user LiveData. Next reads the field and
 * calls updateEmail with progress shown; success returns the entered address to the settings
 * callback, failure shows the error. Rx subscriptions go to addToViewSubscriptions.
 */
package ua.com.renritra.screen.sidebar.settings.email

import android.os.Bundle
import android.view.View
import com.jakewharton.rxbinding2.widget.RxTextView
import kotlinx.android.synthetic.main.fragment_settings_enter_new_email.*
import ua.com.renritra.R
import app.city2.User
import ua.com.renritra.screen.sidebar.settings.BaseSettingsFragment
import ua.com.renritra.screen.sidebar.settings.SettingsViewModel
import ua.com.renritra.uicomponents.util.view.hideKeyboard
import ua.com.renritra.uicomponents.util.view.showKeyboard
import ua.com.renritra.uicomponents.util.view.startEdit
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.util.PhoneUtil
import ua.com.renritra.util.observeLiveData

class SettingsEnterEmailFragment : BaseSettingsFragment(R.layout.fragment_settings_enter_new_email) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCloseButton()
        setupNextButton()
        observeEmailChanges()
        // Casts viewModel to SettingsViewModel to reach getMeLiveData; setEmail skips null users.
        observeLiveData((viewModel as SettingsViewModel).getMeLiveData(), this::setEmail)
    }

    override fun provideViewModelClass(): Class<SettingsViewModel> = SettingsViewModel::class.java

    private fun setupCloseButton() {
        with(ibLeftButton) {
            visible()
            setImageResource(R.drawable.ic_close_dark)
            setOnClickListener {
                // Hides the keyboard before leaving, since the email field may still hold focus.
                etEmail.hideKeyboard()
                activity?.onBackPressed()
            }
        }
    }

    private fun setupNextButton() {
        btNext.setOnClickListener { submitEmail() }
    }

    private fun submitEmail() {
        val email = readEmailInput()

        viewModel.updateEmail(email)
            .doOnSubscribe { showProgress() }
            .subscribe(
                {
                    hideProgress()
                    etEmail.hideKeyboard()
                    // The callback gets the text read before the request, not a value produced by
                    // updateEmail.
                    callback.returnToSettingsFromEmail(email)
                },
                {
                    hideProgress()
                    showError(it)
                })
            .also { addToViewSubscriptions(it) }
    }

    private fun readEmailInput(): String {
        return etEmail.text.toString()
    }

    private fun observeEmailChanges() {
        // textChanges emits the current text on subscribe, so the next button's state is set
        // before any typing.
        RxTextView.textChanges(etEmail)
            .subscribe {
                updateNextButton(it.toString())
            }
            .also { addToViewSubscriptions(it) }
    }

    private fun updateNextButton(s: String) {
        btNext.isEnabled = PhoneUtil.isValidEmail(s)
    }

    private fun setEmail(user: User?) {
        user?.apply {
            with(etEmail) {
                setText(email)
                startEdit()
                showKeyboard()
            }
        }
    }

}
