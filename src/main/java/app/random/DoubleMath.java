package app.random;

public final class DoubleMath {
  // Joins the high and low bit parts and scales the result by 2^53.
  public static final double toDouble(int high, int low) {
    // With high below 2^26 and low below 2^27 the sum stays under 2^53, so the result is below 1;
    // e.g. both at their maximum gives (2^53 - 1) / 2^53.
    return (((long) high << 27) + low) / 9.007199254740992E15;
  }
}
