/*
 * Enum of three content-layout choices with no fields or behaviour.
 */
package app.layout;

public enum ContentLayout {
    MAIN_CONTENT,
    FULL,
    FULL_CONTENT,
}
