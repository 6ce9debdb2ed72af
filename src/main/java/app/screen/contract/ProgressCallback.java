/*
 * Screen contract, extending ScreenView, for a flow with back, next, done and retry actions. It
 * also covers button enabling, loading and progress indicators, and showing a date, text, title,
 * label, hint, message, empty or error state.
 */
package app.screen.contract;

import java.util.Date;

import app.base.ScreenView;

public interface ProgressCallback extends ScreenView {

    void disableButton();

    void enableButton();

    void hideLoading();

    void onBack();

    void onDone();

    void onNext();

    void onRetry();

    void showDate(Date date);

    void showEmpty();

    void showError();

    void showHint(String str);

    void showLabel(String str);

    void showLoading();

    void showMessage(String str);

    void showProgress();

    void showText(String str);

    void showTitle(String str);
}
