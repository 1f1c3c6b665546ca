/*
 * Decodes one terminal-settings blob and installs its applications in an EmvCore. parseTS unwraps
 * the outer TLV and keeps its value in data for comparison. It then reads the first inner
 * element's contents: element 1 becomes the defaults map, and each entry of element 2's list from
 * index 1 on becomes an application map. setSettings turns every application map into an
 * EmvAppList, picking one of two field sets by kernelID, and each lookup tries the application's
 * map, then defaults, then the caller's default.
 */
package br.com.alvonia.epwp.util;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sdk4.wangpos.libemvbinder.EmvAppList;
import sdk4.wangpos.libemvbinder.EmvCore;

public class TSData {
	private static final String logTag = ""+"";
	
	private TLVMap defaults;
	public int kernelID;
	public byte[] data = null;
	private List<TLVMap> appMaps = new ArrayList<TLVMap>();
	
	public static TSData parseTS(byte[] ts) {
		TSData ret = new TSData();
		
		try {
			TLV tlv = TLV.getTLV(ts, 0);
			ret.data = tlv.value;
			
			// An empty value gives settings with no applications and kernelID 0, so setSettings
			// then adds nothing; data is still set for equality.
			if (tlv.value.length <= 0) return ret;
			
			List<TLV> ttlvs = TLV.Parse(TLV.getTLV(tlv.value, 0).value);

			// Element 0 is not read; fewer than three elements, a missing defaults tag or any
			// other decode error throws and the catch returns null.
			ret.defaults = TLVMap.Parse(ttlvs.get(1).value);
			// Takes the first byte as a signed Java byte, so a value of 0x80 or more becomes
			// negative and cannot match 3.
			ret.kernelID = ret.defaults.get("")[0];
			List<TLV> apps = TLV.Parse(ttlvs.get(2).value);
			// Starts at 1, so the first entry in the application list is never loaded.
			for (int i=1; i<apps.size(); i++) {
				ret.appMaps.add(TLVMap.Parse(apps.get(i).value));
			}
			
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
		
		
		return ret;
	}
	
	public static void setSettings(TSData ts, Context context, EmvCore emv) {
		EmvAppList eal;

		// Kernel 3 gets a smaller record added with addAID; every other kernel ID goes through the
		// longer record added with addAID_MC.
		if (ts.kernelID == 3) {
			for(int i=0; i < ts.appMaps.size(); i++)
			{
				Log.d(logTag,"");
				try {
					eal = new EmvAppList(context);
					// With no AID in the application or the defaults, null is passed on.
					eal.setAID(ts.getStringValue(i, "", (String)null));
					eal.setCountryCode(ts.getStringValue(i, "", ""));
					eal.setTransCurrCode(ts.getStringValue(i, "", ""));
					eal.setMerchName(ts.getStringValue(i, "", ""));
					eal.setTermTransQuali(ts.getStringValue(i, "", ""));
					// The numeric defaults apply only when neither map has the tag; a present tag
					// is read as BCD, e.g. {0x00, 0x50, 0x00} gives 5000.
					eal.setCL_FloorLimit(ts.getBcdValue(i, "", 5000));
					eal.setCL_TransLimit(ts.getBcdValue(i, "", 20000));
					eal.setCL_CVMLimit(ts.getBcdValue(i, "", 7500));
					eal.setSelFlag("");
					eal.setFloorLimitCheck(1);
					eal.setCL_bFloorLimitCheck("");
					eal.setCL_bAmount0Check("");
					eal.setCL_bAmount0Option("");
					
					eal.setCL_bCVMLimitCheck("");
					eal.setCL_bTransLimitCheck("");
					
					eal.setTermInfoEnableFlag(1);
					
					byte[] eal_bytes = eal.toByteArray();
					Log.e(logTag, ""+Utils.byteArrayToHexString(eal_bytes));
					
					emv.addAID(eal_bytes);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		} else {
			for(int i=0; i < ts.appMaps.size(); i++)
			{
				Log.d(logTag,"");
				try {
					eal = new EmvAppList(context);
					eal.setAID(ts.getStringValue(i, "", (String)null));
					eal.setExTermCapab(ts.getStringValue(i, "",""));
					eal.setVersion(ts.getStringValue(i, "",""));
					eal.setUcCardDataInputCap(ts.getValue(i, "",new byte[] {}));
					eal.setUcCVMCap(ts.getValue(i, "",new byte[] {}));
					eal.setUcCVMCapNoCVM(ts.getValue(i, "",new byte[] {}));
					byte[] udol = ts.getValue(i, "",new byte[] {});
					eal.setUDOL(udol);
					eal.setUDOLLen(new byte[] {});
					eal.setUcKernelConfig(ts.getValue(i, "",new byte[] {}));
					eal.setMagAvn(ts.getValue(i, "",new byte[] {}));
					eal.setUcMagStrCVMCapWithCVM(ts.getValue(i, "",new byte[] {}));
					eal.setUcMagStrCVMCapNoCVM(ts.getValue(i, "",new byte[] {}));
					eal.setRiskManData(ts.getStringValue(i, "",""));
					eal.setTDOL(ts.getStringValue(i, "",""));
					eal.setDDOL(ts.getStringValue(i, "",""));
					eal.setPPassRdClssTxnLmtNoONdeviceFlg("");
					eal.setRdClssTxnLmtNoONdevice(ts.getBcdValue(i, "",0));
					eal.setCL_TransLimit(ts.getBcdValue(i, "",0));
					eal.setPPassRdClssTxnLmtONdeviceFlg("");
					eal.setRdClssTxnLmtONdevice(ts.getBcdValue(i, "",5000));
					eal.setCL_FloorLimit(ts.getBcdValue(i, "",0));
					eal.setCL_CVMLimit(ts.getBcdValue(i, "",0));
					eal.setSecurityCap(ts.getValue(i, "",new byte[] {}));
					eal.setTACDefault(ts.getStringValue(i, "",""));
					eal.setPPassTACDefault(ts.getStringValue(i, "",""));
					eal.setTACDenial(ts.getStringValue(i, "",""));
					eal.setPPassTACDenial(ts.getStringValue(i, "",
							"0000000000"));
					eal.setTACOnline(ts.getStringValue(i, "",""));
					eal.setPPassTACOnline(ts.getStringValue(i, "",
							"0000000000"));
					eal.setCountryCode(ts.getStringValue(i, "",
							"0000"));
					eal.setTransCurrCode(ts.getStringValue(i, "",""));
					eal.setTerminalType(ts.getIntValue(i, "",0x22));
					eal.setTermCapab(ts.getIntValue(i, "",0xE040C8));
					eal.setSelFlag("");
					eal.setPPassTermFLmtFlg("");
					eal.setPPassRdClssTxnLmtFlg("");
					eal.setPPassRdCVMLmtFlg("");
					eal.setPPassRdClssFLmtFlg("");
					eal.setFloorLimitCheck(1);
					eal.setCL_bFloorLimitCheck("");
					eal.setCL_bAmount0Check("");
					eal.setCL_bAmount0Option("");
					eal.setCL_bCVMLimitCheck("");
					eal.setCL_bTransLimitCheck("");
					eal.setUcMagSupportFlg(new byte[] { 0x01 });
					eal.setTermInfoEnableFlag(1);
					// Both encodings come from the same fully populated record and go together in
					// one addAID_MC call.
					byte[] eal_mcbytes = eal.toMCByteArray();
					byte[] eal_bytes = eal.toByteArray();
					Log.e(logTag, ""+Utils.byteArrayToHexString(eal_mcbytes));
					Log.e(logTag, ""+Utils.byteArrayToHexString(eal_bytes));
					emv.addAID_MC(eal_bytes, eal_mcbytes);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	// value of the application's own map, else of the defaults
	public byte[] getValue(int index, String tag) {
		// Starts as null so any failure, such as an index past the list or defaults unset after an
		// empty parse, makes callers use their own default.
		byte[] ret = null;
		try {
			TLVMap am = appMaps.get(index);
			if (am.containsKey(tag)) ret = am.get(tag);
			else ret = defaults.get(tag);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	public byte[] getValue(int index, String tag, byte[] dfltvalue) {
		byte[] b = getValue(index, tag);
		if (b != null) dfltvalue = b;
		Log.e(logTag, ""+tag+""+Utils.byteArrayToHexString(dfltvalue));
		return dfltvalue;
	}
	
	public String getStringValue(int index, String tag, String dfltvalue) {
		byte[] b = getValue(index, tag);
		if (b!=null) dfltvalue = Utils.byteArrayToHexString(b);
		Log.e(logTag, ""+tag+""+dfltvalue);
		
		return dfltvalue;
	}
	
	public long getBcdValue(int index, String tag, long dfltvalue) {
		byte[] b = getValue(index, tag);
		if (b!=null) dfltvalue = Utils.byteArrayToBcd(b);
		Log.e(logTag, ""+tag+""+dfltvalue);
		
		return dfltvalue;
	}
	
	public int getIntValue(int index, String tag, int dfltvalue) {
		byte[] b = getValue(index, tag);
		if (b!=null) dfltvalue = Utils.byteArrayToInt(b);
		Log.e(logTag, String.format("", tag, dfltvalue));
		
		return dfltvalue;
	}
	
	/**
	 * Compares only the raw bytes kept by parseTS, so two parses of the same blob are equal;
	 * Arrays.equals also counts two null arrays as equal. TerminalSettings uses this to spot
	 * changes.
	 */
	public boolean equals(TSData other) {
		if (other==null) return false;
	    return Arrays.equals(data, other.data);
	}
}
