/*
 * ButterKnife binding for one row of the payment list. It fills the icon, the checkable name and
 * the card-number views of a ViewHolder from the row layout. unbind nulls them and throws if it is
 * called a second time.
 */
package ua.com.renritra.lib.features.order.payment_type;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class PaymentTypeDialogAdapter$ViewHolder_ViewBinding<T extends PaymentTypeDialogAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PaymentTypeDialogAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if item_payment_type lacks the id or holds a view of
    // another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ctvPaymentType = Utils.findRequiredViewAsType(source, R.id.ctv_payment_type, "field 'ctvPaymentType'", CheckedTextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null target marks the binding as already cleared, so a repeated unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.ctvPaymentType = null;
    target.tvCardNumber = null;

    this.target = null;
  }
}
