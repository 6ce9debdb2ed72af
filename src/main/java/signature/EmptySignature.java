/*
 * Singleton cache Key that feeds no bytes into the disk-cache digest. The private constructor
 * makes getInstance the only way to get one, so the default identity equality is enough.
 */
package signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import cache.Key;

public final class EmptySignature implements Key {
   private static final EmptySignature INSTANCE = new EmptySignature();

   private EmptySignature() {
   }

   @NonNull
   public static EmptySignature getInstance() {
      return INSTANCE;
   }

   @Override
   public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
   }

   @Override
   public String toString() {
      return "EmptySignature";
   }
}
