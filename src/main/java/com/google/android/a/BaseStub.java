/*
 * Binder-side base that checks each incoming call and passes it to dispatchTransaction, and
 * returns itself as the binder.
 */
package com.google.android.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseStub extends Binder implements IInterface {
   protected boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
      throw null;
   }

   public final IBinder asBinder() {
      return this;
   }

   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Codes above 16777215 (IBinder.LAST_CALL_TRANSACTION) go to Binder's own handling first.
      // Lower codes must carry a matching interface token, or enforceInterface throws.
      if (code > 16777215) {
         if (super.onTransact(code, data, reply, flags)) {
            return true;
         }
      } else {
         data.enforceInterface(this.getInterfaceDescriptor());
      }

      return this.dispatchTransaction(code, data, reply);
   }
}
