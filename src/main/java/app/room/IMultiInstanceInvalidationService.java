/*
 * Defines a Binder interface with three calls: register a callback under a name and get an int
 * back, unregister a callback by that int, and broadcast a set of names with an int. Stub is the
 * receiving side: onTransact checks the caller's interface token, reads the arguments for each
 * transaction code and calls the matching abstract method. Proxy is the calling side: it writes
 * the same token and arguments into a Parcel and sends them to a remote IBinder. Both sides must
 * agree on the codes (1 register, 2 unregister, 3 broadcast) and on the order in which arguments
 * are written and read.
 */
package app.room;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationCallback;

public interface IMultiInstanceInvalidationService extends IInterface {

    void unregisterCallback(IMultiInstanceInvalidationCallback callback, int id);

    void broadcastInvalidation(String[] names, int id) throws RemoteException;

    int registerCallback(IMultiInstanceInvalidationCallback callback, String name);

    /**
     * Subclasses supply the three methods; onTransact turns each incoming transaction into one of
     * those calls.
     */
    public static abstract class Stub extends Binder implements IMultiInstanceInvalidationService {
        public static final int DEFAULT_CODE = 0;

        public Stub() {
            // Attaching under the descriptor lets queryLocalInterface on a same-process binder
            // return this object directly, so no marshalling takes place.
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Codes 1 to 16777215 are the range from FIRST_CALL_TRANSACTION to
            // LAST_CALL_TRANSACTION; for them enforceInterface throws SecurityException if the
            // caller's token does not match the descriptor.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            }
            // This is IBinder.INTERFACE_TRANSACTION, answered with the descriptor string alone.
            if (i == 1598968902) {
                parcel2.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            } else if (i == 1) {
                IBinder readStrongBinder = parcel.readStrongBinder();
                IMultiInstanceInvalidationCallback iMultiInstanceInvalidationCallback = null;
                // A null binder gives a null callback; a same-process binder yields its local
                // object, and any other binder is wrapped by asInterface.
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                    if (queryLocalInterface != null && (queryLocalInterface instanceof IMultiInstanceInvalidationCallback)) {
                        iMultiInstanceInvalidationCallback = (IMultiInstanceInvalidationCallback) queryLocalInterface;
                    } else {
                        iMultiInstanceInvalidationCallback = IMultiInstanceInvalidationCallback.Stub.asInterface(readStrongBinder);
                    }
                }
                // Arguments are read in the order Proxy wrote them: callback binder first, then
                // the string.
                String readString = parcel.readString();
                int registerCallback = registerCallback(iMultiInstanceInvalidationCallback, readString);
                // The status must be written before the result, because the proxy calls
                // readException before readInt.
                parcel2.writeNoException();
                parcel2.writeInt(registerCallback);
                return true;
            } else if (i == 2) {
                IBinder readStrongBinder2 = parcel.readStrongBinder();
                IMultiInstanceInvalidationCallback iMultiInstanceInvalidationCallback2 = null;
                if (readStrongBinder2 != null) {
                    IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                    if (queryLocalInterface2 != null && (queryLocalInterface2 instanceof IMultiInstanceInvalidationCallback)) {
                        iMultiInstanceInvalidationCallback2 = (IMultiInstanceInvalidationCallback) queryLocalInterface2;
                    } else {
                        iMultiInstanceInvalidationCallback2 = IMultiInstanceInvalidationCallback.Stub.asInterface(readStrongBinder2);
                    }
                }
                int readInt = parcel.readInt();
                unregisterCallback(iMultiInstanceInvalidationCallback2, readInt);
                parcel2.writeNoException();
                return true;
            } else if (i != 3) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                // Code 3 is sent one-way, so no status or result is written back.
                int readInt2 = parcel.readInt();
                String[] createStringArray = parcel.createStringArray();
                broadcastInvalidation(createStringArray, readInt2);
                return true;
            }
        }

        /**
         * Caller-side implementation that marshals each method into a transaction on the remote
         * binder.
         */
        public static final class Proxy implements IMultiInstanceInvalidationService {
            public IBinder remote;

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final void unregisterCallback(IMultiInstanceInvalidationCallback iMultiInstanceInvalidationCallback, int i) {
                // Both parcels come from the pool and are recycled in finally, whether or not the
                // call throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    obtain.writeStrongInterface(iMultiInstanceInvalidationCallback);
                    obtain.writeInt(i);
                    // Flag 0 makes the call block until the reply arrives; readException then
                    // rethrows any exception the remote side recorded.
                    this.remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                } catch (RemoteException e) {
                    // RemoteException is thrown on unchanged even though this method does not
                    // declare it.
                    throw sneakyThrow(e);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void broadcastInvalidation(String[] strArr, int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    obtain.writeInt(i);
                    // The int goes before the array, matching the stub's readInt followed by
                    // createStringArray.
                    obtain.writeStringArray(strArr);
                    // Flag 1 is FLAG_ONEWAY: the call returns without waiting, so no reply parcel
                    // is needed and remote exceptions are not reported back.
                    this.remote.transact(3, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public final int registerCallback(IMultiInstanceInvalidationCallback iMultiInstanceInvalidationCallback, String str) {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    obtain.writeStrongInterface(iMultiInstanceInvalidationCallback);
                    obtain.writeString(str);
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    // Reads the int the stub wrote after its status.
                    return obtain2.readInt();
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // Because of erasure the cast to T is unchecked, so the original Throwable is
                // thrown as is; the RuntimeException return type only lets callers write throw.
                throw (T) thrown;
            }
        }
    }
}
