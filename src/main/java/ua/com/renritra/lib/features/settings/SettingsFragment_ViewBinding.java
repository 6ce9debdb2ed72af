/*
 * Connects a SettingsFragment to the views in its layout. The constructor looks up each required
 * view by id in the source view, casts it to the field's type and stores it on the fragment. It
 * also attaches debounced click listeners that call profile, template, language and city. unbind
 * reverses this: it nulls the view fields, removes the four listeners and drops the target, so a
 * second unbind throws. Each clickable view is also kept in a private field so its listener can be
 * removed, including ll_city, which has no field on the fragment.
 */
package ua.com.renritra.lib.features.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class SettingsFragment_ViewBinding<T extends SettingsFragment> implements Unbinder {
  /**
   * A null value here marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View view2131689944;

  private View view2131689952;

  private View view2131689949;

  private View view2131689947;

  public SettingsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field and method that needed the view, so the error says what is missing.
    view = Utils.findRequiredView(source, R.id.ll_profile, "field 'llProfileContainer' and method 'profile'");
    // castView throws with the field name if the found view is not a LinearLayout.
    target.llProfileContainer = Utils.castView(view, R.id.ll_profile, "field 'llProfileContainer'", LinearLayout.class);
    view2131689944 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // profile only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profile();
      }
    });
    target.tvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'tvProfileName'", TextView.class);
    // Bound as a plain View because no cast type is requested.
    target.vProfileDivider = Utils.findRequiredView(source, R.id.v_profile_divider, "field 'vProfileDivider'");
    target.tvCityTitle = Utils.findRequiredViewAsType(source, R.id.tv_city_title, "field 'tvCityTitle'", TextView.class);
    target.tvLanguageTitle = Utils.findRequiredViewAsType(source, R.id.tv_language_title, "field 'tvLanguageTitle'", TextView.class);
    target.cbLocation = Utils.findRequiredViewAsType(source, R.id.cb_location, "field 'cbLocation'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_display_template, "field 'tvDisplayTemplate' and method 'template'");
    target.tvDisplayTemplate = Utils.castView(view, R.id.tv_display_template, "field 'tvDisplayTemplate'", TextView.class);
    view2131689952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.template();
      }
    });
    target.cbDisplayTemplate = Utils.findRequiredViewAsType(source, R.id.cb_display_template, "field 'cbDisplayTemplate'", CheckBox.class);
    target.tvDisplayTemplateDesc = Utils.findRequiredViewAsType(source, R.id.tv_display_template_desc, "field 'tvDisplayTemplateDesc'", TextView.class);
    target.llDisplayEvents = Utils.findRequiredViewAsType(source, R.id.ll_display_events, "field 'llDisplayEvents'", LinearLayout.class);
    target.cbDisplayEvents = Utils.findRequiredViewAsType(source, R.id.cb_display_events, "field 'cbDisplayEvents'", CheckBox.class);
    target.vDisplayEventsDivider = Utils.findRequiredView(source, R.id.v_display_events_divider, "field 'vDisplayEventsDivider'");
    view = Utils.findRequiredView(source, R.id.ll_language, "field 'llLanguage' and method 'language'");
    target.llLanguage = Utils.castView(view, R.id.ll_language, "field 'llLanguage'", LinearLayout.class);
    view2131689949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.language();
      }
    });
    // ll_city is bound only for its click handler. No fragment field receives it, so
    // view2131689947 is its only reference for unbind.
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'city'");
    view2131689947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.city();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before it can reach the already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields releases the fragment's references to the layout's views.
    target.llProfileContainer = null;
    target.tvProfileName = null;
    target.vProfileDivider = null;
    target.tvCityTitle = null;
    target.tvLanguageTitle = null;
    target.cbLocation = null;
    target.tvDisplayTemplate = null;
    target.cbDisplayTemplate = null;
    target.tvDisplayTemplateDesc = null;
    target.llDisplayEvents = null;
    target.cbDisplayEvents = null;
    target.vDisplayEventsDivider = null;
    target.llLanguage = null;

    // The listeners are removed before the references are dropped. Each anonymous listener
    // captures target, so leaving it attached would keep the fragment reachable from the view.
    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689952.setOnClickListener(null);
    view2131689952 = null;
    view2131689949.setOnClickListener(null);
    view2131689949 = null;
    view2131689947.setOnClickListener(null);
    view2131689947 = null;

    // Nulling target last makes any later unbind hit the IllegalStateException above.
    this.target = null;
  }
}
