/*
 * Shows a list of saved and suggested addresses for one route point of the current order and
 * returns the one the user taps to the host activity. onViewCreated first casts the host activity
 * to RouteSelectionActivityInteractor, then loads a working copy of the point at routePointIndex
 * from the order model, then requests suggestions and fills a sectioned list. Tapping a row turns
 * its Autocomplete into a RoutePoint and passes it to interactor.finishWithRoutePoint. Tapping the
 * street field passes its text to interactor.showAutocomplete. Dependencies arrive through
 * initializeInjector, and routePointIndex must already be read from the fragment arguments.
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

import javax.inject.Inject;

import ua.com.evrivel.internal.MainThread;
import ua.com.evrivel.internal.Background;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.autocomplete.Autocomplete;
import ua.com.renritra.lib.features.autocomplete.AutocompleteCase;
import ua.com.renritra.lib.features.autocomplete.AutocompleteType;
import ua.com.renritra.lib.features.autocomplete.adapter.FavoriteAutocompleteAdapter;
import ua.com.renritra.lib.features.autocomplete.adapter.FavoriteHeadersAdapter;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.cases.LocationCase;
import ua.com.renritra.lib.features.shared.formatters.RouteFormatter;
import ua.com.renritra.lib.features.shared.utils.MapUtil;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.features.shared.views.SearchProgressView;
import ua.com.renritra.lib.network.model_json.RoutePoint;

@FragmentWithArgs
public class RouteSelectionListFragment extends BaseFragment {

    /**
     * Position of the edited point in the order's route, read from the "routePointIndex" argument
     * by injectArguments; index 0 is treated as the starting point.
     */
    @Arg int routePointIndex;

    @BindView(R.id.tv_street) TextView streetTextView;
    @BindView(R.id.address_input_container) LinearLayout addressContainer;
    @BindView(R.id.autocomplete_list) ListView autocompleteListView;
    @BindView(R.id.search_progress) SearchProgressView searchProgress;
    @BindView(R.id.no_result) ImageView noResultView;


    @Inject OrderModel orderModel;
    @Inject LocationCase locationCase;
    @Inject AutocompleteCase autocompleteCase;

    /**
     * Host activity cast to the callback interface in onViewCreated; the click handlers rely on it
     * being set.
     */
    private RouteSelectionActivityInteractor interactor;

    private boolean isFrom;
    private boolean isEmpty;
    /**
     * Starts as the result of clone() on the order's point, and is replaced by the tapped
     * suggestion just before it is handed to the interactor.
     */
    private RoutePoint routePoint;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getActivity() is null when the fragment is not attached, so fail here with a clear
        // message; a host that does not implement the interface fails on the cast below with
        // ClassCastException.
        if (getActivity() == null) {
            throw new IllegalStateException("Can not find interactor");
        }

        interactor = (RouteSelectionActivityInteractor) getActivity();

        initRoutePoint();

        initFavoriteList();
    }

    private void initFavoriteList() {
        searchProgress.setVisibility(View.VISIBLE);
        noResultView.setVisibility(View.GONE);
        // Asks for suggestions with a null first argument, this point's index and the
        // autocomplete_by_city string. The stream ends once fragmentAlive() emits, and errors go
        // to handleWithToast().
        autocompleteCase.getAutocomplete(null,
                routePointIndex,
                getString(R.string.autocomplete_by_city))
                .takeUntil(fragmentAlive())
                .subscribe(favorites -> {
                    searchProgress.setVisibility(View.GONE);
                    if (favorites.isEmpty()) {
                        autocompleteListView.setVisibility(View.GONE);
                        searchProgress.setVisibility(View.GONE);
                        noResultView.setVisibility(View.GONE);
                    } else {

                        FavoriteAutocompleteAdapter adapter = new FavoriteAutocompleteAdapter(getContext(), favorites);
                        // Groups rows under headers; the lambda turns each section's Autocomplete
                        // into a title via its AutocompleteType, shown in tv_section_header of the
                        // header layout.
                        FavoriteHeadersAdapter headersAdapter = new FavoriteHeadersAdapter(
                                getContext(),
                                adapter,
                                R.layout.layout_header_section_autocomplete,
                                R.id.tv_section_header,
                                section -> AutocompleteType.typeTitle(((Autocomplete) section).getAutocompleteType(), getContext()));

                        autocompleteListView.setAdapter(headersAdapter);

                        autocompleteListView.setOnItemClickListener((parent, view, position, id) -> {
                            // The ListView reports positions in headersAdapter, so the lookup goes
                            // through it rather than the inner adapter; the cast assumes a
                            // clickable row is an Autocomplete.
                            this.routePoint = ((Autocomplete) headersAdapter.getItem(position)).toRoutePoint();
                            interactor.finishWithRoutePoint(routePoint);
                        });
                    }
                }, handleWithToast());
    }

    private void initStreetTextView() {
        // Gets the device location, converts it to LatLng, looks up addresses for it on the
        // background scheduler, returns to the main thread, drops empty results and shows the
        // first address as the street field's hint.
        locationCase.getLocation(getActivity(), handleLocationUpdateIssues())
                .observeOn(MainThread.scheduler())
                .map(MapUtil::toLatLng)
                .flatMap(latLng -> locationCase.getAddress(latLng.latitude, latLng.longitude)
                        .subscribeOn(Background.scheduler()))
                .observeOn(MainThread.scheduler())
                .takeUntil(fragmentAlive())
                .filter(RxPretty::notEmpty)
                .map(RxPretty::toFirst)
                .subscribe(routePoint -> {
                    streetTextView.setHint(RouteFormatter.format(routePoint));
                }, handleWithToast());
    }

    private void initRoutePoint() {
        this.isFrom = routePointIndex == 0;
        // getRoutePoint must find a point at routePointIndex in the order held by orderModel.
        this.routePoint = orderModel.getUiOrder().getRoutePoint(routePointIndex).clone();
        this.isEmpty = routePoint.isEmpty();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_selection_list;
    }

    @Override
    protected int getScreenName() {
        return R.string.route_autocomplete_fragment;
    }

    @Override
    protected void initializeInjector(Context context) {
        // Fills the @Inject fields from the RouteSelectionComponent resolved for this context.
        getComponent(RouteSelectionComponent.class, context).inject(this);
    }

    /**
     * Sends the field's current text; if only a hint is shown, the text passed is empty.
     */
    @OnClick(R.id.tv_street) public void onClick() {
        interactor.showAutocomplete(streetTextView.getText().toString());
    }
}
