/*
 * Binds RouteSelectionActivity's views from a source view. It finds the accept and action image
 * views, casts them, and wires their clicks to onAcceptClick and onOptionClick, then looks up the
 * toolbar and the fragment container. unbind reverses this by clearing the target's fields,
 * removing both click listeners and dropping the target, so it can run only once per binding.
 */
package ua.com.renritra.lib.features.order.route;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import ua.com.evrivel.internal.ViewClickListener;
import ua.com.evrivel.internal.ViewFinder;
import ua.com.renritra.lib.R;

public class RouteSelectionActivity_ViewBinding<T extends RouteSelectionActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the accept view's click listener; the next field does the same
   * for the action view.
   */
  private View view2131689641;

  private View view2131689642;

  public RouteSelectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.toolbar_accept, "field 'toolbarAccept' and method 'onAcceptClick'");
    target.toolbarAccept = ViewFinder.castView(view, R.id.toolbar_accept, "field 'toolbarAccept'", ImageView.class);
    view2131689641 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onAcceptClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.toolbar_action, "field 'toolbarAction' and method 'onOptionClick'");
    target.toolbarAction = ViewFinder.castView(view, R.id.toolbar_action, "field 'toolbarAction'", ImageView.class);
    view2131689642 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionClick();
      }
    });
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fragmentContainer = ViewFinder.findRequiredViewAsType(source, R.id.route_selection_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarAccept = null;
    target.toolbarAction = null;
    target.toolbar = null;
    target.fragmentContainer = null;

    view2131689641.setOnClickListener(null);
    view2131689641 = null;
    view2131689642.setOnClickListener(null);
    view2131689642 = null;

    this.target = null;
  }
}
