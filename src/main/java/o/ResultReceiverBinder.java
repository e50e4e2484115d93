/*
 * Binder interface for one-way result delivery, where each onResult call carries an int code and
 * an optional Bundle. Stub is the receiving side and turns FIRST_CALL_TRANSACTION into an onResult
 * call, while Proxy is the sending side and writes the same fields and sends them without waiting.
 * ParcelHelper puts the optional Bundle behind an int flag, so both sides must keep the order
 * token, code, flag, bundle.
 */
package o;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ResultReceiverBinder extends IInterface {
    /**
     * replace turns each '$' in the literal into '.'; sender and receiver must use this same token
     * or enforceInterface rejects the call.
     */
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void onResult(int resultCode, Bundle resultData) throws RemoteException;

    public static abstract class Stub extends Binder implements ResultReceiverBinder {
        /**
         * Registers this object under DESCRIPTOR so asInterface in the same process can return it
         * directly.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when it lives in this process and
         * implements the interface, and otherwise a Proxy that forwards over the binder.
         */
        public static ResultReceiverBinder asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof ResultReceiverBinder)) {
                return new Proxy(binder);
            }
            return (ResultReceiverBinder) localInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in the call range carry an interface token, and checking it first throws
            // for a caller that wrote a different descriptor.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            // INTERFACE_TRANSACTION asks for the descriptor; codes other than
            // FIRST_CALL_TRANSACTION go to Binder's default handling.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else if (code != IBinder.FIRST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // Reads the code before the flagged Bundle, matching the write order in
                // Proxy.onResult.
                onResult(data.readInt(), ParcelHelper.readNullable(data, Bundle.CREATOR));
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        static class Proxy implements ResultReceiverBinder {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onResult(int resultCode, Bundle resultData) throws RemoteException {
                // The parcel is recycled in finally so it is released even if transact throws.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(resultCode);
                    ParcelHelper.writeNullable(data, resultData, 0);
                    // The call returns without waiting, so no reply parcel is passed and remote
                    // failures are not reported back.
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }

    /**
     * A leading int of 1 means a value follows and 0 means null, e.g. a null Bundle is written as
     * the single int 0.
     */
    class ParcelHelper {
        private static <T> T readNullable(Parcel parcel, Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        private static <T extends Parcelable> void writeNullable(Parcel parcel, T value, int flags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, flags);
                return;
            }
            parcel.writeInt(0);
        }
    }
}
