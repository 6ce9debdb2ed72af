package abtest2;

public interface GroupNamed {
    /**
     * Group name used to label this entry.
     */
    String getGroupName();
}
