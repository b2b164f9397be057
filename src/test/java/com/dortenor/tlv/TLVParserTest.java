package com.dortenor.tlv;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TLVParserTest {

    @Test
    public void generatedStringParsesBack() throws Exception {
        CommonQR qr = new CommonQR();
        qr.setPayloadFormatIndictor("01");
        qr.setPointOfInitationMethod("12");
        qr.setMerchantCategoryCode("4814");
        qr.setTransactionCurrency("344");
        qr.setTransactionAmount("100.50");
        qr.setCountryCode("HK");
        qr.setMerchantName("SHOP");
        qr.setMerchantCity("HK");
        String s = qr.generateTlvString();

        CommonQR back = TLVParser.parseTLV(s);
        assertEquals("100.50", back.getTransactionAmount());
        assertEquals("SHOP", back.getMerchantName());
    }
}
