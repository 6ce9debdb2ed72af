/*
 * Lets the user edit their first name. The field is filled from the view model's current user, and
 * Next is enabled only while the field has text. Next sends the name through viewModel.updateName,
 * which reports success to callback.onNameChanged or an error to showError. Every view lookup goes
 * through requireView, so these helpers work only between onViewCreated and onDestroyView.
 */
package ua.com.renritra.screen.sidebar.settings.name

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton

import com.jakewharton.rxbinding2.widget.RxTextView

import ua.com.renritra.R
import app.city2.User
import ua.com.renritra.screen.sidebar.settings.BaseSettingsFragment
import ua.com.renritra.screen.sidebar.settings.SettingsViewModel
import ua.com.renritra.uicomponents.util.cell.enableOnlyDigitsOrLetters
import ua.com.renritra.uicomponents.util.view.hideKeyboard
import ua.com.renritra.uicomponents.util.view.showKeyboard
import ua.com.renritra.uicomponents.util.view.startEdit
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.util.observeLiveData

class SettingsEnterNameFragment : BaseSettingsFragment(R.layout.fragment_settings_enter_name) {

    override fun provideViewModelClass(): Class<SettingsViewModel> = SettingsViewModel::class.java

    /**
     * Reads the field's text afresh on each access, so submitName sends whatever is typed at the
     * moment of the click.
     */
    private val enteredName: String
        get() = requireView().findViewById<EditText>(R.id.etName).text.toString()

    private fun bindNextButton() {
        requireView().findViewById<Button>(R.id.btNext).setOnClickListener { submitName() }
    }

    private fun bindBackButton() {
        val leftButton = requireView().findViewById<ImageButton>(R.id.ibLeftButton)
        leftButton.visible()
        leftButton.setImageResource(R.drawable.ic_close_dark)
        leftButton.setOnClickListener { activity?.onBackPressed() }
    }

    private fun submitName() {
        addToViewSubscriptions(
            viewModel.updateName(enteredName)
                .subscribe(callback::onNameChanged, ::showError)
        )
    }

    private fun updateNextButton() {
        // For example, "" disables Next and "A" enables it.
        requireView().findViewById<Button>(R.id.btNext).isEnabled = enteredName.isNotEmpty()
    }

    private fun observeNameInput() {
        addToViewSubscriptions(
            RxTextView.textChanges(requireView().findViewById<EditText>(R.id.etName))
                    .subscribe { updateNextButton() }
        )
    }

    override fun onDestroyView() {
        // This runs before super so the view still exists; after super, requireView would throw.
        requireView().findViewById<EditText>(R.id.etName).hideKeyboard()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindBackButton()
        bindNextButton()
        observeNameInput()
        requireView().findViewById<EditText>(R.id.etName).enableOnlyDigitsOrLetters()

        // setName runs on every LiveData update, overwriting whatever the user has typed with the
        // stored first name.
        observeLiveData(viewModel.getMeLiveData(), ::setName)
    }

    private fun setName(user: User?) {
        // A null user leaves the field unchanged.
        if (user != null) {
            // setText fires the textChanges subscription, so Next is re-enabled or disabled to
            // match the new text.
            requireView().findViewById<EditText>(R.id.etName).setText(user.firstName)
            requireView().findViewById<EditText>(R.id.etName).startEdit()
            requireView().findViewById<EditText>(R.id.etName).showKeyboard()
        }
    }

}
