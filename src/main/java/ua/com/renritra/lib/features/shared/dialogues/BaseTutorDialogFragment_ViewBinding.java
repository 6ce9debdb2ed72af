/*
 * Binds the tutor dialog's views to its fields. The pager, the prev image button and the next
 * button are looked up in the source view and cast to their types. Prev and next get debounced
 * click listeners that call target.prev and target.next, and the two button labels are read from
 * resources. unbind nulls the view fields and detaches the listeners, while the string fields keep
 * their values.
 */
package ua.com.renritra.lib.features.shared.dialogues;

import android.content.res.Resources;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.com.renritra.lib.R;

public class BaseTutorDialogFragment_ViewBinding<T extends BaseTutorDialogFragment> implements Unbinder {
  protected T target;

  private View ibPrevView;

  private View btnNextView;

  public BaseTutorDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or the view
    // has a different type.
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ib_prev, "field 'tvPrev' and method 'prev'");
    target.tvPrev = Utils.castView(view, R.id.ib_prev, "field 'tvPrev'", ImageButton.class);
    ibPrevView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not move two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prev();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });

    Resources res = source.getResources();
    // Strings are resolved once here, at bind time, from the source view's resources.
    target.nextOne = res.getString(R.string.all_next);
    target.finishIt = res.getString(R.string.instruction_address_ok_thanks);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call clears the target reference at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpContainer = null;
    target.tvPrev = null;
    target.btnNext = null;

    ibPrevView.setOnClickListener(null);
    ibPrevView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
