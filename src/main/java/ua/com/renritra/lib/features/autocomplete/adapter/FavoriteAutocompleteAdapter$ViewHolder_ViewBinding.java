/*
 * Looks up the ViewHolder's three views by id in a row view and clears them again in unbind.
 */
package ua.com.renritra.lib.features.autocomplete.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class FavoriteAutocompleteAdapter$ViewHolder_ViewBinding<T extends FavoriteAutocompleteAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    public FavoriteAutocompleteAdapter$ViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        // A missing id or a wrong view type throws, and the quoted field name appears in that
        // message.
        target.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(view, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is cleared below, a second unbind call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.ivIcon = null;
        target.tvLeftTitle = null;
        target.tvRightTitle = null;

        this.target = null;
    }
}
