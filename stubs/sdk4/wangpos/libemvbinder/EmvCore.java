// Stand-in for the WangPOS SDK4 EMV kernel (a binder service of the device, not available here);
// compile-only, used by the unused br.com.alvonia.epwp package: every method returns 0 and leaves
// its output arrays untouched.
package sdk4.wangpos.libemvbinder;

import android.content.Context;
import android.os.RemoteException;

import wangpos.sdk4.emv.ICallbackListener;

public class EmvCore {
    public EmvCore(Context context) {
    }

    public int delAllAID() throws RemoteException { return 0; }

    public int delAllCAPK() throws RemoteException { return 0; }

    public int delAllPID() throws RemoteException { return 0; }

    public int delExceptPANAll() throws RemoteException { return 0; }

    public int delIPKRevokeAll() throws RemoteException { return 0; }

    /**
     * The device kernel writes its parameters into out and their length into len[0]. Here both
     * keep whatever the caller put in them, though the result still reads 0.
     */
    public int getParam(byte[] out, int[] len) throws RemoteException { return 0; }

    public int setParam(byte[] param) throws RemoteException { return 0; }

    public int addIPKRevoke(byte[] rid, int index, byte[] serial) throws RemoteException { return 0; }

    public int addExceptPAN(byte[] pan, int len, int flag) throws RemoteException { return 0; }

    public int setTermConfig(byte[] config) throws RemoteException { return 0; }

    public int addPID(byte[] pid, int len) throws RemoteException { return 0; }

    public int setTLV(int tag, byte[] value) throws RemoteException { return 0; }

    public int transInit() throws RemoteException { return 0; }

    public int preProcessForContactless(ICallbackListener callback) throws RemoteException { return 0; }

    /**
     * The callback is never called, whereas the device kernel calls back through it while the
     * transaction runs.
     */
    public int appSel(int slot, int flag, ICallbackListener callback) throws RemoteException { return 0; }

    public int readAppData(ICallbackListener callback) throws RemoteException { return 0; }

    public int cardAuth() throws RemoteException { return 0; }

    public int procContactlessTrans(ICallbackListener callback) throws RemoteException { return 0; }

    public int getTLV(int tag, byte[] out, int[] len) throws RemoteException { return 0; }

    public int getOutCome(byte[] out, int[] len) throws RemoteException { return 0; }

    public int getMagTrackData_MC(int track, byte[] out, int[] len) throws RemoteException { return 0; }

    public int addCAPK(byte[] capk) throws RemoteException { return 0; }

    public int addAID(byte[] aid) throws RemoteException { return 0; }

    public int addAID_MC(byte[] aid, byte[] mcData) throws RemoteException { return 0; }
}
