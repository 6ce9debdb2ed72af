/*
 * ButterKnife binding for AddCardActivity. It fills the web view, the progress bar and the URL
 * string from the inflated layout, and unbind clears the view fields once.
 */
package ua.com.renritra.lib.features.order.payment_type;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class AddCardActivity_ViewBinding<T extends AddCardActivity> implements Unbinder {
  protected T target;

  public AddCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the layout lacks the id or the view has
    // the wrong type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_marker, "field 'progressBar'", ProgressBar.class);
    target.addCardUrl = source.getResources().getString(R.string.add_card_url);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view references are cleared; addCardUrl keeps its string.
    target.webview = null;
    target.progressBar = null;

    this.target = null;
  }
}
