/*
 * Lets the user edit their name and phone, change their password and log out. profileCase is
 * injected from the host activity's AuthenticationComponent, and the views are bound by the
 * generated view binding. Saving runs a local check and calls updateProfile only when that check
 * passes. The dial code and password dialogs are child fragments tagged with a DialogID name, and
 * their results come back through onDialogResult, which switches on that same id. Each
 * asynchronous call is registered with addScreenAliveSubscription, and its errors are shown as
 * toasts.
 */
package ua.com.renritra.lib.features.profile;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;

import javax.inject.Inject;

import ua.com.evrivel.internal.fg;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.authentication.AuthenticationComponent;
import ua.com.renritra.lib.features.settings.DialogItemClickAction;
import ua.com.renritra.lib.features.settings.phone.DialCodeDialog;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.Navigator;
import ua.com.renritra.lib.features.shared.dialogues.ContainDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.DialogAction;
import ua.com.renritra.lib.features.shared.misc.ToolbarHelper;
import ua.com.renritra.lib.features.shared.utils.KeyboardUtils;
import ua.com.renritra.lib.features.shared.views.phone.PhoneCountry;
import ua.com.renritra.lib.features.shared.views.phone.PhoneView;

public class ProfileSettingsFragment
        extends BaseFragment
        implements ContainDialogFragment {

    /**
     * Tells onDialogResult which child dialog produced a result; the constant's name also serves
     * as that dialog's fragment tag.
     */
    enum DialogID {
        CountryCode,
        ChangePassword
    }

    @Inject
    ProfileCase profileCase;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_accept)
    ImageView ivAccept;
    @BindView(R.id.tv_user_email)
    TextView tvUserEmail;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.phone_view)
    PhoneView phoneView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar title is the stored email rather than the user's name.
        ToolbarHelper.initToolbarWithFinishNavigation(getActivity(), toolbar, credentialsStorage.getEmail());
        initUserUI();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_settings;
    }

    @Override
    protected int getScreenName() {
        return R.string.profile_fragment;
    }

    @Override
    protected void initializeInjector(Context context) {
        getComponent(AuthenticationComponent.class, context).inject(this);
    }

    @OnClick(R.id.iv_accept)
    void accept() {
        // validateNameAndPhone returns a string resource id to show, or -1 when nothing is wrong;
        // the phone view's own validity flag is passed alongside the raw phone.
        @StringRes int msgId = profileCase.validateNameAndPhone(etUserName.getText().toString(), phoneView.getPhone(), phoneView.isPhoneValid());
        if (msgId != -1) {
            showToast(msgId);
        } else {
            addScreenAliveSubscription(profileCase.updateProfile(etUserName.getText().toString(), phoneView.getPhone())
                    .a(schedulersAndLoadingAndFragmentAlive())
                    .a(o -> {
                                // After a successful save, clearing focus takes the cursor out of
                                // both edit fields before the confirmation toast appears.
                                etUserName.clearFocus();
                                phoneView.clearFocus();
                                showToast(R.string.profile_updated);
                            },
                            err -> handleWithToast().call(err)));
        }
    }

    @OnClick(R.id.container_change_password)
    void changePassword() {
        ChangePasswordDialog.getInstance(DialogID.ChangePassword)
                .show(getChildFragmentManager(), DialogID.ChangePassword.name());
    }

    @OnClick(R.id.container_exit)
    void exit() {
        addScreenAliveSubscription(profileCase.logout()
                .a(schedulersAndLoadingAndFragmentAlive())
                .a(o -> Navigator.toAuth(getActivity(), true),
                        err -> handleWithToast().call(err)));
    }

    private void initUserUI() {
        // The fields are prefilled from the stored name and phone each time the view is created.
        etUserName.setText(credentialsStorage.getDirectName());
        KeyboardUtils.showKeyboard(etUserName, getContext());
        phoneView.setPhone(credentialsStorage.getDirectPhone());
        KeyboardUtils.showKeyboard(phoneView, getContext());
        // The phone view hands over its list of countries when the dial code is tapped, and the
        // chosen country returns through onDialogResult under DialogID.CountryCode.
        phoneView.setDialCodeClickListener(
                countries -> DialCodeDialog.getInstance(DialogID.CountryCode, countries)
                        .show(getChildFragmentManager(), DialogID.CountryCode.name()));
    }

    @Override
    public void onDialogResult(Serializable dialogId, Serializable result) {
        switch ((DialogID) dialogId) {
            case CountryCode:
                DialogItemClickAction<PhoneCountry> action = (DialogItemClickAction<PhoneCountry>) result;
                phoneView.setCountry(action.get());
                break;
            case ChangePassword:
                // The dialog result wraps an fg of two strings; its a field goes as the first
                // argument of changePassword, and its b field goes as both the second and third.
                fg<String, String> passwords = ((DialogAction<fg<String, String>>) result).get();
                addScreenAliveSubscription(profileCase.changePassword(passwords.a, passwords.b, passwords.b)
                        .a(schedulersAndLoadingAndFragmentAlive())
                        .a(o -> {
                        }, err -> handleWithToast().call(err)));
                break;
            default:
                break;
        }
    }
}
