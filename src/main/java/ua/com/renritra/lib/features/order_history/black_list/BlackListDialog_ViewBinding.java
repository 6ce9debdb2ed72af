/*
 * Binds BlackListDialog's views and click handlers to a given root view with Butter Knife, and
 * undoes the binding in unbind. The constructor looks up six fields by id, and each required
 * lookup throws if the view is absent or of the wrong type. It wires the two buttons to
 * btnNotThatBad and accept through debouncing listeners. unbind clears those fields and listeners
 * and then the target, so calling it a second time throws.
 */
package ua.com.renritra.lib.features.order_history.black_list;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class BlackListDialog_ViewBinding<T extends BlackListDialog> implements Unbinder {
  /**
   * Becomes null after unbind and serves as the marker that the bindings were cleared.
   */
  protected T target;

  /**
   * The buttons are kept only so unbind can detach their listeners.
   */
  private View btnNotThatBadView;
  private View acceptView;

  public BlackListDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_not_that_bad, "method 'btnNotThatBad'");
    btnNotThatBadView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap calls btnNotThatBad once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnNotThatBad();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_accept, "method 'accept'");
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.accept();
      }
    });
  }

  /**
   * The order matters: fields and listeners are cleared while target is still held, and target is
   * nulled last.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etComment = null;
    target.tvDate = null;
    target.tvFrom = null;
    target.ivOrderStatus = null;
    target.tvTitle = null;
    target.ivIcon = null;

    btnNotThatBadView.setOnClickListener(null);
    btnNotThatBadView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;

    this.target = null;
  }
}
