/*
 * Hosts the screen where one route point of the current order is picked, swapping a map, list,
 * edit or autocomplete fragment into a single container. The point index comes from the intent;
 * index 0 is treated as the origin, which changes the title and the first fragment shown.
 * Fragments call back through RouteSelectionActivityInteractor, and each show method records its
 * mode through setMode so rollback can return one step. Accepting writes the chosen point into the
 * injected OrderModel before finishing, and only the current and previous modes survive
 * recreation.
 */
package ua.com.renritra.lib.features.order.route;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import ua.com.evrivel.internal.ColorResolver;
import ua.com.evrivel.internal.DrawableTints;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.dagger.HasComponent;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.shared.BaseActivity;
import ua.com.renritra.lib.features.shared.misc.FragmentNavigationHelper;
import ua.com.renritra.lib.features.shared.misc.ToolbarHelper;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.network.model_json.RoutePoint;

public class RouteSelectionActivity extends BaseActivity implements HasComponent<RouteSelectionComponent>, RouteSelectionActivityInteractor {

    /**
     * Intent extra holding the route point index; a missing extra reads as 0, which means the
     * origin.
     */
    public static final String ROUTE_POINT_INDEX_KEY = "ROUTE_POINT_INDEX_KEY";
    @BindView(R.id.toolbar_accept) ImageView toolbarAccept;
    @BindView(R.id.toolbar_action) ImageView toolbarAction;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.route_selection_container) FrameLayout fragmentContainer;
    /**
     * Set by RouteSelectionActivity_MembersInjector; it must be injected before initRoutePointData
     * runs, because that method reads the order from it.
     */
    OrderModel orderModel;
    private static final String CURRENT_MODE_KEY = "CURRENT_MODE_KEY";
    private static final String PREVIOUS_MODE_KEY = "PREVIOUS_MODE_KEY";
    private RouteSelectionComponent component;
    private int routePointIndex;
    private Mode previousMode;
    private Mode currentMode;
    /**
     * A clone of the point as it was when the screen opened, so later writes to the order model
     * leave it unchanged; a rollback to Edit shows this original.
     */
    private RoutePoint routePoint;
    private boolean isFrom;
    private boolean isEmpty;
    /**
     * The last point a fragment reported through updateMapRoutePoint; while it is null, accept
     * closes the screen without writing anything.
     */
    private RoutePoint mapRoutePoint;


    @Override
    public RouteSelectionComponent getComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initial routing runs only on a fresh start. After recreation, the routing fields are
        // read again from the intent and the modes are restored from the saved state.
        if (savedInstanceState == null) {
            // Examples of the first screen: index 0 with an empty point shows the map, and index 2
            // with an empty point shows the list. A non-empty taximeter point shows the list at
            // any index. Any other non-empty point shows the map for the origin and the edit
            // screen otherwise.
            initRoutePointData();
            initToolbar();
            if (!isEmpty) {
                if (routePoint.isTaximeterType()) {
                    showFavoriteList();
                } else {
                    if (isFrom) {
                        showMap();
                    } else {
                        showEdit(routePoint);
                    }
                }
            } else {
                if (isFrom) {
                    showMap();
                } else {
                    showFavoriteList();
                }
            }
        } else {
            initRoutePointData();
            // The casts are needed because getSerializable returns Serializable; Mode is an enum,
            // so it serializes without extra code.
            currentMode = (Mode) savedInstanceState.getSerializable(CURRENT_MODE_KEY);
            previousMode = (Mode) savedInstanceState.getSerializable(PREVIOUS_MODE_KEY);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(CURRENT_MODE_KEY, currentMode);
        outState.putSerializable(PREVIOUS_MODE_KEY, previousMode);
    }

    private void initToolbar() {
        ToolbarHelper.initToolbarWithFinishNavigation(this, toolbar, isFrom ? R.string.autocomplete_from : R.string.autocomplete_to);
        DrawableTints.setTint(toolbarAction.getDrawable(), ColorResolver.getColor(this, R.color.yellow_all));
    }

    private void initRoutePointData() {
        routePointIndex = getIntent().getIntExtra(ROUTE_POINT_INDEX_KEY, 0);
        routePoint = orderModel.getUiOrder().getRoutePoint(routePointIndex).clone();
        isFrom = routePointIndex == 0;
        isEmpty = routePoint.isEmpty();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_selection;
    }

    @Override
    public void showAutocomplete(String term) {
        // A search term is carried into autocomplete only from the edit screen; from the map or
        // list it starts empty.
        term = currentMode != Mode.Edit ? "" : term;
        FragmentNavigationHelper.replaceAllowingStateLoss(this, R.id.route_selection_container, new RouteSelectionAutocompleteFragmentBuilder(routePointIndex, term).build());
        toolbar.setVisibility(View.GONE);
        setMode(Mode.Autocomplete);
    }

    @Override
    public void showEdit(RoutePoint point) {
        // The edit fragment receives only the index, so the point is first written into the order
        // model at that index.
        orderModel.setUiRoutePoint(routePointIndex, point);
        toolbar.setVisibility(View.VISIBLE);
        toolbarAction.setVisibility(View.VISIBLE);
        FragmentNavigationHelper.replace(this, R.id.route_selection_container, new RouteSelectionEditFragmentBuilder(routePointIndex).build());
        setMode(Mode.Edit);
    }

    @Override
    public void showFavoriteList() {
        toolbar.setVisibility(View.VISIBLE);
        toolbarAction.setVisibility(View.VISIBLE);
        FragmentNavigationHelper.replace(this, R.id.route_selection_container, new RouteSelectionListFragmentBuilder(routePointIndex).build());
        setMode(Mode.List);
    }

    @Override
    public void showMap() {
        toolbar.setVisibility(View.VISIBLE);
        FragmentNavigationHelper.replace(this, R.id.route_selection_container, new RouteSelectionMapFragmentBuilder(routePointIndex).build());
        toolbarAction.setVisibility(View.GONE);
        setMode(Mode.Map);
    }

    @Override
    public void finishWithRoutePoint(RoutePoint routePoint) {
        orderModel.setUiRoutePoint(routePointIndex, routePoint);
        finish();
    }

    @Override
    public void updateMapRoutePoint(RoutePoint routePoint) {
        mapRoutePoint = routePoint;
    }

    @Override
    public void rollback() {
        // Only one step back is kept, and Autocomplete as previousMode matches no case, so nothing
        // happens.
        switch (previousMode) {
            case Map:
                showMap();
                break;
            case Edit:
                showEdit(routePoint);
                break;
            case List:
                showFavoriteList();
                break;
        }
    }

    /**
     * Shifts the current mode into previousMode. For example, List followed by showAutocomplete
     * gives previous List and current Autocomplete; rollback then calls showFavoriteList, leaving
     * previous Autocomplete and current List.
     */
    void setMode(Mode mode) {
        previousMode = currentMode;
        currentMode = mode;
    }

    @Override
    protected void initializeInjector() {
        component = DaggerRouteSelectionComponent.builder()
                .appComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    @OnClick(R.id.toolbar_accept)
    void onAcceptClick() {
        // Accept picks its result by mode: edit validates mapRoutePoint first, map returns
        // mapRoutePoint, and list or autocomplete return a fresh clone of the order's point at
        // this index.
        if (mapRoutePoint == null) {
            finish();
        } else {
            if (currentMode == Mode.Edit) {
                if (!isRoutePointValid()) {
                    showToast(R.string.order_invalid_route);
                } else {
                    finishWithRoutePoint(mapRoutePoint);
                }
            } else {
                finishWithRoutePoint(currentMode == Mode.Map ? mapRoutePoint : orderModel.getUiOrder().getRoutePoint(routePointIndex).clone());
            }
        }
    }

    // Places and taximeter points are always valid; a street address needs a house number starting with a digit.
    private boolean isRoutePointValid() {
        RoutePoint mapRoutePoint = this.mapRoutePoint;
        // For example, a house number of " 12a" trims to "12a" and passes, while "a12" fails
        // unless the point is a place or a taximeter point.
        return mapRoutePoint.getIsPlace() ||
                mapRoutePoint.isTaximeterType() ||
                (!TextUtils.isEmpty(mapRoutePoint.getHouseNumber()) && !mapRoutePoint.getHouseNumber().trim().isEmpty() && Character.isDigit(mapRoutePoint.getHouseNumber().trim().charAt(0)));
    }

    @OnClick(R.id.toolbar_action)
    void onOptionClick() {
        // When leaving the edit screen for the map, the latest reported point is stored in the
        // order at this index, so the order holds it when the map opens.
        if (currentMode == Mode.Edit) {
            orderModel.getUiOrder().setRoutePoint(routePointIndex, mapRoutePoint);
        }
        showMap();
    }

    /**
     * The views the container can show; the current and previous values are kept in the saved
     * instance state.
     */
    enum Mode {
        Map, Edit, List, Autocomplete
    }
}
