/*
 * Binds a notifications fragment's list and refresh container from an inflated layout and resolves
 * a gray color with the context's theme, then clears the view references on unbind. A binding can
 * be unbound only once, because the second call finds the target already cleared.
 */
package ua.com.renritra.lib.features.notifications;

import android.content.Context;
import android.content.res.Resources;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class NotificationsFragment_ViewBinding<T extends NotificationsFragment> implements Unbinder {
  protected T target;

  public NotificationsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvNotifications = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvNotifications'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The gray color is read once at bind time; unbind resets only the two view fields and leaves
    // this value on the fragment.
    target.gray = res.getColor(R.color.gray_dark_all, context.getTheme());
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvNotifications = null;
    target.swipeContainer = null;

    this.target = null;
  }
}
