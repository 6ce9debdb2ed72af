/*
 * Screen contract for a sign-in flow. It toggles progress, opens the main screen, routes to code
 * entry, password entry or terms-of-use registration, and shows errors, login errors and messages.
 * The nested helpers fill in empty strings for arguments the caller left out, chosen by mask bits.
 */
package app.screen.contract;

import app.auth.entercode.EnterCodeFragment;
import app.auth.entercode.TermsOfUseFragment;
import app.auth.forgotpassword.EnterPasswordFragment;

public interface OrderOptionsView {

    void hideProgress();

    void openMainScreen();

    void showEnterCode(String str, EnterCodeFragment.EnterCodeState enterCodeState, String str2);

    void showEnterPassword(String str, EnterPasswordFragment.LoginMethod loginMethod);

    void showError(String str);

    void showLoginError(String str, String str2);

    void showMessage(String str);

    void showTermOfUseRegister(String str, String str2, TermsOfUseFragment.RegisterMode registerMode);

    // Substitutes empty strings for the arguments flagged in the mask
    final class DefaultImpls {
        /**
         * A non-null marker throws. Only bit 4 matters here: mask 4 replaces the third argument
         * with "". The first two arguments are always forwarded as given, whatever the mask.
         */
        public static void showEnterCode$default(OrderOptionsView view, String str, EnterCodeFragment.EnterCodeState enterCodeState, String str2, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showEnterCode");
            }
            view.showEnterCode(str, enterCodeState, (mask & 4) != 0 ? "" : str2);
        }

        /**
         * Bit 1 blanks the first string and bit 2 blanks the second, so mask 3 blanks both. The
         * register mode is always forwarded.
         */
        public static void showTermOfUseRegister$default(OrderOptionsView view, String str, String str2, TermsOfUseFragment.RegisterMode registerMode, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showTermOfUseRegister");
            }
            view.showTermOfUseRegister((mask & 1) != 0 ? "" : str, (mask & 2) != 0 ? "" : str2, registerMode);
        }
    }
}
