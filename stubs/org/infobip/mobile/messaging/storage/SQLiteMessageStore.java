// Stands in for Infobip Mobile Messaging's SQLiteMessageStore (the store the SDK keeps messages in;
// the stand-in keeps none).
package org.infobip.mobile.messaging.storage;

public class SQLiteMessageStore {
}
