/*
 * Navigation calls the search feature makes to switch screens or close.
 */
package ua.com.renritra.lib.features.search;

public interface SearchNavigator {
	void finishActivity();

	void showComments();

	void showMapCarFound();

	void showCarFoundDetails();

	void upFromCarFoundComments();
}
