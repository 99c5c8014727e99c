/*
 * Converts between bytes and standard Base64 text by hand: encode packs each three bytes into four
 * 6-bit indices and maps them to characters, and decode maps characters back and repacks four
 * indices into three bytes.
 */
package com.eltavel.mba.util;

/** *//**
 * Base64加密解密类
 */

public class Base64Util {

	/**
	 * This class should not have any Object
	 */
	private Base64Util() {
	}

	/** *//**
	 * base64编码
	 * @param data
	 * @return
	 */
	public static final String encode(byte[] data) {
		if (data == null)
			return null;

		// Two spare zero bytes let the last group read i+1 and i+2 past the data; dd gets
		// ceil(n/3)*4 slots, e.g. 4 for n=1 or 2.
		final byte[] d = new byte[data.length + 2];
		System.arraycopy(data, 0, d, 0, data.length);

		String base64 = "";
		byte dd[] = new byte[d.length / 3 * 4];
		for (int i = 0, j = 0; i < data.length; i = i + 3, j = j + 4) {
			dd[j] = (byte) ((d[i] >>> 2) & 0x3F);
			dd[j + 1] = (byte) (((d[i + 1] >>> 4) & 0xF) | ((d[i] << 4) & 0x3F));
			dd[j + 2] = (byte) (((d[i + 2] >>> 6) & 0x3) | ((d[i + 1] << 2) & 0x3F));
			dd[j + 3] = (byte) (d[i + 2] & 0x3F);
		}
		for (int i = 0; i < dd.length; i++) {
			if(dd[i]<26) {
				dd[i] += 'A';
			}else if(dd[i]<52){
				dd[i] = (byte) (dd[i] + 'a' - 26);
			}else if(dd[i]<62) {
				dd[i] = (byte) (dd[i] + '0' - 52);
			}else if(dd[i]<63) {
				dd[i] = '+';
			}else {
				dd[i] = '/';
			}
		}
		// Pads down to index n*4/3, exclusive: n=1 gives 1, so indexes 3 and 2 become '='; n=2
		// gives one '='; n=3 none.
		for (int i = dd.length - 1; i > data.length * 4 / 3; --i) {
			dd[i] = '=';
		}
		base64 = new String(dd);
		return base64;
	}

	/** *//**
	 * base64编码
	 * @param data
	 * @return
	 */
	public static final String encode(String data) {
		return encode(data.getBytes());
	}

	/** *//**
	 * 根据base64的字符串解码
	 * @param data
	 * @return
	 */
	public static final byte[] decode(String data) {

		if (data == null)
			return null;

		byte dd[] = data.getBytes();
		return decode(dd);

	}

	/** *//**
	 * base64解码
	 * @param dd
	 * @return
	 */
	public static final byte[] decode(byte[] dd) {

		// 处理结尾的=
		int aa = 0;
		byte[] ddd = null;
		// Counts trailing '=' as aa; an empty array throws ArrayIndexOutOfBoundsException. Output
		// size is len - len/4 - aa, e.g. "TWE=" gives 4 - 1 - 1 = 2.
		for (int j = dd.length; dd[j - 1] == '='; --j) {
			aa++;
		}

		// 对数据进行解码，所有的=设置为0
		ddd = new byte[dd.length - aa - dd.length / 4];

		// Rewrites the caller's array in place, turning each character into its 6-bit index and
		// '=' into 0.
		for (int i = 0; i < dd.length; i++) {
			if (dd[i] == '=')
				dd[i] = 0;
			else if (dd[i] == '/')
				dd[i] = 63;
			else if (dd[i] == '+')
				dd[i] = 62;
			else if (dd[i] >= '0' && dd[i] <= '9')
				dd[i] = (byte) (dd[i] + 4);
			else if (dd[i] >= 'a' && dd[i] <= 'z')
				dd[i] = (byte) (dd[i] - 71);
			else if (dd[i] >= 'A' && dd[i] <= 'Z')
				dd[i] = (byte) (dd[i] - 65);
		}

		int c, d = 0;
		for (c = 0; c < ddd.length - 2; c = c + 3, d += 4) {
			ddd[c] = (byte) ((dd[d] << 2 & 255) | (dd[d + 1] >>> 4 & 3));
			ddd[c + 1] = (byte) ((dd[d + 1] << 4 & 255) | (dd[d + 2] >>> 2 & 15));
			ddd[c + 2] = (byte) ((dd[d + 2] << 6 & 255) | (dd[d + 3] & 63));
		}

		// Fills the one or two bytes of a padded last group; for a 2-byte result the loop above
		// runs zero times.
		if(c < ddd.length) {
			ddd[c] = (byte) ((dd[d] << 2 & 255) | (dd[d + 1] >>> 4 & 3));
		}
		++c;
		if(c < ddd.length) {
			ddd[c] = (byte) ((dd[d + 1] << 4 & 255) | (dd[d + 2] >>> 2 & 15));
		}
		return ddd;
	}

}
