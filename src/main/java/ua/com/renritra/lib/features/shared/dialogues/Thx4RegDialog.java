/*
 * Shows a thank-you dialog whose button and whose cancellation both report the same result under
 * dialogId through onDialogResult. It has no bound fields, only the click handler and the layout.
 */
package ua.com.renritra.lib.features.shared.dialogues;

import android.content.DialogInterface;
import android.os.Bundle;

import butterknife.OnClick;

import java.io.Serializable;

import ua.com.renritra.lib.R;

public class Thx4RegDialog extends BaseDialogFragment {

    public static Thx4RegDialog getInstance(Serializable id) {
        Bundle args = getBundleWithId(id);
        Thx4RegDialog dialog = new Thx4RegDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_thx4_registration;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.RateDialogTheme);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick(R.id.btn_enter)
    void enter() {
        onDialogResult(dialogId);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Reports before super.onCancel, so a back press or a tap outside gives the listener the
        // same signal as the button.
        onDialogResult(dialogId);
        super.onCancel(dialog);
    }
}
