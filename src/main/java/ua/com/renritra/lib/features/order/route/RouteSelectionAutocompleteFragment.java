/*
 * Lets the user pick an address for one point of the order's route by typing into a search field.
 * First the host activity is taken as the RouteSelectionActivityInteractor and the route point at
 * routePointIndex is read from OrderModel. Then startText is put into the field, and
 * bindAutocomplete subscribes to the field's text changes. Each text is sent to AutocompleteCase,
 * and the returned list decides what is shown: the spinner, the no-result message, a favorites
 * list with section headers or a plain street list. Tapping an item either opens the edit screen
 * or finishes with the point, both through the interactor, while back calls rollback.
 */
package ua.com.renritra.lib.features.order.route;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.List;

import javax.inject.Inject;

import ua.com.evrivel.internal.cz;
import ua.com.evrivel.internal.ds;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.autocomplete.Autocomplete;
import ua.com.renritra.lib.features.autocomplete.AutocompleteCase;
import ua.com.renritra.lib.features.autocomplete.AutocompleteType;
import ua.com.renritra.lib.features.autocomplete.adapter.FavoriteAutocompleteAdapter;
import ua.com.renritra.lib.features.autocomplete.adapter.FavoriteHeadersAdapter;
import ua.com.renritra.lib.features.autocomplete.adapter.StreetAutocompleteAdapter;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.utils.KeyboardUtils;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.features.shared.views.SearchProgressView;
import ua.com.renritra.lib.features.shared.views.StreetAutoComplete;
import ua.com.renritra.lib.network.model_json.RoutePoint;

@FragmentWithArgs
public class RouteSelectionAutocompleteFragment extends BaseFragment {

    /**
     * Position of the edited point in the route: index 0 makes isFrom true, and the index is
     * passed to getAutocomplete with every query; the builder's injectArguments throws if it is
     * missing from the arguments.
     */
    @Arg
    int routePointIndex;
    @Arg
    String startText;

    @BindView(R.id.toolbar_autocomplete_back)
    ImageView toolbarBackButton;
    @BindView(R.id.autocomplete)
    StreetAutoComplete autocompleteView;
    @BindView(R.id.iv_clear)
    ImageView clearAutocomplete;
    @BindView(R.id.autocomplete_list)
    ListView autocompleteList;
    @BindView(R.id.search_progress)
    SearchProgressView searchProgress;
    @BindView(R.id.no_result)
    TextView noResult;
    @BindView(R.id.no_result_container)
    LinearLayout noResultContainer;

    @Inject
    OrderModel orderModel;

    @Inject
    AutocompleteCase autocompleteCase;

    /**
     * The host activity as cast in onViewCreated; the item-click and back handlers use it, so it
     * is null until onViewCreated has run.
     */
    private RouteSelectionActivityInteractor interactor;
    private boolean isEmpty;
    private boolean isFrom;
    /**
     * Starts as the point stored in the order, then is replaced by the tapped item's point before
     * that point is handed to the interactor.
     */
    private RoutePoint routePoint;

    public RouteSelectionAutocompleteFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A detached fragment fails here with IllegalStateException, and a host that does not
        // implement RouteSelectionActivityInteractor fails on the cast with ClassCastException.
        if (getActivity() == null) {
            throw new IllegalStateException("Can not find interactor");
        } else {
            interactor = (RouteSelectionActivityInteractor) getActivity();
        }

        // Reads orderModel, so injection through initializeInjector must already have happened.
        initRoutePoint();

        ds.a(toolbarBackButton.getDrawable(), cz.c(getActivity(), R.color.blue_dark_all));

        autocompleteView.setHint(R.string.address_address);
        // When startText is empty or null, the field is left as it is.
        if (TextUtils.notEmpty(startText)) {
            autocompleteView.setText("");
            autocompleteView.append(startText);
        }
        // The spinner stays visible until the first result list is rendered.
        showSearchProgress();

        bindAutocomplete();

        KeyboardUtils.showKeyboard(autocompleteView, getContext());
        autocompleteView.requestFocus();
    }

    private void bindAutocomplete() {
        // The lambdas in this chain do these steps in order: show the spinner for each new text,
        // query autocompleteCase with the text, routePointIndex and the by-city label, show the
        // spinner again on an error, install the list's click listener, and render each result
        // list.
        addScreenAliveSubscription(autocompleteView
                .observeTextChanges()
                .b(s -> showSearchProgress())
                .j(s -> autocompleteCase.getAutocomplete(s, routePointIndex, getString(R.string.autocomplete_by_city)))
                .a(throwable -> showSearchProgress())
                .b(() -> {
                    // The listener reads the adapter at tap time, so it keeps working after
                    // setAdapter swaps between the street and favorites adapters.
                    autocompleteList.setOnItemClickListener((parent, view, position, id) -> {
                        routePoint = ((Autocomplete) autocompleteList.getAdapter().getItem(position)).toRoutePoint();
                        // A taximeter-type point calls finishWithRoutePoint here and skips the
                        // validate branch below.
                        if (routePoint.isTaximeterType()) {
                            interactor.finishWithRoutePoint(routePoint);
                            return;
                        }
                        // Any validate result other than -1 sends the point to the edit screen; -1
                        // finishes with it directly.
                        if (autocompleteCase.validate(routePoint) != -1)
                            interactor.showEdit(routePoint);
                        else
                            interactor.finishWithRoutePoint(routePoint);
                    });
                })
                .c(autocompleteData -> {
                    searchProgress.setVisibility(View.GONE);
                    // An empty list with typed text shows the no-result message; with an empty
                    // field, the list view is simply shown with no rows.
                    if (autocompleteData.isEmpty()) {
                        if (TextUtils.notEmpty(autocompleteView.getText().toString()))
                            showNoResult();
                        else
                            showResults();
                    } else {
                        // A single item whose type is not Autocomplete counts as no match while
                        // text is typed. For example, a query of abc that returns one such item
                        // shows the no-result message; with an empty field, that item is shown as
                        // favorites.
                        if ((autocompleteData.size() == 1 && autocompleteData.get(0).getAutocompleteType() != AutocompleteType.Autocomplete)) {
                            if (TextUtils.notEmpty(autocompleteView.getText().toString())) {
                                showNoResult();
                            } else {
                                showFavoriteAutocomplete(autocompleteData);
                            }
                        } else {
                            // In every other case, only the first item's type picks the adapter
                            // for the whole list.
                            if (autocompleteData.get(0).getAutocompleteType() == AutocompleteType.Autocomplete)
                                showAutocomplete(autocompleteData);
                            else
                                showFavoriteAutocomplete(autocompleteData);
                        }

                    }
                })
        );
    }

    private void showNoResult() {
        noResultContainer.setVisibility(View.VISIBLE);
        // The message is the no-result string, a line break, then the query in double quotes, such
        // as "Main".
        noResult.setText(getString(R.string.route_autocomplete_no_result) + "\n\"" + autocompleteView.getText() + "\"");
        noResult.setVisibility(View.VISIBLE);
        autocompleteList.setVisibility(View.GONE);
    }

    private void hideNoResult() {
        noResultContainer.setVisibility(View.GONE);
    }

    /**
     * The spinner replaces both the list and the no-result view.
     */
    private void showSearchProgress() {
        hideNoResult();
        searchProgress.setVisibility(View.VISIBLE);
        autocompleteList.setVisibility(View.GONE);
    }

    private void showResults() {
        hideNoResult();
        searchProgress.setVisibility(View.GONE);
        autocompleteList.setVisibility(View.VISIBLE);
    }

    private void showFavoriteAutocomplete(List<Autocomplete> autocompleteData) {
        FavoriteAutocompleteAdapter favoriteAutocompleteAdapter = new FavoriteAutocompleteAdapter(getContext(), autocompleteData);
        // The headers adapter wraps the favorites adapter and titles each section with typeTitle
        // of the item's AutocompleteType, inflated from layout_header_section_autocomplete into
        // tv_section_header.
        FavoriteHeadersAdapter favoriteHeadersAdapter = new FavoriteHeadersAdapter(getContext(), favoriteAutocompleteAdapter,
                R.layout.layout_header_section_autocomplete
                , R.id.tv_section_header
                , item -> AutocompleteType.typeTitle(((Autocomplete) item).getAutocompleteType(), getContext()));
        autocompleteList.setAdapter(favoriteHeadersAdapter);
        showResults();
    }

    private void showAutocomplete(List<Autocomplete> autocompleteData) {
        StreetAutocompleteAdapter autocompleteAdapter =
                new StreetAutocompleteAdapter(getContext(), autocompleteData);
        autocompleteList.setAdapter(autocompleteAdapter);
        showResults();
    }

    private void initRoutePoint() {
        // isFrom is true only for index 0; isEmpty records whether the stored point was empty.
        isFrom = routePointIndex == 0;
        routePoint = orderModel.getUiOrder().getRoutePoint(routePointIndex);
        isEmpty = routePoint.isEmpty();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_selection_autocomplete;
    }

    @Override
    protected int getScreenName() {
        return R.string.route_autocomplete_fragment;
    }

    @Override
    protected void initializeInjector(Context context) {
        getComponent(RouteSelectionComponent.class, context)
                .inject(this);
    }

    @OnClick(R.id.toolbar_autocomplete_back)
    public void onBackClick() {
        // The keyboard is hidden before rollback hands control back to the activity.
        KeyboardUtils.hideKeyboard(getActivity());
        interactor.rollback();
    }

    @OnClick(R.id.iv_clear)
    public void onClearClick() {
        // Any result rendered after this sees an empty field, so it takes the favorites or
        // plain-list branch instead of the no-result message.
        autocompleteView.setText("");
    }
}
