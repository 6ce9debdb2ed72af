/*
 * Fills a ForgotPasswordDialog's injected field. injectMembers first lets the base-class injector
 * fill the BaseDialogFragment members and then sets authCase from its provider. create builds the
 * injector from those two sources.
 */
package ua.com.renritra.lib.features.authentication.login;

import dagger.MembersInjector;
import javax.inject.Provider;
import ua.com.renritra.lib.features.authentication.AuthCase;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;

public final class ForgotPasswordDialog_MembersInjector
    implements MembersInjector<ForgotPasswordDialog> {
  private final MembersInjector<BaseDialogFragment> supertypeInjector;
  private final Provider<AuthCase> authCaseProvider;

  public ForgotPasswordDialog_MembersInjector(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<AuthCase> authCaseProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument shows
    // up later, when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authCaseProvider != null;
    this.authCaseProvider = authCaseProvider;
  }

  @Override
  public void injectMembers(ForgotPasswordDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled before the subclass field.
    supertypeInjector.injectMembers(instance);
    // Calls get() anew on each injection; whether dialogs share one AuthCase depends on the
    // provider's scope.
    instance.authCase = authCaseProvider.get();
  }

  public static MembersInjector<ForgotPasswordDialog> create(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<AuthCase> authCaseProvider) {
    return new ForgotPasswordDialog_MembersInjector(supertypeInjector, authCaseProvider);
  }
}
