/*
 * Connects a DifferentCityDialog to its layout. The constructor finds the title, icon,
 * notification text and settings button by id. It wires debounced clicks on the settings button
 * and the accept image to settings() and accept(), and loads the notification format string from
 * resources. unbind clears the four view fields, detaches both listeners and drops the target, but
 * leaves the string field in place. A second unbind throws IllegalStateException.
 */
package ua.com.renritra.lib.features.settings.city;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class DifferentCityDialog_ViewBinding<T extends DifferentCityDialog> implements Unbinder {
  protected T target;

  private View view2131689707;

  private View view2131689784;

  public DifferentCityDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tv_diff_city_notification, "field 'tvNotification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_settings, "field 'btnSettings' and method 'settings'");
    target.btnSettings = Utils.castView(view, R.id.btn_settings, "field 'btnSettings'", Button.class);
    view2131689707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settings();
      }
    });
    // iv_accept has no field on the dialog, so view2131689784 is its only reference for detaching
    // the listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_accept, "method 'accept'");
    view2131689784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accept();
      }
    });

    // The string is read once at bind time through the source view's Resources.
    target.strNotification = source.getResources().getString(R.string.settings_different_city);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivIcon = null;
    target.tvNotification = null;
    target.btnSettings = null;

    view2131689707.setOnClickListener(null);
    view2131689707 = null;
    view2131689784.setOnClickListener(null);
    view2131689784 = null;

    this.target = null;
  }
}
