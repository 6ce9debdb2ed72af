/*
 * Binds AboutFragment's views from a root view. The constructor finds the version TextView and the
 * two rows, and wires each row's click to the matching fragment method through a debouncing
 * listener. unbind undoes this: it clears the field, detaches both listeners and drops the target.
 * A second unbind throws, because target is already null.
 */
package ua.com.renritra.lib.features.shared;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class AboutFragment_ViewBinding<T extends AboutFragment> implements Unbinder {
  protected T target;

  private View view2131689782;

  private View view2131689781;

  public AboutFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup takes a description that ButterKnife puts in its error if the id is not
    // found under source.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_license_agreement, "method 'licenseAgreement'");
    view2131689782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.licenseAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tariffs, "method 'tariffs'");
    view2131689781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.tariffs();
      }
    });
  }

  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVersion = null;

    // Listeners are removed before the stored view references are dropped, so the rows no longer
    // point back at the fragment.
    view2131689782.setOnClickListener(null);
    view2131689782 = null;
    view2131689781.setOnClickListener(null);
    view2131689781 = null;

    this.target = null;
  }
}
