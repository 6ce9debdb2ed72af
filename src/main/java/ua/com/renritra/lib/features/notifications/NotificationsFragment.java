/*
 * Shows notifications in a pull-to-refresh list that pages further on scroll, opens an action
 * sheet on tap and deletes from a row's delete icon. onViewCreated wires things in a fixed order.
 * It sets up the refresh handler first, then the adapter with its scroll and swipe helpers. Next
 * it starts the queryAll subscription that the adapter is handed to, and last it runs the first
 * load. Loading, paging and deleting all go through notificationCase. Choices made in the action
 * sheet come back through onDialogResult as an action paired with a row position.
 */
package ua.com.renritra.lib.features.notifications;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindView;

import java.io.Serializable;

import ua.com.evrivel.internal.aeh;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.main.MainComponent;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.Navigator;
import ua.com.renritra.lib.features.shared.dialogues.ContainDialogFragment;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.features.shared.recycler_view_helpers.EndlessRecyclerViewScrollListener;
import ua.com.renritra.lib.features.shared.recycler_view_helpers.swipeable.SwipeOpenItemTouchHelper;
import ua.com.renritra.lib.network.model_json.Notification;
import ua.com.renritra.lib.network.model_json.Notifications;

public class NotificationsFragment extends BaseFragment implements ContainDialogFragment {

    @BindView(R.id.rv_notifications)
    RecyclerView rvNotifications;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    @BindColor(R.color.gray_dark_all)
    int gray;
    /**
     * Not assigned in this class. It must be set before onViewCreated runs, or the calls on it
     * below throw NullPointerException.
     */
    NotificationCase notificationCase;
    private NotificationsAdapter adapter;
    private EndlessRecyclerViewScrollListener endlessScrollListener;

    @Override
    protected void initializeInjector(Context context) {
        getComponent(MainComponent.class, context).inject(this);
    }

    @Override
    protected int getScreenName() {
        return R.string.notifications_fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view_with_refresh_container;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before bindModelToUI hands it to the subscription. The refresh
        // handler reads endlessScrollListener only when a pull happens, after setup has finished.
        setRefreshContainer();
        setAdapterWithEndlessScrollAndSwipeToDismiss();
        bindModelToUI();
        load();
    }


    private void setRefreshContainer() {
        swipeContainer.setColorSchemeResources(R.color.gray_dark_all);
        // A pull calls notificationCase.load. On success it resets the endless scroll listener,
        // and any error is shown as a toast.
        swipeContainer.setOnRefreshListener(() ->
                addScreenAliveSubscription(notificationCase.load()
                        .a(schedulersAndFragmentAliveAndRefresh(swipeContainer))
                        .a(
                                (Notifications notifications) -> endlessScrollListener.reset(),
                                (Throwable e) -> handleWithToast().call(e)
                        )
                )
        );
    }


    private void setAdapterWithEndlessScrollAndSwipeToDismiss() {
        // Row taps open the action sheet, while delete-icon taps delete at once without asking.
        adapter = new NotificationsAdapter(getContext(), (notification, position) -> showBottomSheetMenu(notification, position), notification -> deleteNotification(notification));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvNotifications.setLayoutManager(layoutManager);
        rvNotifications.setAdapter(adapter);

        // The page and count passed in are ignored; loadMore leaves it to notificationCase to
        // decide what to fetch next.
        endlessScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadMore();
            }
        };
        rvNotifications.a(this.endlessScrollListener);

        // swipe directions: START | END
        SwipeOpenItemTouchHelper.SimpleCallback callback = new SwipeOpenItemTouchHelper.SimpleCallback(48);
        SwipeOpenItemTouchHelper itemTouchHelper = new SwipeOpenItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rvNotifications);
    }

    /**
     * The position travels with the dialog and comes back in its response, where onDialogResult
     * uses it to look the notification up again in the adapter.
     */
    final void showBottomSheetMenu(Notification notification, int position) {
        NotificationActionsBottomSheet
                .getInstance(DialogID.Actions, new NotificationActionsBottomSheet.DialogNotification(notification, position, getContext()))
                .show(getChildFragmentManager(), DialogID.Actions.name());
    }

    private void bindModelToUI() {
        // The adapter implements Action1 over a list of notifications, so it is passed directly as
        // the value handler next to the error handler.
        addScreenAliveSubscription(notificationCase.queryAll()
                .a(adapter,
                        (Throwable e) -> handleWithToast().call(e)));
    }

    private void load() {
        addScreenVisibleSubscription(notificationCase.loadIfFirstTime()
                .a(schedulersAndFragmentAliveAndRefresh(swipeContainer))
                .a(aeh.a(), (Throwable e) -> handleWithToast().call(e))
        );
    }

    private void loadMore() {
        addScreenVisibleSubscription(notificationCase.loadMore()
                .a(schedulersAndFragmentAliveAndRefresh(swipeContainer))
                .a(aeh.a(), (Throwable e) -> handleWithToast().call(e))
        );
    }

    public void deleteNotification(Notification notification) {
        // Deleting from the row icon and from the action sheet both end up here. On success the
        // endless scroll listener's update is called, and failures show a toast.
        addScreenVisibleSubscription(notificationCase.delete(notification)
                .a(schedulersAndFragmentAliveAndRefresh(swipeContainer))
                .a(
                        (Void v) -> endlessScrollListener.update(),
                        (Throwable e) -> handleWithToast().call(e)
                )
        );
    }

    @Override
    public void onDialogResult(Serializable dialogID, Serializable response) {
        // The cast holds because Actions is the only DialogID, and it is the id given to the sheet
        // in showBottomSheetMenu.
        switch ((DialogID) dialogID) {
            case Actions:
                // Unchecked cast. first is the chosen action and second is the adapter position
                // sent along with the dialog.
                Pair<NotificationActionsBottomSheet.ActionID, Integer> response1 = (Pair<NotificationActionsBottomSheet.ActionID, Integer>) response;
                // getItem reads the adapter's current list at the returned index.
                Notification notification = adapter.getItem(response1.second);
                switch (response1.first) {
                    case Copy:
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("message", notification.getMessage());
                        clipboard.setPrimaryClip(clip);
                        break;
                    case Delete:
                        deleteNotification(notification);
                        break;
                    case Call:
                        // Both call actions hand a phone number taken from the notification to
                        // Navigator. CallDispatcher is the last case, so it needs no break.
                        Navigator.makePhoneCall(getActivity(), notification.takeDriverPhone());
                        break;
                    case CallDispatcher:
                        Navigator.makePhoneCall(getActivity(), notification.takeDispatcherPhone());
                }
                break;

        }
    }

    /**
     * Tells onDialogResult which dialog a result belongs to. Its name() also serves as the
     * fragment tag when the sheet is shown.
     */
    enum DialogID {
        Actions
    }


}
