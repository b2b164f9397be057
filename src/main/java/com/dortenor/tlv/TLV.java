/*
 * Holds one tag-length-value element. The length is a decimal string, zero-padded to two digits.
 * An element is either a leaf with a string value or a parent whose value joins its children's
 * encodings in tag order. getTLVString recomputes a parent's length and value from child on every
 * call, so edits to children appear in the next encoding.
 */
package com.dortenor.tlv;

import java.util.TreeMap;

public class TLV {
    String tag;
    String length ="";
    String value = "";
    TreeMap<String, TLV> child;
    public TLV(String Tag, String Value){
        tag=Tag;
        // A value of 7 characters gives "07"; one of 12 characters gives "12".
        length = Value.length()<10? "0"+Value.length()+"" :Value.length()+"";
        this.value=Value;
    }


    public TLV(String tag, TreeMap<String, TLV> value) throws TlvException {
        this.tag=tag;
        this.child=value;
        this.length=getChildLength();
        this.value=getChildTlvString();
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLength() {
        return length;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        this.length = value.length()<10? "0"+value.length()+"" :value.length()+"";
    }

    public TreeMap<String, TLV> getChild() {
        return child;
    }

    public void setChild(TreeMap<String, TLV> child) {
        this.child = child;
    }

    /**
     * Returns "" for an empty element, which drops it from its parent's joined string. A parent
     * whose joined children exceed 99 characters throws.
     */
    public String getTLVString() throws TlvException {
        if(child==null){
            if(value==null || value.equals("")){
                return "";
            }else{
                return tag+length+value;
            }
        }else{
            this.length=getChildLength();
            this.value=getChildTlvString();
            if(value.length()>99){
                throw new TlvException(String.format("sub tag %s, value length over 99"
                        ,tag));
            }
            if(value==null || value.equals("")){
                return "";
            }else{
                return tag+length+value;
            }
        }
    }

    public String getChildLength() throws TlvException {
        if(getChildTlvString().length()<10) {
            return "0" + getChildTlvString().length();
        }else{
            return ""+getChildTlvString().length();
        }
    }

    /**
     * Concatenates the children's encodings in TreeMap key order; requires child to be non-null.
     */
    private String getChildTlvString() throws TlvException {
        String childTlvString="";
        for(String key: child.keySet()){
            childTlvString += child.get(key).getTLVString();
        }
        return childTlvString;
    }

    @Override
    public String toString() {
        return tag+length+value;
    }
}
