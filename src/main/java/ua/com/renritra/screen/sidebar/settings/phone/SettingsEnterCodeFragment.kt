/*
 * Handles the step where the user enters the confirmation code sent to a new phone number, then
 * submits the number and code through SettingsViewModel.updatePhone. The phone comes from the
 * arguments written by newInstance. onViewCreated reads it, builds the code input cell and starts
 * watching it, and onActivityCreated, which runs later, starts the resend countdown that needs the
 * phone. The toolbar's right button is the resend control: it is disabled and shows a countdown
 * while the timer runs, and tapping it restarts the timer with reset set.
 */
package ua.com.renritra.screen.sidebar.settings.phone

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import ua.com.renritra.R
import ua.com.renritra.data.util.errorTooManyRequests
import ua.com.renritra.domain.util.error.ApiException
import ua.com.renritra.screen.sidebar.settings.BaseSettingsFragment
import ua.com.renritra.screen.sidebar.settings.SettingsViewModel
import ua.com.renritra.uicomponents.util.cell.numberInputType
import ua.com.renritra.uicomponents.util.view.hideKeyboard
import ua.com.renritra.uicomponents.util.view.setMaxLength
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonBlueCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.util.bundle.phoneNumber
import ua.com.renritra.util.bundle.setPhoneNumber
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.setTimerValue

class SettingsEnterCodeFragment : BaseSettingsFragment(R.layout.fragment_auth_enter_code) {
    override fun provideViewModelClass() = SettingsViewModel::class.java

    /**
     * Assigned inside setupCodeCell; observeCodeInput and the back button use it, so setupCodeCell
     * must run first.
     */
    private lateinit var etCode: EditText

    /**
     * Set from the arguments in onViewCreated and read by startResendCountdown and
     * submitPhoneUpdate, so the fragment must be created through newInstance.
     */
    private lateinit var phone: String

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        restartResendTimer(false)
    }

    /**
     * Connects the view model's timer before requesting it; reset is false on first display and
     * true when the user taps resend.
     */
    private fun restartResendTimer(reset: Boolean) {
        viewModel.connectResendTimer()
        startResendCountdown(reset)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            phone = it.phoneNumber
            requireView().findViewById<TextView>(R.id.tvEnterCodeDescription).text =
                "${getStringL(R.string.auth_sms_sent)} $phone"
        }

        setupToolbarButtons()
        setupCodeCell()
        observeCodeInput()
    }

    private fun setupToolbarButtons() {
        requireView().findViewById<ImageButton>(R.id.ibLeftButton).run {
            visible()
            setImageResource(R.drawable.ic_arrow_left)
            setOnClickListener {
                etCode.hideKeyboard()
                activity?.onBackPressed()
            }
        }
        requireView().findViewById<Button>(R.id.btRight).run {
            visible()
            text = this@SettingsEnterCodeFragment.getStringL(R.string.auth_send_again)
            setOnClickListener {
                restartResendTimer(true)
            }
        }
    }

    private fun setupCodeCell() {
        requireView().findViewById<TripleModuleCellView>(R.id.tmCode).run {
            setMainBlock(
                EditTextCellView(context).apply {
                    editText.run {
                        setMaxLength(6)
                        numberInputType()
                        setHint(R.string.settings_confirm_phone_placeholder)
                        // Posting runs startEdit later on the view's message queue, after this
                        // cell has been set as the main block.
                        post(StartEditRunnable(this))
                        etCode = this
                    }
                }
            )
            setRightBlock(
                ButtonBlueCellView(context, this@SettingsEnterCodeFragment.getStringL(R.string.settings_next_title)).apply {
                    setButtonEnabled(false)
                    setOnClickListener {
                        submitPhoneUpdate()
                    }
                }
            )
        }
    }

    private fun observeCodeInput() {
        // Every text change, including the initial emission, re-evaluates Next. It is enabled for
        // any non-empty code, so "1" already enables it even though up to six digits can be typed.
        etCode.textChanges()
            .subscribe(Consumer {
                updateNextButtonState()
            })
            .also { addToViewSubscriptions(it) }
    }

    private fun updateNextButtonState() {
        (requireView().findViewById<TripleModuleCellView>(R.id.tmCode).rightBlock as ButtonBlueCellView)
            .setButtonEnabled(getCode().isNotEmpty())
    }

    private fun getCode() = etCode.text.toString()

    companion object {
        fun newInstance(phone: String) = SettingsEnterCodeFragment().apply {
            arguments = Bundle(1).setPhoneNumber(phone)
        }
    }

    private fun submitPhoneUpdate() {
        viewModel
            .updatePhone(phone, getCode())
            .subscribe(Action {
                etCode.hideKeyboard()
                callback.returnToSettingsFromPhone()
            }, Consumer(::handleUpdateError))
            .also { addToViewSubscriptions(it) }
    }

    private fun handleUpdateError(t: Throwable) {
        // Treats the throwable as an ApiException; a too-many-requests error gets its own toast,
        // and every other error goes to showError.
        with(t as ApiException) {
            when {
                error?.errorTooManyRequests() == true -> {
                    showToast(R.string.error_too_many_confirmation_codes)
                }
                else -> showError(this)
            }
        }
    }

    private fun setResendEnabled(enabled: Boolean) {
        with(requireView().findViewById<Button>(R.id.btRight)) {
            isEnabled = enabled
        }
    }

    /**
     * The resend button is disabled on subscribe and re-enabled in doFinally, so it becomes usable
     * again after completion or an error. Each emitted value is formatted into the button label
     * with the timer format and the "send again" text. On completion the label goes back to just
     * "send again".
     */
    private fun startResendCountdown(reset: Boolean) {
        viewModel
            .getResendTimer(reset, phone)
            .doOnSubscribe {
                setResendEnabled(false)
            }
            .doFinally {
                setResendEnabled(true)
            }
            .subscribe(
                Consumer {
                    requireView().findViewById<Button>(R.id.btRight).text =
                        setTimerValue(
                            it,
                            getString(R.string.format_timer),
                            getStringL(R.string.auth_send_again)
                        )
                },
                Consumer { showError(it) },
                Action {
                    requireView().findViewById<Button>(R.id.btRight).text =
                        getStringL(R.string.auth_send_again)
                }).also {
                addToViewSubscriptions(it)
            }
    }
}
