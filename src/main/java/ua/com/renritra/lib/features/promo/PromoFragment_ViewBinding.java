/*
 * Connects a PromoFragment to its inflated view tree. The constructor looks up each required view
 * by id and assigns it to the matching field. It attaches click listeners that call promoFriend,
 * clearPromocode and newPromocode, and reads the color and two strings from the view's resources.
 * The three clickable views are also kept in fields here so unbind can detach their listeners;
 * unbind clears those views and target, after which a second call throws.
 */
package ua.com.renritra.lib.features.promo;

import android.content.Context;
import android.content.res.Resources;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class PromoFragment_ViewBinding<T extends PromoFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the rl_promo_friend view. The next two fields hold the iv_clear and iv_accept views, and
   * each is kept only so unbind can remove its listener.
   */
  private View view2131689887;

  private View view2131689710;

  private View view2131689784;

  public PromoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from the layout or the view is of another type. A layout that drops one of these ids
    // therefore fails at binding, not later with a null field.
    target.llPromoFriend = Utils.findRequiredViewAsType(source, R.id.ll_promo_friend, "field 'llPromoFriend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_promo_friend, "field 'rlPromoFriend' and method 'promoFriend'");
    target.rlPromoFriend = Utils.castView(view, R.id.rl_promo_friend, "field 'rlPromoFriend'", RelativeLayout.class);
    view2131689887 = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself after
    // the previous one, so a quick double tap does not run promoFriend or newPromocode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.promoFriend();
      }
    });
    target.tvFreeRide = Utils.findRequiredViewAsType(source, R.id.tv_free_ride, "field 'tvFreeRide'", TextView.class);
    target.etNewPromocode = Utils.findRequiredViewAsType(source, R.id.et_new_promocode, "field 'etNewPromocode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clearPromocode'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131689710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearPromocode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_accept, "field 'ivAccept' and method 'newPromocode'");
    target.ivAccept = Utils.castView(view, R.id.iv_accept, "field 'ivAccept'", ImageView.class);
    view2131689784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newPromocode();
      }
    });
    target.llPcTitle = Utils.findRequiredViewAsType(source, R.id.ll_pc_title, "field 'llPcTitle'", LinearLayout.class);
    target.rvPromocodes = Utils.findRequiredViewAsType(source, R.id.rv_promocodes, "field 'rvPromocodes'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    // The color and strings are resolved once, with the source view's context and theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.clrBlueAll = res.getColor(R.color.blue_all, theme);
    target.strFreeRide = res.getString(R.string.promo_free_ride);
    target.strFreeRideDetails = res.getString(R.string.promo_free_ride_details);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared; the color and strings stay on the fragment.
    target.llPromoFriend = null;
    target.rlPromoFriend = null;
    target.tvFreeRide = null;
    target.etNewPromocode = null;
    target.ivClear = null;
    target.ivAccept = null;
    target.llPcTitle = null;
    target.rvPromocodes = null;
    target.swipeContainer = null;

    // Detaching the listeners stops the views from calling back into the fragment after unbinding.
    view2131689887.setOnClickListener(null);
    view2131689887 = null;
    view2131689710.setOnClickListener(null);
    view2131689710 = null;
    view2131689784.setOnClickListener(null);
    view2131689784 = null;

    this.target = null;
  }
}
