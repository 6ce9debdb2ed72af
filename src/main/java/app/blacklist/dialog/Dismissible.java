/*
 * Interface for a dialog that callers can close through one dismiss call.
 */
package app.blacklist.dialog;

/**
 * Dissmissible dialog.
 */
public interface Dismissible {

	void dismiss();
}
