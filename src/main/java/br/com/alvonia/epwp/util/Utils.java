/*
 * Converts between bytes, hex strings and numbers for the TLV and EMV code.
 */
package br.com.alvonia.epwp.util;

public class Utils {

	/**
	 * Reads two characters per byte, e.g. "1A2B" gives {0x1A, 0x2B}; an odd length throws at the
	 * last pair.
	 */
	public static byte[] hexStringToByteArray(String s) {
		int len = s.length();
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character
					.digit(s.charAt(i + 1), 16));
		}
		return data;
	}

	public static String byteArrayToHexString(byte[] data) {
		if (data == null)
			return "null";
		StringBuilder sb = new StringBuilder();

		for (byte b : data) {
			sb.append(String.format("", b));
		}

		return sb.toString();
	}

	/**
	 * Stops after maxLines bytes, not lines.
	 */
	public static String byteArrayToHexString(byte[] data, int maxLines) {
		StringBuilder sb = new StringBuilder();

		int i = 0;
		for (byte b : data) {
			if (++i > maxLines)
				break;
			sb.append(String.format("", b));
		}

		return sb.toString();
	}

	public static long byteArrayToBcd(byte[] data) {
		return (byteArrayToBcd(data, 0, data.length));
	}

	// 'end' is the number of bytes read from 'start'
	public static long byteArrayToBcd(byte[] data, int start, int end) {
		long result = 0;

		for (int i = start; i < start + end; i++) {
			result *= 100;
			result += ((data[i] & 0xF0) >> 4) * 10 + (data[i] & 0x0F);
		}

		return result;
	}

	/**
	 * Big-endian; more than four bytes overflow and keep only the low 32 bits.
	 */
	public static int byteArrayToInt(byte[] data) {
		int i = 0;
		for (int j = 0; j < data.length; j++) {
			i *= 256;
			i += data[j] & 0xFF;
		}

		return i;
	}

	/**
	 * Writes least significant byte first, the reverse of byteArrayToInt's reading order, e.g.
	 * 0x01020304 gives {0x04, 0x03, 0x02, 0x01}.
	 */
	public static byte[] int2Bytes(int integer) {
		byte[] bytes = new byte[4];
		bytes[3] = (byte) (integer >> 24 & 0xFF);
		bytes[2] = (byte) (integer >> 16 & 0xFF);
		bytes[1] = (byte) (integer >> 8 & 0xFF);
		bytes[0] = (byte) (integer & 0xFF);

		return bytes;
	}

}
