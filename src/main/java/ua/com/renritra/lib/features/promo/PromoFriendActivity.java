/*
 * Hosts PromoFriendFragment for the MyPromoCode passed in its launching intent, placing it in
 * fragment_container. It also owns the PromoComponent that the fragment injects itself from
 * through getComponent.
 */
package ua.com.renritra.lib.features.promo;

import android.content.Intent;
import android.os.Bundle;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.dagger.HasComponent;
import ua.com.renritra.lib.features.shared.BaseActivity;
import ua.com.renritra.lib.features.shared.misc.FragmentNavigationHelper;
import ua.com.renritra.lib.network.model_json.MyPromoCode;

public class PromoFriendActivity extends BaseActivity implements HasComponent<PromoComponent> {

    /**
     * Shared key: PromoFragment.runMyPromoCode writes the intent extra under it, and
     * PromoFriendFragment uses it for its arguments bundle.
     */
    public static final String EXTRA_MY_PROMO = "MY_PROMO_CODE";
    private PromoComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // With no extra, or a null value, no fragment is placed and the container stays empty.
        if (intent.hasExtra(EXTRA_MY_PROMO)) {
            MyPromoCode myPromoCode = (MyPromoCode) getIntent().getSerializableExtra(EXTRA_MY_PROMO);
            if (myPromoCode != null) {
                showSettings(myPromoCode);
            }
        }
    }

    private void showSettings(MyPromoCode myPromoCode) {
        FragmentNavigationHelper.replace(this, R.id.fragment_container, PromoFriendFragment.newInstance(myPromoCode));
    }

    @Override
    protected void initializeInjector() {
        // The component is kept in a field because getComponent hands this same instance to
        // PromoFriendFragment.
        component = DaggerPromoComponent.builder()
                .appComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_container_acitivity;
    }

    @Override
    public PromoComponent getComponent() {
        return component;
    }
}
