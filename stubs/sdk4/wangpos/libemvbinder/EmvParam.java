// Stand-in for the WangPOS SDK4 EMV kernel's terminal parameters (device SDK, not available here);
// compile-only, used by the unused br.com.alvonia.epwp package.
package sdk4.wangpos.libemvbinder;

import android.content.Context;

public class EmvParam {
    public EmvParam(Context context) {
    }

    public void parseByteArray(byte[] data) {
    }

    public void setTransType(long transType) {
    }

    public void setTermCapab(int termCapab) {
    }

    public void setSupportPSESel(int supportPSESel) {
    }

    public byte[] toByteArray() {
        return new byte[0];
    }

    public String print() {
        return "";
    }
}
