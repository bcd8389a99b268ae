package com.google.android.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Binder proxy. descriptor is written as the interface token at the head of every request and must match
 * the descriptor the remote side enforces.
 */
public class BaseProxy implements IInterface {
   private final IBinder remote;
   private final String descriptor;

   protected final Parcel obtainAndWriteInterfaceToken() {
      Parcel data = Parcel.obtain();
      // The token goes first, because the receiver checks it before reading any arguments.
      data.writeInterfaceToken(this.descriptor);
      return data;
   }

   // Sends the request with transaction code 1, recycles it afterwards and returns the reply.
   protected final Parcel transactAndReadException(Parcel data) {
      try {
         Parcel reply = Parcel.obtain();
         try {
            this.remote.transact(1, data, reply, 0);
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

   protected BaseProxy(IBinder remote) {
      this.remote = remote;
      this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
   }

   public final IBinder asBinder() {
      return this.remote;
   }

   // Rethrows checked exceptions such as RemoteException without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
