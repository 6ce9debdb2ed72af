/*
 * Hosts the address screen in a single fragment container and acts as the AddressNavigator for its
 * fragments. initializeInjector builds the AddressComponent that fragments reach through
 * getComponent. showAddress() places the AddressFragment using intent extras. showAutocomplete
 * pushes the autocomplete fragment onto the back stack. showAddress(Autocomplete) and
 * upFromAddressAutocomplete pop that fragment, then pass the result, or the cancel, to the
 * AddressFragment found in the container.
 */
package ua.com.renritra.lib.features.adresses;

import android.os.Bundle;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.dagger.HasComponent;
import ua.com.renritra.lib.features.autocomplete.Autocomplete;
import ua.com.renritra.lib.features.shared.BaseActivity;
import ua.com.renritra.lib.features.shared.misc.FragmentNavigationHelper;

public class AddressActivity extends BaseActivity implements
		HasComponent<AddressComponent>,
		AddressNavigator {

	/**
	 * Intent extra keys read by showAddress(); ACTION_KEY carries a serializable
	 * AddressFragment.Mode.
	 */
	public static final String ACTION_KEY = "ACTION_KEY";
	public static final String ADDRESS_ID_KEY = "ADDRESS_ID_KEY";

	private AddressComponent component;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On recreation the fragment manager restores the existing fragment, so adding one again
		// would create a duplicate.
		if (savedInstanceState == null) {
			showAddress();
		}
	}

	@Override
	protected void initializeInjector() {
		// getComponent returns null until this runs.
		component = DaggerAddressComponent.builder().appComponent(getAppComponent()).build();
		component.inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_container_acitivity;
	}

	@Override
	public AddressComponent getComponent() {
		return component;
	}

	@Override
	public void showAutocomplete(String addressName) {
		FragmentNavigationHelper.replaceWithBackStack(
				this, R.id.fragment_container,
				new AddressAutocompleteFragmentBuilder()
						.addressName(addressName)
						.build());
	}

	@Override
	public void showAddress() {
		// Mode is null if the extra is absent, and addressId falls back to -1.
		AddressFragment.Mode mode = (AddressFragment.Mode) getIntent().getSerializableExtra(ACTION_KEY);
		int addressId = getIntent().getIntExtra(ADDRESS_ID_KEY, -1);
		// Uses replace, unlike the back-stack replace in showAutocomplete.
		FragmentNavigationHelper.replace(
				this, R.id.fragment_container,
				new AddressFragmentBuilder(mode).addressId(addressId).build());
	}

	@Override
	public void showAddress(Autocomplete address) {
		// The autocomplete fragment pushed by showAutocomplete is popped before the
		// AddressFragment is looked up and given the picked address.
		FragmentNavigationHelper.popBackStackImmediately(this);
		FragmentNavigationHelper.find(this, AddressFragment.class).showAutocomplete(address);
	}

	@Override
	public void upFromAddressAutocomplete() {
		FragmentNavigationHelper.popBackStackImmediately(this);
		FragmentNavigationHelper.find(this, AddressFragment.class).upFromAutocomplete();
	}
}
