package ua.com.renritra.lib.features.notifications;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import ua.com.evrivel.internal.ou;
import ua.com.renritra.lib.R;

public class NotificationsFragment_ViewBinding<T extends NotificationsFragment> implements Unbinder {
  protected T target;

  public NotificationsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvNotifications = ou.a(source, R.id.rv, "field 'rvNotifications'", RecyclerView.class);
    target.swipeContainer = ou.a(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The colour is resolved against the source view's theme, so it follows the theme in effect
    // when binding runs.
    target.gray = ou.a(res, context.getTheme(), R.color.gray_dark_all);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared here; gray is a resolved colour value and does not hold on
    // to the view hierarchy.
    target.rvNotifications = null;
    target.swipeContainer = null;

    this.target = null;
  }
}
