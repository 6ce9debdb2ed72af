/*
 * Asks the user to rate the app with three choices, and each choice is recorded with TrackerCase
 * before the dialog dismisses. The use-case, tracker and preference fields are filled by injection
 * in onActivityCreated, so the click handlers rely on that call having run. Rate and no-thanks set
 * the don't-show preference, while later clears the usage data instead.
 */
package ua.com.renritra.lib.features.shared.dialogues;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;

import ua.com.evrivel.internal.Preference;
import ua.com.evrivel.internal.pj;
import ua.com.renritra.lib.App;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.Navigator;
import ua.com.renritra.lib.ga.TrackerCase;

public class RateAppDialog extends BaseDialogFragment {

    RateAppCase rateAppCase;

    Preference<Boolean> preferredNotToShowDialog;

    TrackerCase trackerCase;

    @BindView(R.id.btn_rate)
    Button btnRate;
    @BindView(R.id.btn_rate_no_thx)
    Button btnRateNoThx;
    @BindView(R.id.btn_rate_later)
    Button btnRateLater;

    private String appMarketLink;

    public static RateAppDialog getInstance(Serializable id) {
        Bundle args = getBundleWithId(id);
        RateAppDialog dialog = new RateAppDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rate_app;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.RateDialogTheme);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fills rateAppCase, trackerCase and preferredNotToShowDialog; until this runs, those
        // fields are null.
        App.getAppComponent(pj.f()).inject(this);
    }

    @OnClick(R.id.btn_rate)
    void rate() {
        Navigator.toPlayMarket(getContext());
        preferredNotToShowDialog.set(true);
        trackerCase.rateAppSuccess();
        // dismissAllowingStateLoss avoids the IllegalStateException that plain dismiss throws once
        // the host has saved its state, for example when the tap lands as the activity stops.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.btn_rate_no_thx)
    void rateNoThx() {
        preferredNotToShowDialog.set(true);
        trackerCase.rateAppDismiss();
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.btn_rate_later)
    void rateLater() {
        // Leaves the don't-show preference untouched, so only the usage data is reset.
        rateAppCase.rateLater();
        trackerCase.rateAppCancel();
        dismissAllowingStateLoss();
    }
}
