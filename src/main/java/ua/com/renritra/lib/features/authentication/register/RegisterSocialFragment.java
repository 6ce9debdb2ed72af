/*
 * Registration form shown after a social sign-in. It prefills email and name from the OAuth user
 * data argument and shows which provider was used. The dial code and the city are picked in child
 * dialogs whose results come back through onDialogResult, keyed by DialogID. register() then
 * validates the input and submits a social registration. The city pick is kept in
 * cityCountryIDHolder, which city() reads for the initial selection and register() reads for the
 * city id. authNavigator is the host activity: it is set in onViewCreated and cleared in
 * onDestroyView, so the click handlers rely on a live view.
 */
package ua.com.renritra.lib.features.authentication.register;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.io.Serializable;

import javax.inject.Inject;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.authentication.AuthCase;
import ua.com.renritra.lib.features.authentication.AuthNavigator;
import ua.com.renritra.lib.features.authentication.AuthenticationComponent;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.settings.DialogItemClickAction;
import ua.com.renritra.lib.features.settings.city.CityCountryIDHolder;
import ua.com.renritra.lib.features.settings.city.CityDialog;
import ua.com.renritra.lib.features.settings.phone.DialCodeDialog;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.Navigator;
import ua.com.renritra.lib.features.shared.dialogues.ContainDialogFragment;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.features.shared.views.phone.PhoneCountry;
import ua.com.renritra.lib.features.shared.views.phone.PhoneView;
import ua.com.renritra.lib.network.model_json.OAuthUserData;

@SuppressWarnings("WeakerAccess")
@FragmentWithArgs
public class RegisterSocialFragment extends BaseFragment implements ContainDialogFragment {
	@BindView(R.id.et_email) EditText etEmail;
	@BindView(R.id.phone_view) PhoneView phoneView;
	@BindView(R.id.et_name) EditText etName;
	@BindView(R.id.tv_city_country) TextView tvCityCountry;
	@BindView(R.id.tv_registration_provider) TextView tvRegistrationProvider;
	/**
	 * onViewCreated dereferences this without a check, so it must be filled from the fragment
	 * arguments before the view is created.
	 */
	@Arg OAuthUserData userData;
	@Inject AuthCase authCase;
	@Inject CountryCase countryCase;
	/**
	 * The host activity cast to AuthNavigator; it is null after onDestroyView.
	 */
	private AuthNavigator authNavigator;
	/**
	 * Null until a city is picked; city() then preselects position 0 and register() uses city id
	 * 1.
	 */
	private CityCountryIDHolder cityCountryIDHolder;

	@Override protected int getScreenName() {
		return R.string.auth_register_social_fragment;
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Throws ClassCastException if the host activity does not implement AuthNavigator.
		authNavigator = (AuthNavigator) getActivity();

		if (TextUtils.notEmpty(userData.getEmail())) {
			etEmail.setText(userData.getEmail());
		}
		if (TextUtils.notEmpty(userData.getName())) {
			etName.setText(userData.getName());
		}
		tvRegistrationProvider.setText(userData.getProviderRegistrationTitleId());
		// The picked dial code returns through onDialogResult under DialogID.CountryCode; the enum
		// name doubles as the fragment tag.
		phoneView.setDialCodeClickListener(arrayList -> DialCodeDialog.getInstance(
				DialogID.CountryCode, arrayList).show(getChildFragmentManager(), DialogID.CountryCode.name()));
	}

	@Override protected int getLayoutId() {
		return R.layout.fragment_auth_register_social;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		authNavigator = null;
	}

	@Override protected void initializeInjector(Context context) {
		getComponent(AuthenticationComponent.class, context).inject(this);
	}

	@Override public void onDialogResult(Serializable id, Serializable result) {
		// Only DialogID values are passed as ids here; any other id type would fail this cast.
		switch ((DialogID) id) {
			case CountryCode:
				phoneView.setCountry((PhoneCountry) ((DialogItemClickAction) result).get());
				break;
			case City:
				// The holder must be stored before updateCityCountry, which reads it.
				cityCountryIDHolder = CityCountryIDHolder.getInstance((DialogItemClickAction) result);
				updateCityCountry();
				break;
		}
	}

	@OnClick(R.id.ib_back) void back() {
		authNavigator.hideRegisterFromSocial();
	}

	@OnClick(R.id.tv_city_country) void city() {
		// Tied to the screen's lifetime: on success it opens CityDialog preselecting the earlier
		// city position, and errors are shown as a toast.
		addScreenAliveSubscription(countryCase.queryAllAndCopyOrLoad()
										.a(schedulersAndLoadingAndFragmentAlive())
										.a(citiesCountryVersion -> CityDialog.getInstance(DialogID.City,
												citiesCountryVersion, cityCountryIDHolder != null
														? cityCountryIDHolder.getCityPosition() : 0)
												.show(getChildFragmentManager(), DialogID.City.name()),
												throwable -> handleWithToast().call(throwable)));
	}

	@OnClick(R.id.btn_register) void register() {
		String name = etName.getText().toString();
		String tel = phoneView.getPhone();
		String email = etEmail.getText().toString();
		// -1 means the input passed; any other value is a string resource id shown as the error.
		int errorResId = authCase.validate(name, tel, email, phoneView.isPhoneValid());
		if (errorResId != -1) {
			showToast(errorResId);
			return;
		}
		// city id 1 is used when no city has been picked
		int cityId = cityCountryIDHolder != null ? cityCountryIDHolder.getCityId() : 1;
		// A true result goes to the load screen and false just closes this screen; on error the
		// screen closes first, then any non-empty parsed model error is toasted.
		addScreenAliveSubscription(authCase.registerSocial(tel, name, cityId, userData)
										.a(schedulersAndLoadingAndFragmentAlive())
										.a(isLogin -> {
											if (isLogin) {
												Navigator.toLoad(getActivity());
											} else {
												authNavigator.hideRegisterFromSocial();
											}
										}, throwable -> handleWithToast(error -> {
											authNavigator.hideRegisterFromSocial();
											String message = authCase.parseModelError(error);
											if (!TextUtils.isEmpty(message)) {
												showToast(message);
											}
										}).call(throwable)));
	}

	private void updateCityCountry() {
		// Nothing to show until a city has been picked.
		if (cityCountryIDHolder != null) {
			tvCityCountry.setText(countryCase.getFormattedCountryCityNames(cityCountryIDHolder.getCountryId(),
					cityCountryIDHolder.getCityId()));
		}
	}

	/**
	 * Each constant serves as both the dialog id and, via name(), the fragment tag.
	 */
	enum DialogID {
		CountryCode, City
	}

}
