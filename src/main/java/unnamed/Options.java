/*
 * Holds Glide Option values keyed by their Option and serves as a cache Key. Equality and hash
 * come straight from the map, and the disk cache key is built by letting each stored option write
 * its value into the digest.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
   public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

   @Override
   public final void updateDiskCacheKey(MessageDigest messageDigest) {
      for (int i = 0; i < this.values.size(); i++) {
         Option option = (Option) this.values.keyAt(i);
         Object value = this.values.valueAt(i);
         option.update(value, messageDigest);
      }
   }

   public final <T> T get(Option<T> option) {
      // Falls back to the option's default only when the key is absent, so a key explicitly mapped
      // to null yields null.
      return (T)(this.values.containsKey(option) ? this.values.getOrDefault(option, null) : option.getDefaultValue());
   }

   @Override
   public final boolean equals(Object o) {
      if (o instanceof Options) {
         Options other = (Options)o;
         return this.values.equals(other.values);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.values.hashCode();
   }

   @Override
   public final String toString() {
      return "Options{values=" + this.values + '}';
   }
}
