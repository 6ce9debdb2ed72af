/*
 * Connects LicenseAgreementActivity's fields to its layout. The constructor looks up the web view
 * and progress bar under the given view and reads the URL string from resources. unbind later
 * drops the view references.
 */
package ua.com.renritra.lib.features.shared;

import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class LicenseAgreementActivity_ViewBinding<T extends LicenseAgreementActivity> implements Unbinder {
  protected T target;

  public LicenseAgreementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webview = Utils.findViewAs(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressBar = Utils.findViewAs(source, R.id.pb_marker, "field 'progressBar'", android.widget.ProgressBar.class);

    Resources res = source.getResources();
    target.url = res.getString(R.string.license_agreement_url);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the views are cleared; url is a plain string and stays on the activity.
    target.webview = null;
    target.progressBar = null;

    this.target = null;
  }
}
