/*
 * Shows the user's cards with pull-to-refresh, delete, rename and add actions, all of which go
 * through cardCase. onViewCreated sets things up in a fixed order: the refresh container, then the
 * adapter and swipe helper, then the list subscription, and finally the first load. The list
 * subscription feeds each emitted list to the adapter and switches between the ads container and
 * the small add button. Renaming runs through a child dialog, and its result comes back in
 * onDialogResult keyed by DialogID.
 */
package ua.com.renritra.lib.features.cards;

import android.content.Context;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.List;

import rx.functions.Action1;
import ua.com.evrivel.internal.aeh;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.main.MainComponent;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.Navigator;
import ua.com.renritra.lib.features.shared.dialogues.ContainDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.DialogAction;
import ua.com.renritra.lib.features.shared.recycler_view_helpers.swipeable.SwipeOpenItemTouchHelper;
import ua.com.renritra.lib.network.model_json.AddCard;
import ua.com.renritra.lib.network.model_json.Card;

public class CardsFragment extends BaseFragment implements ContainDialogFragment {

    /**
     * Used both as the id handed to the dialog and, through name(), as its fragment tag.
     */
    enum DialogID {
        ChangeName
    }

    /**
     * Filled in by the members injector, so it must be set before onViewCreated runs any of the
     * calls below.
     */
    CardCase cardCase;

    @BindView(R.id.ads_container)
    RelativeLayout adsContainer;

    @BindView(R.id.rv)
    RecyclerView rvCards;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    @BindView(R.id.ib_add_card)
    ImageButton ibAddAddress;

    private CardsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cards;
    }

    @Override
    protected int getScreenName() {
        return R.string.cards_fragment;
    }

    @Override
    protected void initializeInjector(Context context) {
        getComponent(MainComponent.class, context).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRefreshContainer();
        // This must precede bindModelToUi, which passes adapter as the list consumer. Swapping the
        // two would pass null.
        setAdapterWithSwipeToDismiss();
        bindModelToUi();
        load();
    }

    private void load() {
        // Uses loadIfFirstTime, while pull-to-refresh calls load unconditionally. Errors surface
        // as a toast.
        addScreenVisibleSubscription(cardCase
                .loadIfFirstTime()
                .a(schedulersAndFragmentAliveAndRefresh(swipeContainer))
                .a(aeh.a(), handleWithToast()));
    }

    private void bindModelToUi() {
        addScreenAliveSubscriptions(
                cardCase.queryAll()
                        .b(new Action1<List<Card>>() {
                            @Override
                            public void call(List<Card> cards) {
                                // Empty list: the ads container shows and the add image button
                                // hides. Any cards: the reverse.
                                adsContainer.setVisibility(cards.isEmpty() ? View.VISIBLE: View.GONE);
                                ibAddAddress.setVisibility(cards.isEmpty() ? View.GONE : View.VISIBLE);
                            }
                        })
                        .a(adapter, handleWithToast()));
    }

    private void setRefreshContainer() {
        swipeContainer.setColorSchemeResources(R.color.gray_dark_all);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.b() {
            @Override
            public void onRefresh() {
                addScreenVisibleSubscription(cardCase.load()
                        .a(schedulersAndFragmentAliveAndRefresh(swipeContainer))
                        .a(aeh.a(), handleWithToast()));
            }
        });
    }

    private void setAdapterWithSwipeToDismiss() {
        // The first argument is the delete callback and the second is the edit callback, matching
        // the adapter constructor's order.
        adapter = new CardsAdapter(new Action1<Card>() {
            @Override
            public void call(Card card) {
                delete(card);
            }
        }, new Action1<Card>() {
            @Override
            public void call(Card card) {
                edit(card);
            }
        });
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rvCards.setLayoutManager(llm);
        rvCards.setAdapter(adapter);

        // 48 = START | END swipe directions
        SwipeOpenItemTouchHelper.SimpleCallback simpleItemTouchCallback =
                new SwipeOpenItemTouchHelper.SimpleCallback(48);

        // Attached after the adapter is set, so swipes act on the rows it creates.
        SwipeOpenItemTouchHelper itemTouchHelper = new SwipeOpenItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(rvCards);
    }

    final void edit(Card item) {
        ChangeCardNameDialog.getInstance(DialogID.ChangeName, cardCase.queryAndCopy(item))
                .show(getChildFragmentManager(), DialogID.ChangeName.name());
    }

    final void delete(Card card) {
        // Deletes at once with no confirmation step, then shows the refresh indicator while it
        // runs.
        addScreenVisibleSubscription(cardCase.delete(card)
                .a(schedulersAndFragmentAliveAndRefresh(swipeContainer))
                .a(aeh.a(), handleWithToast()));
    }

    @OnClick(R.id.btn_add_card)
    void addCard() {
        // Opens the add-card screen only after addCard emits an AddCard, and the emitted value
        // itself is ignored. Unlike the other calls, this one shows a loading indicator rather
        // than the refresh spinner.
        addScreenVisibleSubscription(cardCase.addCard()
                .a(schedulersAndLoadingAndFragmentAlive())
                .a(new Action1<AddCard>() {
                    @Override
                    public void call(AddCard card) {
                        Navigator.toAddCard(getActivity());
                    }
                }, handleWithToast()));
    }

    @OnClick(R.id.ib_add_card)
    void ibAddCard() {
        // The image button starts the same add flow as btn_add_card.
        addCard();
    }

    @Override
    public void onDialogResult(Serializable id, final Serializable data) {
        // id must be a DialogID, and data must be a DialogAction holding a Card. Any other types
        // make these casts throw ClassCastException.
        switch ((DialogID) id) {
            case ChangeName:
                addScreenAliveSubscription(cardCase
                        .edit((Card) ((DialogAction) data).get())
                        .a(schedulersAndFragmentAliveAndRefresh(swipeContainer))
                        .a(aeh.a(), handleWithToast()));
                break;
        }
    }
}
