package ua.com.renritra.view;

/**
 * Formats labels for amounts.
 */
public interface LabelFormatter {
	/**
	 * Formats the label of an amount.
	 * @param amount - amount value to format label for.
	 * @return - formatted label.
	 */
	String format(Integer amount);
}
