/*
 * Hosts the profile settings screen. When the base class asks for injection, it builds the
 * authentication dependency component and exposes it to child fragments through getComponent. It
 * also places a ProfileSettingsFragment into the fragment container of its layout.
 */
package ua.com.renritra.lib.features.profile;

import android.os.Bundle;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.dagger.HasComponent;
import ua.com.renritra.lib.features.authentication.AuthenticationComponent;
import ua.com.renritra.lib.features.authentication.DaggerAuthenticationComponent;
import ua.com.renritra.lib.features.shared.BaseActivity;
import ua.com.renritra.lib.features.shared.misc.FragmentNavigationHelper;

public class ProfileSettingsActivity extends BaseActivity implements HasComponent<AuthenticationComponent> {

    private AuthenticationComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null saved state means the framework is restoring the fragment already in the
        // container, so adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            showSettings();
        }
    }

    private void showSettings() {
        FragmentNavigationHelper.replace(this, R.id.fragment_container, new ProfileSettingsFragment());
    }

    @Override
    protected void initializeInjector() {
        component = DaggerAuthenticationComponent.builder()
                .appComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_container_acitivity;
    }

    @Override
    public AuthenticationComponent getComponent() {
        return component;
    }
}
