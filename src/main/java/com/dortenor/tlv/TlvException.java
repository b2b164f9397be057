/*
 * Checked exception that the parser and the TLV encoder throw, carrying a message.
 */
package com.dortenor.tlv;

public class TlvException extends Exception{
    public  TlvException(String message){
        super(message);
    }
}
