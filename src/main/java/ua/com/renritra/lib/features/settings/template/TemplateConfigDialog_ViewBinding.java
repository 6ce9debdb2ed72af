/*
 * Connects TemplateConfigDialog to its layout: the constructor finds each view by id in source,
 * stores it in the dialog's matching field and wires the accept button to accept. unbind undoes
 * this by clearing those fields and the click listener, and may be called only once per binding.
 */
package ua.com.renritra.lib.features.settings.template;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class TemplateConfigDialog_ViewBinding<T extends TemplateConfigDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View ivAccept;

  public TemplateConfigDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the view is missing or of
    // another type, so the layout must contain every listed id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.rvCarTypes = Utils.findRequiredViewAsType(source, R.id.rv_car_types, "field 'rvCarTypes'", RecyclerView.class);
    target.cbPartners = Utils.findRequiredViewAsType(source, R.id.cb_partners, "field 'cbPartners'", CheckBox.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.cbAnimal = Utils.findRequiredViewAsType(source, R.id.cb_animal, "field 'cbAnimal'", CheckBox.class);
    target.cbConditioner = Utils.findRequiredViewAsType(source, R.id.cb_conditioner, "field 'cbConditioner'", CheckBox.class);
    target.cbEnglSpeaker = Utils.findRequiredViewAsType(source, R.id.cb_engl_speaker, "field 'cbEnglSpeaker'", CheckBox.class);
    target.cbNonSmoking = Utils.findRequiredViewAsType(source, R.id.cb_non_smoking, "field 'cbNonSmoking'", CheckBox.class);
    target.cbSmoking = Utils.findRequiredViewAsType(source, R.id.cb_smoking, "field 'cbSmoking'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_accept, "method 'accept'");
    ivAccept = view;
    // The debouncing listener collapses rapid repeated taps on the accept view into a single call
    // to accept.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.accept();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second call throws here instead of touching the dialog
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivIcon = null;
    target.rvCarTypes = null;
    target.cbPartners = null;
    target.cbCheck = null;
    target.cbAnimal = null;
    target.cbConditioner = null;
    target.cbEnglSpeaker = null;
    target.cbNonSmoking = null;
    target.cbSmoking = null;

    // Removing the listener drops the accept view's reference to the dialog through this binding.
    ivAccept.setOnClickListener(null);
    ivAccept = null;

    this.target = null;
  }
}
