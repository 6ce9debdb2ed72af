package app.language;

public final class LanguageSwitchHolder {
    // Maps enum ordinals to switch case indexes.
    public static final int[] $SwitchMap$d7$c_2$b_2 = new int[d7.c_2.b_2.values().length];

    static {
        // Only LANGUAGE maps to case 1; every other ordinal stays 0.
        $SwitchMap$d7$c_2$b_2[d7.c_2.b_2.LANGUAGE.ordinal()] = 1;
    }
}
