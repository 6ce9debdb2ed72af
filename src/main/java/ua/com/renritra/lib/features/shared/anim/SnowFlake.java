/*
 * Models one falling snowflake for an animation. Static settings shared by all flakes are set once
 * through setFieldWidthAndOutPoints: the field width, the number of horizontal slots, the wind
 * strength and the five size levels. Each instance then draws a random start slot, type and
 * horizontal drift in refreshForReuse. The type picks alpha, size and fall duration from parallel
 * switch tables, and a larger type number gives a smaller, fainter flake with a longer fall.
 * Flakes can be parked with removed set and revived by refreshForReuse, and equality rests only on
 * the creation time.
 */
package ua.com.renritra.lib.features.shared.anim;

import androidx.annotation.IntDef;

import java.util.Random;

public class SnowFlake {

    /**
     * Fall duration per flake type, rising by 750 from type 0 to type 4.
     */
    public static final int FLAKE_FALLTIME_0 = 3000;
    public static final int FLAKE_FALLTIME_1 = 3750;
    public static final int FLAKE_FALLTIME_2 = 4500;
    public static final int FLAKE_FALLTIME_3 = 5250;
    public static final int FLAKE_FALLTIME_4 = 6000;
    /**
     * Multiplier applied to one slot width to get windEffect.
     */
    public static final int WIND_EFFECT_POWER = 5;

    public static final int SNOW_FLAKE_TYPE_0 = 0;
    public static final int SNOW_FLAKE_TYPE_1 = 1;
    public static final int SNOW_FLAKE_TYPE_2 = 2;
    public static final int SNOW_FLAKE_TYPE_3 = 3;
    public static final int SNOW_FLAKE_TYPE_4 = 4;

    @IntDef({SNOW_FLAKE_TYPE_0, SNOW_FLAKE_TYPE_1, SNOW_FLAKE_TYPE_2, SNOW_FLAKE_TYPE_3,
            SNOW_FLAKE_TYPE_4})
    @interface SnowFlakeType {
    }

    /**
     * Shared by every flake, as are the static settings below, so changing them affects all
     * instances at once.
     */
    public static Random random = new Random();
    /**
     * Number of horizontal slots the width is split into. refreshForReuse needs this to be above
     * 6, because random.nextInt(outPoints - 6) rejects a bound of zero or less.
     */
    public static int outPoints = 7;
    public static int windEffect;
    public static int fallWidth;
    /**
     * Filled only by setFlakeSizes, so they stay 0 until setFieldWidthAndOutPoints runs.
     */
    public static int FLAKE_SIZE_0, FLAKE_SIZE_1, FLAKE_SIZE_2, FLAKE_SIZE_3, FLAKE_SIZE_4;
    @SnowFlakeType
    private int flakeType;
    private long creatingTime;
    private int initialX;
    /**
     * Signed horizontal drift, read through xChangeIndex.
     */
    private float changeIndex;
    private boolean removed;

    /**
     * Starts in the removed state with no position or type, so the flake can wait in a pool until
     * refreshForReuse is called.
     */
    public SnowFlake() {
        this.removed = true;
    }

    public SnowFlake(long creatingTime) {
        refreshForReuse(creatingTime);
    }

    /**
     * Uses integer division throughout: width 1080 with 7 points gives a slot of 154, windEffect
     * 154 * 5 = 770 and a base size of 154. Must run before any flake is refreshed, because
     * refreshForReuse reads fallWidth, outPoints and windEffect.
     */
    public static void setFieldWidthAndOutPoints(int width, int outPoints) {
        SnowFlake.fallWidth = width;
        SnowFlake.outPoints = outPoints;
        windEffect = width / outPoints * WIND_EFFECT_POWER;
        int size = width / outPoints;
        SnowFlake.setFlakeSizes(size);
    }

    public void refreshForReuse(long creatingTime) {
        this.creatingTime = creatingTime;
        // Width of one slot. It is 0 while fallWidth is still 0, which puts every flake at x 0.
        int startPoint = fallWidth / outPoints;
        // Picks a slot from 2 up to outPoints - 5, since the nextInt bound is exclusive, which
        // keeps flakes off the outer slots. With 7 points nextInt(1) is always 0, so every flake
        // starts at 2 * 154 = 308 in the example above.
        this.initialX = (random.nextInt(outPoints - 6) + 2) * startPoint;
        this.flakeType = SnowFlake.getSnowFlakeType(random.nextInt(5));
        // Drift magnitude runs from 0.1 to just under 1.1 times windEffect. The sign is negative
        // when initialX is a multiple of 3, so a flake at 308 (308 % 3 = 2) drifts in the positive
        // direction.
        this.changeIndex = windEffect * (random.nextFloat() + 0.1f) *
                ((initialX % 3 == 0) ? -1 : 1);
        this.removed = false;
    }

    public long getCreatingTime() {
        return creatingTime;
    }

    public int getInitialX() {
        return initialX;
    }

    public float xChangeIndex() {
        return changeIndex;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SnowFlake snowFlake = (SnowFlake) o;

        // Two flakes created at the same time compare equal, whatever their type or position.
        return creatingTime == snowFlake.creatingTime;
    }

    @Override
    public int hashCode() {
        // Folds the long the same way as Long.hashCode and uses only creatingTime, so it stays
        // consistent with equals.
        return (int) (creatingTime ^ (creatingTime >>> 32));
    }

    public int getAlpha() {
        return getAlphaForFlake(flakeType);
    }

    public int getSize() {
        return getSizeForFlake(flakeType);
    }

    public int getFalltime() {
        return getFallTimeForFlake(flakeType);
    }

    /**
     * Values outside 0..4 fall into the default branch and behave as type 0.
     */
    public static int getAlphaForFlake(@SnowFlakeType int flakeType) {
        switch (flakeType) {
            case SnowFlake.SNOW_FLAKE_TYPE_0:
            default:
                return 256;

            case SnowFlake.SNOW_FLAKE_TYPE_1:
                return 224;

            case SnowFlake.SNOW_FLAKE_TYPE_2:
                return 160;

            case SnowFlake.SNOW_FLAKE_TYPE_3:
                return 96;

            case SnowFlake.SNOW_FLAKE_TYPE_4:
                return 64;
        }
    }

    /**
     * Each level is a fixed share of the base size, truncated toward zero: a base of 154 gives
     * 154, 123, 92, 61 and 30.
     */
    public static void setFlakeSizes(int size) {
        FLAKE_SIZE_0 = size;
        FLAKE_SIZE_1 = (int) (size * 0.8f);
        FLAKE_SIZE_2 = (int) (size * 0.6f);
        FLAKE_SIZE_3 = (int) (size * 0.4f);
        FLAKE_SIZE_4 = (int) (size * 0.2f);
    }

    public static int getSizeForFlake(@SnowFlakeType int flakeType) {
        switch (flakeType) {
            case SnowFlake.SNOW_FLAKE_TYPE_0:
            default:
                return FLAKE_SIZE_0;

            case SnowFlake.SNOW_FLAKE_TYPE_1:
                return FLAKE_SIZE_1;

            case SnowFlake.SNOW_FLAKE_TYPE_2:
                return FLAKE_SIZE_2;

            case SnowFlake.SNOW_FLAKE_TYPE_3:
                return FLAKE_SIZE_3;

            case SnowFlake.SNOW_FLAKE_TYPE_4:
                return FLAKE_SIZE_4;
        }
    }

    public static int getFallTimeForFlake(@SnowFlakeType int flakeType) {
        switch (flakeType) {
            case SnowFlake.SNOW_FLAKE_TYPE_0:
            default:
                return FLAKE_FALLTIME_0;

            case SnowFlake.SNOW_FLAKE_TYPE_1:
                return FLAKE_FALLTIME_1;

            case SnowFlake.SNOW_FLAKE_TYPE_2:
                return FLAKE_FALLTIME_2;

            case SnowFlake.SNOW_FLAKE_TYPE_3:
                return FLAKE_FALLTIME_3;

            case SnowFlake.SNOW_FLAKE_TYPE_4:
                return FLAKE_FALLTIME_4;
        }
    }

    @SnowFlakeType
    public static int getSnowFlakeType(int flakeTypeInt) {
        @SnowFlakeType int flakeType;

        switch (flakeTypeInt) {
            case SNOW_FLAKE_TYPE_1:
                flakeType = SNOW_FLAKE_TYPE_1;
                break;
            case SNOW_FLAKE_TYPE_2:
                flakeType = SNOW_FLAKE_TYPE_2;
                break;
            case SNOW_FLAKE_TYPE_3:
                flakeType = SNOW_FLAKE_TYPE_3;
                break;
            case SNOW_FLAKE_TYPE_4:
                flakeType = SNOW_FLAKE_TYPE_4;
                break;
            case SNOW_FLAKE_TYPE_0:
            default:
                flakeType = SNOW_FLAKE_TYPE_0;
        }

        return flakeType;
    }
}
