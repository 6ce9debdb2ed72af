/*
 * Looks up AuthActivity's views and strings in the given view tree and assigns them to its fields
 * at construction. unbind() later clears the view references.
 */
package ua.com.renritra.lib.features.authentication;

import android.content.res.Resources;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class AuthActivity_ViewBinding<T extends AuthActivity> implements Unbinder {
  protected T target;

  /**
   * The required lookups throw an exception naming the field when an id is missing or its view has
   * the wrong type. A layout without one of these views therefore fails here instead of leaving a
   * null field.
   */
  public AuthActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.vLogoTopMargin = Utils.findRequiredView(source, R.id.v_logo_top_margin, "field 'vLogoTopMargin'");
    target.vLogoBottomMargin = Utils.findRequiredView(source, R.id.v_logo_bottom_margin, "field 'vLogoBottomMargin'");
    target.flExtraAuth = Utils.findRequiredViewAsType(source, R.id.fl_extra_auth, "field 'flExtraAuth'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    // The strings are read once from the source view's resources. unbind() does not clear them.
    Resources res = source.getResources();
    target.strAuthSignIn = res.getString(R.string.auth_sign_in);
    target.strAuthSignUp = res.getString(R.string.auth_sign_up);
  }

  /**
   * A second unbind throws, because the first call sets target to null. The binding cannot be
   * reused after it is cleared.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.ivLogo = null;
    target.vLogoTopMargin = null;
    target.vLogoBottomMargin = null;
    target.flExtraAuth = null;
    target.tabLayout = null;
    target.pager = null;
    target.fragmentContainer = null;
    target.toolbar = null;

    this.target = null;
  }
}
