/*
 * Wraps persisted counters and flags behind query methods that combine them with in-memory state
 * and the user's authorization. The launch counter goes up at most once per instance, through
 * incrementLaunchCounter. The rate and city-picker checks both read that counter:
 * isCompleteOrderCounterAchived turns true from a stored count of 3, while shouldPickCity holds
 * only while the count is below 1. clear deletes just the rate opt-out and the counter, and leaves
 * the instruction and agreement flags as they were.
 */
package ua.com.renritra.lib.data;

import ua.com.evrivel.internal.Preference;

/**
 * Persisted usage counters and one-time flags, plus some session-only flags. The plain boolean
 * fields reset each process start, while Preference fields persist across launches.
 */
public class ApplicationUsageStorage {

    /**
     * Threshold compared with the launch counter: a stored count of 2 gives false and 3 gives
     * true.
     */
    public static final int LAUNCH_DIALOG_ORDER_COUNTER = 3;

    private boolean alreadyShownRateOrderDialog = false;
    /**
     * Guard that lets repeated incrementLaunchCounter calls on the same instance add only 1 in
     * total.
     */
    private boolean isIncremented;
    private boolean showOrderInstuctionLater;

    private final Preference<Integer> appCounter;
    private final Preference<Boolean> notShowRate;
    private final Preference<Boolean> pickedCity;
    private final Preference<Boolean> showAgreementForAnonym;
    private final Preference<Boolean> showInstructionOrder;
    private final Preference<Boolean> showInstructionHistory;
    private final Preference<Boolean> showInstructionHistoryDetails;
    private final Preference<Boolean> showInstructionPartners;
    private final Preference<Boolean> showInstructionPartnersExtra;
    private final Preference<Boolean> showInstructionCarFound;
    /**
     * Starts true on each new instance, unlike the other plain boolean fields, which start false.
     */
    private boolean notifyDifferentCity = true;

    /**
     * Used only to keep authorized users from seeing the anonymous agreement.
     */
    private final CredentialsStorage credentialsStorage;

    public ApplicationUsageStorage(Preference<Integer> appCounter, Preference<Boolean> notShowRate,
                                   Preference<Boolean> pickedCity,
                                   Preference<Boolean> showAgreementForAnonym,
                                   Preference<Boolean> showInstructionOrder,
                                   Preference<Boolean> showInstructionHistory,
                                   Preference<Boolean> showInstructionHistoryDetails,
                                   Preference<Boolean> showInstructionPartners,
                                   Preference<Boolean> showInstructionPartnersExtra,
                                   Preference<Boolean> showInstructionCarFound,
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
        // Java's && evaluates left to right and stops early, so for an authorized user the
        // preference is never read and the result is false.
        return !credentialsStorage.isAuthorized() && showAgreementForAnonym.get();
    }

    public void acceptAgreementForAnonym() {
        showAgreementForAnonym.set(false);
    }

    public void clear() {
        // Removes the stored values instead of setting them to false or 0. Every flag not named
        // here keeps its stored value.
        notShowRate.delete();
        appCounter.delete();
    }

    public void incrementLaunchCounter() {
        if (!isIncremented) {
            // Read-then-write on the stored count, for example 2 becomes 3. The guard flag is set
            // only after the write.
            appCounter.set(appCounter.get() + 1);
            isIncremented = true;
        }
    }

    public boolean notShowRate(){
        return notShowRate.get();
    }

    public boolean isCompleteOrderCounterAchived(){
        return appCounter.get() >= LAUNCH_DIALOG_ORDER_COUNTER;
    }

    public boolean shouldPickCity(){
        // Both conditions must hold. With the city never picked and a count of 0 the result is
        // true, but a count of 1 gives false even if no city was ever picked.
        return !pickedCity.get() && appCounter.get() < 1;
    }

    public void setShouldNotPickCity(){
        pickedCity.set(true);
    }

    public boolean isShowOrderInstuctionLater() {
        return showOrderInstuctionLater;
    }

    public void setShowOrderInstuctionLater(boolean showOrderInstuctionLater) {
        // Kept in memory only, so the choice is lost when the instance is recreated.
        this.showOrderInstuctionLater = showOrderInstuctionLater;
    }

    public boolean isAlreadyShownRateOrderDialog() {
        return alreadyShownRateOrderDialog;
    }

    public void setAlreadyShownRateOrderDialog(boolean alreadyShownRateOrderDialog) {
        this.alreadyShownRateOrderDialog = alreadyShownRateOrderDialog;
    }

    public boolean isShowInstructionOrder() {
        return showInstructionOrder.get();
    }

    public boolean isShowInstructionPartners() {
        return showInstructionPartners.get();
    }

    public boolean isShowInstructionPartnersExtra() {
        return showInstructionPartnersExtra.get();
    }

    public boolean isShowInstructionHistory() {
        return showInstructionHistory.get();
    }

    public boolean isShowInstructionHistoryDetails() {
        return showInstructionHistoryDetails.get();
    }

    public boolean isShowInstructionCarFound() {
        return showInstructionCarFound.get();
    }

    /**
     * Each of these setters writes through a Preference, so, unlike the plain boolean setters, the
     * value outlives the process.
     */
    public void setShowInstructionOrder(boolean b) {
        showInstructionOrder.set(b);
    }

    public void setShowInstructionPartners(boolean b) {
        showInstructionPartners.set(b);
    }

    public void setShowInstructionPartnersExtra(boolean b) {
        showInstructionPartnersExtra.set(b);
    }

    public void setShowInstructionHistory(boolean b) {
        showInstructionHistory.set(b);
    }

    public boolean isNotifyDifferentCity() {
        return notifyDifferentCity;
    }

    /**
     * In-memory only, like setShowOrderInstuctionLater.
     */
    public void setNotifyDifferentCity(boolean notifyDifferentCity) {
        this.notifyDifferentCity = notifyDifferentCity;
    }

    public void setShowInstructionHistoryDetails(boolean b) {
        showInstructionHistoryDetails.set(b);
    }

    public void setShowInstructionCarFound(boolean b) {
        showInstructionCarFound.set(b);
    }
}
