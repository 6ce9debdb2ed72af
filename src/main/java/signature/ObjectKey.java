/*
 * Cache Key around one object: equals and hashCode defer to that object, and the disk digest
 * receives the bytes of its toString in Key.CHARSET.
 */
package signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import util.Checks;

import cache.Key;

public final class ObjectKey implements Key {
   private final Object object;

   public ObjectKey(@NonNull Object object) {
      this.object = Checks.requireNonNull(object);
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof ObjectKey) {
         ObjectKey otherKey = (ObjectKey)other;
         return this.object.equals(otherKey.object);
      } else {
         return false;
      }
   }

   @Override
   public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
      // The disk key follows toString, not equals, so unequal objects that print the same text
      // share a digest.
      messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
   }

   @Override
   public int hashCode() {
      return this.object.hashCode();
   }

   @Override
   public String toString() {
      return "ObjectKey{object=" + this.object + '}';
   }
}
