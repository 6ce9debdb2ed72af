/*
 * Binds the four image fields of SearchProgressView to child views by id and clears them again on
 * unbind. Each lookup throws if the view is missing or has another type, and the message names the
 * field.
 */
package ua.com.renritra.lib.features.shared.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class SearchProgressView_ViewBinding<T extends SearchProgressView> implements Unbinder {
    /**
     * Held only between construction and unbind.
     */
    protected T target;

    public SearchProgressView_ViewBinding(T target, View source) {
        this.target = target;

        target.ivPreloader1 = Utils.findRequiredViewAsType(source, R.id.iv_preloader_1, "field 'ivPreloader1'", ImageView.class);
        target.ivPreloader2 = Utils.findRequiredViewAsType(source, R.id.iv_preloader_2, "field 'ivPreloader2'", ImageView.class);
        target.ivPreloader3 = Utils.findRequiredViewAsType(source, R.id.iv_preloader_3, "field 'ivPreloader3'", ImageView.class);
        target.ivPreloader4 = Utils.findRequiredViewAsType(source, R.id.iv_preloader_4, "field 'ivPreloader4'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivPreloader1 = null;
        target.ivPreloader2 = null;
        target.ivPreloader3 = null;
        target.ivPreloader4 = null;

        this.target = null;
    }
}
