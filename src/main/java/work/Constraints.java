/*
 * Holds the conditions a piece of work needs before it runs: battery, charging, idle, storage,
 * network type, content URI triggers and trigger delays. The fields are compared by value in
 * equals and hashCode. Instances come from a Builder, by copying another instance, or from the
 * no-argument constructor.
 */
package work;

import android.os.Build;

public final class Constraints {

   /**
    * A fresh Builder gives NOT_REQUIRED network and empty triggers, and the constructor sets every
    * flag false, so DEFAULT requires nothing.
    */
   public static final Constraints DEFAULT = new Constraints(new Builder());
   public boolean requiresBatteryNotLow = false;
   public boolean requiresCharging = false;
   public NetworkType networkType;
   public boolean requiresDeviceIdle = false;
   public boolean requiresStorageNotLow = false;


   /**
    * Both delays start at -1 in every constructor, and no constructor here sets another value.
    */
   public long contentTriggerUpdateDelayMillis;

   public long contentTriggerMaxDelayMillis;
   public ContentUriTriggers contentUriTriggers;

   public Constraints() {
      this.contentTriggerUpdateDelayMillis = -1L;
      this.contentTriggerMaxDelayMillis = -1L;
      this.contentUriTriggers = new ContentUriTriggers();
      this.networkType = NetworkType.NOT_REQUIRED;
   }

   /**
    * Only networkType and, on API 24 and above, contentUriTriggers come from the builder. Below
    * API 24 the triggers stay a new empty set, and every boolean flag is false either way.
    */
   public Constraints(Builder builder) {
      this.contentTriggerUpdateDelayMillis = -1L;
      this.contentTriggerMaxDelayMillis = -1L;
      this.contentUriTriggers = new ContentUriTriggers();
      this.networkType = NetworkType.NOT_REQUIRED;
      this.requiresBatteryNotLow = false;
      this.requiresCharging = false;
      this.networkType = builder.networkType;
      this.requiresDeviceIdle = false;
      this.requiresStorageNotLow = false;
      if(Build.VERSION.SDK_INT >= 24) {
         this.contentUriTriggers = builder.contentUriTriggers;
         this.contentTriggerUpdateDelayMillis = -1L;
         this.contentTriggerMaxDelayMillis = -1L;
      }

   }

   /**
    * The delays are not copied and stay -1 in the copy. contentUriTriggers is assigned the same
    * object, so both instances share one trigger set.
    */
   public Constraints(Constraints other) {
      this.contentTriggerUpdateDelayMillis = -1L;
      this.contentTriggerMaxDelayMillis = -1L;
      this.contentUriTriggers = new ContentUriTriggers();
      this.networkType = NetworkType.NOT_REQUIRED;
      this.requiresBatteryNotLow = other.requiresBatteryNotLow;
      this.requiresCharging = other.requiresCharging;
      this.networkType = other.networkType;
      this.requiresDeviceIdle = other.requiresDeviceIdle;
      this.requiresStorageNotLow = other.requiresStorageNotLow;
      this.contentUriTriggers = other.contentUriTriggers;
   }

   /**
    * On API below 24 a builder-made instance always has an empty set here, because its triggers
    * were never taken from the builder.
    */
   public final boolean hasContentUriTriggers() {
      return this.contentUriTriggers.size() > 0;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && Constraints.class == o.getClass()) {
         Constraints that = (Constraints)o;
         if(this.requiresBatteryNotLow != that.requiresBatteryNotLow) {
            return false;
         } else if(this.requiresCharging != that.requiresCharging) {
            return false;
         } else if(this.requiresDeviceIdle != that.requiresDeviceIdle) {
            return false;
         } else if(this.requiresStorageNotLow != that.requiresStorageNotLow) {
            return false;
         } else if(this.contentTriggerUpdateDelayMillis != that.contentTriggerUpdateDelayMillis) {
            return false;
         } else if(this.contentTriggerMaxDelayMillis != that.contentTriggerMaxDelayMillis) {
            return false;
         } else if(this.networkType != that.networkType) {
            return false;
         } else {
            return this.contentUriTriggers.equals(that.contentUriTriggers);
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the same fields equals compares, so equal instances hash equally.
      int result = this.networkType.hashCode();
      result = result * 31 + (this.requiresBatteryNotLow ? 1 : 0);
      result = result * 31 + (this.requiresCharging ? 1 : 0);
      result = result * 31 + (this.requiresDeviceIdle ? 1 : 0);
      result = result * 31 + (this.requiresStorageNotLow ? 1 : 0);
      // Each long is folded by XOR of its high and low halves. For -1, the high half of -1 ^ (-1
      // >>> 32) is all ones and the low half is zero, so it contributes 0.
      result = result * 31 + (int)(this.contentTriggerUpdateDelayMillis ^ this.contentTriggerUpdateDelayMillis >>> 32);
      result = result * 31 + (int)(this.contentTriggerMaxDelayMillis ^ this.contentTriggerMaxDelayMillis >>> 32);
      result = result * 31 + this.contentUriTriggers.hashCode();
      return result;
   }

   /**
    * Carries only the network type and the content URI triggers, both defaulting to "nothing
    * required".
    */
   public static final class Builder {
      public NetworkType networkType;
      public ContentUriTriggers contentUriTriggers;

      public Builder() {
         this.networkType = NetworkType.NOT_REQUIRED;
         this.contentUriTriggers = new ContentUriTriggers();
      }
   }
}
