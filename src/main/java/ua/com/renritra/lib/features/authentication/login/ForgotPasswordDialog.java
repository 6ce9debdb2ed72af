/*
 * Dialog that asks for an email address to restore credentials. It checks the typed address with
 * AuthCase and, when the check passes, hands the address back through onDialogResult, tagged with
 * the id given at creation. The view setup fills in the icon and title and opens the keyboard on
 * the email field. authCase is injected from the hosting AuthActivity's component.
 */
package ua.com.renritra.lib.features.authentication.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.authentication.AuthActivity;
import ua.com.renritra.lib.features.authentication.AuthCase;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.DialogAction;
import ua.com.renritra.lib.features.shared.utils.KeyboardUtils;

public class ForgotPasswordDialog extends BaseDialogFragment {
    /**
     * Set through injection in initializeInjector; accept() needs it to be in place before the
     * first click.
     */
    AuthCase authCase;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Packs the caller's id into the arguments so the result can later be matched to the request
     * that opened this dialog.
     */
    public static ForgotPasswordDialog getInstance(Serializable id) {
        Bundle bundle = BaseDialogFragment.getBundleWithId(id);

        ForgotPasswordDialog dialog = new ForgotPasswordDialog();
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ivIcon.setImageResource(R.drawable.ic_email_toolbar_24dp);
        tvTitle.setText(R.string.registrationRestoreCredantialsTitle);

        // Opens the keyboard on the email field at once, since the address is the only input the
        // dialog takes.
        KeyboardUtils.showKeyboard(etEmail, getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_auth_forgot_pass;
    }

    @OnClick(R.id.iv_accept)
    void accept() {
        String email = etEmail.getText().toString();

        // validate returns -1 when the address passes and otherwise a message to show as a toast;
        // on failure the dialog stays open and nothing is reported back.
        int message = authCase.validate(email);
        if (message != -1) {
            showToast(message);
        } else {
            onDialogResult(dialogId, new DialogAction(email));
        }
    }

    /**
     * Casts the host to AuthActivity, so showing this dialog from any other activity fails with a
     * ClassCastException.
     */
    @Override
    protected void initializeInjector() {
        ((AuthActivity) getActivity()).getComponent().inject(this);
    }
}
