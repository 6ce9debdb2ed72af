/*
 * Registration screen that gathers name, email, the password twice, a phone number and an optional
 * city. It checks these with AuthCase and, if they pass, sends the registration and routes the
 * user by the returned token. Child dialogs for the dial code, the city and the thank-you message
 * report back through onDialogResult, which tells them apart by DialogID. The picked city lives in
 * cityCountryIDHolder, which city(), register() and updateCityCountry() all read. The license line
 * under the form is built as text with a clickable terms-of-use part.
 */
package ua.com.renritra.lib.features.authentication.register;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.authentication.AuthCase;
import ua.com.renritra.lib.features.authentication.AuthenticationComponent;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.settings.DialogItemClickAction;
import ua.com.renritra.lib.features.settings.city.CityCountryIDHolder;
import ua.com.renritra.lib.features.settings.city.CityDialog;
import ua.com.renritra.lib.features.settings.phone.DialCodeDialog;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.Navigator;
import ua.com.renritra.lib.features.shared.dialogues.ContainDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.Thx4RegDialog;
import ua.com.renritra.lib.features.shared.utils.KeyboardUtils;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.features.shared.views.phone.PhoneCountry;
import ua.com.renritra.lib.features.shared.views.phone.PhoneView;

public class RegisterFragment extends BaseFragment implements ContainDialogFragment {
    /**
     * countryCase and authCase are filled in initializeInjector; the click handlers and
     * updateCityCountry() depend on them.
     */
    CountryCase countryCase;
    AuthCase authCase;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etPasswordConfirmation;
    @BindView(R.id.phone_view)
    PhoneView phoneView;
    @BindView(R.id.tv_city_country)
    TextView tvCityCountry;
    @BindView(R.id.tv_license_agreement)
    TextView tvLicenseAgreement;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Both strings are used in onViewCreated and joined into the license text.
     */
    @BindString(R.string.license_agreement_register_terms_of_use)
    String termsOfUse;
    @BindString(R.string.license_agreement_pressing_register_you_agree)
    String pressingYouAgree;
    /**
     * Null until a city is picked in the city dialog. While it is null, the label is left
     * unchanged, the dialog opens at position 0 and registration uses the fallback id.
     */
    private CityCountryIDHolder cityCountryIDHolder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shows a city picked earlier in this fragment instance; with none picked, the layout's
        // text stays.
        updateCityCountry();

        // Each dial-code tap opens a child dialog tagged CountryCode; the chosen country comes
        // back through onDialogResult.
        phoneView.setDialCodeClickListener(dialCodeData -> DialCodeDialog.getInstance(DialogID.CountryCode,
            dialCodeData).show(getChildFragmentManager(), DialogID.CountryCode.name()));

        // The keyboard action on the last field runs register(), so it goes through the same
        // validation as the button.
        etPasswordConfirmation.setOnEditorActionListener(KeyboardUtils.callWhenDone(this::register));

        etPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // scrollTo takes an absolute offset; the scroll view's bottom coordinate is used
                // to move the form down whenever the password field gains focus.
                scrollView.scrollTo(0, scrollView.getBottom());
            }
        });


        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        String text = TextUtils.format("%s %s", pressingYouAgree, termsOfUse);
        spannableString.append(text);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Navigator.toLicenseAgreement(getActivity());
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                //Remove the underline from textView
                textPaint.setUnderlineText(false);
            }
        };

        // The span covers the first occurrence of termsOfUse in the joined text. For example, if
        // it starts at 11 and has 12 characters, characters 11 to 22 become clickable. The
        // exclusive flag keeps text inserted at either edge outside the span.
        spannableString.setSpan(clickableSpan, text.indexOf(termsOfUse),
            text.indexOf(termsOfUse) + termsOfUse.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvLicenseAgreement.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan; the
        // transparent highlight hides the tap background.
        tvLicenseAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvLicenseAgreement.setHighlightColor(Color.TRANSPARENT);

        tvLicenseAgreement.setLinkTextColor(ContextCompat.getColor(getContext(),
            R.color.color_list_blue));
    }

    @Override
    public void onDialogResult(Serializable id, Serializable message) {
        // The id is the DialogID the dialog was created with. CountryCode and City send
        // DialogItemClickAction messages, while Thx4Reg ignores its message.
        switch ((DialogID) id) {
            case CountryCode:
                PhoneCountry country = (PhoneCountry) ((DialogItemClickAction) message).get();
                phoneView.setCountry(country);
                break;
            case City:
                // Replaces any earlier choice, then refreshes the label from the new ids.
                cityCountryIDHolder = CityCountryIDHolder.getInstance((DialogItemClickAction) message);
                updateCityCountry();
                break;
            case Thx4Reg:
                // Closing the thank-you dialog is what leaves the screen after an authorized
                // registration.
                Navigator.toLoad(getActivity());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_register;
    }

    @Override
    protected int getScreenName() {
        return 0;
    }

    @OnClick(R.id.tv_city_country)
    void city() {
        // Loads the cities through countryCase, then opens the city dialog with the current pick
        // preselected, or position 0 if none. Any error is shown as a toast.
        addScreenAliveSubscription(countryCase.queryAllAndCopyOrLoad()
            .compose(schedulersAndLoadingAndFragmentAlive())
            .subscribe(cities -> CityDialog.getInstance(DialogID.City, cities,
                (cityCountryIDHolder != null) ? cityCountryIDHolder.getCityPosition() : 0)
                .show(getChildFragmentManager(), DialogID.City.name()), throwable -> handleWithToast().call(throwable)));
    }

    @OnClick(R.id.btn_register)
    void register() {
        String password = etPassword.getText().toString();
        String passwordConfirm = etPasswordConfirmation.getText().toString();
        String name = etName.getText().toString();
        String phone = phoneView.getPhone();
        String email = etEmail.getText().toString();

        // validate returns -1 when all fields pass and otherwise a message id that is shown as a
        // toast; no request is sent in that case.
        int message = authCase.validate(password,
            passwordConfirm,
            name,
            phone,
            email,
            phoneView.isPhoneValid());

        if (message != -1) {
            showToast(message);
        } else {
            // City id 1 is used when no city was picked
            int cityId = (cityCountryIDHolder != null) ? cityCountryIDHolder.getCityId() : 1;

            addScreenAliveSubscription(authCase.register(password,
                name,
                phone,
                email,
                cityId)
                .compose(schedulersAndLoadingAndFragmentAlive())
                .subscribe(token -> {
                    // An authorized token shows the thank-you dialog first, and that dialog's
                    // result later triggers navigation; otherwise the user goes straight to the
                    // load screen.
                    if (token.getAuthorized()) {
                        Thx4RegDialog.getInstance(DialogID.Thx4Reg).show(getChildFragmentManager(),
                            DialogID.Thx4Reg.name());
                    } else {
                        Navigator.toLoad(getActivity());
                    }
                }, throwable -> handleWithToast().call(throwable)));
        }
    }

    /**
     * Gets AuthenticationComponent from the host context and fills countryCase and authCase; this
     * must happen before any click handler runs.
     */
    @Override
    protected void initializeInjector(Context context) {
        getComponent(AuthenticationComponent.class, context).inject(this);
    }

    private void updateCityCountry() {
        if (cityCountryIDHolder != null) {
            tvCityCountry.setText(countryCase.getFormattedCountryCityNames(cityCountryIDHolder.getCountryId(),
                cityCountryIDHolder.getCityId()));
        }
    }

    /**
     * Tags for the child dialogs; their names also serve as the fragment-manager tags.
     */
    enum DialogID {
        CountryCode, City, Thx4Reg
    }
}
