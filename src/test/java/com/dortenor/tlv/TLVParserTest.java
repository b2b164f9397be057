/*
 * Tests the TLV parser and builder for payment QR strings, where each field is a two-digit tag, a
 * two-digit length and a value. A provider string parses into its templates and passes its CRC
 * check, and after the amount and language are set it is rebuilt with a single CRC field at the
 * end that parses back. The second test expects a TlvException for a wrong CRC digit, lengths that
 * overrun the data, a template too short for a tag and length, an over-long name, and a CRC check
 * on a QR built only by setters.
 */
package com.dortenor.tlv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obmemex.myhkt.util.CommonQrProvider;

import model.MerchantLanguage;

import org.junit.Test;

import util.Helper;

public class TLVParserTest {

    @Test
    public void providerQrParsesIntoTemplatesAndRegeneratesWithOneCrc() throws Exception {
        String s = CommonQrProvider.getInstance().generateTlvString();
        assertEquals("00020101021226230012hk.com.hkicl010393532290013hk.com.tapngo0208INPUTAMT"
                + "5204000053033445802HK5902NA6002HK61060000006304E3D7", s);

        CommonQR qr = TLVParser.parseTLV(s);
        assertEquals("935", qr.getMerchantAccountInfoFPS().getClearingCode());
        assertEquals("INPUTAMT", qr.getMerchantAccountInfos().get(0).getPayInitiator());
        assertTrue(qr.validateCRC());
        qr.setTransactionAmount("8.00");
        MerchantLanguage language = new MerchantLanguage();
        language.setLanguagePreference("ZH");
        qr.setMerchantLanguage(language);
        String s2 = qr.generateTlvString();
        // Tag 54 with length 04 holds "8.00". indexOf finds the first "6304", so its sitting 8
        // characters from the end (tag, length and four CRC digits) shows that no earlier CRC
        // field was left in the body.
        assertTrue(s2.contains("54048.00") && s2.indexOf("6304") == s2.length() - 8);
        CommonQR back = TLVParser.parseTLV(s2);
        assertEquals("ZH", back.getMerchantLanguage().getLanguagePreference());
        assertTrue(back.validateCRC());
    }

    @Test
    public void badCrcAndLengthErrorsAreRefused() throws Exception {
        String s = CommonQrProvider.getInstance().generateTlvString();
        // The last CRC digit, 7 in the string above, becomes 0, so the checksum is the only thing
        // wrong.
        assertRefused(s.substring(0, s.length() - 1) + "0");

        // declared length 20 runs past the end, under a correct CRC
        String body = "0002015920AB6304";
        // The CRC is computed over the body, including its "6304" header, so the length error, not
        // the checksum, has to cause the refusal.
        assertRefused(body + Helper.getCRC16CCITT(body, 0x1021, 0xFFFF, false));
        // declared length 11 overruns the rest by one; a template value shorter than a tag and length
        for (String b : new String[] {"0002015911AB6304", "0002016202AB6304"}) {
            assertRefused(b + Helper.getCRC16CCITT(b, 0x1021, 0xFFFF, false));
        }

        try {
            new CommonQR().setMerchantName(new String(new char[100]).replace('\0', 'A'));
            fail("100 characters accepted");
        } catch (TlvException expected) {
        }

        try {
            CommonQrProvider.getInstance().validateCRC();
            fail("CRC of a QR built by setters validated");
        } catch (TlvException expected) {
        }
    }

    private static void assertRefused(String qr) {
        try {
            TLVParser.parseTLV(qr);
            fail("accepted " + qr);
        } catch (TlvException expected) {
        }
    }
}
