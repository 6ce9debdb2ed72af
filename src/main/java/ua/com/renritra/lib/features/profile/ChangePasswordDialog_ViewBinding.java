/*
 * Butter Knife binding for ChangePasswordDialog. The constructor looks up five views into the
 * dialog's fields, failing if an id is missing or has the wrong view type. It also sets a click
 * listener on the accept button that calls the dialog's accept method. unbind nulls those fields,
 * removes the listener and clears target.
 */
package ua.com.renritra.lib.features.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class ChangePasswordDialog_ViewBinding<T extends ChangePasswordDialog> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener, since the dialog has no field for the
     * accept button.
     */
    private View ivAccept;

    public ChangePasswordDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etRepeatPassword = Utils.findRequiredViewAsType(source, R.id.et_repeat_password, "field 'etRepeatPassword'", EditText.class);
        ivAccept = Utils.findRequiredView(source, R.id.iv_accept, "method 'accept'");
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // does not run accept twice.
        ivAccept.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.accept();
            }
        });
    }

    @Override public void unbind() {
        final T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.ivIcon = null;
        target.etOldPassword = null;
        target.etPassword = null;
        target.etRepeatPassword = null;

        // Clearing the listener drops the anonymous class's reference to target, so the button no
        // longer holds the dialog.
        ivAccept.setOnClickListener(null);
        ivAccept = null;

        this.target = null;
    }
}
