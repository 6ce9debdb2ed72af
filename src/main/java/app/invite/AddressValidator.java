/*
 * Decides whether a User profile is complete: first name, gender and email must be non-null and
 * non-empty, birth date must be non-null, and getApprovedPhone must be true. isValid just
 * delegates to the private check.
 */
package app.invite;

import app.city2.User;

public final class AddressValidator {
    private static final boolean isComplete(User user) {
        CharSequence firstName = user.getFirstName();
        boolean hasFirstName = firstName != null && firstName.length() > 0;
        boolean hasBirthDate = user.getBirthDate() != null;
        CharSequence gender = user.getGender();
        boolean hasGender = gender != null && gender.length() > 0;
        CharSequence email = user.getEmail();
        boolean hasEmail = email != null && email.length() > 0;
        // The && chain short-circuits left to right, so getApprovedPhone is called only when the
        // first three checks pass.
        return hasFirstName && hasBirthDate && hasGender && user.getApprovedPhone() && hasEmail;
    }

    public static final boolean isValid(User user) {
        return isComplete(user);
    }
}
