/*
 * Defines a Binder IPC contract for five calls, together with both ends of it. A caller gets an
 * implementation from Stub.asInterface. That returns the local object when the binder lives in the
 * same process, and otherwise wraps the binder in Proxy. Proxy writes the interface token and the
 * arguments into a Parcel, sends a numbered transaction, then reads back an exception marker and
 * any result. On the service side, Stub.onTransact reads the same Parcel in the same order and
 * dispatches to the abstract methods a subclass supplies. getCredential and getDisplay return
 * nothing directly and pass a CLResultReceiver binder instead. A process-wide default in
 * Proxy.sDefaultImpl can serve a call that the remote side reports as unhandled.
 */
package com.calbedor.securecomponent;

/**
 * Binder interface of the secure component remote service.
 */
public interface CLRemoteService extends android.os.IInterface {

	/**
	 * Local-side IPC implementation stub class.
	 */
	public static abstract class Stub extends android.os.Binder implements
			CLRemoteService {
		/**
		 * Interface token written first into every request and checked by enforceInterface on
		 * receipt. It also keys queryLocalInterface, so attachInterface, Proxy and onTransact must
		 * all use this exact string.
		 */
		private static final java.lang.String DESCRIPTOR = "com.calbedor.securecomponent.CLRemoteService";

		/**
		 * Transaction codes are consecutive offsets from FIRST_CALL_TRANSACTION, one per method.
		 * Proxy and onTransact must agree on each number, so renumbering one side alone sends
		 * calls to the wrong case.
		 */
		static final int TRANSACTION_getChallenge = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

		static final int TRANSACTION_generateCredential = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

		static final int TRANSACTION_registerApp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

		static final int TRANSACTION_getCredential = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);

		static final int TRANSACTION_getDisplay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);

		/**
		 * Construct the stub and attach it to the interface.
		 */
		public Stub() {
			// Registers this object under DESCRIPTOR so that queryLocalInterface on it returns the
			// object itself, which is what lets asInterface skip the proxy for callers in the same
			// process.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an com.calbedor.securecomponent.CLRemoteService
		 * interface, generating a proxy if needed.
		 */
		public static CLRemoteService asInterface(android.os.IBinder obj) {
			// A null binder yields a null interface rather than a proxy wrapping nothing.
			if ((obj == null)) {
				return null;
			}
			// For a binder in this process, queryLocalInterface returns the attached Stub, so
			// calls reach it directly without parceling. A remote binder returns null here and
			// falls through to a new Proxy.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof CLRemoteService))) {
				return ((CLRemoteService) iin);
			}
			return new CLRemoteService.Stub.Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			// A Stub is itself the binder, so it returns this. Proxy instead returns the remote
			// binder it wraps.
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data,
				android.os.Parcel reply, int flags)
				throws android.os.RemoteException {
			// Each case reads arguments in exactly the order Proxy wrote them and calls the
			// matching abstract method. It then writes the no-exception marker before any result,
			// because Proxy consumes that marker with readException first.
			switch (code) {
			// The framework's descriptor query is answered with the token alone and needs no
			// interface check.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_getChallenge: {
				// enforceInterface reads the token Proxy wrote first and throws on a mismatch, so
				// a parcel meant for another interface is rejected before any argument is read.
				data.enforceInterface(DESCRIPTOR);
				final java.lang.String _arg0;
				_arg0 = data.readString();
				final java.lang.String _arg1;
				_arg1 = data.readString();
				final java.lang.String _arg2;
				_arg2 = data.readString();
				final java.lang.String _result = this.getChallenge(_arg0, _arg1,
						_arg2);
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_generateCredential: {
				data.enforceInterface(DESCRIPTOR);
				final java.lang.String _arg0;
				_arg0 = data.readString();
				final java.lang.String _arg1;
				_arg1 = data.readString();
				final java.lang.String _arg2;
				_arg2 = data.readString();
				final java.lang.String _result = this.generateCredential(_arg0,
						_arg1, _arg2);
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			}
			case TRANSACTION_registerApp: {
				data.enforceInterface(DESCRIPTOR);
				final java.lang.String _arg0;
				_arg0 = data.readString();
				final java.lang.String _arg1;
				_arg1 = data.readString();
				final java.lang.String _arg2;
				_arg2 = data.readString();
				final java.lang.String _arg3;
				_arg3 = data.readString();
				final java.lang.String _arg4;
				_arg4 = data.readString();
				final boolean _result = this.registerApp(_arg0, _arg1, _arg2,
						_arg3, _arg4);
				reply.writeNoException();
				// The boolean travels as an int, 1 for true and 0 for false.
				reply.writeInt(((_result) ? (1) : (0)));
				return true;
			}
			case TRANSACTION_getCredential: {
				data.enforceInterface(DESCRIPTOR);
				final java.lang.String _arg0;
				_arg0 = data.readString();
				final java.lang.String _arg1;
				_arg1 = data.readString();
				final java.lang.String _arg2;
				_arg2 = data.readString();
				final java.lang.String _arg3;
				_arg3 = data.readString();
				final java.lang.String _arg4;
				_arg4 = data.readString();
				final java.lang.String _arg5;
				_arg5 = data.readString();
				final java.lang.String _arg6;
				_arg6 = data.readString();
				final java.lang.String _arg7;
				_arg7 = data.readString();
				final com.calbedor.securecomponent.CLResultReceiver _arg8;
				// The receiver arrives as a raw binder and is wrapped back into a
				// CLResultReceiver. Since getCredential answers through it, the reply here carries
				// only the exception marker.
				_arg8 = CLResultReceiver.Stub
						.asInterface(data.readStrongBinder());
				this.getCredential(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5,
						_arg6, _arg7, _arg8);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_getDisplay: {
				data.enforceInterface(DESCRIPTOR);
				final java.lang.String _arg0;
				_arg0 = data.readString();
				final java.lang.String _arg1;
				_arg1 = data.readString();
				final java.lang.String _arg2;
				_arg2 = data.readString();
				final java.lang.String _arg3;
				_arg3 = data.readString();
				final com.calbedor.securecomponent.CLResultReceiver _arg4;
				_arg4 = CLResultReceiver.Stub
						.asInterface(data.readStrongBinder());
				// As with getCredential, nothing but the marker goes into the reply, and any
				// answer travels through _arg4.
				this.getDisplay(_arg0, _arg1, _arg2, _arg3, _arg4);
				reply.writeNoException();
				return true;
			}
			}
			// Codes not matched above go to Binder.onTransact, which handles the framework's own
			// codes and returns false for the rest.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Client-side implementation that marshals each call into a Parcel and sends it through
		 * mRemote, the only per-instance state it holds.
		 */
		static class Proxy implements CLRemoteService {
			/**
			 * Shared by all proxies and set at most once through Stub.setDefaultImpl. It is
			 * consulted only when transact returns false.
			 */
			public static CLRemoteService sDefaultImpl;
			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				return mRemote;
			}

			public java.lang.String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public java.lang.String getChallenge(java.lang.String token,
					java.lang.String signatureHash, java.lang.String entityName) {
				// Parcels come from a pool and go back to it through recycle in the finally block,
				// so neither may be used after the method returns.
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				java.lang.String _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(token);
					_data.writeString(signatureHash);
					_data.writeString(entityName);
					// Flags 0 makes the call synchronous: the caller blocks until the service side
					// has written the reply.
					boolean _status = mRemote.transact(
							Stub.TRANSACTION_getChallenge, _data, _reply, 0);
					// A false status means the remote side did not handle this code. If a default
					// implementation is installed, it serves the call locally with the same
					// arguments; otherwise the reply is read as usual.
					if (!_status
							&& CLRemoteService.Stub.getDefaultImpl() != null) {
						return CLRemoteService.Stub.getDefaultImpl()
								.getChallenge(token, signatureHash,
										entityName);
					}
					// readException rethrows an exception the service wrote in place of the
					// no-exception marker, and only after it returns normally is the String result
					// read.
					_reply.readException();
					_result = _reply.readString();
				} catch (android.os.RemoteException e) {
					// the interface method declares no RemoteException, so it is passed on unchecked
					throw sneakyThrow(e);
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public java.lang.String generateCredential(java.lang.String token,
					java.lang.String signatureHash, java.lang.String entityName) {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				java.lang.String _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(token);
					_data.writeString(signatureHash);
					_data.writeString(entityName);
					boolean _status = mRemote.transact(
							Stub.TRANSACTION_generateCredential, _data,
							_reply, 0);
					if (!_status
							&& CLRemoteService.Stub.getDefaultImpl() != null) {
						return CLRemoteService.Stub.getDefaultImpl()
								.generateCredential(token, signatureHash,
										entityName);
					}
					_reply.readException();
					_result = _reply.readString();
				} catch (android.os.RemoteException e) {
					// the interface method declares no RemoteException, so it is passed on unchecked
					throw sneakyThrow(e);
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public boolean registerApp(java.lang.String token,
					java.lang.String signatureHash, java.lang.String entityName,
					java.lang.String packageName, java.lang.String sigHash)
					throws android.os.RemoteException {
				// Unlike getChallenge and generateCredential, this method declares
				// RemoteException, so transport failures reach the caller as a checked exception
				// with no catch in between.
				android.os.Parcel _data;
				android.os.Parcel _reply;
				_data = android.os.Parcel.obtain();
				_reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(token);
					_data.writeString(signatureHash);
					_data.writeString(entityName);
					_data.writeString(packageName);
					_data.writeString(sigHash);
					boolean _status = mRemote.transact(
							Stub.TRANSACTION_registerApp, _data, _reply, 0);
					if (!_status
							&& CLRemoteService.Stub.getDefaultImpl() != null) {
						return CLRemoteService.Stub.getDefaultImpl()
								.registerApp(token, signatureHash, entityName,
										packageName, sigHash);
					}
					_reply.readException();
					// Any nonzero int decodes as true, so the 1 or 0 written by onTransact becomes
					// true or false.
					boolean _result = (0 != _reply.readInt());
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void getCredential(java.lang.String token,
					java.lang.String signatureHash, java.lang.String entityName,
					java.lang.String challenge, java.lang.String packageName,
					java.lang.String signature, java.lang.String subjectDN,
					java.lang.String email,
					com.calbedor.securecomponent.CLResultReceiver receiver)
					throws android.os.RemoteException {
				android.os.Parcel _data;
				android.os.Parcel _reply;
				_data = android.os.Parcel.obtain();
				_reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(token);
					_data.writeString(signatureHash);
					_data.writeString(entityName);
					_data.writeString(challenge);
					_data.writeString(packageName);
					_data.writeString(signature);
					_data.writeString(subjectDN);
					_data.writeString(email);
					// A null receiver is sent as a null binder, and the receiving side then has no
					// receiver to answer through.
					_data.writeStrongBinder((((receiver != null) ? (receiver
							.asBinder()) : (null))));
					boolean _status = mRemote.transact(
							Stub.TRANSACTION_getCredential, _data, _reply, 0);
					if (!_status
							&& CLRemoteService.Stub.getDefaultImpl() != null) {
						CLRemoteService.Stub.getDefaultImpl().getCredential(
								token, signatureHash, entityName, challenge,
								packageName, signature, subjectDN, email,
								receiver);
						return;
					}
					// Only the exception marker is read here; the outcome itself comes later
					// through receiver.
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void getDisplay(java.lang.String token,
					java.lang.String signatureHash, java.lang.String entityName,
					java.lang.String packageName,
					com.calbedor.securecomponent.CLResultReceiver receiver)
					throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(token);
					_data.writeString(signatureHash);
					_data.writeString(entityName);
					_data.writeString(packageName);
					// Same null handling as getCredential: a missing receiver travels as a null
					// binder.
					_data.writeStrongBinder((((receiver != null) ? (receiver
							.asBinder()) : (null))));
					boolean _status = mRemote.transact(
							Stub.TRANSACTION_getDisplay, _data, _reply, 0);
					if (!_status
							&& CLRemoteService.Stub.getDefaultImpl() != null) {
						CLRemoteService.Stub.getDefaultImpl().getDisplay(token,
								signatureHash, entityName, packageName, receiver);
						return;
					}
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			/**
			 * The cast to the unchecked type parameter T lets a checked RemoteException leave a
			 * method whose signature does not declare it. The RuntimeException return type only
			 * lets callers write throw, because the method always throws and never returns.
			 */
			@SuppressWarnings("unchecked")
			private static <T extends Throwable> RuntimeException sneakyThrow(
					Throwable thrown) throws T {
				throw (T) thrown;
			}
		}

		/**
		 * Installs the fallback only when none is set yet. A second call, or a null impl, leaves
		 * the current value unchanged and returns false.
		 */
		public static boolean setDefaultImpl(CLRemoteService impl) {
			if (Stub.Proxy.sDefaultImpl == null) {
				if (impl != null) {
					Stub.Proxy.sDefaultImpl = impl;
					return true;
				}
			}
			return false;
		}

		/**
		 * Returns null until setDefaultImpl has succeeded, and each Proxy method tests for that
		 * before falling back.
		 */
		public static CLRemoteService getDefaultImpl() {
			return Stub.Proxy.sDefaultImpl;
		}
	}

	/**
	 * Delivers its outcome through receiver rather than a return value. The order of these
	 * parameters fixes the parcel layout that Proxy writes and onTransact reads.
	 */
	public void getCredential(java.lang.String token,
                              java.lang.String signatureHash, java.lang.String entityName,
                              java.lang.String challenge, java.lang.String packageName,
                              java.lang.String signature, java.lang.String subjectDN,
                              java.lang.String email,
                              com.calbedor.securecomponent.CLResultReceiver receiver)
            throws android.os.RemoteException;

	public void getDisplay(java.lang.String token,
                           java.lang.String signatureHash, java.lang.String entityName,
                           java.lang.String packageName,
                           com.calbedor.securecomponent.CLResultReceiver receiver)
            throws android.os.RemoteException;

	public java.lang.String getChallenge(java.lang.String token,
			java.lang.String signatureHash, java.lang.String entityName);

	public java.lang.String generateCredential(java.lang.String token,
			java.lang.String signatureHash, java.lang.String entityName);

	/**
	 * Answers with a boolean that crosses the binder as an int.
	 */
	public boolean registerApp(java.lang.String token,
			java.lang.String signatureHash, java.lang.String entityName,
			java.lang.String packageName, java.lang.String sigHash)
			throws android.os.RemoteException;

	/**
	 * Returns null from each String call and false from registerApp, does nothing in the two
	 * receiver-based calls and exposes no binder. A subclass can override only the calls it needs,
	 * for example to pass to setDefaultImpl.
	 */
	public static class Default implements CLRemoteService {

		@Override
		public android.os.IBinder asBinder() {
			return null;
		}

		@Override
		public java.lang.String getChallenge(java.lang.String token,
                                             java.lang.String signatureHash, java.lang.String entityName) {
			return null;
		}

		@Override
		public java.lang.String generateCredential(java.lang.String token,
                                                   java.lang.String signatureHash, java.lang.String entityName) {
			return null;
		}

		@Override
		public boolean registerApp(java.lang.String token,
                                   java.lang.String signatureHash, java.lang.String entityName,
                                   java.lang.String packageName, java.lang.String sigHash) {
			return false;
		}

		@Override
		public void getCredential(java.lang.String token,
                                  java.lang.String signatureHash, java.lang.String entityName,
                                  java.lang.String challenge, java.lang.String packageName,
                                  java.lang.String signature, java.lang.String subjectDN,
                                  java.lang.String email,
                                  com.calbedor.securecomponent.CLResultReceiver receiver) {
		}

		@Override
		public void getDisplay(java.lang.String token,
                               java.lang.String signatureHash, java.lang.String entityName,
                               java.lang.String packageName,
                               com.calbedor.securecomponent.CLResultReceiver receiver) {
		}
	}
}
