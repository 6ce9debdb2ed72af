/*
 * Shows a question with yes and no buttons whose texts come from string resource ids passed to
 * getInstance. fillViews reads those ids back from the arguments, and each button reports a
 * DialogAction carrying true for yes or false for no.
 */
package ua.com.renritra.lib.features.shared.dialogues;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;

import ua.com.renritra.lib.R;

public class YesNoDialog extends BaseDialogFragment {

    public static final String TITLE = "title";
    public static final String YES = "yes";
    public static final String NO = "no";

    @BindView(R.id.btn_yes)
    protected Button btnYes;

    @BindView(R.id.btn_no)
    protected Button btnNo;

    @BindView(R.id.tv_title)
    protected TextView tvTitle;

    /**
     * title, yes and no are string resource ids stored under TITLE, YES and NO; they must be
     * valid, because setText(int) looks them up.
     */
    public static YesNoDialog getInstance(Serializable id, int title, int yes, int no) {
        Bundle args = BaseDialogFragment.getBundleWithId(id);

        args.putInt(TITLE, title);
        args.putInt(YES, yes);
        args.putInt(NO, no);

        YesNoDialog dialog = new YesNoDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void fillViews(Bundle arguments) {
        super.fillViews(arguments);

        // A missing key yields 0, which is not a valid resource id, so setText would throw.
        tvTitle.setText(arguments.getInt(TITLE));
        btnYes.setText(arguments.getInt(YES));
        btnNo.setText(arguments.getInt(NO));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_yes_no;
    }

    @OnClick(R.id.btn_yes)
    void yes() {
        onDialogResult(dialogId, new DialogAction(true));
    }

    @OnClick(R.id.btn_no)
    void no() {
        onDialogResult(dialogId, new DialogAction(false));
    }
}
