// Stands in for the Fondy (Cloudipsp) Android SDK (com.cloudipsp:android, not served by the registry):
// the card the rider types, with the checks the card form runs before binding it.
package com.cloudipsp.android;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Calendar;

public final class Card implements Parcelable {
    private String cardNumber = "";
    private String expireMonth = "";
    private String expireYear = "";
    private String cvv = "";

    private Card() {
    }

    public String getCardNumber() { return cardNumber; }

    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber == null ? "" : cardNumber; }

    public String getExpireMonth() { return expireMonth; }

    public void setExpireMonth(String expireMonth) { this.expireMonth = expireMonth == null ? "" : expireMonth; }

    public String getExpireYear() { return expireYear; }

    public void setExpireYear(String expireYear) { this.expireYear = expireYear == null ? "" : expireYear; }

    public String getCvv() { return cvv; }

    public void setCvv(String cvv) { this.cvv = cvv == null ? "" : cvv; }

    /** 12 to 19 digits that pass the Luhn check. */
    public boolean isValidCardNumber() {
        if (!cardNumber.matches("\\d{12,19}")) return false;
        int sum = 0;
        boolean doubled = false;
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            int digit = cardNumber.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    public boolean isValidCvv() {
        return cvv.matches("\\d{3,4}");
    }

    public boolean isValidExpireMonth() {
        int month = parse(expireMonth);
        return month >= 1 && month <= 12;
    }

    /** Two- or four-digit year, not in the past. */
    public boolean isValidExpireYear() {
        int year = fullYear();
        return year >= Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The card is still valid in the current month. */
    public boolean isValidExpireDate() {
        if (!isValidExpireMonth() || !isValidExpireYear()) return false;
        Calendar now = Calendar.getInstance();
        int year = fullYear();
        return year > now.get(Calendar.YEAR) || parse(expireMonth) >= now.get(Calendar.MONTH) + 1;
    }

    private int fullYear() {
        int year = parse(expireYear);
        return year >= 0 && year < 100 ? 2000 + year : year;
    }

    private static int parse(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNumber);
        dest.writeString(expireMonth);
        dest.writeString(expireYear);
        dest.writeString(cvv);
    }

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel source) {
            Card card = new Card();
            // An empty parcel (Parcel.obtain()) gives an empty card.
            if (source.dataAvail() > 0) {
                card.setCardNumber(source.readString());
                card.setExpireMonth(source.readString());
                card.setExpireYear(source.readString());
                card.setCvv(source.readString());
            }
            return card;
        }

        @Override
        public Card[] newArray(int size) { return new Card[size]; }
    };
}
