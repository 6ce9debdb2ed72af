/*
 * Settings screen for language, city, location detection, the special-events theme, order template
 * display and a profile entry. onViewCreated fills the controls from stored values, hides the
 * profile and events rows when they do not apply, then wires the reactive bindings in
 * bindModelToUi. Clicks open child dialogs tagged with a DialogID, and their choices come back
 * through onDialogResult. A language or city change, or a country passed in the arguments and
 * applied on resume, ends by navigating to the load screen when authorized or to the anonymous
 * start otherwise.
 */
package ua.com.renritra.lib.features.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;

import javax.inject.Inject;

import ua.com.evrivel.internal.RxCompoundButton;
import ua.com.renritra.lib.App;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.settings.city.CityDialog;
import ua.com.renritra.lib.features.settings.city.CountryWrapper;
import ua.com.renritra.lib.features.settings.city.UiCountry;
import ua.com.renritra.lib.features.settings.language.LanguageDialog;
import ua.com.renritra.lib.features.settings.template.TemplateConfigDialog;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.Navigator;
import ua.com.renritra.lib.features.shared.dialogues.ContainDialogFragment;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.network.model_json.City;

public class SettingsFragment extends BaseFragment implements ContainDialogFragment {
    /**
     * Argument keys read by checkInitialBundle: EXTRA_COUNTRY must hold a CountryWrapper and
     * EXTRA_CITY a City, or the casts there throw ClassCastException.
     */
    public static final String EXTRA_COUNTRY = "EXTRA_COUNTRY";
    public static final String EXTRA_CITY = "EXTRA_CITY";


    @BindView(R.id.llLanguage) LinearLayout llLanguage;

    /**
     * This row and its divider are hidden together when specialEventsCase says the setting is not
     * shown to the user.
     */
    @BindView(R.id.llDisplayEvents) LinearLayout llDisplayEvents;
    @BindView(R.id.vDisplayEventsDivider) View vDisplayEventsDivider;

    @BindView(R.id.tvLanguageTitle) TextView tvLanguageTitle;
    @BindView(R.id.cbLocation) CheckBox cbLocation;
    @BindView(R.id.tvCityTitle) TextView tvCityTitle;

    @BindView(R.id.cbDisplayEvents) CheckBox cbDisplayEvents;


    /**
     * The profile container and its divider are hidden together for users who are not authorized.
     */
    @BindView(R.id.llProfileContainer) LinearLayout llProfileContainer;
    @BindView(R.id.vProfileDivider) View vProfileDivider;
    @BindView(R.id.tvProfileName) TextView tvProfileName;

    @BindView(R.id.cbDisplayTemplate) CheckBox cbDisplayTemplate;
    @BindView(R.id.tvDisplayTemplate) TextView tvDisplayTemplate;
    @BindView(R.id.tvDisplayTemplateDesc) TextView tvDisplayTemplateDesc;

    /**
     * These fields are null until initializeInjector has run, and every lifecycle method and click
     * handler below reads them.
     */
    @Inject CredentialsStorage credentialsStorage;
    @Inject CountryCase countryCase;
    @Inject SettingsCase settingsCase;
    @Inject SpecialEventsCase specialEventsCase;
    @Inject OrderModel orderModel;

    @Override protected void initializeInjector(Context context) {
        // Builds the settings component on top of the app component and fills the @Inject fields
        // of this fragment.
        DaggerSettingsComponent.builder()
                .appComponent(App.getAppComponent(getContext()))
                .build()
                .inject(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override protected int getScreenName() {
        return R.string.settings_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The controls are seeded from stored values before bindModelToUi attaches the change
        // handlers.
        cbLocation.setChecked(credentialsStorage.determineLocation());
        cbDisplayEvents.setChecked(specialEventsCase.getUseStandardTheme());
        cbDisplayTemplate.setChecked(credentialsStorage.displayTemplate());
        tvLanguageTitle.setText(settingsCase.getLanguage());

        // Rows are only hidden here and never shown again, so visibility follows the state at view
        // creation.
        if (!credentialsStorage.isAuthorized()) {
            llProfileContainer.setVisibility(View.GONE);
            vProfileDivider.setVisibility(View.GONE);
        }

        if (!specialEventsCase.showUserSetting()) {
            llDisplayEvents.setVisibility(View.GONE);
            vDisplayEventsDivider.setVisibility(View.GONE);
        }

        bindModelToUi();
    }

    private void bindModelToUi() {
        // Each stream below is registered through addScreenAliveSubscriptions, and every error
        // path goes to handleWithToast.
        addScreenAliveSubscriptions(

                countryCase.queryAllAndCopyOrLoad()
                        .a(schedulersAndLoadingAndFragmentAlive())
                        .a(list -> {
                            // The title is read from countryCase once the country query finishes,
                            // not taken from the emitted list, which goes unused.
                            tvCityTitle.setText(countryCase.getCurCityName());
                        }, e -> handleWithToast().call(e)),

                RxCompoundButton.a(cbLocation).c(credentialsStorage.getLocationPref().e()),

                RxCompoundButton.a(cbDisplayEvents).c(checked -> specialEventsCase.setUseStandardTheme(checked)),

                RxCompoundButton.a(cbDisplayTemplate).c(checked -> {
                            // Both the stored preference and the order model get the new value, so
                            // the two stay in step with the checkbox.
                            credentialsStorage.setTemplatePref(checked);
                            orderModel.changeDisplayUiOrderSetting(checked);
                        }
                ),

                credentialsStorage.observeOrderTemplateDescription(getContext())
                        .a(tvDisplayTemplateDesc::setText, e -> handleWithToast().call(e)),

                credentialsStorage.observeDisplayOrderTemplate()
                        .a(cbDisplayTemplate::setChecked, e -> handleWithToast().call(e))


        );
    }

    @Override public void onResume() {
        super.onResume();
        // The profile name is set on every resume, so a name changed after leaving this screen
        // shows when the user returns.
        tvProfileName.setText(credentialsStorage.getDirectName());
        // Runs on each resume, not only after the view is created.
        checkInitialBundle();
    }

    @OnClick(R.id.ll_profile) void profile() {
        Navigator.toProfileSettings(getActivity());
    }

    @OnClick(R.id.ll_city)
    void city() {
        // Uses the IfFirstTime query variant, then opens the city dialog with the loaded list and
        // the current city position preselected.
        addScreenAliveSubscription(
                countryCase.queryAllAndCopyOrLoadIfFirstTime()
                        .a(schedulersAndLoadingAndFragmentAlive())
                        .a(list -> {
                            // The enum name doubles as the fragment tag, and the DialogID passed
                            // in comes back as dialogId in onDialogResult.
                            CityDialog.getInstance(DialogID.City, list, countryCase.getCityPosition()).show(getChildFragmentManager(), DialogID.City.name());
                        }, e -> handleWithToast().call(e))
        );
    }

    @OnClick(R.id.ll_language)
    void language() {
        // The languages list and current position come from settingsCase, so the position returned
        // in the result indexes that same list.
        LanguageDialog.getInstance(DialogID.Language, settingsCase.getLanguages(), settingsCase.getLanguagePosition())
                .show(getChildFragmentManager(), DialogID.Language.name());
    }

    @OnClick(R.id.tv_display_template)
    void template() {
        TemplateConfigDialog.getInstance(DialogID.Template).show(getChildFragmentManager(), DialogID.Template.name());
    }


    /**
     * dialogId is cast to DialogID, and only Language and City have branches, so a Template result
     * is ignored here.
     */
    @Override
    public void onDialogResult(Serializable dialogId, Serializable actionz) {
        switch ((DialogID) dialogId) {
            case Language:
                // The position is the index picked in the language list and is passed to
                // updateLocale as is.
                DialogItemClickAction action = (DialogItemClickAction) actionz;
                addScreenAliveSubscription(
                        settingsCase.updateLocale(action.getPosition())
                                .a(schedulersAndLoadingAndFragmentAlive())
                                .a(v -> {
                                    // After the locale update the flow restarts: authorized users
                                    // go to the load screen, others to the anonymous start.
                                    if (credentialsStorage.isAuthorized()) {
                                        Navigator.toLoad(getActivity());
                                    } else {
                                        Navigator.toStartAnonym(getActivity());
                                    }
                                }, e -> handleWithToast().call(e))
                );
                break;
            case City:
                // Raw cast to the generic type: first supplies the currency code and second the
                // City handed to updateCity.
                DialogItemClickAction<Pair<UiCountry, City>> action1 = (DialogItemClickAction) actionz;
                addScreenAliveSubscription(
                        settingsCase.updateCity(action1.get().first.getCurrencyCode(), action1.get().second)
                                .a(schedulersAndLoadingAndFragmentAlive())
                                .a(v -> {
                                    // Same restart as for a language change, run only after the
                                    // city update emits.
                                    if (credentialsStorage.isAuthorized()) {
                                        Navigator.toLoad(getActivity());
                                    } else {
                                        Navigator.toStartAnonym(getActivity());
                                    }
                                }, e -> handleWithToast().call(e))
                );
                break;
        }
    }

    // Applies a country/city passed in the fragment arguments, then restarts the app flow.
    private void checkInitialBundle() {
        // With no arguments nothing happens, so the plain settings screen never triggers
        // navigation.
        if (getArguments() != null) {
            CountryWrapper country = (CountryWrapper) getArguments().getSerializable(EXTRA_COUNTRY);
            // City may be absent from the arguments and is then passed to updateCity as null.
            City city = (City) getArguments().getSerializable(EXTRA_CITY);
            // Returns when the country extra is absent; otherwise the stored city is updated from
            // the country's currency code and the given city.
            if (country == null) {
                return;
            }

            // Uses the country's currency code and the argument city, then restarts the flow the
            // same way onDialogResult does.
            addScreenAliveSubscription(
                    settingsCase.updateCity(country.getCurrencyCode(), city).a(schedulersAndLoadingAndFragmentAlive())
                            .a(v -> {
                                if (credentialsStorage.isAuthorized()) {
                                    Navigator.toLoad(getActivity());
                                } else {
                                    Navigator.toStartAnonym(getActivity());
                                }
                            }, e -> handleWithToast().call(e))
            );
        }
    }

    /**
     * Identifies which dialog produced a result; the names are also used as fragment tags.
     */
    public enum DialogID {
        Language, City, Template
    }
}
