/*
 * Declares read access to a label and its description, both strings.
 */
package app.storage;

public interface Labels {
    String getLabel();

    String getDescription();

}
