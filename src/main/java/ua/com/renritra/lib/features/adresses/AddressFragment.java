/*
 * Form screen for adding or editing a saved address, with its setup chosen by the Mode argument.
 * Add modes start with an empty form, and home or work also hide the name field. EditAddress loads
 * the address by addressId and fills the fields. The host activity, cast to AddressNavigator,
 * opens street autocomplete and later calls showAutocomplete or upFromAutocomplete. accept
 * validates the form and saves it through AddressCase.put, and delete removes the loaded address;
 * both finish the screen on success.
 */
package ua.com.renritra.lib.features.adresses;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.autocomplete.Autocomplete;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.Navigator;
import ua.com.renritra.lib.features.shared.misc.ToolbarHelper;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.network.model_json.Address;
import ua.com.renritra.lib.network.model_json.AddressType;
import ua.com.renritra.lib.network.model_json.RoutePoint;

@FragmentWithArgs
public class AddressFragment extends BaseFragment {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.et_house_number)
    EditText etHouseNumber;
    @BindView(R.id.et_entrance)
    EditText etEntrance;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name_container)
    FrameLayout nameContainer;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.divider_house)
    View dividerHouse;
    @BindView(R.id.divider_entrance)
    View dividerEntrance;

    /**
     * Required argument, filled from the bundle by AddressFragmentBuilder.injectArguments.
     */
    @Arg
    Mode mode;
    /**
     * Optional argument that is read only in EditAddress mode.
     */
    @Arg(required = false)
    int addressId;

    /**
     * Set by AddressFragment_MembersInjector when initializeInjector runs.
     */
    AddressCase addressCase;

    /**
     * The host activity, set in onViewCreated and cleared in onDestroyView, so click handlers must
     * not run outside that window.
     */
    private AddressNavigator addressNavigator;
    /**
     * The stored address in EditAddress mode; it stays null in the add modes and decides the id
     * and type used by accept.
     */
    private Address editAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address;
    }

    @Override
    protected void initializeInjector(Context context) {
        getComponent(AddressComponent.class, context).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A host activity that does not implement AddressNavigator makes this cast throw
        // ClassCastException.
        addressNavigator = (AddressNavigator) getActivity();

        // Sets the default "add address" title; the cases below replace it for home, work and
        // edit.
        ToolbarHelper.initToolbarWithFinishNavigation(getActivity(), toolbar, R.string.address_add_address);

        switch (mode) {
            case AddAddress:
                break;
            case AddHome:
                hideNameAndSetToolbarTitle(R.string.address_home);
                break;
            case AddWork:
                hideNameAndSetToolbarTitle(R.string.address_work);
                break;
            case EditAddress:
                addScreenAliveSubscription(
                        addressCase
                                .query(addressId)
                                .a(editAddress -> {
                                    // Only the first result, or the first one after
                                    // upFromAutocomplete, copies the stored route point, so a
                                    // later result does not overwrite a street already picked
                                    // through autocomplete.
                                    if (this.editAddress == null) {
                                        this.editAddress = editAddress;
                                        displayRoutePoint(this.editAddress.getRoutePoint());
                                    }

                                    // Title, name visibility and text fields are set again on
                                    // every result, not only the first.
                                    if (this.editAddress.isHome()) {
                                        hideNameAndSetToolbarTitle(R.string.address_home);
                                    } else if (this.editAddress.isWork()) {
                                        hideNameAndSetToolbarTitle(R.string.address_work);
                                    } else {
                                        ToolbarHelper.setToolbarTitle(getActivity(), R.string.address_edit_address);
                                    }

                                    ivDelete.setVisibility(View.VISIBLE);
                                    etName.setText(this.editAddress.getName());
                                    etEntrance.setText(this.editAddress.retrieveEntrance());
                                    etComment.setText(this.editAddress.getComment());
                                }, e -> handleWithToast().call(e))
                );

                break;
        }
    }

    public void displayRoutePoint(RoutePoint routePoint) {
        etHouseNumber.setText(routePoint.getHouseNumber());
        tvStreet.setText(routePoint.getAddressName());

        // A place has no house number or entrance, so those inputs and their dividers are hidden;
        // isDataValid then skips the house-number check.
        int visibility = routePoint.getIsPlace() ? View.GONE : View.VISIBLE;
        etEntrance.setVisibility(visibility);
        dividerEntrance.setVisibility(visibility);
        etHouseNumber.setVisibility(visibility);
        dividerHouse.setVisibility(visibility);
    }

    void showAutocomplete(Autocomplete autocomplete) {
        // Drops a result that arrives after the fragment is no longer alive, so views are not
        // touched then.
        if (isFragmentAlive()) {
            displayRoutePoint(autocomplete.toRoutePoint());
        }
    }

    public void upFromAutocomplete() {
        if (isFragmentAlive()) {
            // Until the EditAddress query delivers again, accept saves with id 0 and a type taken
            // from mode, and delete does nothing.
            editAddress = null;
        }
    }

    @Override
    protected int getScreenName() {
        return R.string.address_fragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        addressNavigator = null;
    }

    private void hideNameAndSetToolbarTitle(@StringRes int title) {
        ToolbarHelper.setToolbarTitle(getActivity(), title);
        nameContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_street_container)
    void autocomplete() {
        addressNavigator.showAutocomplete(tvStreet.getText().toString());
    }

    @OnClick(R.id.iv_accept)
    void accept() {
        if (isDataValid()) {
            String name = etName.getText().toString();
            String street = tvStreet.getText().toString();
            String houseNumber = etHouseNumber.getText().toString();
            String entrance = etEntrance.getText().toString();
            String comment = etComment.getText().toString();

            // An empty house number marks the point as a place. For example, street "Central Park"
            // with "" gives isPlace true, while "Main St" with "12" gives false.
            boolean isPlace = TextUtils.isEmpty(houseNumber);
            // New addresses go out with id 0 and a type built from mode; an edit keeps the stored
            // id and placeType.
            int id = editAddress == null ? 0 : editAddress.getId();
            AddressType addressType = editAddress == null ? AddressType.create(mode) : editAddress.placeType();

            addScreenVisibleSubscription(
                    addressCase
                            .put(new Address(
                                    id,
                                    new RoutePoint(
                                            street,
                                            houseNumber,
                                            isPlace
                                    ),
                                    entrance,
                                    comment,
                                    name,
                                    addressType
                            ))
                            .a(schedulersAndLoadingAndFragmentAlive())
                            .a(value -> Navigator.finish(this), e -> handleWithToast().call(e))
            );
        } else {
            showToast(R.string.address_fill_fields);
        }
    }

    private boolean isDataValid() {
        // The name is required only in EditAddress or AddAddress and only while its container is
        // visible. The street is always required, and the house number only while its field is
        // visible. For example, AddHome with street "Main St" and a house number passes with an
        // empty name, because the name container is hidden.
        return (mode != Mode.EditAddress && mode != Mode.AddAddress || (nameContainer.getVisibility() != View.VISIBLE || !TextUtils.isEmpty(etName.getText().toString())))
                && !TextUtils.isEmpty(tvStreet.getText().toString())
                && (etHouseNumber.getVisibility() != View.VISIBLE || !TextUtils.isEmpty(etHouseNumber.getText().toString()));
    }

    @OnClick(R.id.iv_delete)
    void delete() {
        // Delete only acts once an address has been loaded in EditAddress mode.
        if (editAddress != null) {
            addScreenVisibleSubscription(
                    addressCase
                            .delete(editAddress)
                            .a(schedulersAndLoadingAndFragmentAlive())
                            .a(value -> Navigator.finish(this), e -> handleWithToast().call(e))
            );
        }
    }

    /**
     * Passed as an argument; mapped to an AddressType when a new address is saved.
     */
    public enum Mode {
        AddHome, AddWork, AddAddress, EditAddress
    }
}
