/*
 * Shows the user's order history as a pull-to-refresh list that pages in more orders on scroll and
 * has swipeable rows. onViewCreated sets up the refresh container, the adapter and the scroll
 * listener, then subscribes the adapter to locally stored orders, and may show a two-page
 * tutorial. onStart runs historyCase.loadIfNotified and onResume may ask the user to rate the last
 * order. Row actions open child dialogs tagged with a DialogID. Their results come back to
 * onDialogResult, which reads the order from the adapter at the position the dialog carried.
 */
package ua.com.renritra.lib.features.order_history;

import android.content.Context;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import java.io.Serializable;
import java.util.ArrayList;

import ua.com.evrivel.internal.aeb;
import ua.com.evrivel.internal.aeh;
import rx.functions.Action0;
import rx.functions.Action1;
import ua.com.evrivel.internal.aeg;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.features.main.MainComponent;
import ua.com.renritra.lib.features.main.MainNavigator;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order_history.black_list.BlackListDialog;
import ua.com.renritra.lib.features.rate_order.DialogRateOrder;
import ua.com.renritra.lib.features.rate_order.Rate;
import ua.com.renritra.lib.features.rate_order.RateOrderCase;
import ua.com.renritra.lib.features.rate_order.RateOrderDialog;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.Navigator;
import ua.com.renritra.lib.features.shared.dialogues.BaseTutorDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.ContainDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.DialogAction;
import ua.com.renritra.lib.features.shared.dialogues.InfoDialog;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.features.shared.recycler_view_helpers.EndlessRecyclerViewScrollListener;
import ua.com.renritra.lib.features.shared.recycler_view_helpers.swipeable.SwipeOpenItemTouchHelper;
import ua.com.renritra.lib.logs.Logr;
import ua.com.renritra.lib.network.model_json.Order;
import ua.com.renritra.lib.network.model_json.Orders;

/**
 * Child dialogs are shown through getChildFragmentManager() and tagged with a DialogID name.
 * onDialogResult, implemented for ContainDialogFragment, switches on that DialogID to act on the
 * result.
 */
public class HistoryOrdersFragment extends BaseFragment implements ContainDialogFragment {
    @BindView
    RecyclerView rvHistoryOrders;
    @BindView
    SwipeRefreshLayout swipeContainer;
    /**
     * These five fields are never assigned in this class; they must be set by the component
     * injection in initializeInjector before onViewCreated uses them.
     */
    OrderModel orderModel;
    OrderCase orderCase;
    HistoryCase historyCase;
    RateOrderCase rateOrderCase;
    ApplicationUsageStorage usageStorage;
    /**
     * Taken from the host activity in onViewCreated and set to null in onDestroy. The Return and
     * Repeat actions use it to switch to the order screen.
     */
    private MainNavigator mainNavigator;
    /**
     * Reset after a successful pull-to-refresh and updated after a successful delete, so paging
     * stays in step with the list.
     */
    private EndlessRecyclerViewScrollListener endlessScrollListener;
    /**
     * Filled only by the queryAll subscription in bindListToLocalData. Dialog results look up
     * orders in it by adapter position.
     */
    private HistoryOrdersAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view_with_refresh_container;
    }

    @Override
    protected void initializeInjector(Context context) {
        getComponent(MainComponent.class, context).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast throws ClassCastException if the host activity does not implement
        // MainNavigator.
        mainNavigator = (MainNavigator) getActivity();
        setRefreshContainer();
        // Must run before bindListToLocalData, which passes the adapter to the queryAll
        // subscription; in the other order that subscription would get a null adapter.
        setAdapterWithEndlessScrollAndSwipeToDismiss();
        bindListToLocalData();

        // The tutorial keeps showing on each view creation until the Tutor dialog returns DONE,
        // which clears this flag in onDialogResult.
        if (usageStorage.isShowInstructionHistory()) {
            // The layouts are added in this order, so screen_tutor_history_01 comes before
            // screen_tutor_history_02.
            ArrayList<Integer> layouts = new ArrayList<Integer>() {
                {
                    add(R.layout.screen_tutor_history_01);
                    add(R.layout.screen_tutor_history_02);
                }
            };

            BaseTutorDialogFragment.getInstance(DialogID.Tutor, layouts)
                    .show(getChildFragmentManager(), DialogID.Tutor.name());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The Action0 given to loadIfNotified turns the spinner on. Both the Action1 chained after
        // it and the error handler turn it off, so a failed load does not leave the spinner
        // running.
        addScreenVisibleSubscription(
                historyCase.loadIfNotified(new Action0() {
                    @Override
                    public void call() {
                        swipeContainer.setRefreshing(true);
                    }
                })
                        .a(aeb.a())
                        .a(fragmentAlive())
                        .b(new Action1() {
                            @Override
                            public void call(Object orders) {
                                swipeContainer.setRefreshing(false);
                            }
                        })
                        .a(aeh.a(), new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                swipeContainer.setRefreshing(false);
                                // The spinner is cleared before the error toast is shown.
                                handleWithToast().call(throwable);
                            }
                        })
        );
    }

    @Override
    public void onResume() {
        super.onResume();

        rateLastOrder();
    }

    private void rateLastOrder() {
        // Only authorized users are asked to rate; otherwise no subscription is made.
        if (credentialsStorage.isAuthorized()) {
            // Rate last order
            addUiSubscription(rateOrderCase.shouldRateLastOrder().c(new Action1<Order>() {
                @Override
                public void call(Order order) {
                    try {
                        // Position 0 is a placeholder. The RateLastOrder result is read as a Pair
                        // with a String second element, and rateLastOrder(rate) needs neither that
                        // value nor the order.
                        RateOrderDialog.getInstance(DialogID.RateLastOrder, new DialogRateOrder(order, 0, getContext()))
                                .show(getChildFragmentManager(), DialogID.RateLastOrder.name());
                    } catch (IllegalStateException e) {
                        Logr.e(e);
                    }
                }
            }));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mainNavigator = null;
    }

    private void setRefreshContainer() {
        swipeContainer.setColorSchemeResources(R.color.gray_dark_all);
        // A pull-to-refresh reloads the history from the start.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.b() {
            @Override
            public void onRefresh() {
                addScreenVisibleSubscription(
                        historyCase.load()
                                .a(schedulersAndFragmentAliveAndRefresh(swipeContainer))
                                .a(new Action1<Orders>() {
                                    @Override
                                    public void call(Orders orders) {
                                        // The scroll listener is reset only after the first page
                                        // loads successfully, so paging counts start over from the
                                        // refreshed list. After a failure the old paging state is
                                        // kept.
                                        endlessScrollListener.reset();
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable e) {
                                        handleWithToast().call(e);
                                    }
                                })
                );
            }
        });
    }

    private void setAdapterWithEndlessScrollAndSwipeToDismiss() {
        // Three callbacks: one with the order and its adapter position opens the action sheet, one
        // opens details and one deletes.
        adapter = new HistoryOrdersAdapter(getContext(),
                new aeg<Order, Integer>() {
                    @Override
                    public void call(Order order, Integer position) {
                        showBottomSheetMenu(order, position);
                    }
                },
                new Action1<Order>() {
                    @Override
                    public void call(Order order) {
                        orderDetailsClick(order);
                    }
                },
                new Action1<Order>() {
                    @Override
                    public void call(Order order) {
                        delete(order);
                    }
                }
        );
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvHistoryOrders.setLayoutManager(manager);
        rvHistoryOrders.setAdapter(adapter);

        endlessScrollListener = new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(final int page, int totalItemsCount) {
                loadMoreHistory();
            }
        };
        rvHistoryOrders.a(endlessScrollListener);

        // Swipe actions (start | end directions)
        @SuppressWarnings("WrongConstant") SwipeOpenItemTouchHelper.SimpleCallback swipeCallback =
                new SwipeOpenItemTouchHelper.SimpleCallback(48);
        new SwipeOpenItemTouchHelper(swipeCallback).attachToRecyclerView(rvHistoryOrders);
    }

    /**
     * Does nothing for a null order. A rateable order is fetched by uid before opening the details
     * screen. Any other order is fetched through orderCase.orderDetails, becomes the current
     * order, and the search screen opens instead.
     */
    final void orderDetailsClick(final Order order) {
        if (order != null) {
            if (order.isPossibleToRate()) {
                addScreenAliveSubscription(historyCase.loadOrder(order.getUid())
                        .a(schedulersAndLoadingAndFragmentAlive())
                        .a(new Action1<Order>() {
                            @Override
                            public void call(Order loaded) {
                                // The loaded value is not used; navigation uses the uid of the
                                // order passed in.
                                Navigator.toOrderDetails(getActivity(), order.getUid());
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Exception because illegal state in realm
                                if (throwable instanceof IllegalStateException) {
                                    Logr.e("Exception because illegal state in realm", throwable);
                                } else {
                                    handleWithToast().call(throwable);
                                }
                            }
                        })
                );
            } else {
                addScreenAliveSubscription(orderCase.orderDetails(order.getUid())
                        .a(schedulersAndLoadingAndFragmentAlive())
                        .a(new Action1<Order>() {
                            @Override
                            public void call(Order details) {
                                // The search for the current order is started before the search
                                // activity is opened.
                                orderCase.startSearchForCurrentOrder(getActivity());
                                Navigator.toSearchActivity(getActivity());
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleWithToast().call(throwable);
                            }
                        })
                );
            }
        }
    }

    private void bindListToLocalData() {
        // The adapter itself is the item consumer. The list therefore follows the local query, and
        // refresh, load-more and delete change it only through that query, not through their own
        // callbacks.
        addScreenAliveSubscription(
                historyCase.queryAll()
                        .a(adapter, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleWithToast().call(throwable);
                            }
                        })
        );
    }

    void loadMoreHistory() {
        // The success handler does nothing with the result. Only errors are handled here, as a
        // toast.
        addScreenVisibleSubscription(
                historyCase.loadMore()
                        .a(schedulersAndFragmentAliveAndRefresh(swipeContainer))
                        .a(aeh.a(), new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                handleWithToast().call(e);
                            }
                        })
        );
    }

    /**
     * Does nothing for a null order. After a successful delete the scroll listener is updated to
     * match the list, which now holds one less item.
     */
    final void delete(Order order) {
        if (order != null) {
            addScreenAliveSubscription(historyCase.delete(order)
                    .a(schedulersAndFragmentAliveAndRefresh(swipeContainer))
                    .a(new Action1<Void>() {
                        @Override
                        public void call(Void success) {
                            endlessScrollListener.update();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            handleWithToast().call(e);
                        }
                    })
            );
        }
    }

    @Override
    protected int getScreenName() {
        return R.string.history_order_fragment;
    }

    final void showBottomSheetMenu(final Order order, int position) {
        if (order != null) {
            // The position is passed into the sheet so that the Actions result can carry it back.
            // The rateable and completed flags are passed along with the order.
            HistoryActionsBottomSheet.DialogHistoryOrder field = new HistoryActionsBottomSheet.DialogHistoryOrder(order, position, getContext(), order.isPossibleToRate(), order.isCompleted());

            HistoryActionsBottomSheet.getInstance(DialogID.Actions, field)
                    .show(getChildFragmentManager(), DialogID.Actions.name());
        }
    }

    @Override
    public void onDialogResult(Serializable dialogID, Serializable result) {
        // dialogID must be a DialogID; any other Serializable throws ClassCastException.
        switch ((DialogID) dialogID) {
            case Actions: {
                //noinspection unchecked
                Pair<HistoryActionsBottomSheet.ActionID, Integer> pair = (Pair<HistoryActionsBottomSheet.ActionID, Integer>) result;
                Order item = adapter.getItem(pair.second);
                // If the adapter has no item at that position, no action is taken.
                if (item != null) {
                    // A copy looked up by uid. Cheque and Delete use the adapter item; the other
                    // actions use this copy. For example, (Share, 3) reads adapter item 3, looks
                    // up its copy by uid and shares the copy's formatted route.
                    Order order = historyCase.queryForOrderCopy(item.getUid());
                    switch (pair.first) {
                        case Cheque:
                            addScreenAliveSubscription(orderCase.sendCheque(item.getUid())
                                    .a(schedulersAndLoadingAndFragmentAlive())
                                    .a(new Action1<Void>() {
                                        @Override
                                        public void call(Void success) {
                                            showToast(R.string.history_order_check_sent);
                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable e) {
                                            handleWithToast().call(e);
                                        }
                                    })
                            );
                            break;
                        case Info:
                            orderDetailsClick(order);
                            break;
                        case Share:
                            Navigator.toShareText(getActivity(), order.getFormattedRoute());
                            break;
                        case Rate: {
                            // The position goes into the rate dialog so the RateOrder result can
                            // find the order again in the adapter.
                            DialogRateOrder field = new DialogRateOrder(order, pair.second, getContext());
                            RateOrderDialog.getInstance(DialogID.RateOrder, field)
                                    .show(getChildFragmentManager(), DialogID.RateOrder.name());
                            break;
                        }
                        case Return:
                            // Orders with a by-city route cannot be returned; the user gets a
                            // toast and the order model is left unchanged.
                            if (order.getRoute().isByCity()) {
                                showToast(getString(R.string.history_orders_order_is_by_city));
                            } else {
                                // The model is cleared first so nothing from a previous order
                                // remains before the backward route is set and the order screen is
                                // shown.
                                orderModel.clear();
                                orderModel.setUiBackwardRoute(order.getRoute());
                                mainNavigator.showOrder();
                                trackerCase.repeatOrderBackward();
                            }
                            break;
                        case Delete:
                            delete(item);
                            break;
                        case BlackList: {
                            // The position goes into the blacklist dialog; it comes back as the
                            // first element of the BlackList result.
                            DialogRateOrder field = new DialogRateOrder(order, pair.second, getContext());
                            BlackListDialog.getInstance(DialogID.BlackList, field)
                                    .show(getChildFragmentManager(), DialogID.BlackList.name());
                            break;
                        }
                        case Repeat:
                            // Same steps as Return, but the original route is set as it is, not
                            // its backward form.
                            orderModel.clear();
                            orderModel.setUiRoute(order.getRoute());
                            mainNavigator.showOrder();
                            trackerCase.repeatOrder();
                            break;
                    }
                }
                break;
            }
            case RateOrder: {
                //noinspection unchecked
                Pair<DialogAction<Rate>, Integer> result_cast = (Pair<DialogAction<Rate>, Integer>) result;
                // The rating comes from the dialog action, and the order is read from the adapter
                // at the returned position when the result arrives, not when the dialog was
                // opened.
                Rate rate = result_cast.first.get();
                Order order = adapter.getItem(result_cast.second);
                if (order != null) {
                    addScreenAliveSubscription(rateOrderCase.rateOrder(order, rate)
                            .a(schedulersAndLoadingAndFragmentAlive())
                            .a(aeh.a(),
                                    new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable e) {
                                            handleWithToast().call(e);
                                        }
                                    })
                    );
                }
                break;
            }
            case RateLastOrder: {
                //noinspection unchecked
                Pair<DialogAction<Rate>, String> result_cast = (Pair<DialogAction<Rate>, String>) result;
                Rate rate = result_cast.first.get();

                addScreenAliveSubscription(rateOrderCase.rateLastOrder(rate)
                        .a(schedulersAndLoadingAndFragmentAlive())
                        .a(aeh.a(),
                                new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable e) {
                                        handleWithToast().call(e);
                                    }
                                })
                );
                break;
            }
            case BlackList: {
                //noinspection unchecked
                Pair<Integer, String> result_cast = (Pair<Integer, String>) result;
                Order order = adapter.getItem(result_cast.first);
                if (order != null) {
                    // Unlike the other dialog results, this chain uses schedulersAndFragmentAlive
                    // without the loading variant. On success it shows an info dialog tagged
                    // BlackListSuccess.
                    addScreenAliveSubscription(rateOrderCase.blackList(order.getTdUid(), result_cast.second)
                            .a(schedulersAndFragmentAlive())
                            .a(new Action1<Void>() {
                                @Override
                                public void call(Void result) {
                                    int message = R.string.black_list_we_do_our_best;
                                    InfoDialog.getInstance(DialogID.BlackListSuccess, R.string.black_list, message, R.drawable.ic_blacklist_blue)
                                            .show(getChildFragmentManager(), DialogID.BlackListSuccess.name());
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable e) {
                                    handleWithToast().call(e);
                                }
                            })
                    );
                }
                break;
            }
            case Tutor: {
                //noinspection unchecked
                switch ((BaseTutorDialogFragment.TutorResult) ((DialogAction<BaseTutorDialogFragment.TutorResult>) result).get()) {
                    case DONE:
                        usageStorage.setShowInstructionHistory(false);
                        break;
                }
                break;
            }
        }
    }

    /**
     * Each constant is both the id passed to a dialog and, through name(), that dialog's fragment
     * tag. onDialogResult switches on it to pick how the result is cast.
     */
    enum DialogID {
        Actions, RateOrder, Tutor, BlackList, RateLastOrder, BlackListSuccess
    }
}
