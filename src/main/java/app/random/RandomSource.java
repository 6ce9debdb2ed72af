/*
 * Adapts a java.util.Random supplied by a subclass to the BaseRandom API, sending each call to
 * random().
 */
package app.random;

import java.util.Random;

public abstract class RandomSource extends BaseRandom {
  public abstract Random random();
  
  @Override
  public int nextBits(int bitCount) {
    // Draws a full 32-bit int and hands it with bitCount to RandomBits.takeUpperBits.
    return RandomBits.takeUpperBits(random().nextInt(), bitCount);
  }
  
  @Override
  public double nextDouble() {
    return random().nextDouble();
  }
  
  @Override
  public int nextInt(int bound) {
    return random().nextInt(bound);
  }
  
  @Override
  public int nextInt() {
    return random().nextInt();
  }
}
