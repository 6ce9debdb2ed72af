package ua.com.renritra.view;

/**
 * Amount selection listener.
 */
public interface AmountSelectionListener {
	/**
	 * Notifies client about result of user selection.
	 * @param amount - selected amount.
	 * @param currencySymbol - currency symbol shown next to the amount.
	 */
	void onAmountSelected(int amount, String currencySymbol);
}
