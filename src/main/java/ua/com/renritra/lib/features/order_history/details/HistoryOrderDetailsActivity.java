/*
 * Hosts the order-details screen. It builds its dependency component from the app component and
 * injects itself. On first creation, it places a details fragment for the order id from the
 * launching intent into the container. Fragments reach the component through getComponent.
 */
package ua.com.renritra.lib.features.order_history.details;

import android.os.Bundle;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.dagger.HasComponent;
import ua.com.renritra.lib.features.shared.BaseActivity;
import ua.com.renritra.lib.features.shared.misc.FragmentNavigationHelper;

public class HistoryOrderDetailsActivity extends BaseActivity
        implements HasComponent<HistoryOrderDetailsComponent> {
    public static final String ORDER_ID_KEY = "ORDER_ID_KEY";

    private HistoryOrderDetailsComponent component;

    @Override
    protected void initializeInjector() {
        component = DaggerHistoryOrderDetailsComponent.builder()
                                                      .appComponent(getAppComponent())
                                                      .build();
        component.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_container_acitivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras holding ORDER_ID_KEY. The id is read even on
        // recreation, but it is used only when there is no saved state.
        String orderId = getIntent().getExtras().getString(ORDER_ID_KEY);
        // Skipped after recreation, because the fragment manager restores the fragment that was
        // already placed.
        if (savedInstanceState == null) {
            showOrderDetails(orderId);
        }
    }

    private void showOrderDetails(String orderId) {
        FragmentNavigationHelper.replace(this, R.id.fragment_container,
                        new HistoryOrderDetailsFragmentBuilder(orderId).build());
    }

    @Override
    public HistoryOrderDetailsComponent getComponent() {
        return component;
    }
}
