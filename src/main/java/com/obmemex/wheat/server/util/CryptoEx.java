/*
 * Provides static helpers for symmetric string encryption, a CRC-16 checksum and random password
 * generation. Each encrypt method builds a key from the key string's default-charset bytes, runs
 * one Cipher pass and returns the ciphertext as hex via Util.by2hx. Each decrypt method reverses
 * that through Util.hx2by and hands the plain bytes to Util.hexPr. decStr picks the AES or 3DES
 * decoder from a leading key specifier. Password generation flows from genPwd(int,int) to
 * genPwd(int,int,String), which builds a PICTURE string of 'A' and '9'. That string then goes to
 * genPwd(String,String), which draws each character from genPwdChr using the shared SecureRandom.
 */
package com.obmemex.wheat.server.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoEx {
  // Key Specifier
  public static final String KEYSP_AES = "{AES}";
  /**
   * decStr matches both specifiers case-sensitively and strips them before hex decoding; the
   * encrypt methods do not add them, so a caller storing a prefixed value must prepend one itself.
   */
  public static final String KEYSP_3DE = "{3DE}";
  
  /**
   * One SecureRandom, created at class load, serves every random draw in genPwdChr and the
   * count-based genPwd.
   */
  private static final SecureRandom PWD_RNG = new SecureRandom();
  
  
  /**
   * Holds 256 entries indexed by the low eight bits of (crc ^ next byte); crc16 folds one byte per
   * lookup into a right-shifting 16-bit remainder.
   */
  public static int []crcTable = { // CRC-16-IBM
        0x0000, 0xC0C1, 0xC181, 0x0140, 0xC301, 0x03C0, 0x0280, 0xC241,
        0xC601, 0x06C0, 0x0780, 0xC741, 0x0500, 0xC5C1, 0xC481, 0x0440,
        0xCC01, 0x0CC0, 0x0D80, 0xCD41, 0x0F00, 0xCFC1, 0xCE81, 0x0E40,
        0x0A00, 0xCAC1, 0xCB81, 0x0B40, 0xC901, 0x09C0, 0x0880, 0xC841,
        0xD801, 0x18C0, 0x1980, 0xD941, 0x1B00, 0xDBC1, 0xDA81, 0x1A40,
        0x1E00, 0xDEC1, 0xDF81, 0x1F40, 0xDD01, 0x1DC0, 0x1C80, 0xDC41,
        0x1400, 0xD4C1, 0xD581, 0x1540, 0xD701, 0x17C0, 0x1680, 0xD641,
        0xD201, 0x12C0, 0x1380, 0xD341, 0x1100, 0xD1C1, 0xD081, 0x1040,
        0xF001, 0x30C0, 0x3180, 0xF141, 0x3300, 0xF3C1, 0xF281, 0x3240,
        0x3600, 0xF6C1, 0xF781, 0x3740, 0xF501, 0x35C0, 0x3480, 0xF441,
        0x3C00, 0xFCC1, 0xFD81, 0x3D40, 0xFF01, 0x3FC0, 0x3E80, 0xFE41,
        0xFA01, 0x3AC0, 0x3B80, 0xFB41, 0x3900, 0xF9C1, 0xF881, 0x3840,
        0x2800, 0xE8C1, 0xE981, 0x2940, 0xEB01, 0x2BC0, 0x2A80, 0xEA41,
        0xEE01, 0x2EC0, 0x2F80, 0xEF41, 0x2D00, 0xEDC1, 0xEC81, 0x2C40,
        0xE401, 0x24C0, 0x2580, 0xE541, 0x2700, 0xE7C1, 0xE681, 0x2640,
        0x2200, 0xE2C1, 0xE381, 0x2340, 0xE101, 0x21C0, 0x2080, 0xE041,
        0xA001, 0x60C0, 0x6180, 0xA141, 0x6300, 0xA3C1, 0xA281, 0x6240,
        0x6600, 0xA6C1, 0xA781, 0x6740, 0xA501, 0x65C0, 0x6480, 0xA441,
        0x6C00, 0xACC1, 0xAD81, 0x6D40, 0xAF01, 0x6FC0, 0x6E80, 0xAE41,
        0xAA01, 0x6AC0, 0x6B80, 0xAB41, 0x6900, 0xA9C1, 0xA881, 0x6840,
        0x7800, 0xB8C1, 0xB981, 0x7940, 0xBB01, 0x7BC0, 0x7A80, 0xBA41,
        0xBE01, 0x7EC0, 0x7F80, 0xBF41, 0x7D00, 0xBDC1, 0xBC81, 0x7C40,
        0xB401, 0x74C0, 0x7580, 0xB541, 0x7700, 0xB7C1, 0xB681, 0x7640,
        0x7200, 0xB2C1, 0xB381, 0x7340, 0xB101, 0x71C0, 0x7080, 0xB041,
        0x5000, 0x90C1, 0x9181, 0x5140, 0x9301, 0x53C0, 0x5280, 0x9241,
        0x9601, 0x56C0, 0x5780, 0x9741, 0x5500, 0x95C1, 0x9481, 0x5440,
        0x9C01, 0x5CC0, 0x5D80, 0x9D41, 0x5F00, 0x9FC1, 0x9E81, 0x5E40,
        0x5A00, 0x9AC1, 0x9B81, 0x5B40, 0x9901, 0x59C0, 0x5880, 0x9841,
        0x8801, 0x48C0, 0x4980, 0x8941, 0x4B00, 0x8BC1, 0x8A81, 0x4A40,
        0x4E00, 0x8EC1, 0x8F81, 0x4F40, 0x8D01, 0x4DC0, 0x4C80, 0x8C41,
        0x4400, 0x84C1, 0x8581, 0x4540, 0x8701, 0x47C0, 0x4680, 0x8641,
        0x8201, 0x42C0, 0x4380, 0x8341, 0x4100, 0x81C1, 0x8081, 0x4040,
      };  

    /**
     * Prints the version-control keyword string from getVer and does nothing else.
     */
    public static void main(String[] args) {
      System.out.println(getVer());
    }
    
    public static String getVer(){
        return "$URL: svn://xhkalx08/wheat/trk/src/com/obmemex/wheat/server/util/CryptoEx.java $, $Rev: 556 $";
    }  
    
    /** Blowfish 加密
     * @param k key of PW
     * @param strIn2Enc 加密用PW原文
     * @return String 加密後的hex字串
     */
    public static String encBF(String k, String strIn2Enc) {
      try {
        // Key bytes come from the platform default charset, so the same key string can give
        // different keys on JVMs with different defaults.
        SecretKeySpec sKeySpec = new SecretKeySpec(
            k.getBytes(), "Blowfish");
        // Instantiate the cipher
        Cipher cipher = Cipher.getInstance("Blowfish");
        cipher.init(Cipher.ENCRYPT_MODE, sKeySpec);
  
        // Only the algorithm is named, so mode and padding are the provider's defaults; plaintext
        // bytes also use the default charset.
        byte[] ret = cipher.doFinal(strIn2Enc.getBytes());
        return Util.by2hx(ret);
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        // Unchecked exceptions pass through untouched, while checked ones such as
        // NoSuchAlgorithmException or InvalidKeyException are wrapped, so callers need no throws
        // clause.
        throw new RuntimeException(e);
      }
    }
    
    /** 將使用Blowfish加密的字串解碼
     * @param k key of PW
     * @param hexIn2Dec 加密後的hex字串
     * @return String
     */
    public static String decBF(String k, String hexIn2Dec) {
      try {
        SecretKeySpec sKeySpec = new SecretKeySpec(
            k.getBytes(), "Blowfish");
        // Instantiate the cipher
        Cipher cipher = Cipher.getInstance("Blowfish");
        cipher.init(Cipher.DECRYPT_MODE, sKeySpec);
  
        // Input must be the hex from encBF under the same key; the decrypted bytes go to
        // Util.hexPr rather than being decoded here with a charset.
        byte[] ret = cipher.doFinal(Util.hx2by(hexIn2Dec));
        return Util.hexPr(ret);
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
    
    /** AES 加密
     * @param k key of PW
     * @param pw2Enc 加密用PW原文
     * @return String
     */
    public static String encAES(String k, String pw2Enc) {
      try {
        // AES accepts only 16-, 24- or 32-byte keys, so k's default-charset byte length must be
        // one of those; for example, a 16-character ASCII key gives AES-128, and any other length
        // fails at init.
        SecretKeySpec sKeySpec = new SecretKeySpec(
            k.getBytes(), "AES");
        // Instantiate the cipher
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, sKeySpec);
        
        // With ECB and PKCS5 padding, output rounds up to the next 16-byte block: 5 input bytes
        // give 16 (32 hex chars), and 16 input bytes give 32. The same input and key always
        // produce the same hex.
        byte[] ret = cipher.doFinal(pw2Enc.getBytes());
        return Util.by2hx(ret);
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
    
    /** 將使用AES加密的字串解碼
     * @param k key of PW
     * @param pw2Dec 加密後的hex字串
     * @return String
     */
    public static String decAES(String k, String pw2Dec) {
      try {
        SecretKeySpec sKeySpec = new SecretKeySpec(
            k.getBytes(), "AES");
        // Instantiate the cipher
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, sKeySpec);
  
        // A wrong key or altered hex usually fails the PKCS5 padding check in doFinal and surfaces
        // as a wrapped BadPaddingException.
        byte[] ret = cipher.doFinal(Util.hx2by(pw2Dec));
        return Util.hexPr(ret);
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
    
    /** 3DES 加密
     * @param k key of PW
     * @param pw2Enc 加密用PW原文
     * @return String
     */
    public static String enc3DES(String k, String pw2Enc) {
      try {
        // The triple-DES key is k's default-charset bytes; a length the provider does not accept
        // for DESede fails at init.
        SecretKeySpec sKeySpec = new SecretKeySpec(
            k.getBytes(), "DESede");
        // Instantiate the cipher
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, sKeySpec);
        
        // Blocks are 8 bytes here, so 5 input bytes pad to 8 (16 hex chars) and 8 input bytes pad
        // to 16.
        byte[] ret = cipher.doFinal(pw2Enc.getBytes());
        return Util.by2hx(ret);
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
    
    /** 將使用3DES加密的字串解碼
     * @param k key of PW
     * @param hexIn2Dec 加密後的hex字串
     * @return String
     */
    public static String dec3DES(String k, String hexIn2Dec) {
      try {
        SecretKeySpec sKeySpec = new SecretKeySpec(
            k.getBytes(), "DESede");
        // Instantiate the cipher
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, sKeySpec);
  
        byte[] ret = cipher.doFinal(Util.hx2by(hexIn2Dec));
        return Util.hexPr(ret);
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
    
    /** 將使用{AES}或{3DE}加密的字串解碼
     * @param k key of PW
     * @param str2Dec 帶前綴的加密字串
     * @return String
     */
    public static String decStr(String k, String str2Dec) {
      // For example, "{AES}00FF" drops five characters and calls decAES(k, "00FF"), and "{3DE}"
      // goes to dec3DES. Anything else, Blowfish hex included, is returned unchanged, and a null
      // str2Dec throws NullPointerException.
      if (str2Dec.startsWith(KEYSP_AES)) {
        return decAES(k, str2Dec.substring(KEYSP_AES.length()));
      } else if (str2Dec.startsWith(KEYSP_3DE)) {
        return dec3DES(k, str2Dec.substring(KEYSP_3DE.length()));
      } else {
        return str2Dec;
      }
    }
    
    /** CRC-16 of a string
     * @param blk 方塊
     * @return String
     */
    public static String crc16(String blk) {
      // Default-charset bytes mean non-ASCII text can checksum differently across JVMs.
      byte []ary = blk.getBytes();
      
      int crc = 0;
      for (byte b : ary) {
        // The & 0xFF clears the sign extension of negative bytes before indexing; since every
        // table entry fits in 16 bits, crc stays within 16 bits.
        crc = crcTable[(crc ^ b) & 0xFF] ^ (crc >>> 8);
      }
      // The result is always four zero-padded lowercase hex digits; an empty string yields "0000"
      // because crc starts at 0.
      return String.format("%04x", crc);
    }
    
    /** Generate Password by a given PIC
     * @param pic PICTURE clause
     * @param badChrs 即將產生的PW若中有此處列的字元，則會捨棄
     * @return 產生的PW
     */
    public static String genPwd(String pic, String badChrs) {
      StringBuilder sb = Util.getDefaultSB(pic.length());
      for (int i = 0; i < pic.length(); i++) {
        char c = genPwdChr(pic.charAt(i));
        // 與前一字元相同則捨棄
        if (i > 0 && c == sb.charAt(i-1)) {
          i -= 1; continue;
        }
        // 即將產生的Char于badChrs內則捨棄不要
        if (!Util.isNil(badChrs) && badChrs.indexOf(c) >= 0) {
          // badChrs is consulted only when Util.isNil says it is not nil. Retries are unbounded,
          // so each PIC letter needs enough allowed characters: with badChrs "012345678", only '9'
          // is left, so "99" never completes.
          i -= 1; continue;
        }
        // Now the character is added.
        sb.append(c);
      }
      return sb.toString();
    }
    
    /** Generate Single Password Character by a given PIC
     * @param pic 單一的PICTURE
     * @return 產生的PW碼
     */
    public static char genPwdChr(char pic) {
      int /*int32_t*/ asIntAt = 0;
      if (pic == 'A') { // Alphabetic
        // a-z  A~Z
        asIntAt = PWD_RNG.nextInt(52);
        // Values 0..25 map to 'A'..'Z' (0x41..0x5A) and 26..51 to 'a'..'z' (26+0x47=0x61); for
        // example, 30 gives 0x65, 'e'. All 52 letters are equally likely.
        asIntAt = (asIntAt < 26) ? asIntAt + 0x41 : asIntAt + 0x47;
        return (char) asIntAt;
      } else if (pic == '9') { // Numeric
        // 0~9
        asIntAt = PWD_RNG.nextInt(10);
        asIntAt = asIntAt + 0x30;
        return (char) asIntAt;
      } else if (pic == 'X') { // Alpha-Numeric
        // a-z  A~Z, 0-9
        asIntAt = PWD_RNG.nextInt(62);
        // Values 0..9 become '0'..'9', 10..35 become 'A'..'Z' (10+0x37=0x41) and 36..61 become
        // 'a'..'z' (36+0x3d=0x61); for example, 40 gives 0x65, 'e'.
        asIntAt = (asIntAt < 10) ? asIntAt + 0x30 : (
            (asIntAt < 36) ? asIntAt + 0x37 : asIntAt + 0x3d);
        return (char) asIntAt;
      }
      // Only uppercase 'A', '9' and 'X' are handled; any other PIC, 'a' included, goes to throwMe.
      // The '\0' return exists because the compiler requires one after that void call.
      RuntimeExceptionEx.throwMe("Unexpected PIC(%c) in genPwd!", pic);
      return '\0';
    }
    
    /** Generate Password by a given PIC
     * @param alphaCnt 密碼中含多少個字母
     * @param digitCnt 密碼中含多少個數字
     * @param badChrs 即將產生的PW若中有此處列的字元，則會捨棄
     * @return 產生的PW
     */
    public static String genPwd(int alphaCnt, int digitCnt, String badChrs) {
      // Zero counts give an empty PIC and therefore an empty password.
      int totalCnt = alphaCnt + digitCnt;
      StringBuilder sb = Util.getDefaultSB(totalCnt);
      for (int i = 0; i < totalCnt; i++) {
        if ((alphaCnt > 0 && digitCnt > 0)? 
            (PWD_RNG.nextInt(10) >= 5): (alphaCnt > 0 && digitCnt == 0)) {
          sb.append('A');
          alphaCnt -= 1;
        } else {
          sb.append('9');
          digitCnt -= 1;
        }
      }
      return genPwd(sb.toString(), badChrs);
    }
    
    /** Generate Password by a given PIC
     * @param alphaCnt 密碼中含多少個字母
     * @param digitCnt 密碼中含多少個數字
     * @return 產生的PW
     */
    public static String genPwd(int alphaCnt, int digitCnt) {
      return genPwd(alphaCnt, digitCnt, null);
    }
}
