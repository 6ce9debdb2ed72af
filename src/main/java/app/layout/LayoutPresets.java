package app.layout;

import app.textinput.TextLinePolicy;

/**
 * Factory methods return a new TextLinePolicy on every call, so callers never share one.
 */
public final class LayoutPresets {
    public static final TextLinePolicy createDefault() {
        return new TextLinePolicy(0, 0, 0, 7, null);
    }
    
    public static final TextLinePolicy createCompact() {
        return new TextLinePolicy(1, 0, 0, 6, null);
    }

    /**
     * Spacious differs from the other presets in its first, second and fourth arguments.
     */
    public static final TextLinePolicy createSpacious() {
        return new TextLinePolicy(2, 2, 0, 4, null);
    }
}
