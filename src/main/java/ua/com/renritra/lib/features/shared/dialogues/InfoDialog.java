/*
 * Dialog that shows a title, a description and an icon given as resource ids in its arguments,
 * with a close icon that dismisses it without reporting a result.
 */
package ua.com.renritra.lib.features.shared.dialogues;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;

import ua.com.renritra.lib.R;

public class InfoDialog extends BaseDialogFragment {

    public static final String TITLE = "TITLE";
    public static final String DESCR = "DESCR";
    public static final String ICON = "ICON";

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_accept)
    ImageView ivAccept;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_descr)
    TextView tvDescr;

    /**
     * title and descr must be string resource ids and icon a drawable id, since fillViews reads
     * them back as such.
     */
    public static InfoDialog getInstance(Serializable dialogId, int title, int descr, int icon) {
        Bundle b = getBundleWithId(dialogId);
        b.putInt(TITLE, title);
        b.putInt(DESCR, descr);
        b.putInt(ICON, icon);
        InfoDialog infoDialog = new InfoDialog();
        infoDialog.setArguments(b);
        return infoDialog;
    }

    @Override
    public void fillViews(Bundle b) {
        super.fillViews(b);

        tvTitle.setText(b.getInt(TITLE));
        tvDescr.setText(b.getInt(DESCR));
        ivIcon.setImageResource(b.getInt(ICON));
        // The close icon's image is fixed here rather than taken from the arguments.
        ivAccept.setImageResource(R.drawable.ic_clear_gray_dark);
    }

    @OnClick(R.id.iv_accept)
    void accept() {
        // Allows closing even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_info;
    }
}
