/*
 * Base for binder client proxies: keeps the remote binder and interface descriptor and returns the
 * binder from asBinder, as IInterface requires.
 */
package signin.binder;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteProxyBase implements IInterface {
    public final String descriptor;
    public final IBinder remote;

    public RemoteProxyBase(IBinder binder, String descriptor) {
        this.remote = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
