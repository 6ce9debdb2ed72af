package ua.com.renritra.lib.data;

import ua.com.evrivel.internal.pb;

/**
 * Persisted usage counters and one-time flags, plus some session-only flags. The plain boolean
 * fields reset each process start, while pb fields persist across launches.
 */
public class ApplicationUsageStorage {

    /**
     * Despite its name, this threshold is compared against the launch counter: the rate prompt is
     * due from the third launch onward.
     */
    public static final int LAUNCH_DIALOG_ORDER_COUNTER = 3;

    private boolean alreadyShownRateOrderDialog = false;
    private boolean isIncremented;
    private boolean showOrderInstuctionLater;

    private final pb<Integer> appCounter;
    private final pb<Boolean> notShowRate;
    private final pb<Boolean> pickedCity;
    private final pb<Boolean> showAgreementForAnonym;
    private final pb<Boolean> showInstructionOrder;
    private final pb<Boolean> showInstructionHistory;
    private final pb<Boolean> showInstructionHistoryDetails;
    private final pb<Boolean> showInstructionPartners;
    private final pb<Boolean> showInstructionPartnersExtra;
    private final pb<Boolean> showInstructionCarFound;
    /**
     * Starts true each session, so a different-city notice is allowed once per process until
     * cleared.
     */
    private boolean notifyDifferentCity = true;

    private final CredentialsStorage credentialsStorage;

    public ApplicationUsageStorage(pb<Integer> appCounter, pb<Boolean> notShowRate,
                                   pb<Boolean> pickedCity,
                                   pb<Boolean> showAgreementForAnonym,
                                   pb<Boolean> showInstructionOrder,
                                   pb<Boolean> showInstructionHistory,
                                   pb<Boolean> showInstructionHistoryDetails,
                                   pb<Boolean> showInstructionPartners,
                                   pb<Boolean> showInstructionPartnersExtra,
                                   pb<Boolean> showInstructionCarFound,
                                   CredentialsStorage credentialsStorage) {
        this.appCounter = appCounter;
        this.notShowRate = notShowRate;
        this.pickedCity = pickedCity;
        this.showAgreementForAnonym = showAgreementForAnonym;
        this.showInstructionOrder = showInstructionOrder;
        this.showInstructionHistory = showInstructionHistory;
        this.showInstructionHistoryDetails = showInstructionHistoryDetails;
        this.showInstructionPartners = showInstructionPartners;
        this.showInstructionPartnersExtra = showInstructionPartnersExtra;
        this.showInstructionCarFound = showInstructionCarFound;
        this.credentialsStorage = credentialsStorage;
    }

    public boolean shouldShowAgreementForAnonym() {
        // Authorized users never see the anonymous agreement, whatever the stored flag says.
        return !credentialsStorage.isAuthorized() && showAgreementForAnonym.a();
    }

    public void acceptAgreementForAnonym() {
        showAgreementForAnonym.a(false);
    }

    /**
     * Resets only the rate prompt and launch counter; instruction, city and agreement flags
     * survive.
     */
    public void clear() {
        notShowRate.c();
        appCounter.c();
    }

    /**
     * isIncremented guards against counting twice in one process, e.g. when called from several
     * activities. Example: stored 2, two calls in one session give 3, not 4.
     */
    public void incrementLaunchCounter() {
        if (!isIncremented) {
            appCounter.a(appCounter.a() + 1);
            isIncremented = true;
        }
    }

    public boolean notShowRate(){
        return notShowRate.a();
    }

    public boolean isCompleteOrderCounterAchived(){
        return appCounter.a() >= LAUNCH_DIALOG_ORDER_COUNTER;
    }

    public boolean shouldPickCity(){
        // True only before the first counted launch and while no city was picked; once the counter
        // reaches 1, the picker is never offered again even without a pick.
        return !pickedCity.a() && appCounter.a() < 1;
    }

    public void setShouldNotPickCity(){
        pickedCity.a(true);
    }

    public boolean isShowOrderInstuctionLater() {
        return showOrderInstuctionLater;
    }

    public void setShowOrderInstuctionLater(boolean showOrderInstuctionLater) {
        this.showOrderInstuctionLater = showOrderInstuctionLater;
    }

    public boolean isAlreadyShownRateOrderDialog() {
        return alreadyShownRateOrderDialog;
    }

    public void setAlreadyShownRateOrderDialog(boolean alreadyShownRateOrderDialog) {
        this.alreadyShownRateOrderDialog = alreadyShownRateOrderDialog;
    }

    public boolean isShowInstructionOrder() {
        return showInstructionOrder.a();
    }

    public boolean isShowInstructionPartners() {
        return showInstructionPartners.a();
    }

    public boolean isShowInstructionPartnersExtra() {
        return showInstructionPartnersExtra.a();
    }

    public boolean isShowInstructionHistory() {
        return showInstructionHistory.a();
    }

    public boolean isShowInstructionHistoryDetails() {
        return showInstructionHistoryDetails.a();
    }

    public boolean isShowInstructionCarFound() {
        return showInstructionCarFound.a();
    }

    public void setShowInstructionOrder(boolean b) {
        showInstructionOrder.a(b);
    }

    public void setShowInstructionPartners(boolean b) {
        showInstructionPartners.a(b);
    }

    public void setShowInstructionPartnersExtra(boolean b) {
        showInstructionPartnersExtra.a(b);
    }

    public void setShowInstructionHistory(boolean b) {
        showInstructionHistory.a(b);
    }

    public boolean isNotifyDifferentCity() {
        return notifyDifferentCity;
    }

    public void setNotifyDifferentCity(boolean notifyDifferentCity) {
        this.notifyDifferentCity = notifyDifferentCity;
    }

    public void setShowInstructionHistoryDetails(boolean b) {
        showInstructionHistoryDetails.a(b);
    }

    public void setShowInstructionCarFound(boolean b) {
        showInstructionCarFound.a(b);
    }
}
