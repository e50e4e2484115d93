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
     * Built at runtime as "android.support.v4.os.IResultReceiver". Both ends of the binder must
     * use exactly this string, or enforceInterface fails.
     */
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void onResult(int i, Bundle bundle) throws RemoteException;

    public static abstract class Stub extends Binder implements ResultReceiverBinder {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Same-process callers get the local object back and skip parceling. Anything else is
         * wrapped in a Proxy. A null binder gives null.
         */
        public static ResultReceiverBinder asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ResultReceiverBinder)) {
                return new Proxy(iBinder);
            }
            return (ResultReceiverBinder) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only user transaction codes, 1 to 0xFFFFFF, carry an interface token. System codes
            // such as INTERFACE_TRANSACTION skip the check.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface(descriptor);
            }
            if (i == IBinder.INTERFACE_TRANSACTION) {
                parcel2.writeString(descriptor);
                return true;
            } else if (i != 1) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                // Reads in the order Proxy.onResult writes: the int code, then a 0/1 null flag,
                // then the bundle only if the flag is non-zero.
                onResult(parcel.readInt(), (Bundle) ParcelHelper.readNullable(parcel, Bundle.CREATOR));
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        static class Proxy implements ResultReceiverBinder {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onResult(int i, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(i);
                    ParcelHelper.writeNullable(obtain, bundle, 0);
                    // Flag 1 is FLAG_ONEWAY. The call returns without waiting, so no reply parcel
                    // is passed and remote failures are not reported back.
                    this.remote.transact(1, obtain, null, 1);
                } finally {
                    // Recycled in finally so the parcel goes back to the pool even when transact
                    // throws.
                    obtain.recycle();
                }
            }
        }
    }

    class ParcelHelper {
        /**
         * A leading int of 0 means null. Any other value means an object follows.
         */
        private static <T> T readNullable(Parcel parcel, Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        private static <T extends Parcelable> void writeNullable(Parcel parcel, T t, int i) {
            if (t != null) {
                parcel.writeInt(1);
                t.writeToParcel(parcel, i);
                return;
            }
            parcel.writeInt(0);
        }
    }
}
