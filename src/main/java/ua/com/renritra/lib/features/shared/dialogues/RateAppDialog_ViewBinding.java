/*
 * Binds the three buttons of RateAppDialog: each is looked up once, cast to Button, stored on the
 * dialog and wired to its handler (rate, rateNoThx or rateLater). The binding keeps its own
 * references to the clicked views, so unbind can detach the listeners after clearing the dialog's
 * fields.
 */
package ua.com.renritra.lib.features.shared.dialogues;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class RateAppDialog_ViewBinding<T extends RateAppDialog> implements Unbinder {
  protected T target;

  private View rateClickView;
  private View rateNoThxClickView;
  private View rateLaterClickView;

  public RateAppDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View inject;
    // The description names both the field and the method, so an error for a missing view mentions
    // both uses; castView then fails if the view is not a Button.
    inject = Utils.findRequiredView(source, R.id.btn_rate, "field 'btnRate' and method 'rate'");
    target.btnRate = Utils.castView(inject, R.id.btn_rate, "field 'btnRate'", Button.class);
    rateClickView = inject;
    // Debouncing drops extra taps that arrive before the listener re-enables, so a double tap does
    // not run rate twice.
    inject.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rate();
      }
    });

    inject = Utils.findRequiredView(source, R.id.btn_rate_no_thx, "field 'btnRateNoThx' and method 'rateNoThx'");
    target.btnRateNoThx = Utils.castView(inject, R.id.btn_rate_no_thx, "field 'btnRateNoThx'", Button.class);
    rateNoThxClickView = inject;
    inject.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateNoThx();
      }
    });

    inject = Utils.findRequiredView(source, R.id.btn_rate_later, "field 'btnRateLater' and method 'rateLater'");
    target.btnRateLater = Utils.castView(inject, R.id.btn_rate_later, "field 'btnRateLater'", Button.class);
    rateLaterClickView = inject;
    inject.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateLater();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnRate = null;
    target.btnRateNoThx = null;
    target.btnRateLater = null;

    rateClickView.setOnClickListener(null);
    rateClickView = null;
    rateNoThxClickView.setOnClickListener(null);
    rateNoThxClickView = null;
    rateLaterClickView.setOnClickListener(null);
    rateLaterClickView = null;

    this.target = null;
  }
}
