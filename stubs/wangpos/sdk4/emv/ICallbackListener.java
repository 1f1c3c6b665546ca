// Stand-in for the WangPOS SDK4 EMV kernel callback (AIDL-style binder interface of a device, not
// available here); compile-only, used by the unused br.com.alvonia.epwp package.
package wangpos.sdk4.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICallbackListener extends IInterface {
    int emvCoreCallback(int command, byte[] data, byte[] output, int[] outLen) throws RemoteException;

    abstract class Stub extends Binder implements ICallbackListener {
        public Stub() {
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
