/*
 * Carries Custom Tabs service calls over Android Binder, with a service-side dispatcher and a
 * client proxy for the same eight calls. A caller gets a TabsService from
 * ServiceBinder.asInterface: in the same process this is the local ServiceBinder subclass,
 * otherwise a Stub wrapping the remote binder. Each Stub method writes the descriptor token and
 * its arguments, sends a numbered transaction, and reads a success header and then the result. On
 * the receiving side, onTransact reads the same fields in the same order and calls the subclass.
 * Nullable Uri and Bundle values travel as an int flag, 1 or 0, followed by the value only when
 * the flag is 1.
 */
package internal;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface TabsService extends IInterface {
   /**
    * Code 3: sends only the observer's binder and returns true when the reply int is nonzero.
    */
   boolean handleObserver(TabsCallback observer) throws RemoteException;

   /**
    * Code 7: sends the observer binder, then a flag and the Uri when one is present.
    */
   boolean handleObserverUri(TabsCallback observer, Uri uri) throws RemoteException;

   /**
    * Code 2: sends one long and reads back a boolean encoded as an int.
    */
   boolean handleLong(long arg) throws RemoteException;

   /**
    * Code 4: sends the observer binder, a flagged Uri, a flagged Bundle, then the typed list of
    * bundles, in that order.
    */
   boolean handleObserverUriBundleList(TabsCallback observer, Uri uri, Bundle bundle, List<Bundle> list) throws RemoteException;

   /**
    * Code 9: sends the observer binder, the int, then a flagged Uri and a flagged Bundle.
    */
   boolean handleObserverIntUriBundle(TabsCallback observer, int arg1, Uri uri, Bundle bundle) throws RemoteException;

   /**
    * Code 6: sends the observer binder, then a flagged Bundle.
    */
   boolean handleObserverBundle(TabsCallback observer, Bundle bundle) throws RemoteException;

   /**
    * Code 5: the only call that returns a Bundle, which comes back as a flag followed by the
    * Bundle, so a null result arrives as null.
    */
   Bundle runExtraCommand(String commandName, Bundle bundle) throws RemoteException;

   /**
    * Code 8: the only call that returns an int, which is passed through unchanged rather than
    * reduced to a boolean.
    */
   int handleObserverStringBundle(TabsCallback observer, String arg1, Bundle bundle) throws RemoteException;

   /**
    * Base for the service side: a subclass supplies the eight methods and receives incoming
    * transactions through onTransact.
    */
   public abstract static class ServiceBinder extends Binder implements TabsService {
      public ServiceBinder() {
         // Registers this object under the descriptor, so queryLocalInterface in the same process
         // returns it and asInterface skips parceling.
         this.attachInterface(this, "android.support.customtabs.ICustomTabsService");
      }

      public static TabsService asInterface(IBinder binder) {
         // A null binder gives a null service rather than a proxy around nothing.
         if (binder == null) {
            return null;
         }
         // A binder from this process that implements TabsService is used directly. Any other
         // result, including null from a remote binder, is wrapped in a Stub, and each such call
         // creates a new Stub.
         IInterface local = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
         return (TabsService)((local != null && local instanceof TabsService) ? (TabsService)local : new Stub(binder));
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      /**
       * Each handled code returns true. Each case checks the token, reads the arguments, calls the
       * subclass, then writes a no-exception header and the result, which is the layout Stub reads
       * back.
       */
      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // Only the code 4 case assigns this; the other cases build their Bundle inline.
         Bundle bundle = null;
         boolean _status = false;
         switch(code) {
         case 2:
            // Throws a SecurityException before any argument is read if the first field is not
            // this descriptor token.
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            _status = this.handleLong(data.readLong());
            // Must come before the result, because the proxy calls readException before reading
            // the value.
            reply.writeNoException();
            // true becomes 1 and false becomes 0, and the proxy treats any nonzero int as true.
            reply.writeInt(_status ? 1 : 0);
            return true;
         case 3:
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            _status = this.handleObserver(TabsCallback.CallbackBinder.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            reply.writeInt(_status ? 1 : 0);
            return true;
         case 4:
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            TabsCallback observer = TabsCallback.CallbackBinder.asInterface(data.readStrongBinder());
            Uri uri =null;
            // Each nullable field is a flag int followed by the value when the flag is nonzero.
            // Reading the Uri before the Bundle matches the proxy's write order; swapping them
            // would misread the stream.
            if(data.readInt() != 0) {
               uri = Uri.CREATOR.createFromParcel(data);
            }

            if(data.readInt() != 0) {
               bundle = Bundle.CREATOR.createFromParcel(data);
            }

            // The list is read last, matching writeTypedList in the proxy, and a length of -1
            // gives a null list.
            _status = this.handleObserverUriBundleList(observer, uri
                    , bundle, data.createTypedArrayList(Bundle.CREATOR));
            reply.writeNoException();
            reply.writeInt(_status ? 1 : 0);
            return true;
         case 5:
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            // Java evaluates arguments left to right, so the string is read before the flag, the
            // same order in which the proxy writes them.
            Bundle _result = this.runExtraCommand(data.readString(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);

            reply.writeNoException();
            // Writes flag 1 then the Bundle, or flag 0 alone. The 1 passed to writeToParcel marks
            // the Bundle as a return value.
            if(_result != null) {
               reply.writeInt(1);
               _result.writeToParcel(reply, 1);
            } else {
               reply.writeInt(0);
            }

            return true;
         case 6:
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            // Reads the binder first, then the flag and Bundle, matching the proxy's code 6
            // writes.
            _status = this.handleObserverBundle(TabsCallback.CallbackBinder.asInterface(data.readStrongBinder())
                    , data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);

            reply.writeNoException();
            reply.writeInt(_status ? 1 : 0);
            return true;
         case 7:
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            _status = this.handleObserverUri(TabsCallback.CallbackBinder.asInterface(data.readStrongBinder())
                    , data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null);

            reply.writeNoException();
            reply.writeInt(_status ? 1 : 0);
            return true;
         case 8:
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            // The int from the implementation is written unchanged, so the proxy returns it as is;
            // for example, 3 stays 3.
            int result = this.handleObserverStringBundle(TabsCallback.CallbackBinder.asInterface(data.readStrongBinder())
                    , data.readString(), data.readInt() != 0?Bundle.CREATOR.createFromParcel(data):null);
            reply.writeNoException();
            reply.writeInt(result);
            return true;
         case 9:
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            // Arguments are read left to right: the binder, the plain int, then the flagged Uri,
            // then the flagged Bundle.
            _status = this.handleObserverIntUriBundle(TabsCallback.CallbackBinder.asInterface(data.readStrongBinder())
                    , data.readInt()
                    , data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null
                    , data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null
            );

            reply.writeNoException();
            reply.writeInt(_status ? 1 : 0);
            return true;
         case 1598968902:
            // INTERFACE_TRANSACTION: reply with the descriptor
            reply.writeString("android.support.customtabs.ICustomTabsService");
            return true;
         // Codes with no case here, such as 1, go to Binder's default handling.
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * Client-side proxy. Every method obtains two parcels, writes the token and arguments, and
       * calls transact with the code that onTransact expects. Both parcels are recycled in
       * finally, even when transact or readException throws.
       */
      static class Stub implements TabsService {
         private IBinder remote;

         Stub(IBinder binder) {
            this.remote = binder;
         }

         @Override
         public IBinder asBinder() {
            // Returns the wrapped binder, so passing this proxy in another parcel sends the remote
            // object rather than the proxy.
            return this.remote;
         }

         @Override
         public boolean handleLong(long arg) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean ret;
            try {
               boolean _result = false;
               _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
               _data.writeLong(arg);
               // Flags 0 makes a blocking two-way call, so the reply parcel is filled before
               // transact returns.
               this.remote.transact(2, _data, _reply, 0);
               // Rethrows any exception the service wrote into the reply. On success it consumes
               // the no-exception header, so the next read is the result.
               _reply.readException();
               int replyValue = _reply.readInt();
               // Any nonzero int counts as true, and a reply of 0 leaves the preset false.
               if(replyValue != 0) {
                  _result = true;
               }

               ret = _result;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return ret;
         }

         @Override
         public boolean handleObserver(TabsCallback observer) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean ret;
            try {
               boolean _result = false;
               _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
               // A null observer is sent as a null binder, so its slot is still present and the
               // later fields stay aligned.
               _data.writeStrongBinder(observer != null ? observer.asBinder() : null);
               this.remote.transact(3, _data, _reply, 0);
               _reply.readException();
               int replyValue = _reply.readInt();
               if(replyValue != 0) {
                  _result = true;
               }

               ret = _result;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return ret;
         }

         @Override
         public boolean handleObserverUriBundleList(TabsCallback observer, Uri uri, Bundle bundle, List<Bundle> list) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean ret;
            try {
               boolean _result = false;
               _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
               _data.writeStrongBinder(observer != null ? observer.asBinder() : null);
               // Writes flag 1 then the Uri, or 0 alone; the receiver reads the flag to learn
               // whether a Uri follows.
               if(uri != null) {
                  _data.writeInt(1);
                  uri.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               if(bundle != null) {
                  _data.writeInt(1);
                  bundle.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               // writeTypedList writes the size and then each element, or -1 for a null list.
               _data.writeTypedList(list);
               this.remote.transact(4, _data, _reply, 0);
               _reply.readException();
               int replyValue = _reply.readInt();
               if(replyValue != 0) {
                  _result = true;
               }

               ret = _result;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return ret;
         }

         @Override
         public Bundle runExtraCommand(String commandName, Bundle args) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            Bundle ret;
            try {
               _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
               // The command name comes before the Bundle flag, the order in which case 5 reads
               // them.
               _data.writeString(commandName);
               if(args != null) {
                  _data.writeInt(1);
                  args.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               this.remote.transact(5, _data, _reply, 0);
               _reply.readException();
               Bundle _result;
               // A zero flag means the service returned null, so no Bundle is read.
               if(_reply.readInt() != 0) {
                  _result = (Bundle)Bundle.CREATOR.createFromParcel(_reply);
               } else {
                  _result = null;
               }

               ret = _result;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return ret;
         }

         @Override
         public boolean handleObserverBundle(TabsCallback observer, Bundle extras) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean ret;
            try {
               boolean _result = false;
               _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
               _data.writeStrongBinder(observer != null ? observer.asBinder() : null);
               // Uses the same flag scheme as the Uri in the other calls: 1 and the Bundle, or 0
               // alone.
               if(extras != null) {
                  _data.writeInt(1);
                  extras.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               this.remote.transact(6, _data, _reply, 0);
               _reply.readException();
               int replyValue = _reply.readInt();
               if(replyValue != 0) {
                  _result = true;
               }

               ret = _result;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return ret;
         }

         @Override
         public boolean handleObserverUri(TabsCallback observer, Uri uri) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean ret;
            try {
               boolean _result = false;
               _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
               _data.writeStrongBinder(observer != null ? observer.asBinder() : null);
               if(uri != null) {
                  _data.writeInt(1);
                  uri.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               this.remote.transact(7, _data, _reply, 0);
               _reply.readException();
               int replyValue = _reply.readInt();
               if(replyValue != 0) {
                  _result = true;
               }

               ret = _result;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return ret;
         }

         @Override
         public int handleObserverStringBundle(TabsCallback observer, String arg1, Bundle args) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int ret;
            try {
               _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
               _data.writeStrongBinder(observer != null ? observer.asBinder() : null);
               _data.writeString(arg1);
               if(args != null) {
                  _data.writeInt(1);
                  args.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               this.remote.transact(8, _data, _reply, 0);
               _reply.readException();
               // The reply int is returned as is, not turned into a boolean.
               ret = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return ret;
         }

         @Override
         public boolean handleObserverIntUriBundle(TabsCallback observer, int arg1, Uri uri, Bundle args) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean ret;
            try {
               boolean _result = false;
               _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
               _data.writeStrongBinder(observer != null ? observer.asBinder() : null);
               // The plain int goes between the binder and the Uri flag, where case 9 reads it.
               _data.writeInt(arg1);
               if(uri != null) {
                  _data.writeInt(1);
                  uri.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               if(args != null) {
                  _data.writeInt(1);
                  args.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               this.remote.transact(9, _data, _reply, 0);
               _reply.readException();
               int replyValue = _reply.readInt();
               if(replyValue != 0) {
                  _result = true;
               }

               ret = _result;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return ret;
         }
      }
   }
}
