// Stands in for Infobip Mobile Messaging's UserAttributes (extra user fields; the app passes none).
package org.infobip.mobile.messaging;

public class UserAttributes {
}
