/*
 * Dialog for changing the account password. It sets its icon and title, calls
 * KeyboardUtils.showKeyboard for the old, new and repeat fields, and reacts to the accept button.
 * On accept it reads the three entries and has the injected ProfileCase validate them. It then
 * either shows a toast with the returned message or reports a DialogAction through onDialogResult
 * under this dialog's id. ProfileCase is injected through the host activity's component, and
 * initializeInjector casts getActivity() to ProfileSettingsActivity, so the dialog must be
 * attached to that activity.
 */
package ua.com.renritra.lib.features.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;

import ua.com.evrivel.internal.fg;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.DialogAction;
import ua.com.renritra.lib.features.shared.utils.KeyboardUtils;

public class ChangePasswordDialog extends BaseDialogFragment {
    /* package */ @BindView(R.id.iv_icon) ImageView ivIcon;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.et_old_password) EditText etOldPassword;
    @BindView(R.id.et_password) EditText etPassword;
    @BindView(R.id.et_repeat_password) EditText etRepeatPassword;

    /* package */ @javax.inject.Inject ProfileCase profileCase;

    /**
     * Builds the dialog with the given id placed in its arguments bundle by
     * BaseDialogFragment.getBundleWithId; accept passes dialogId along with its result.
     */
    public static ChangePasswordDialog getInstance(Serializable id) {
        final Bundle bundle = BaseDialogFragment.getBundleWithId(id);
        final ChangePasswordDialog dialog = new ChangePasswordDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ivIcon.setImageResource(R.drawable.ic_password_toolbar_blue_24dp);
        tvTitle.setText(R.string.profile_change_pass);

        KeyboardUtils.showKeyboard(etOldPassword, getContext());
        KeyboardUtils.showKeyboard(etPassword, getContext());
        KeyboardUtils.showKeyboard(etRepeatPassword, getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_pass;
    }

    @Override
    protected void initializeInjector() {
        ((ProfileSettingsActivity) getActivity()).getComponent().inject(this);
    }

    /**
     * The generated view binding calls accept from the button's click listener, so no code in this
     * class calls it.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.iv_accept) void accept() {
        final String oldPass = etOldPassword.getText().toString();
        final String newPass = etPassword.getText().toString();
        final String newPassRpt = etRepeatPassword.getText().toString();
        // The result is ProfileCase.VALID (-1) or the string resource id of the first failed
        // check, so the same value serves as the toast message.
        final int messageResId = profileCase.validatePasswords(oldPass, newPass, newPassRpt);
        if (messageResId != ProfileCase.VALID) {
            showToast(messageResId);
        } else {
            // Reached only after every check passed. The old and new passwords go through fg.a
            // into the action payload, and the repeat entry is left out because it already equals
            // newPass.
            onDialogResult(dialogId, new DialogAction(fg.a(oldPass, newPass)));
        }
    }
}
