package app.layout;

import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy;

/**
 * Factory methods return a new TextLinePolicy on every call, so callers never share one.
 */
public final class LayoutPresets {
    public static final TextLinePolicy createDefault() {
        return new TextLinePolicy(3, 2, -1);
    }
    
    public static final TextLinePolicy createCompact() {
        return new TextLinePolicy(1, 2, -1);
    }

    /**
     * Spacious differs from the other presets in its line policy (2); all three keep two lines
     * and no length limit, as the constructor defaults give.
     */
    public static final TextLinePolicy createSpacious() {
        return new TextLinePolicy(2, 2, -1);
    }
}
