/*
 * Shows the email and password sign-in screen and drives AuthCase from it. Sign-in can be started
 * by the login button or by the keyboard's done action on the password field, and both run the
 * same validate-then-login path; on success the activity is passed to Navigator.toLoad. The
 * forgot-password link opens a child dialog whose result comes back through onDialogResult, keyed
 * by DialogID, and is sent to AuthCase.resetPassword. Each request is registered with
 * addScreenAliveSubscription, composed with schedulersAndLoadingAndFragmentAlive, and reports
 * errors through handleWithToast.
 */
package ua.com.renritra.lib.features.authentication.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.authentication.AuthCase;
import ua.com.renritra.lib.features.authentication.AuthenticationComponent;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.Navigator;
import ua.com.renritra.lib.features.shared.dialogues.ContainDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.DialogAction;
import ua.com.renritra.lib.features.shared.utils.KeyboardUtils;

public class AuthLoginFragment extends BaseFragment implements ContainDialogFragment {

    /**
     * Left package-private and unannotated so that AuthLoginFragment_MembersInjector can assign it
     * directly.
     */
    AuthCase authCase;

    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected void initializeInjector(Context context) {
        getComponent(AuthenticationComponent.class, context).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_login;
    }

    @Override
    protected int getScreenName() {
        return R.string.auth_login_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        etPassword.setOnEditorActionListener(KeyboardUtils.callWhenDone(this::login));
    }

    @OnClick(R.id.btn_login)
    void login() {
        String login = etEmail.getText().toString();
        String password = etPassword.getText().toString();

        // validate returns -1 when both values pass; any other value is passed straight to
        // showToast, and no request is sent.
        int errorCode = authCase.validate(login, password);
        if (errorCode != -1) {
            showToast(errorCode);
        } else {
            // The emitted token is not used here; only success or error decides whether navigation
            // happens.
            addScreenAliveSubscription(
                    authCase.login(login, password)
                            .compose(schedulersAndLoadingAndFragmentAlive())
                            .subscribe(token -> Navigator.toLoad(getActivity()),
                                    e -> handleWithToast().call(e)));
        }
    }

    @OnClick(R.id.tv_forgot_pass)
    void forgotPass() {
        ForgotPasswordDialog.getInstance(DialogID.ForgotPass).show(getChildFragmentManager(), DialogID.ForgotPass.name());
    }

    @Override
    public void onDialogResult(Serializable id, Serializable action) {
        switch ((DialogID) id) {
            case ForgotPass:
                // The action must be a DialogAction whose value is the entered email as a String;
                // the switch's cast also requires every id arriving here to be a DialogID.
                String email = (String) ((DialogAction) action).get();
                addScreenAliveSubscription(authCase.resetPassword(email)
                        .compose(schedulersAndLoadingAndFragmentAlive())
                        .subscribe(nothing -> showToast(R.string.auth_forgot_pass_check_your_email), e -> handleWithToast().call(e)));
        }
    }

    /**
     * Identifies the dialogs this fragment shows; its name also serves as the fragment manager tag
     * in forgotPass.
     */
    enum DialogID {ForgotPass}
}
