/*
 * Shows the navigation menu as a list. When the view is created it checks whether the user is
 * authorized, builds the entry list for that state, and passes clicks to the hosting activity
 * through MainNavigator. The user kind is computed once per view and used both for the adapter's
 * layout choice and for each click report. A later login change therefore shows only after the
 * view is created again.
 */
package ua.com.renritra.lib.features.main;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import java.util.ArrayList;

import javax.inject.Inject;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;

public class MenuFragment extends BaseFragment {
    /**
     * Shared starting list. getMenuItems copies it before adding or removing entries, so this
     * class never changes it.
     */
    public static ArrayList<MainFragmentWrapper> commonMenu = new ArrayList<MainFragmentWrapper>() {{
        add(MainFragmentWrapper.Order);
        add(MainFragmentWrapper.History);
        add(MainFragmentWrapper.Notifications);
        add(MainFragmentWrapper.Promocodes);
        add(MainFragmentWrapper.Cards);
        add(MainFragmentWrapper.Addresses);
        add(MainFragmentWrapper.Settings);
        add(MainFragmentWrapper.About);
        add(MainFragmentWrapper.WriteDev);
        add(MainFragmentWrapper.CallSupport);
    }};

    @BindView(R.id.rv_navigation_menu)
    RecyclerView rvNavigationMenu;

    @Inject
    ProductCase productCase;
    @Inject
    SpecialEventsCase specialEventsCase;

    private MainNavigator mainNavigator;
    private NavMenuRecyclerListAdapter menuAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menu;
    }

    @Override
    protected int getScreenName() {
        return 0;
    }

    @Override
    protected void initializeInjector(Context appContext) {
        getComponent(MainComponent.class, appContext).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The hosting activity must implement MainNavigator, or this cast throws
        // ClassCastException.
        mainNavigator = (MainNavigator) getActivity();

        int userKind;
        if (credentialsStorage.isAuthorized()) {
            userKind = NavMenuRecyclerListAdapter.MODE_AUTHORIZED;
        } else {
            userKind = NavMenuRecyclerListAdapter.MODE_ANONYM;
        }

        menuAdapter = new NavMenuRecyclerListAdapter(new ArrayList<>(), userKind, specialEventsCase.showSpecialEvent());

        rvNavigationMenu.setAdapter(menuAdapter);
        rvNavigationMenu.setLayoutManager(new LinearLayoutManager(getContext()));

        // Items are set after the adapter is attached; setItems calls notifyDataSetChanged so they
        // are drawn.
        menuAdapter.setItems(getMenuItems());
        addScreenAliveSubscription(menuAdapter.getPositionClicks()
                .a(wrapper ->
                                mainNavigator.onMenuItemClick(wrapper, userKind),
                        throwable ->
                                handleWithToast().call(throwable)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mainNavigator = null;
    }

    /**
     * Starts from the ten common entries. Anonymous users get Enter appended, and lose Promocodes
     * and Cards when uwallet is off, giving 11 or 9 items. Authorized users lose both entries when
     * they lack card access or are corporate, giving 10 or 8 items. remove does nothing when an
     * entry is absent.
     */
    private ArrayList<MainFragmentWrapper> getMenuItems() {
        ArrayList<MainFragmentWrapper> menuItems = new ArrayList<>(commonMenu);

        if (!credentialsStorage.isAuthorized()) {
            menuItems.add(MainFragmentWrapper.Enter);
            if (!productCase.isUwalletEnabled()) {
                menuItems.remove(MainFragmentWrapper.Promocodes);
                menuItems.remove(MainFragmentWrapper.Cards);
            }
        } else {
            if (!credentialsStorage.hasCardsAccess() || credentialsStorage.isCorporate()) {
                menuItems.remove(MainFragmentWrapper.Promocodes);
                menuItems.remove(MainFragmentWrapper.Cards);
            }
        }
        return menuItems;
    }
}
