/*
 * Declares StoryKt as an empty final class with no declared members.
 */
package ua.com.renritra.domain.models;

public final class StoryKt {}
