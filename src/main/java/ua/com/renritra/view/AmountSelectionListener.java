package ua.com.renritra.view;

/**
 * Amount selection listener.
 */
public interface AmountSelectionListener {
	/**
	 * Notifies client about result of user selection.
	 * @param amount - selected amount.
	 * @param customPrice - custom price text.
	 */
	void onResult(int amount, String customPrice);
}
