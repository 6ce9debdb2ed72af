/*
 * Shows the stored profiles in a vertical list and lets the user switch to one of them. After the
 * view is created, it builds the adapter with two callbacks, attaches it to the RecyclerView and
 * subscribes the adapter to the profile list from profileCase. That field is filled by
 * initializeInjector, which has to run before onViewCreated. Tapping a profile whose email differs
 * from the stored one calls switchProfile and then opens the load screen; the adapter's second
 * callback opens the auth screen.
 */
package ua.com.renritra.lib.features.profile;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import javax.inject.Inject;

import butterknife.BindView;

import ua.com.evrivel.internal.adq;
import ua.com.renritra.lib.App;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.authentication.DaggerAuthenticationComponent;
import ua.com.renritra.lib.features.main.UiProfile;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.Navigator;
import ua.com.renritra.lib.features.shared.utils.RxPretty;

public class ProfilesFragment extends BaseFragment {

    @BindView(R.id.rv_profiles)
    RecyclerView rvProfiles;

    @Inject
    ProfileCase profileCase;

    private ProfilesAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profiles;
    }

    @Override
    protected void initializeInjector(Context context) {
        // Fills the @Inject field profileCase through an authentication component built on top of
        // the app component.
        DaggerAuthenticationComponent.builder()
                .appComponent(App.getAppComponent(getContext()))
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ProfilesAdapter(p -> {
            UiProfile profile = (UiProfile) p;
            // The chain starts from whether the tapped email differs from the email held by the
            // inherited credentialsStorage, and the profile's email must be non-null or equals
            // throws. The chain is tied to the screen through addScreenAliveSubscription. Its last
            // call takes one lambda that opens the load screen and one that passes its argument to
            // handleWithToast.
            addScreenAliveSubscription(
                    adq.a(Boolean.valueOf(!profile.getEmail().equals(credentialsStorage.getEmail())))
                            .c((b) -> RxPretty.isTrue((Boolean) b))
                            .d(b -> profileCase.switchProfile(profile.getEmail())
                                    .a(schedulersAndLoadingAndFragmentAlive()))
                            .a(__ -> Navigator.toLoad(getActivity()),
                                    __ -> handleWithToast().call(__)));

        }, () -> Navigator.toAuth(getActivity(), false));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvProfiles.setLayoutManager(layoutManager);
        rvProfiles.setAdapter(adapter);
        // The adapter itself is passed as the first handler of the query, so rows come straight
        // from queryAllForUi. The application context is given instead of the fragment's own.
        addScreenAliveSubscription(
                profileCase.queryAllForUi(getContext().getApplicationContext(),
                        true).a(adapter, __ -> {
                    handleWithToast().call(__);
                }));
    }

    @Override
    protected int getScreenName() {
        return 0;
    }
}
