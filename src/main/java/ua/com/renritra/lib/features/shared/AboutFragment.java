/*
 * Shows an about screen. Once the view exists, it fills the version label from the injected
 * SettingsCase, and its two clickable rows pass navigation to Navigator with the host activity.
 * Injection goes through initializeInjector, which builds a settings component on top of the
 * app-wide component. The version text in onViewCreated relies on settingsCase having been
 * injected by then.
 */
package ua.com.renritra.lib.features.shared;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import ua.com.renritra.lib.App;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.settings.DaggerSettingsComponent;
import ua.com.renritra.lib.features.settings.SettingsCase;

public class AboutFragment extends BaseFragment {

    @Inject SettingsCase settingsCase;

    @BindView(R.id.tv_version) TextView tvVersion;

    @Override
    protected int getScreenName() {
        return R.string.about_fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initializeInjector(Context context) {
        // The settings component takes the app component, so SettingsCase and whatever it needs
        // come from the app-wide graph.
        DaggerSettingsComponent.builder()
                .appComponent(App.getAppComponent(getContext()))
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvVersion.setText(settingsCase.getVersion());
    }

    @OnClick(R.id.ll_license_agreement) void licenseAgreement(){
        Navigator.toLicenseAgreement(getActivity());
    }

    @OnClick(R.id.ll_tariffs) void tariffs(){
        Navigator.toTariffs(getActivity());
    }

}
