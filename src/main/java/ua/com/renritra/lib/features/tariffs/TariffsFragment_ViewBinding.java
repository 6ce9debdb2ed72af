/*
 * Binds TariffsFragment's toolbar, tab layout and five value views from an inflated view tree, and
 * resolves its grey colour with the context's theme. unbind clears only the view fields and may
 * run once; a second call throws IllegalStateException.
 */
package ua.com.renritra.lib.features.tariffs;

import android.content.Context;
import android.content.res.Resources;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.views.CbTabLayout;

public class TariffsFragment_ViewBinding<T extends TariffsFragment> implements Unbinder {
  protected T target;

  public TariffsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with this id is absent or has another type, so a
    // layout mismatch fails at binding rather than on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CbTabLayout.class);
    target.tvPickupValue = Utils.findRequiredViewAsType(source, R.id.tv_tariff_content_pickup_value, "field 'tvPickupValue'", TextView.class);
    target.tv1kmValue = Utils.findRequiredViewAsType(source, R.id.tv_tariff_content_1_km_value, "field 'tv1kmValue'", TextView.class);
    target.tv1kmOutCityValue = Utils.findRequiredViewAsType(source, R.id.tv_tariff_content_1_km_out_city_value, "field 'tv1kmOutCityValue'", TextView.class);
    target.tv1mimValue = Utils.findRequiredViewAsType(source, R.id.tv_tariff_content_1_min_value, "field 'tv1mimValue'", TextView.class);
    target.tvFreeWaitValue = Utils.findRequiredViewAsType(source, R.id.tv_tariff_content_free_wait_value, "field 'tvFreeWaitValue'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The colour is read once here, with the theme of the source view's context; unbind leaves
    // this int in place.
    target.clrGrayText = res.getColor(R.color.gray_text, context.getTheme());
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tabLayout = null;
    target.tvPickupValue = null;
    target.tv1kmValue = null;
    target.tv1kmOutCityValue = null;
    target.tv1mimValue = null;
    target.tvFreeWaitValue = null;

    // Clearing the target marks the binding as used, which is what makes a second unbind throw.
    this.target = null;
  }
}
