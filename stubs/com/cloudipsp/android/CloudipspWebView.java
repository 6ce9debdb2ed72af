// Stands in for the Fondy (Cloudipsp) Android SDK (com.cloudipsp:android, not served by the registry):
// the web view the SDK shows its 3-D Secure pages in; here a plain WebView.
package com.cloudipsp.android;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CloudipspWebView extends WebView {
    public CloudipspWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
