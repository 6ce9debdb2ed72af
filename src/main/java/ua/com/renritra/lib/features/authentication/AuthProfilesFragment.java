/*
 * Lists the stored profiles and lets the user switch to one or go on to add another account. On
 * view creation it connects an AuthProfilesAdapter to a profile query; a tap switches the profile
 * by its email and then opens the load screen through Navigator, and errors are shown as a toast.
 * The add-account button asks the hosting activity, used as an AuthNavigator, to hide this list.
 */
package ua.com.renritra.lib.features.authentication;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.profile.ProfileCase;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.Navigator;

public class AuthProfilesFragment extends BaseFragment {

  private AuthProfilesAdapter adapter;
  private AuthNavigator authNavigator;

  ProfileCase profileCase;

  @BindView(R.id.rv) RecyclerView rvProfiles;

  @Override protected void initializeInjector(Context context) {
    getComponent(AuthenticationComponent.class, context).inject(this);
  }

  @Override protected int getScreenName() {
    return 0;
  }

  @Override protected int getLayoutId() { return R.layout.fragment_auth_profiles; }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The cast throws ClassCastException if the hosting activity does not implement AuthNavigator.
    authNavigator = (AuthNavigator) getActivity();

    adapter = new AuthProfilesAdapter(
        profile -> {
          addScreenAliveSubscription(profileCase.switchProfile(profile.getEmail())
              .a(schedulersAndLoadingAndFragmentAlive())
              .a(
                  v -> Navigator.toLoad(getActivity()),
                  e -> handleWithToast().call(e)));
        });
    final LinearLayoutManager manager = new LinearLayoutManager(getContext());
    rvProfiles.setLayoutManager(manager);
    rvProfiles.setAdapter(adapter);

    // The adapter itself is the success callback, so each emitted profile list replaces the rows
    // shown.
    addScreenAliveSubscription(
        profileCase.queryAllForUi(getContext().getApplicationContext(), false)
            .a(adapter, e -> handleWithToast().call(e)));
  }

  @Override public void onDestroy() {
    super.onDestroy();
    authNavigator = null;
  }

  @OnClick(R.id.btn_add_account)
  void addAccount() {
    authNavigator.hideProfiles();
  }
}
