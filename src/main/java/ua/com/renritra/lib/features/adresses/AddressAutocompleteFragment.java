/*
 * Lets the user search for an address and returns the choice through the host activity, which must
 * implement AddressNavigator. Each resume shows progress and subscribes to text changes from the
 * StreetAutoComplete, passing them to autocompleteCase.getAutocomplete. The resulting list picks
 * the adapter: a plain street adapter, or a sectioned favourites adapter. Tapping an item hands
 * its Autocomplete to addressNavigator.showAddress. The progress view, the list and the no-result
 * container are toggled by small helper methods. On an error, a snackbar action re-subscribes.
 */
package ua.com.renritra.lib.features.adresses;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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

import rx.functions.Action0;
import rx.functions.Action1;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.autocomplete.Autocomplete;
import ua.com.renritra.lib.features.autocomplete.AutocompleteCase;
import ua.com.renritra.lib.features.autocomplete.AutocompleteType;
import ua.com.renritra.lib.features.autocomplete.adapter.FavoriteAutocompleteAdapter;
import ua.com.renritra.lib.features.autocomplete.adapter.FavoriteHeadersAdapter;
import ua.com.renritra.lib.features.autocomplete.adapter.SimpleSectionAdapter;
import ua.com.renritra.lib.features.autocomplete.adapter.StreetAutocompleteAdapter;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.utils.KeyboardUtils;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.features.shared.views.SearchProgressView;
import ua.com.renritra.lib.features.shared.views.StreetAutoComplete;

@FragmentWithArgs
public class AddressAutocompleteFragment extends BaseFragment {

	@BindView(R.id.toolbar_autocomplete_back) ImageView toolbarBackButton;
	@BindView(R.id.autocomplete) StreetAutoComplete autocompleteView;
	@BindView(R.id.autocomplete_list) ListView autocompleteList;
	@BindView(R.id.search_progress) SearchProgressView searchProgress;
	@BindView(R.id.no_result) TextView noResult;
	@BindView(R.id.no_result_container) LinearLayout noResultContainer;
	@BindView(R.id.iv_clear) ImageView clearAutocomplete;

	/**
	 * Optional text to prefill, set through AddressAutocompleteFragmentBuilder and read from the
	 * fragment arguments.
	 */
	@Arg(required = false)
	String addressName;

	private AddressNavigator addressNavigator;
	private StreetAutocompleteAdapter adapter;
	private FavoriteHeadersAdapter favouritesAdapter;

	@Inject
	AutocompleteCase autocompleteCase;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Throws ClassCastException if the host does not implement AddressNavigator; the reference
		// is cleared in onDestroyView.
		addressNavigator = (AddressNavigator) getActivity();
		toolbarBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});

		if (TextUtils.notEmpty(addressName)) {
			// Re-set the text via append so the cursor ends up after it
			autocompleteView.setText(addressName);
			String textFromAutocomplete = autocompleteView.getText().toString();
			autocompleteView.setText("");
			autocompleteView.append(textFromAutocomplete);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		addressNavigator = null;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Progress is shown before subscribing, so no stale list or no-result message is visible
		// while the first query is pending.
		showSearchProgress();
		bindAutocomplete();

		KeyboardUtils.showKeyboard(autocompleteView, getContext());
	}

	/**
	 * Registers the subscription through addUiSubscription; it is called again from the snackbar
	 * retry action, which starts a fresh subscription.
	 */
	private void bindAutocomplete() {
		addUiSubscription(
				autocompleteView.observeTextChanges()
						.b(new Action1<String>() {
							@Override
							public void call(String s) {
								// Each new text value hides the list and no-result container and
								// shows progress.
								showSearchProgress();
							}
						})
						.j(autocompleteCase::getAutocomplete)
						.b(new Action1<List<Autocomplete>>() {
							@Override
							public void call(List<Autocomplete> autocompletes) {
								// An empty list shows the no-result message here; the final
								// handler re-checks the text and may switch to the list instead.
								if (autocompletes.isEmpty()) {
									showNoResult();
								}
							}
						})
						.b(new Action0() {
							@Override
							public void call() {
								// The listener reads the item from whichever adapter is currently
								// set, so clicks follow the adapter last shown.
								autocompleteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
										Autocomplete autocomplete = (Autocomplete) autocompleteList.getAdapter().getItem(position);
										addressNavigator.showAddress(autocomplete);
									}
								});
							}
						})
						.a(new Action1<List<Autocomplete>>() {
							@Override
							public void call(List<Autocomplete> autocompletes) {

								// Empty results with text typed show no-result, while empty
								// results with blank text show the empty list. For non-empty
								// results, only the first item's type decides the adapter. If it
								// is AutocompleteType.Autocomplete, the whole list goes to the
								// street adapter; otherwise it goes to the sectioned favourites
								// adapter.
								searchProgress.setVisibility(View.GONE);
								if (autocompletes.isEmpty()) {
									if (TextUtils.notEmpty(autocompleteView.getText().toString())) {
										showNoResult();
									} else {
										showResults();
									}
								} else {
									if (autocompletes.get(0).getAutocompleteType() == AutocompleteType.Autocomplete) {
										showAutocomplete(autocompletes);
									} else {
										showFavoriteAutocomplete(autocompletes);
									}
								}
							}
						},
								new Action1<Throwable>() {
									@Override
									public void call(Throwable throwable) {
										// The snackbar sits on the autocomplete view; its action
										// restores the list view and calls bindAutocomplete to
										// query again.
										handleWithSnackBarClick(autocompleteView,
												new Action0() {
													@Override
													public void call() {
														showResults();
														bindAutocomplete();
													}
												}).call(throwable);
									}
								}
						)
		);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_route_selection_autocomplete;
	}

	@Override
	protected int getScreenName() {
		return R.string.address_autocomplete_fragment;
	}

	/**
	 * Leaves searchProgress as it is; the final handler hides it before calling this.
	 */
	private void showNoResult() {
		noResultContainer.setVisibility(View.VISIBLE);
		// Shows the no-result string, a newline, then the query in quotes; typing Main gives the
		// string followed by a line with "Main".
		noResult.setText(getString(R.string.route_autocomplete_no_result) + "\n\"" + autocompleteView.getText() + "\"");
		noResult.setVisibility(View.VISIBLE);
		autocompleteList.setVisibility(View.GONE);
	}

	private void hideNoResult() {
		noResultContainer.setVisibility(View.GONE);
	}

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

	private void showAutocomplete(List<Autocomplete> autocompletes) {
		// A new adapter is built for every result list; the field keeps only the latest one.
		adapter = new StreetAutocompleteAdapter(getContext(), autocompletes);
		autocompleteList.setAdapter(adapter);
		showResults();
	}

	private void showFavoriteAutocomplete(List<Autocomplete> autocompletes) {
		favouritesAdapter = new FavoriteHeadersAdapter(getContext(),
				new FavoriteAutocompleteAdapter(getContext(), autocompletes),
				R.layout.layout_header_section_autocomplete,
				R.id.tv_section_header,
				new SimpleSectionAdapter.Sectionizer() {
					@Override
					public String getSectionTitleForItem(Object item) {
						Autocomplete autocomplete = (Autocomplete) item;
						return (AutocompleteType.typeTitle(autocomplete.getAutocompleteType(), getContext()));
					}
				});
		autocompleteList.setAdapter(favouritesAdapter);
		showResults();
	}

	@OnClick(R.id.iv_clear) void clear() {
		autocompleteView.setText("");
	}

	// Injection stuff
	@Override
	protected void initializeInjector(Context context) {
		// Gets autocompleteCase from the host's AddressComponent, located through the given
		// context.
		getComponent(AddressComponent.class, context).inject(this);
	}
}
