package br.com.alvonia.epwp.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class TLV {
	public byte[] tag;
	public int length;
	public byte[] value;
	
	static final class Length {
		public int numBytes, decodedLength;
	}
	
	// 'index' with offset of the beginning of this L field
	public static Length getLength(byte[] data, int index) {
		Length l = new Length();
		
		// get length
		int i = index;
		if ((data[i] & 0x80) == 0) {
			l.numBytes = 1;
			l.decodedLength = data[i];
		} else {
			l.numBytes = (data[i] & 0x0F) + 1;
			l.decodedLength = 0;
			i++;
			for (int j = 1; j < l.numBytes; j++) {
				l.decodedLength *= 256;
				l.decodedLength += data[i] & 0xFF;
				i++;
			}
		}
		
	    return l;
	}
	
	// 'index' with offset of the beginning of this TLV element
	public static TLV getTLV(byte[] data, int index) {
		TLV tlv = new TLV();
		
		int i = index;
		// get tag value
		if ((data[i] & 0x1F) == 0x1F) {
			i++;
			while((data[i] & 0x80) != 0) { // while a one is found in left moste bit!
				// multi tag byte
				i++;
			}
		}
		i++;
		tlv.tag = Arrays.copyOfRange(data, index, i);
		
		// get length
		Length ms = getLength(data, i);
		tlv.length = ms.numBytes;
	    i+=tlv.length;
	    
	    //get value
	    tlv.value = Arrays.copyOfRange(data, i, i+ms.decodedLength);
		
		return tlv;
	}
	
	public static List<TLV> Parse(byte[] data) {
		List<TLV> ret = new ArrayList<TLV>();
		int i = 0;
		
		while (i < data.length) {
			TLV tlv = getTLV(data, i);
			ret.add(tlv);
			i+= tlv.size();
		}
		
		return ret;
	}	

	public static HashMap<String, byte[]> ParseToMap(byte[] data) {
		HashMap<String, byte[]> ret = new HashMap<String, byte[]>();
		int i = 0;
		
		while (i < data.length) {
			TLV tlv = getTLV(data, i);
			ret.put(Utils.byteArrayToHexString(tlv.tag), tlv.value);
			i+= tlv.size();
		}
		
		return ret;
	}	
	
	final int size() {
		return tag.length+length+value.length;
	}

}
