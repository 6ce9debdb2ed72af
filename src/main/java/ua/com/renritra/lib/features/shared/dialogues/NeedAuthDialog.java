/*
 * Shows a prompt with an image and a single button; the button reports a result under dialogId
 * through onDialogResult. When the views are filled, the image starts animating if its drawable
 * supports animation, and the dialog uses the same title-less theme as the other dialogs here.
 */
package ua.com.renritra.lib.features.shared.dialogues;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;

import ua.com.renritra.lib.R;

public class NeedAuthDialog extends BaseDialogFragment {

    @BindView(R.id.iv_img_ufo)
    public ImageView ivUfo;

    public static NeedAuthDialog getInstance(Serializable id) {
        Bundle args = getBundleWithId(id);
        NeedAuthDialog dialog = new NeedAuthDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_need_auth;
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

    @Override
    protected void fillViews(Bundle savedInstanceState) {
        super.fillViews(savedInstanceState);
        // Only a drawable that implements Animatable can be started, so any other drawable is
        // shown still and no cast is attempted.
        final Drawable drawable = ivUfo.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @OnClick(R.id.btn_enter)
    void enter() {
        onDialogResult(dialogId);
    }
}
