package com.google.android.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Binder proxy. b is written as the interface token at the head of every request and must match
 * the descriptor the remote side enforces.
 */
public class a_2 implements IInterface {
   private final IBinder a;
   private final String b;

   protected final Parcel g() {
      Parcel data = Parcel.obtain();
      // The token goes first, because the receiver checks it before reading any arguments.
      data.writeInterfaceToken(this.b);
      return data;
   }

   // Sends the request with transaction code 1, recycles it afterwards and returns the reply.
   protected final Parcel h(Parcel data) {
      try {
         Parcel reply = Parcel.obtain();
         try {
            this.a.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
         } catch (RuntimeException e) {
            reply.recycle();
            throw e;
         } finally {
            data.recycle();
         }
         // The caller owns the returned reply and must recycle it.
         return reply;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   protected a_2(IBinder remote) {
      this.a = remote;
      this.b = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
   }

   public final IBinder asBinder() {
      return this.a;
   }

   // Rethrows checked exceptions such as RemoteException without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
