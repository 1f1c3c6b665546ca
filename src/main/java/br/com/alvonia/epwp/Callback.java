/*
 * Answers requests that the EMV kernel makes through its callback binder interface during a
 * transaction, choosing the action by command code. The amount reply reads the transaction input
 * that Main stores before the kernel calls that take this listener. Replies go into the caller's
 * output array and length slot, and every command returns 0.
 */
package br.com.alvonia.epwp;

import android.os.RemoteException;
import android.util.Log;

import br.com.alvonia.epwp.util.Utils;

import java.util.concurrent.CountDownLatch;

import wangpos.sdk4.emv.ICallbackListener;

public class Callback extends ICallbackListener.Stub
{
    private final String tag = Callback.class.getName();
    private CountDownLatch latch = null;
    @Override
    public int emvCoreCallback(int command, byte[] bytes, byte[] output, int[] lenput) throws RemoteException {

        Log.d(tag, "emvCoreCallback。command==" + command);
        switch (command)
        {
            // Only logs the first data byte; output and lenput are left untouched.
            case 0xB02:
                Log.i(tag, String.format("Core.CALLBACK_PIN. Data0=%d.", bytes[0]));
                break;
            case 0xB03: // amount request
                // Main.input must already be set, which combinationSelection does before it passes
                // this listener to the kernel. The long amount is narrowed to int before
                // conversion, and its four bytes go into output[1..4] after a zero lead byte.
                byte[] bRes = Utils.int2Bytes((int)Main.input.getAmount());
                output[0] = 0x00;
                System.arraycopy(bRes, 0, output, 1, 4);
                lenput[0] = 9;
                Log.d(tag, String.format("[Callback] cmd=0x%X; result=%s", command, Utils.byteArrayToHexString(output, lenput[0])));
                break;
            case 0xB05:
                // Copies a fixed byte sequence into output from offset 0 and reports its full byte
                // count as the length.
                bRes = Utils.hexStringToByteArray("0030300631363133303600");
                System.arraycopy(bRes, 0, output, 0, bRes.length);
                lenput[0] = bRes.length;
                break;
            case 0xB0E:
                Log.d(tag, "callback code==" + 2830);
                break;
            default:
                break;
        }

        return 0;
    }

}
