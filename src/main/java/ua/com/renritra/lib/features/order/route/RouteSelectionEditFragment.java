/*
 * Lets the user edit one route point of the current order (street, house number and entrance) next
 * to a sectioned list of autocomplete suggestions. On view creation it copies the order's point at
 * routePointIndex, fills and enables the fields, subscribes to house and entrance edits, and loads
 * the list. House edits change only the copy and are pushed to the activity's map, while entrance
 * edits go straight into the order model. Tapping a list entry finishes through the activity with
 * that entry's route point. On stop, if the order's stored point for this index fails validation,
 * it is replaced by an empty RoutePoint.
 */
package ua.com.renritra.lib.features.order.route;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;
import ua.com.evrivel.internal.RxTextView;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.autocomplete.Autocomplete;
import ua.com.renritra.lib.features.autocomplete.AutocompleteCase;
import ua.com.renritra.lib.features.autocomplete.AutocompleteType;
import ua.com.renritra.lib.features.autocomplete.adapter.FavoriteAutocompleteAdapter;
import ua.com.renritra.lib.features.autocomplete.adapter.FavoriteHeadersAdapter;
import ua.com.renritra.lib.features.autocomplete.adapter.SimpleSectionAdapter;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.utils.KeyboardUtils;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.features.shared.views.SearchProgressView;
import ua.com.renritra.lib.network.model_json.AddressSourceType;
import ua.com.renritra.lib.network.model_json.RoutePoint;

@FragmentWithArgs
public class RouteSelectionEditFragment extends BaseFragment {

    @BindView(R.id.tv_street)
    TextView streetView;

    @BindView(R.id.et_house_number)
    EditText houseView;

    @BindView(R.id.et_entrance)
    EditText entranceView;

    @BindView(R.id.house_entrance_container)
    LinearLayout entranceContainer;

    @BindView(R.id.autocomplete_list)
    ListView autocompleteList;

    @BindView(R.id.search_progress)
    SearchProgressView searchProgress;

    @BindView(R.id.no_result)
    ImageView noResult;

    /**
     * Bound by the view binding class to clicks on the street view; it hands the currently shown
     * street text to the activity so it can open its autocomplete.
     */
    @OnClick
    public void onClick() {
        interactor.showAutocomplete(streetView.getText().toString());
    }

    /**
     * Filled from the arguments bundle under the key "routePointIndex" by the builder's
     * injectArguments; index 0 marks the starting point (see isFrom).
     */
    @Arg
    int routePointIndex;

    /**
     * Set together with orderModel by the members injector; both must be present before
     * onViewCreated, since initRoutePoint and initFavoriteList read them at once.
     */
    AutocompleteCase autocompleteCase;

    OrderModel orderModel;

    private RouteSelectionActivityInteractor interactor;

    /**
     * A clone of the model's point. House-number edits land here, so the model itself changes only
     * through the activity or onStop.
     */
    private RoutePoint routePoint;

    private boolean isFrom;

    private boolean isEmpty;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The hosting activity must also implement RouteSelectionActivityInteractor, or the cast
        // below throws ClassCastException.
        if (getActivity() == null) {
            throw new IllegalStateException("Can not find interactor");
        }

        interactor = (RouteSelectionActivityInteractor) getActivity();
        // Order matters: initAddressContainer reads routePoint and isFrom, which initRoutePoint
        // sets.
        initRoutePoint();
        initAddressContainer();
        initFavoriteList();
    }

    private void subscribeOnInput() {
        // Both streams are registered through addScreenAliveSubscriptions, and each reports its
        // errors with a toast. The house stream trims the text before storing it on the clone, so
        // " 12 " becomes "12", and then asks the activity to redraw the map point.
        addScreenAliveSubscriptions(
            RxTextView.b(houseView).f(new Func1<CharSequence, String>() {
                @Override
                public String call(final CharSequence newText) {
                    return newText.toString();
                }
            }).b(1).a(new Action1<String>() {
                @Override
                public void call(final String houseNum) {
                    if (routePoint != null) {
                        routePoint.setHouseNumber(houseNum.trim());
                        interactor.updateMapRoutePoint(routePoint);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(final Throwable throwable) {
                    handleWithToast().call(throwable);
                }
            }),
            RxTextView.b(entranceView).f(new Func1<CharSequence, String>() {
                @Override
                public String call(final CharSequence newText) {
                    return newText.toString();
                }
            }).c(new Func1<String, Boolean>() {
                @Override
                public Boolean call(final String s) {
                    return TextUtils.notEmpty(s);
                }
            }).a(new Action1<String>() {
                @Override
                public void call(final String s) {
                    orderModel.getUiOrder().setEntrance(s);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(final Throwable throwable) {
                    handleWithToast().call(throwable);
                }
            })
        );
    }

    private void initAddressContainer() {
        subscribeOnInput();
        streetView.setText(routePoint.getAddressName());
        houseView.setText(routePoint.getHouseNumber());
        // The entrance is held as an int, and 0 shows as a blank field: 3 shows "3", 0 shows "".
        int entranceNum = orderModel.getUiOrder().getEntrance();
        entranceView.setText(entranceNum != 0 ? String.valueOf(entranceNum) : "");
        // The fields are editable only when the point's source type is LOCAL; any other source
        // type disables street, house and entrance together.
        final boolean isEntireCity = routePoint.getAType() != AddressSourceType.LOCAL;
        streetView.setEnabled(isEntireCity == false);
        houseView.setEnabled(isEntireCity == false);
        entranceView.setEnabled(isEntireCity == false);
        // Places hide the whole house/entrance container. For other points the entrance field
        // shows only on the starting point; INVISIBLE still keeps its layout space. Focus and the
        // keyboard go to the house number.
        if (routePoint.getIsPlace()) {
            entranceContainer.setVisibility(View.GONE);
        } else {
            entranceContainer.setVisibility(View.VISIBLE);
            entranceView.setVisibility(isFrom ? View.VISIBLE : View.INVISIBLE);
            houseView.setVisibility(View.VISIBLE);
            houseView.setText(routePoint.getHouseNumber());
            houseView.requestFocus();
            KeyboardUtils.showKeyboard(houseView, getContext());
        }
    }

    private void initRoutePoint() {
        // Only index 0 counts as the origin; every other index is treated as a later stop.
        isFrom = routePointIndex == 0;
        routePoint = orderModel.getUiOrder().getRoutePoint(routePointIndex).clone();
        isEmpty = routePoint.isEmpty();
    }

    private void initFavoriteList() {
        // The spinner shows and the empty-result image hides until the request emits a list or an
        // error.
        searchProgress.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);
        addScreenAliveSubscriptions(autocompleteCase.getAutocomplete(null, routePointIndex, getString(R.string.autocomplete_by_city)).a(
            new Action1<List<Autocomplete>>() {
                @Override
                public void call(final List<Autocomplete> autocompletes) {
                    searchProgress.setVisibility(View.GONE);
                    // With no suggestions only the empty-result image is shown, and the list keeps
                    // whatever adapter it had.
                    if (autocompletes.isEmpty()) {
                        noResult.setVisibility(View.VISIBLE);
                    } else {
                        final FavoriteAutocompleteAdapter favoriteAutocompletes =
                            new FavoriteAutocompleteAdapter(getContext(), autocompletes);
                        // Rows are grouped under section headers whose titles come from each
                        // Autocomplete's type, so the sectionizer casts every item to
                        // Autocomplete.
                        final FavoriteHeadersAdapter headersAdapter = new FavoriteHeadersAdapter(getContext(), favoriteAutocompletes,
                            R.layout.layout_header_section_autocomplete,
                            R.id.tv_section_header,
                            new SimpleSectionAdapter.Sectionizer() {
                                @Override
                                public String getSectionTitleForItem(final Object instance) {
                                    return AutocompleteType.typeTitle(((Autocomplete) instance).getAutocompleteType(), getContext());
                                }
                            }
                        );
                        autocompleteList.setAdapter(headersAdapter);
                        autocompleteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                                                    final long id) {
                                // The item is looked up through headersAdapter, the adapter
                                // actually set on the list, so the position matches the rows as
                                // displayed, headers included.
                                routePoint = ((Autocomplete) headersAdapter.getItem(position)).toRoutePoint();
                                interactor.finishWithRoutePoint(routePoint);
                            }
                        });
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(final Throwable throwable) {
                    handleWithToast().call(throwable);
                }
            }
        ));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_selection_edit;
    }

    @Override
    protected void initializeInjector(final Context context) {
        getComponent(RouteSelectionComponent.class, context).inject(this);
    }

    @Override
    protected int getScreenName() {
        return R.string.route_autocomplete_fragment;
    }

    @Override
    public void onStop() {
        super.onStop();
        // This checks the model's point, not the local clone, because the clone is never written
        // back here.
        RoutePoint routePointFromModel = orderModel.getUiOrder().getRoutePoint(routePointIndex);
        if (!isRoutePointValid(routePointFromModel)) {
            // An invalid point at this index is reset to a fresh RoutePoint rather than left
            // half-filled.
            orderModel.setUiRoutePoint(routePointIndex, new RoutePoint());
        }
    }

    /**
     * Valid if it is a place or taximeter type, or if the trimmed house number starts with a
     * digit. For example, "12a" passes and "a12" fails. An all-space house number fails, because
     * its trimmed form is empty.
     */
    private boolean isRoutePointValid(RoutePoint routePoint) {
        boolean isOk = false;
        if (routePoint.getIsPlace() || routePoint.isTaximeterType()) {
            isOk = true;
        } else if (!TextUtils.isEmpty(routePoint.getHouseNumber()) && routePoint.getHouseNumber().trim().length() > 0) {
            char c = routePoint.getHouseNumber().trim().charAt(0);
            isOk = Character.isDigit(c);
        }
        return isOk;
    }
}
