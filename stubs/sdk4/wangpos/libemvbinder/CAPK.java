// Stand-in for the WangPOS SDK4 EMV kernel's CA public key record (device SDK, not available here);
// compile-only, used by the unused br.com.alvonia.epwp package.
package sdk4.wangpos.libemvbinder;

import android.content.Context;

public class CAPK {
    public CAPK(Context context) {
    }

    public void setRID(String v) {
    }

    public void setKeyID(String v) {
    }

    public void setModul(String v) {
    }

    public void setExponent(String v) {
    }

    public void setCheckSum(String v) {
    }

    public void setExpDate(String v) {
    }

    public void setArithInd(String v) {
    }

    public void setHashInd(String v) {
    }

    public byte[] toByteArray() {
        return new byte[0];
    }

    public String print() {
        return "";
    }
}
