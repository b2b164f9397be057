/*
 * Common base for templates that hold a tag and a built TLV. The default getTLVString needs tlv
 * assigned by a subclass first, or it fails on the null field.
 */
package model;

import com.dortenor.tlv.TLV;
import com.dortenor.tlv.TlvException;

public abstract class SubTLV {

    protected String tag;
    protected TLV tlv;

    public String getTLVString() throws TlvException {
        return this.tlv.getTLVString();
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
