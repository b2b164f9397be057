/*
 * Static helpers for TLV strings: they cap a value's length, compute a 16-bit CRC over text or hex
 * digits, and check a string whose last four characters hold that CRC. verifyCRC calls
 * getCRC16CCITT with polynomial 0x1021, start value 0xFFFF and raw text bytes, so a match needs
 * the sender to have used the same settings.
 */
package util;

import com.dortenor.tlv.TlvException;

/**
 * helper methods
 */
public class Helper {

    /**
     * check Tlv length
     *
     * @param content String
     * @return String
     */
    public static String checkValueLength(String content) throws TlvException {
        // Null and empty both yield "" rather than an error.
        if (content == null || content.isEmpty()) {
            return "";
        } else {
            // 0x63 is 99, so a 99-character value passes and a 100-character one throws.
            if (content.length() > 0x63) {
                throw new TlvException("TLV value length error, maximum length is 99");
            } else {
                return content;
            }
        }
    }

    /**
     * get CRC of TLV
     *
     * @param content String
     * @param poly int
     * @param crc int
     * @param isHex boolean
     * @return String
     */
    public static String getCRC16CCITT(String content, int poly, int crc, boolean isHex) {
        int contentLength = content.length();
        int contentInt[];
        if (isHex) {
            // An odd hex length gets a '0' before its last digit, so "ABC" becomes "AB0C" and
            // yields bytes 0xAB and 0x0C.
            if (contentLength % 2 != 0) {
                String sub1 = content.substring(0, contentLength - 1);
                String sub2 = content.substring(contentLength - 1, contentLength);
                content = sub1 + "0" + sub2;
                contentLength = contentLength + 1;
            }
            contentInt = new int[contentLength / 2]; // when isHex = true, every two hex chars form one byte
            int index = 0;
            for (int pos = 0; pos < contentLength; pos = pos + 2) {
                contentInt[index++] = Integer.valueOf(content.substring(pos, pos + 2), 16);
            }
        } else {
            // Bytes come from the platform default charset and may be negative, but only their low
            // eight bits are read below.
            contentInt = new int[content.getBytes().length];
            int index = 0;
            for (byte b : content.getBytes()) {
                contentInt[index++] = b;
            }
        }
        for (int value : contentInt) {
            for (int bit = 0; bit < 8; bit++) {
                // Bits are taken most significant first; when the data bit differs from the
                // register's top bit, the shifted register is XORed with poly.
                boolean ch = ((value >> (7 - bit) & 0x01) == 1);
                boolean highest = (((crc >> 15) & 0x01) == 1);
                crc <<= 1;
                if (ch ^ highest) {
                    crc ^= poly;
                }
            }
        }
        // Shifting lets crc grow past 16 bits, so only the low 16 are kept; padding gives four
        // digits, e.g. 0x1A becomes "001A".
        String CRCHex = Integer.toHexString(crc & 0xffff).toUpperCase();
        while (CRCHex.length() < 4) {
            CRCHex = "0" + CRCHex;
        }
        return CRCHex;
    }

    /**
     * verify TLV String CRC
     * @param tlvString String
     * @return boolean
     */
    public static boolean verifyCRC(String tlvString) {
        // The input needs at least four characters or substring throws, and the comparison is
        // case-sensitive against the uppercase result.
        String CRC = tlvString.substring(tlvString.length() - 4, tlvString.length());
        String originTlv = tlvString.substring(0, tlvString.length() - 4);
        return CRC.equals(getCRC16CCITT(originTlv, 0x1021, 0xffff, false));
    }
}
