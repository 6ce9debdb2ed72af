/*
 * Binds NeedAuthDialog to its layout: the image view goes into ivUfo and clicks on the enter
 * button go to enter(). unbind nulls those links and throws if it is called twice.
 */
package ua.com.renritra.lib.features.shared.dialogues;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class NeedAuthDialog_ViewBinding<T extends NeedAuthDialog> implements Unbinder {
    protected T target;

    private View enterClickView;

    public NeedAuthDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not an ImageView, and names the field
        // in the message.
        target.ivUfo = Utils.findRequiredViewAsType(source, R.id.iv_img_ufo, "field 'ivUfo'", ImageView.class);

        enterClickView = Utils.findRequiredView(source, R.id.btn_enter, "method 'enter'");
        enterClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enter();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivUfo = null;

        // Removing the listener drops the click handler's reference to the dialog.
        enterClickView.setOnClickListener(null);
        enterClickView = null;

        this.target = null;
    }
}
