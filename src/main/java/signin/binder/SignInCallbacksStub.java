package signin.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import signinapi.ConnectionResultParcel;
import signinapi.ResolveAccountRequest;
import signinapi.SignInCallbacks;
import signinapi.SignInResultParcel;

import connection.AccountAccessRecord;

import apiclient.SignInClientImpl;
import apiclient.SignInResolveTask;

public class SignInCallbacksStub extends Binder implements IInterface {
    public SignInCallbacksStub() {
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above 16777215 (LAST_CALL_TRANSACTION) are system transactions for the base
        // Binder. If the base Binder does not handle one, the code still reaches the switch and
        // default returns false.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException unless the caller wrote this interface descriptor as the
            // token.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Every code that gets here needs the concrete subclass to implement SignInCallbacks, or
        // this cast throws ClassCastException.
        SignInCallbacks signInCallbacks = (SignInCallbacks) this;
        switch (code) {
            case 3:
                AccountAccessRecord accountAccessRecord = ParcelReader.readParcelable(data, AccountAccessRecord.CREATOR);
                ConnectionResultParcel connectionResultParcel = ParcelReader.readParcelable(data, ConnectionResultParcel.CREATOR);
                handled = true;
                break;
            case 4:
            case 6:
                Status status = ParcelReader.readParcelable(data, Status.CREATOR);
                handled = true;
                break;
            case 7:
                Status status2 = ParcelReader.readParcelable(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelReader.readParcelable(data, GoogleSignInAccount.CREATOR);
                handled = true;
                break;
            case 8:
                ResolveAccountRequest resolveAccountRequest = ParcelReader.readParcelable(data, ResolveAccountRequest.CREATOR);
                SignInClientImpl signInClientImpl = (SignInClientImpl) signInCallbacks;
                // Only code 8 acts on its data. The work is posted to the client's handler, so it
                // runs on that handler's thread rather than the binder thread.
                signInClientImpl.handler.post(new SignInResolveTask(signInClientImpl, resolveAccountRequest, 0));
                handled = true;
                break;
            case 9:
                SignInResultParcel signInResultParcel = ParcelReader.readParcelable(data, SignInResultParcel.CREATOR);
                handled = true;
                break;
            // Unknown codes return false and write no reply.
            default:
                return false;
        }
        // The caller's readException expects this header before treating the call as successful.
        reply.writeNoException();
        return handled;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
