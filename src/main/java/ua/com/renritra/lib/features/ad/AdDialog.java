/*
 * Shows an ad web page in a dialog that can't be cancelled, and reports the ad's uid through
 * `onDialogResult` when OK is pressed. `getInstance` stores the whole `Ad` in the arguments and
 * inflates the layout right away, starting the page load before the dialog is shown.
 * `onCreateView` reuses that view and inflates again only when none exists. Load progress goes
 * into `loadPageSubject`: `false` when loading starts, then `true` when the page finishes or
 * `null` on an HTTP error. The `true` and `null` values are sent only on the preloading path from
 * `getInstance`.
 */
package ua.com.renritra.lib.features.ad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import java.io.Serializable;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.adr;
import ua.com.evrivel.internal.ajq;
import ua.com.evrivel.internal.ajr;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.DialogAction;
import ua.com.renritra.lib.network.model_json.Ad;

public class AdDialog extends BaseDialogFragment {

    /**
     * The key name says uid, but the value stored under it is the whole serializable `Ad`.
     */
    private static final String AD_UID = "AD_UID";

    private String uid;
    public WebView wvAd;
    public Button btnOk;
    private View dialogView;
    /**
     * A single object serves as both the writer (`getLoadPageObserver`) and the source for
     * `getLoadPageObservable`, so load events pushed here reach subscribers of the latter.
     */
    private final ajr<Boolean> loadPageSubject = ajr.m();

    public static AdDialog getInstance(Serializable dialogId, LayoutInflater layoutInflater, Ad ad) {
        Bundle bundle = BaseDialogFragment.getBundleWithId(dialogId);
        bundle.putSerializable(AD_UID, ad);
        final AdDialog fragment = new AdDialog();
        // Preloading with `asyncLoad` true happens before `setArguments`; `preLoadWebView` takes
        // the `Ad` directly and never reads the arguments.
        fragment.preLoadWebView(layoutInflater, ad, true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is made non-cancelable, so pressing OK is the dialog's own path to a result.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When no preloaded view exists, it is inflated from the `Ad` in the arguments with
        // `asyncLoad` false, so only the initial `false` is emitted on this path.
        if (dialogView == null)
            preLoadWebView(inflater, (Ad) getArguments().getSerializable(AD_UID), false);
        return dialogView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();

        if (dialogView == null) {
            wvAd = (WebView) dialogView.findViewById(R.id.wv_ad);
            wvAd.loadUrl(((Ad) bundle.getSerializable(AD_UID)).getHref());
            btnOk = (Button) dialogView.findViewById(R.id.btn_ok);
        }

        // The listener is attached to the `btnOk` that `preLoadWebView` found in `dialogView`.
        setViewListeners();
    }

    @Override
    protected void setViewListeners() {
        super.setViewListeners();

        //noinspection ConstantConditions
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnOkPressed();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ad;
    }

    @Override
    protected void fillViews(Bundle bundle) {
        super.fillViews(bundle);
        // `uid` is read only here, so `btnOkPressed` sends null until `fillViews` has run.
        uid = ((Ad) bundle.getSerializable(AD_UID)).getUid();
    }

    public void btnOkPressed() {
        // The result pairs this dialog's id with the ad uid.
        onDialogResult(dialogId, new DialogAction(uid));
    }

    public void preLoadWebView(LayoutInflater layoutInflater, Ad ad, final boolean asyncLoad) {
        // The view is inflated with a null parent because it may be built before any container
        // exists.
        dialogView = layoutInflater.inflate(getLayoutId(), null);
        wvAd = (WebView) dialogView.findViewById(R.id.wv_ad);
        btnOk = (Button) dialogView.findViewById(R.id.btn_ok);
        // The client is installed before `loadUrl`, so the finish and error callbacks are in place
        // for this load.
        wvAd.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (asyncLoad) getLoadPageObserver().onNext(true);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // WebView reports HTTP errors for any resource the page requests, not just the
                // main document, so one page load can push several `null` values.
                if (asyncLoad) getLoadPageObserver().onNext(null);
            }
        });
        // This `false` is pushed on every call, whatever the value of `asyncLoad`.
        getLoadPageObserver().onNext(false);
        wvAd.loadUrl(ad.getHref());
    }

    public adq<Boolean> getLoadPageObservable() {
        return loadPageSubject
                .f()
                .b(ajq.c());
    }

    public adr<Boolean> getLoadPageObserver() {
        return loadPageSubject;
    }
}
