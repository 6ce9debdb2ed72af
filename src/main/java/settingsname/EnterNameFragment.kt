/*
 * Lets the user edit their first name from settings through the shared SettingsViewModel. The
 * user's current name loads from getMeLiveData into the field, which also gets focus and the
 * keyboard. Every text change re-evaluates whether Save is enabled. Save sends the name to
 * updateName and finishes with an OK result on success or shows the error. Pasted text is reported
 * to the view model, and Rx subscriptions are added to the view's disposables so they end with the
 * view.
 */
package settingsname

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import com.jakewharton.rxbinding4.widget.textChanges
import app.ui.observeInFragment
import text.watcher.TrimOnChangeWatcher
import app.analytics3.TrackingHelper
import ua.com.renritra.R
import ua.com.renritra.base.uicomponents.views.custom.CopyPasteMonitoringEditText
import ua.com.renritra.screen.sidebar.settings.SettingsViewModel
import app.city2.User
import app.ui.ext.focusEditText
import app.ui.ext.hideKeyboard
import app.ui.ext.show
import app.ui.ext.showKeyboard
import app.di.ViewIds
import app.settings2.BaseViewModelFragment

class EnterNameFragment : BaseViewModelFragment(
    R.layout.fragment_settings_enter_name
) {
    override fun provideViewModelClass(): Class<SettingsViewModel> = SettingsViewModel::class.java

    /**
     * Read afresh from the field on each access, so it always reflects the current text.
     */
    private val name: String
        get() = nameView().text.toString()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCloseButton()
        setupSaveButton()

        observeNameInput()

        nameView().onCopyPasted = {
            TrackingHelper.getClipboardText(requireContext())?.also {
                viewModel.logCopyPastedName(it)
            }
        }
        nameView().addTextChangedListener(TrimOnChangeWatcher(nameView()))
        observeInFragment(viewModel.getMeLiveData(), ::setName)
    }

    override fun onDestroyView() {
        // Runs before super because nameView() needs requireView(), which fails once the view is
        // gone.
        nameView().hideKeyboard()
        super.onDestroyView()
    }

    private fun setName(user: User?) {
        // A null user leaves the field untouched.
        user?.also {
            nameView().setText(it.firstName)
            nameView().focusEditText()
            nameView().showKeyboard()
        }
    }

    private fun setupSaveButton() {
        saveButtonView().setOnClickListener(this::onSaveClicked)
    }

    private fun setupCloseButton() {
        closeButtonView().apply {
            show()
            setImageResource(R.drawable.ic_close_dark)
            setOnClickListener(this@EnterNameFragment::onBackClicked)
        }
    }

    private fun observeNameInput() {
        // RxBinding emits the current text on subscription, so the button state is also set
        // immediately, not only after typing.
        nameView().textChanges().subscribe { onNameTextChanged(it) }.addToViewDisposables()
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        activity?.onBackPressed()
    }

    private fun onSaveClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        saveName()
    }

    private fun onNameTextChanged(@Suppress("UNUSED_PARAMETER") text: CharSequence) {
        updateSaveButtonState()
    }

    private fun updateSaveButtonState() {
        // Needs at least three characters: "ab" keeps Save disabled, "abc" enables it.
        saveButtonView().isEnabled = name.isNotEmpty() && name.length > 2
    }

    private fun saveName() {
        viewModel.updateName(name).subscribe(
            progressCallback::finishWithResultOk,
            { showError(it) },
        ).addToViewDisposables()
    }

    /**
     * Looked up on every call, so valid only between onViewCreated and view destruction.
     */
    private fun nameView() = requireView().findViewById<CopyPasteMonitoringEditText>(ViewIds.etName)

    private fun saveButtonView() = requireView().findViewById<Button>(ViewIds.btnSave)

    private fun closeButtonView() = requireView().findViewById<ImageButton>(ViewIds.ibClose)
}
