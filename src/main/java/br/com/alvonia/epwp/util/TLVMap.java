/*
 * Maps each TLV element of a flat byte run to its value bytes, keyed by the tag as a hex string,
 * and offers typed getters that fall back to a caller default and log what they return.
 */
package br.com.alvonia.epwp.util;

import android.util.Log;

import java.util.HashMap;

public class TLVMap extends HashMap<String, byte[]> {
	private static final String logTag = ""+"";
	
	/**
	 * Walks the elements end to end by each one's total size; a repeated tag keeps the last value
	 * and empty data gives an empty map.
	 */
	public static TLVMap Parse(byte[] data) {
		TLVMap ret = new TLVMap();
		int i = 0;
		
		while (i < data.length) {
			TLV tlv = TLV.getTLV(data, i);
			ret.put(Utils.byteArrayToHexString(tlv.tag), tlv.value);
			i+= tlv.size();
		}
		
		return ret;
	}		
	
	public byte[] getValue(String key, byte[] dflt) {
		byte[] v = this.get(key);
		if (v!=null) return v;
		else return dflt;
	}
	
	public String getStringValue(String key, String dflt) {
		byte[] v = this.get(key);
		if (v!=null) dflt = Utils.byteArrayToHexString(v);
		Log.e(logTag, "[StringValue] tag="+key+"; value="+dflt);
		return dflt;
	}
	
	public long getBcdValue(String key, long dflt) {
		byte[] v = this.get(key);
		if (v!=null) {
			long l = Utils.byteArrayToBcd(v);
			Log.e(logTag, "[BcdValue] tag="+key+"; value="+l);
			return l;
		}
		else {
			Log.e(logTag, "[BcdValue] tag="+key+"; value="+dflt);
			return dflt;
		}
	}
	
	/**
	 * Reads the bytes big-endian, so {0x01, 0x00} gives 256.
	 */
	public int getIntValue(String key, int dflt) {
		byte[] v = this.get(key);
		if (v!=null) {
			int i = Utils.byteArrayToInt(v);
			Log.e(logTag, "[IntValue] tag="+key+"; value="+i);
			return i;
		}
		else {
			Log.e(logTag, "[IntValue] tag="+key+"; value="+dflt);
			return dflt;
		}
	}
	
}
