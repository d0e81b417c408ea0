/*
 * Defines a one-method Binder interface, publish(resultCode, resultData), with a Stub that unpacks
 * incoming calls and a Proxy that packs outgoing ones. Both sides use one parcel layout: the
 * interface token, the result code, then an int flag of 1 followed by the Bundle, or 0 for null.
 * asInterface chooses between the local object and a Proxy, so callers use the same type either
 * way.
 */
package com.calbedor.securecomponent;

/**
 * Binder interface through which the secure component sends a result back to its caller.
 */
public interface CLResultReceiver extends android.os.IInterface {

	public static abstract class Stub extends android.os.Binder implements
			com.calbedor.securecomponent.CLResultReceiver {
		private static final java.lang.String DESCRIPTOR = "com.calbedor.securecomponent.CLResultReceiver";
		static final int TRANSACTION_publish = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * The local object when the binder lives in this process, otherwise a proxy.
		 */
		public static CLResultReceiver asInterface(android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// A non-null local interface means the binder lives in this process, so calls skip
			// parceling entirely.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof CLResultReceiver))) {
				return ((CLResultReceiver) iin);
			}
			return new Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data,
				android.os.Parcel reply, int flags) throws android.os.RemoteException {
			if (code == TRANSACTION_publish) {
				// Rejects a parcel whose interface token is not this descriptor before anything is
				// read.
				data.enforceInterface(DESCRIPTOR);
				int resultCode = data.readInt();
				// The flag written by Proxy.publish decides whether a Bundle follows; 0 gives a
				// null resultData.
				android.os.Bundle resultData = data.readInt() != 0
						? android.os.Bundle.CREATOR.createFromParcel(data) : null;
				this.publish(resultCode, resultData);
				return true;
			}
			// Codes other than publish are left to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements CLResultReceiver {
			private final android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				return mRemote;
			}

			@Override
			public void publish(int resultCode, android.os.Bundle resultData) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(resultCode);
					if (resultData != null) {
						_data.writeInt(1);
						resultData.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					// FLAG_ONEWAY with a null reply makes the call return without waiting for the
					// receiver to run publish.
					mRemote.transact(Stub.TRANSACTION_publish, _data, null, android.os.IBinder.FLAG_ONEWAY);
				} finally {
					// Recycled in finally so the pooled parcel is returned even when transact
					// throws.
					_data.recycle();
				}
			}
		}
	}

	public void publish(int resultCode, android.os.Bundle resultData) throws android.os.RemoteException;
}
