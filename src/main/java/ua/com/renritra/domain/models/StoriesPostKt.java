/*
 * Declares an empty final class with no fields or methods.
 */
package ua.com.renritra.domain.models;

public final class StoriesPostKt {
}
