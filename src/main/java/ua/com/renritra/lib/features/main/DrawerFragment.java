/*
 * Shows the navigation drawer: a header line with the user's name or an anonymous label plus city
 * and country, and a nested container holding MenuFragment or ProfilesFragment depending on the
 * cb_profiles checkbox. Its fields come from MainComponent in initializeInjector, and the header
 * is rebuilt on every resume.
 */
package ua.com.renritra.lib.features.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.profile.ProfilesFragment;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.misc.FragmentNavigationHelper;

public class DrawerFragment extends BaseFragment {

    /**
     * Package-private so DrawerFragment_MembersInjector can assign it; null until injection runs.
     */
    CountryCase countryCase;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    private MainNavigator mainNavigator;

    @Override
    protected void initializeInjector(Context context) {
        getComponent(MainComponent.class, context).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_drawer;
    }

    @Override
    protected int getScreenName() {
        return 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hosting activity must implement MainNavigator, or this cast throws
        // ClassCastException.
        mainNavigator = (MainNavigator) getActivity();
        // Only on first creation; after recreation the child restored by the fragment manager is
        // kept rather than replaced by a new MenuFragment.
        if (savedInstanceState == null) {
            FragmentNavigationHelper.replaceNested(this, R.id.fragment_container, new MenuFragment());
        }
    }

    @Override
    public void onResume() {
        // Runs before super.onResume, using the inherited credentialsStorage and the injected
        // countryCase.
        setUserDesc();
        super.onResume();
    }

    @OnCheckedChanged(R.id.cb_profiles)
    void showProfiles(boolean checked) {
        if (checked) {
            FragmentNavigationHelper.replaceNested(this, R.id.fragment_container, new ProfilesFragment());
        } else {
            FragmentNavigationHelper.replaceNested(this, R.id.fragment_container, new MenuFragment());
        }
    }

    private void setUserDesc() {
        // Arguments in order: the authorized user's direct name or the anonym string, then city
        // and country, both looked up from the same stored city id.
        tvUserInfo.setText(
                String.format(getString(R.string.main_menu_user_info_format),
                        credentialsStorage.isAuthorized() ? credentialsStorage.getDirectName() : getString(R.string.main_menu_user_anonym),
                        countryCase.getCityName(credentialsStorage.getCityId()),
                        countryCase.getCountryNameByCity(credentialsStorage.getCityId())));
    }
}
