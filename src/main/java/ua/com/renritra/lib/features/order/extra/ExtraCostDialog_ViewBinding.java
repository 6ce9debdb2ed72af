/*
 * Binds the extra-cost dialog's fields to views in its layout and wires the minus, plus and accept
 * views to clickMinus, clickPlus and accept. The click views are kept in fields so that unbind can
 * detach their listeners. Unbind clears the fields and listeners and may run only once, since a
 * second call throws IllegalStateException.
 */
package ua.com.renritra.lib.features.order.extra;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class ExtraCostDialog_ViewBinding<T extends ExtraCostDialog> implements Unbinder {
  protected T target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View minusView;

  private View plusView;

  private View acceptView;

  public ExtraCostDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.etExtraCost = Utils.findRequiredViewAsType(source, R.id.et_extra_cost, "field 'etExtraCost'", EditText.class);
    // One lookup serves both the field and the click handler, and the description naming both
    // appears in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_minus, "field 'btnMinus' and method 'clickMinus'");
    target.btnMinus = Utils.castView(view, R.id.btn_minus, "field 'btnMinus'", Button.class);
    minusView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling into the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_plus, "field 'btnPlus' and method 'clickPlus'");
    target.btnPlus = Utils.castView(view, R.id.btn_plus, "field 'btnPlus'", Button.class);
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlus();
      }
    });
    target.rlRecPriceContainer = Utils.findRequiredViewAsType(source, R.id.rl_rec_price_container, "field 'rlRecPriceContainer'", RelativeLayout.class);
    // The divider is stored as a plain View, so no cast is needed.
    target.vRecPriceDivider = Utils.findRequiredView(source, R.id.v_rec_price_divider, "field 'vRecPriceDivider'");
    target.tvRecPrice = Utils.findRequiredViewAsType(source, R.id.tv_rec_price, "field 'tvRecPrice'", TextView.class);
    // The accept view has no field and only gets a listener.
    view = Utils.findRequiredView(source, R.id.iv_accept, "method 'accept'");
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accept();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvCost = null;
    target.etExtraCost = null;
    target.btnMinus = null;
    target.btnPlus = null;
    target.rlRecPriceContainer = null;
    target.vRecPriceDivider = null;
    target.tvRecPrice = null;

    // Detaching the listeners drops their references to the dialog, along with the stored views.
    minusView.setOnClickListener(null);
    minusView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}
