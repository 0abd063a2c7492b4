/*
 * Provider that returns a new DefaultRationaleDialogBuilder on each get(); the provider itself is
 * a single instance that the nested Holder class creates on first use.
 */
package app.permission;

import di.Provider;

public final class SingletonProvider implements Provider {
   public static SingletonProvider getInstance() {
      return Holder.instance();
   }

   @Override
   public final Object get() {
      return new DefaultRationaleDialogBuilder();
   }

   private static final class Holder {
      private static final SingletonProvider INSTANCE = new SingletonProvider();

      static SingletonProvider instance() {
         return INSTANCE;
      }
   }
}
