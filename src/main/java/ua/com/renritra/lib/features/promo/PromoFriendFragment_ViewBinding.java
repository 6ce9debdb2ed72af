/*
 * Binds the promo fragment's views, click handlers and strings from an inflated layout, and later
 * releases them. The constructor finds required views by id, stores them in the target's fields,
 * and attaches debounced click listeners that call the target's copy and share methods. It also
 * reads five strings from the source view's resources. unbind clears the fields and listeners and
 * nulls the target, so a second call throws.
 */
package ua.com.renritra.lib.features.promo;

import android.content.res.Resources;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

/**
 * The type Promo friend fragment view binding.
 *
 * @param <T> the type parameter
 */
public class PromoFriendFragment_ViewBinding<T extends PromoFriendFragment> implements Unbinder {
    /**
     * The Target.
     */
    protected T target;

    /**
     * Kept only so unbind can remove this view's click listener; the fragment holds the typed
     * copy.
     */
    private View sharePromoView;
    private View copyPromoView;

    /**
     * Instantiates a new Promo friend fragment view binding.
     *
     * @param target the target
     * @param source the source
     */
    public PromoFriendFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvPromoCostDetails = Utils.findRequiredViewAsType(source, R.id.tv_promo_cost_details, "field 'tvPromoCostDetails'", TextView.class);
        target.tvPromoCode = Utils.findRequiredViewAsType(source, R.id.tv_promo_code, "field 'tvPromoCode'", TextView.class);

        // The description names both the field and the click method because this one view serves
        // both, so a lookup failure reports either use.
        View sourceTvCopyPromo = Utils.findRequiredView(source, R.id.tv_copy_promo, "field 'tvCopyPromo' and method 'copyPromoCode'");
        target.tvCopyPromo = Utils.castView(sourceTvCopyPromo, R.id.tv_copy_promo, "field 'tvCopyPromo'", TextView.class);
        copyPromoView = sourceTvCopyPromo;
        // Debounced, so rapid repeated taps don't each trigger a copy.
        sourceTvCopyPromo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.copyPromoCode();
            }
        });

        View sourceIvSharePromo = Utils.findRequiredView(source, R.id.iv_share_promo, "field 'ivSharePromo' and method 'sharePromoCode'");
        target.ivSharePromo = Utils.castView(sourceIvSharePromo, R.id.iv_share_promo, "field 'ivSharePromo'", ImageView.class);
        sharePromoView = sourceIvSharePromo;
        sourceIvSharePromo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.sharePromoCode();
            }
        });

        // Read through the source view's resources, so the strings follow that view's context
        // configuration, such as its locale.
        Resources res = source.getResources();
        target.strPromoCost = res.getString(R.string.promo_free_ride_details_with_cost);
        target.strFreeRideTitle = res.getString(R.string.promo_free_ride_title);
        target.strShareTitle = res.getString(R.string.promo_free_ride_share_title);
        target.strSharePattern = res.getString(R.string.promo_free_ride_share_pattern);
        target.strCopiedCode = res.getString(R.string.promo_free_ride_copied);
    }

    /**
     * Unbind.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // Makes unbind single-use: the target is set to null at the end, so a second call stops
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvPromoCostDetails = null;
        target.tvPromoCode = null;
        target.tvCopyPromo = null;
        target.ivSharePromo = null;

        // The listeners are removed before the references are dropped, so the views no longer call
        // back into the unbound fragment.
        copyPromoView.setOnClickListener(null);
        copyPromoView = null;
        sharePromoView.setOnClickListener(null);
        sharePromoView = null;

        this.target = null;
    }
}
