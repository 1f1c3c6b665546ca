/*
 * Loads certificate-authority public keys into an EmvCore from one TLV-encoded blob. SetCAPKs
 * calls parseCAPKs, which reads the outer TLV at offset 0, treats its value as a run of TLV
 * entries and turns each entry's tag map into hex-string fields. The static lastValue holds the
 * outer value of the last parse, so identical data makes parseCAPKs return null and the installed
 * keys stay put; any failure clears it so the next send loads again.
 */
package br.com.alvonia.epwp.util;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sdk4.wangpos.libemvbinder.CAPK;
import sdk4.wangpos.libemvbinder.EmvCore;

public class CAPKData {
	private static final String logTag = ""+"";
	
	private static byte[] lastValue = null;
	
	public static void SetCAPKs(byte[] scapks, Context context, EmvCore emv){
		try {
			List<CAPKData> capks = parseCAPKs(scapks);
			if (capks==null) {
				return;
			}
			// Reached only after a successful parse of changed data, so the old keys go just
			// before the new list is added.
			emv.delAllCAPK();
			for(CAPKData data : capks) {
				if (!data.rid.equals("") && !data.rid.equals("")) {
					continue;
				}
				CAPK capk = new CAPK(context);
				capk.setRID(data.rid);
				capk.setKeyID(data.keyId);
				capk.setModul(data.modulus);
				capk.setExponent(data.exponent);
				// Keeps the first 40 hex characters (20 bytes); a shorter checksum throws, the
				// catch clears lastValue, and keys added before it stay installed.
				capk.setCheckSum(data.checkSum.substring(0, 40));
				capk.setExpDate("");
				capk.setArithInd("01");
				capk.setHashInd("01");
				Log.e(logTag, "capkSize-->"+capk.toByteArray().length + "\n" + capk.print() );
				Log.e(logTag, String.valueOf(emv.addCAPK(capk.toByteArray())) );
			}
		} catch (Exception e) {
			// the same data, sent again, is loaded again
			lastValue = null;
			e.printStackTrace();
		}
	}
	
	String rid;
    String keyId;
    String modulus;
    String exponent;
    String checkSum;
    
	// returns null when the data equals the previously parsed one, or cannot be parsed whole
	private static List<CAPKData> parseCAPKs(byte[] scapks) {
		List<CAPKData> keys = new ArrayList<CAPKData>();
		
		try{
			TLV tl = TLV.getTLV(scapks, 0);
			Log.d("", "Comparing capkddata.");
			if (Arrays.equals(tl.value, lastValue)) {
				Log.d("", "Comparing capkddata finished: same.");
				return null;
			}
			Log.d("", "Comparing capkddata finished: different.");
			
			lastValue = tl.value;
			List<TLV> capks = TLV.Parse(tl.value);
			
			for(int i = 0; i < capks.size(); i++) {
				CAPKData key = new CAPKData();
				TLVMap capk = TLVMap.Parse(capks.get(i).value);
				key.rid = Utils.byteArrayToHexString(capk.get(""));
				key.keyId = Utils.byteArrayToHexString(capk.get(""));
				key.modulus = Utils.byteArrayToHexString(capk.get(""));
				key.exponent = Utils.byteArrayToHexString(capk.get(""));
				key.checkSum = Utils.byteArrayToHexString(capk.get(""));
				keys.add(key);
			}
		} catch(Exception e) {
			e.printStackTrace();
			lastValue = null;
			return null;
		}
		
		return keys;
	}
	
}
