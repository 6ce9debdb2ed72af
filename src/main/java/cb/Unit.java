package cb;

/**
 * The type with only one value: the Unit object.
 */
public final class Unit {
    private Unit() {
    }

    /**
     * Sole instance; the private constructor keeps any other from being created, so reference
     * equality holds.
     */
    public static final Unit INSTANCE = new Unit();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
