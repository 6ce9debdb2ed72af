/*
 * Screen contract that shows title, subtitle, description, error and hint texts and toggles
 * whether its button is enabled.
 */
package app.details;

import app.ui.base.BaseUiView;

public interface DetailsView extends BaseUiView {

    void showTitle(String str);

    void showSubtitle(String str);

    void showDescription(String str);

    void setButtonEnabled(boolean enabled);

    void showError(String str);

    void showHint(String str);
}
