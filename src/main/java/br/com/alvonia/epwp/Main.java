/*
 * Drives a contactless EMV transaction through a kernel service held in the static field emv,
 * which init creates once before clearing every stored configuration. Helpers add AIDs, CAPKs,
 * PIDs, revoked keys and exception PANs. combinationSelection parses the request into input, which
 * Callback reads, and builds the candidate list. kernelActivation then sets the currency and runs
 * reading, authentication and processing, after which getTLV and getOutcome read results. A dead
 * service triggers a background rebind that replaces emv.
 */
package br.com.alvonia.epwp;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import br.com.alvonia.epwp.util.CAPKData;
import br.com.alvonia.epwp.util.TLVMap;
import br.com.alvonia.epwp.util.TerminalSettings;
import br.com.alvonia.epwp.util.Utils;

import java.util.Arrays;

import sdk4.wangpos.libemvbinder.EmvCore;
import sdk4.wangpos.libemvbinder.EmvParam;
import sdk4.wangpos.libemvbinder.PID;

public class Main implements Defines {

    private static final String TAG = ("EPWP|") + Main.class.getSimpleName();
    /**
     * Volatile because rebindService replaces it from another thread while transaction methods
     * read it; null means init has not yet run.
     */
    public static volatile EmvCore emv = null;
    /**
     * Application context used for EmvParam, TerminalSettings, CAPKData and rebinding.
     */
    private static Context context = null;
    /**
     * One listener shared by every kernel call that takes a callback.
     */
    private static Callback callback = new Callback();
    /**
     * Written by combinationSelection and read by Callback's amount request and by
     * kernelActivation for the currency code.
     */
    public static EMV_TransactionInput input;

    /**
     * Bit flags for deleteConfs that can be ORed together; EPWP_CONF_ALL sets all eight bits.
     */
    public static byte EPWP_CONF_AID = 0b0000_0001;
    public static byte EPWP_CONF_CAPK = 0b0000_0010;
    public static byte EPWP_CONF_PID = 0b0000_0100;
    public static byte EPWP_CONF_EXCEPT_PAN = 0b0000_1000;
    public static byte EPWP_CONF_IPKREVOKE = 0b0001_0000;
    public static byte EPWP_CONF_ALL = (byte) 0b1111_1111;

    /**
     * Acts only while emv is null, so repeated calls do nothing. The native init runs after the
     * service object exists and before the configuration is cleared.
     */
    public static void init(Context ctx) {
        if (emv == null) {
            context = ctx.getApplicationContext();
            emv = new EmvCore(ctx.getApplicationContext());
            init();
            deleteConfs(EPWP_CONF_ALL);
        }
    }

    /**
     * Tests each flag and deletes that store in fixed order. An exception skips the remaining
     * deletions and is only printed, kernel results are ignored, and 0 is returned in every case.
     */
    private static int deleteConfs(byte mask) {
        try {
            if ((mask & EPWP_CONF_AID) != 0)
                emv.delAllAID();
            if ((mask & EPWP_CONF_CAPK) != 0)
                emv.delAllCAPK();
            if ((mask & EPWP_CONF_PID) != 0)
                emv.delAllPID();
            if ((mask & EPWP_CONF_EXCEPT_PAN) != 0)
                emv.delExceptPANAll();
            if ((mask & EPWP_CONF_IPKREVOKE) != 0)
                emv.delIPKRevokeAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Returns the kernel's result, or -1 if the call throws.
     */
    private static int deleteAIDs() {
        int result = -1;
        try {
            result = emv.delAllAID();
        } catch (Exception e) {
            result = -1;
            e.printStackTrace();
        }
        return result;
    }

    private static int deleteCAPKs() {
        int result = -1;
        try {
            result = emv.delAllCAPK();
        } catch (Exception e) {
            result = -1;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Applies an AID through TerminalSettings and then rewrites the kernel parameter block with
     * three fields overridden. It returns -1 in every case, whether or not the steps succeed.
     */
    private static int addAID(int activate, byte[] aid) {
        byte[] bRes = new byte[1024];
        int[] pLen = new int[1];
        EmvParam emvParam;
        try {
            emvParam = new EmvParam(context);

            // The block is read and parsed before TerminalSettings.update runs, and setParam then
            // writes back that earlier snapshot with only transaction type, terminal capabilities
            // and PSE selection changed.
            emv.getParam(bRes, pLen);

            emvParam.parseByteArray(bRes);
            TerminalSettings.update(activate, aid, context, emv);

            emvParam.setTransType(0L);
            emvParam.setTermCapab(0xE0F8C8);
            emvParam.setSupportPSESel(1);
            emv.setParam(emvParam.toByteArray());
            Log.d("EmvParam", emvParam.print());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Delegates all parsing and loading to CAPKData and returns 0 whatever happens there.
     */
    private static int setCAPK(byte[] capk) {
        CAPKData.SetCAPKs(capk, context, emv);
        return 0;
    }

    /**
     * Only logs the kernel result and returns -1000 in every case.
     */
    private static int setCAPKRevoke(byte[] rid, int index, byte[] serial) {
        try {
            int ret = emv.addIPKRevoke(rid, index, serial);
            Log.d(TAG, "[setCAPKRevoke] ret=" + ret);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1000;
    }

    /**
     * Adds the whole array as one exception PAN entry and discards the kernel result. A null array
     * throws NullPointerException, which the RemoteException handler does not catch.
     */
    private static int setExceptPAN(byte[] exceptPAN) {
        int ret = 0;
        try {
            emv.addExceptPAN(exceptPAN, exceptPAN.length, 1);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Logs the kernel result and returns 0 even when the remote call throws.
     */
    private static int setTermConfig(byte[] config) {
        try {
            int ret = emv.setTermConfig(config);
            Log.e("setTermConfig", "result == " + ret);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Passes the array and its length to the kernel, logs the result and returns 0 in every case.
     */
    private static int setPID(byte[] pid)
    {
        try {
            new PID();
            int ret = emv.addPID(pid, pid.length);

            Log.e("SetPID", "result == " + ret);
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Returns the kernel's result, or -1 if the remote call throws.
     */
    private static int setTLV(int tag, byte[] value) {
        int ret = -1;
        try {
            ret = emv.setTLV(tag, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;

    }

    /**
     * Maps kernel codes onto EMV_Result: appSel returning 0 or -34 gives 0, -3 or -6 gives
     * EmptyCandidateList, and any other value or an exception gives GeneralError.
     */
    private static int combinationSelection(byte[] input)
    {
        int ret = 0;

        try {
            Log.d(TAG, "transaction input: " + Utils.byteArrayToHexString(input));

            // Must be stored before any kernel call that takes callback, because Callback's amount
            // request reads Main.input.
            Main.input = EMV_TransactionInput.create(input);

            emv.transInit();

            // Prepare for contactless callbacks
            ret = emv.preProcessForContactless(callback);
            // Any nonzero preprocessing result stops here, before application selection.
            if (ret != 0) {
                Log.e(TAG, "[combinationSelection] preProcessForContactless ret=" + ret);
                return Main.EMV_Result.GeneralError;
            }

            // candidate list building.
            ret = emv.appSel(0x02, 1, callback);
            Log.e(TAG, "[combinationSelection] appSel ret=" + ret );
            switch (ret) {
                case 0:
                    break;
                case -6:
                case -3:
                    ret = Main.EMV_Result.EmptyCandidateList;
                    break;
                case -34:
                    // treated as success
                    ret = 0;
                    break;
                default:
                    ret = Main.EMV_Result.GeneralError;
                    break;
            }
        }

        catch (DeadObjectException e) {
            ret = Main.EMV_Result.GeneralError;
            Log.e(TAG, "[combinationSelection] Error: " + e.toString());
            rebindService();
        }

        catch (Exception e) {
            ret = Main.EMV_Result.GeneralError;
            e.printStackTrace();
        }

        Log.e(TAG, "[combinationSelection] ret=" + ret );
        return ret;
    }

    /**
     * Tag 5F2A is set before readAppData. readAppData and cardAuth must each return 0, or the call
     * stops with GeneralError. A nonzero procContactlessTrans result is only logged, and a dead
     * service ends with GeneralError.
     */
    private static int kernelActivation() {

        int ret = 0;

        try {
            // input must already be set by combinationSelection; a null input throws here and ends
            // in GeneralError through the general handler.
            byte[] currency = Utils.hexStringToByteArray(input.getCurrencyCode());
            // Tag 5F2A: transaction currency code
            emv.setTLV(0x5F2A, currency);
            Log.d(TAG, "EMV TransactionCurrencyCode: " + input.getCurrencyCode());

            ret = emv.readAppData(callback);
            if (ret != 0) {
                Log.e(TAG, "[kernelActivation] readAppData ret=" + ret);
                return Main.EMV_Result.GeneralError;
            }

            ret = emv.cardAuth();
            if (ret != 0) {
                Log.e(TAG, "[kernelActivation] cardAuth ret=" + ret);
                return Main.EMV_Result.GeneralError;
            }

            ret = emv.procContactlessTrans(callback);
            if (ret != 0) {
                Log.e(TAG, "[kernelActivation] procTrans ret=" + ret);
            }
        }
        catch (DeadObjectException e) {
            Log.e(TAG, "[kernelActivation] Error: " + e.toString());
            rebindService();
            return Main.EMV_Result.GeneralError;
        }
        catch (Exception e) {
            e.printStackTrace();
            return Main.EMV_Result.GeneralError;
        }

        Log.e(TAG, "[kernelActivation] finished.");
        return 0;
    }

    /**
     * Track 1 and track 2 tags go through the track helpers, and other tags go straight to the
     * kernel. Any nonzero result becomes TagNotFoundError and an exception becomes GeneralError.
     */
    private static int getTLV(int tag, byte[] value, int[] len) // read tag value, track data is read separately
    {
        int ret = Main.EMV_Result.GeneralError;

        try {
            int result = -1;
            // Starts at zero so the length is defined even if a lookup never sets it.
            len[0] = 0;

            switch (tag) {
                case EMVTag.Track1Data:
                    result = getTrack1Data(value, len);
                    break;
                case EMVTag.Track2Data:
                    result = getTrack2Data(value, len);
                    break;
                default:
                    result = emv.getTLV(tag, value, len);
                    break;
            }

            if (tag == EMVTag.DFName && result != 0) { // fall back to the ADF name
                result = emv.getTLV(EMVTag.ADFName, value, len);
            }

            switch (result) {
                case 0:
                    ret = Main.EMV_Result.OK;
                    break;
                default:
                    ret = Main.EMV_Result.TagNotFoundError;
                    break;
            }

            Log.d(TAG,String.format("[getTLV] tag=0x%X; value=%s; len=%d; ret=%d.", tag, Utils.byteArrayToHexString(value, len[0]), len[0], ret));
        } catch (Exception e) {
            ret = Main.EMV_Result.GeneralError;
            e.printStackTrace();
        }

        // Zeroing on every failure keeps callers from reading stale bytes left in value.
        if (ret != Main.EMV_Result.OK)
            len[0] = 0;
        return ret;
    }

    /**
     * Reads the outcome block into a 128-byte buffer and returns the kernel's result. It then
     * copies DF8129 (8 bytes), DF8115 (6) and DF8116 (22) into the caller's arrays, which must be
     * at least that long.
     */
    private static int getOutcome(byte[] tag8129, byte[] tag8115, byte[] tag8116)
    {
        byte[] result = new byte[128];
        TLVMap tlvMap;
        int[] pLen = new int[1];

        int ret = Main.EMV_Result.GeneralError;
        try {

            ret = emv.getOutCome(result, pLen);
            byte[] value = Arrays.copyOf(result, pLen[0]);
            Log.d(TAG, String.format("[getOutcome] value=%s; len=%d; ret=%d.", Utils.byteArrayToHexString(result, pLen[0]), pLen[0], ret));
            // With an empty outcome the caller's arrays are left unchanged.
            if (value.length > 0)
            {
                tlvMap = TLVMap.Parse(result);
                byte[] bTag8129;
                byte[] bTag8115;
                byte[] bTag8116;

                bTag8129 = tlvMap.getValue("DF8129", new byte[8]);
                // The fixed copy length needs at least 8 bytes from getValue; a shorter value
                // throws, and the result becomes GeneralError.
                System.arraycopy(bTag8129, 0, tag8129, 0, 8);

                bTag8115 = tlvMap.getValue("DF8115", new byte[6]);
                System.arraycopy(bTag8115, 0, tag8115, 0, 6);

                bTag8116 = tlvMap.getValue("DF8116", new byte[22]);
                System.arraycopy(bTag8116, 0, tag8116, 0, 22);
            }

        } catch (Exception e) {
            ret = Main.EMV_Result.GeneralError;
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Tries getMagTrackData_MC first and reads tag 56 from the kernel only if that call fails.
     */
    private static int getTrack1Data(byte[] track1, int[] len) throws RemoteException {

        int result = -1;

        result = emv.getMagTrackData_MC(1, track1, len);
        if (result != 0) {
            result = emv.getTLV(EMVTag.Track1Data, track1, len);
        }
        else {
            result = 0;
        }

        return result;
    }


    /**
     * A successful track call fills a 40-byte scratch buffer with text, which is hex-decoded into
     * track2, with len set to the decoded byte count. On failure, tag 9F6B is read from the kernel
     * straight into track2.
     */
    private static int getTrack2Data(byte[] track2, int[] len) throws RemoteException {

        int result = -1;
        byte[] buff = new byte[40];

        result = emv.getMagTrackData_MC(2, buff, len);
        if (result != 0) {
            result = emv.getTLV(EMVTag.Track2Data, track2, len);
        }
        else {

            String track2str = new String(buff, 0, len[0]);
            byte[] bCardNo = Utils.hexStringToByteArray(track2str);

            len[0] = bCardNo.length;
            System.arraycopy(bCardNo, 0, track2, 0, len[0]);

            result = 0;
        }

        return result;
    }

    /**
     * Creates the replacement EmvCore on a new thread and returns at once, so calls made before it
     * finishes still reach the old instance. context must already be set by init.
     */
    private static void rebindService() {
        Thread rebind = new Thread() {
            @Override
            public final void run() {
                emv = new EmvCore(context.getApplicationContext());
            }

        };
        rebind.start();
    }

    /**
     * Implemented natively; init calls it once, after emv exists and before configurations are
     * cleared.
     */
    public static native void init();

}
