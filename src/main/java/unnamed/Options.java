package unnamed;

import java.security.MessageDigest;

/**
 * Options compare and hash by their stored values only, so equal option sets give equal keys.
 */
public final class Options implements Key {
   public final tg values = new tg<>();

   @Override
   public final void updateDiskCacheKey(MessageDigest messageDigest) {
      // Each option and its value feed the digest in index order.
      for (int i = 0; i < this.values.j; i++) {
         Option option = (Option) this.values.i(i);
         Object value = this.values.m(i);
         Option.CacheKeyUpdater updater = option.cacheKeyUpdater;
         // the key's bytes are encoded once and cached on the option
         if (option.keyBytes == null) {
            option.keyBytes = option.key.getBytes(Key.CHARSET);
         }
         updater.update(option.keyBytes, value, messageDigest);
      }
   }

   /**
    * Falls back to the option's default only when the option is absent from values.
    */
   public final <T> T c(Option<T> option) {
      return (T)(this.values.containsKey(option) ? this.values.getOrDefault(option, null) : option.defaultValue);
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
