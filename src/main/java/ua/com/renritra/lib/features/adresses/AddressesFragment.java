/*
 * Lists the saved addresses and shows shortcuts for adding a home or work address only when that
 * kind is missing. onViewCreated wires pull-to-refresh, then builds the adapter and swipe
 * handling, and only then binds the AddressCase streams, because bindModelToUI passes the adapter
 * along and needs it already created. Tapping a row or its edit button opens the editor, the
 * delete button removes the address, and a pull reloads the list. Every one of these subscriptions
 * goes through addScreenAliveSubscription(s), and their errors are shown through handleWithToast.
 */
package ua.com.renritra.lib.features.adresses;

import android.content.Context;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.View;
import android.widget.LinearLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import ua.com.evrivel.internal.aeh;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.main.MainComponent;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.Navigator;
import ua.com.renritra.lib.features.shared.recycler_view_helpers.swipeable.SwipeOpenItemTouchHelper;
import ua.com.renritra.lib.network.model_json.Address;

public class AddressesFragment extends BaseFragment {

    @BindView(R.id.rv) RecyclerView rvAddresses;
    @BindView(R.id.swipe_container) SwipeRefreshLayout swipeContainer;
    @BindView(R.id.container_home) LinearLayout containerHome;
    @BindView(R.id.container_work) LinearLayout containerWork;
    @BindView(R.id.divider_home) View dividerHome;
    @BindView(R.id.divider_work) View dividerWork;

    @Inject AddressCase addressCase;
    private AddressesAdapter adapter;

    @Override
    protected void initializeInjector(final Context context) {
        getComponent(MainComponent.class, context).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addresses;
    }

    @Override
    protected int getScreenName() {
        return R.string.instruction_order_favorite_addresses;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setRefreshContainer();
        setAdapterWithSwipeToDismiss();
        bindModelToUI();
    }

    private void bindModelToUI() {
        addScreenAliveSubscriptions(
                addressCase.queryForAll().c(adapter),
                addressCase.hasHomeAndWork().a(pair -> {
                    // A true flag means that kind already exists, so its shortcut and divider are
                    // hidden. For example, (true, false) hides the home shortcut and shows the
                    // work one.
                    final int homeVisibility = pair.first ? View.GONE : View.VISIBLE;
                    final int workVisibility = pair.second ? View.GONE : View.VISIBLE;
                    containerHome.setVisibility(homeVisibility);
                    containerWork.setVisibility(workVisibility);
                    dividerHome.setVisibility(homeVisibility);
                    dividerWork.setVisibility(workVisibility);
                }, e -> handleWithToast().call(e))
        );
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.container_home) void createHome() {
        Navigator.toAddAddress(getActivity(), AddressFragment.Mode.AddHome);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.container_work) void createWork() {
        Navigator.toAddAddress(getActivity(), AddressFragment.Mode.AddWork);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.ib_add_address) void addAddress() {
        Navigator.toAddAddress(getActivity(), AddressFragment.Mode.AddAddress);
    }

    private void setAdapterWithSwipeToDismiss() {
        // The item-click and edit listeners are both this::edit, so tapping a row and tapping its
        // edit button behave the same. delete is the middle argument to match the constructor's
        // order.
        adapter = new AddressesAdapter(this::edit, this::delete, this::edit);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvAddresses.setLayoutManager(manager);
        rvAddresses.setAdapter(adapter);
        SwipeOpenItemTouchHelper.SimpleCallback simpleCallback = new SwipeOpenItemTouchHelper
                .SimpleCallback(ItemTouchHelper.START | ItemTouchHelper.END);
        SwipeOpenItemTouchHelper itemTouchHelper = new SwipeOpenItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(rvAddresses);
    }

    final void edit(final Address address) {
        // Only the address id is passed on, so the edit screen works from the id rather than from
        // this Address instance.
        Navigator.toEditAddress(getActivity(), address.getId());
    }

    private void setRefreshContainer() {
        swipeContainer.setColorSchemeResources(R.color.gray_dark_all);
        // Each pull registers a new load subscription. swipeContainer is passed to
        // schedulersAndFragmentAliveAndRefresh along with it.
        swipeContainer.setOnRefreshListener(() ->
                addScreenAliveSubscription(
                        addressCase.load()
                                .a(schedulersAndFragmentAliveAndRefresh(swipeContainer))
                                .a(aeh.a(), e -> handleWithToast().call(e))
                )
        );
    }

    final void delete(final Address address) {
        // Runs through the same pipeline as the pull-to-refresh load. This method never edits the
        // adapter's list itself, so the row changes only when the list stream passed to the
        // adapter delivers again.
        addScreenAliveSubscription(
                addressCase.delete(address)
                        .a(schedulersAndFragmentAliveAndRefresh(swipeContainer))
                        .a(aeh.a(), e -> handleWithToast().call(e))
        );
    }
}
