/*
 * Displays a single UIPromoCode handed in by the caller; returns nothing.
 */
package app.screen.contract;

import app.wallet2.UIPromoCode;

public interface ItemView {

    void showPromoCode(UIPromoCode promoCode);
}
