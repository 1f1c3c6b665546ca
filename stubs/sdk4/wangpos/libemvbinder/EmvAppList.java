// Stand-in for the WangPOS SDK4 EMV kernel's application (AID) record (device SDK, not available
// here); compile-only, used by the unused br.com.alvonia.epwp package: the setters keep nothing.
package sdk4.wangpos.libemvbinder;

import android.content.Context;

public class EmvAppList {
    public EmvAppList(Context context) {
    }

    public void setAID(String v) { }
    public void setCountryCode(String v) { }
    public void setTransCurrCode(String v) { }
    public void setMerchName(String v) { }
    public void setTermTransQuali(String v) { }
    public void setSelFlag(String v) { }
    public void setCL_bFloorLimitCheck(String v) { }
    public void setCL_bAmount0Check(String v) { }
    public void setCL_bAmount0Option(String v) { }
    public void setCL_bCVMLimitCheck(String v) { }
    public void setCL_bTransLimitCheck(String v) { }
    public void setExTermCapab(String v) { }
    public void setVersion(String v) { }
    public void setRiskManData(String v) { }
    public void setTDOL(String v) { }
    public void setDDOL(String v) { }
    public void setPPassRdClssTxnLmtNoONdeviceFlg(String v) { }
    public void setPPassRdClssTxnLmtONdeviceFlg(String v) { }
    public void setTACDefault(String v) { }
    public void setPPassTACDefault(String v) { }
    public void setTACDenial(String v) { }
    public void setPPassTACDenial(String v) { }
    public void setTACOnline(String v) { }
    public void setPPassTACOnline(String v) { }
    public void setPPassTermFLmtFlg(String v) { }
    public void setPPassRdClssTxnLmtFlg(String v) { }
    public void setPPassRdCVMLmtFlg(String v) { }
    public void setPPassRdClssFLmtFlg(String v) { }

    public void setCL_FloorLimit(long v) { }
    public void setCL_TransLimit(long v) { }
    public void setCL_CVMLimit(long v) { }
    public void setRdClssTxnLmtNoONdevice(long v) { }
    public void setRdClssTxnLmtONdevice(long v) { }

    public void setFloorLimitCheck(int v) { }
    public void setTermInfoEnableFlag(int v) { }
    public void setTerminalType(int v) { }
    public void setTermCapab(int v) { }

    public void setUcCardDataInputCap(byte[] v) { }
    public void setUcCVMCap(byte[] v) { }
    public void setUcCVMCapNoCVM(byte[] v) { }
    public void setUDOL(byte[] v) { }
    public void setUDOLLen(byte[] v) { }
    public void setUcKernelConfig(byte[] v) { }
    public void setMagAvn(byte[] v) { }
    public void setUcMagStrCVMCapWithCVM(byte[] v) { }
    public void setUcMagStrCVMCapNoCVM(byte[] v) { }
    public void setSecurityCap(byte[] v) { }
    public void setUcMagSupportFlg(byte[] v) { }

    /**
     * Always returns an empty array whatever was set, so EmvCore.addAID receives zero bytes. The
     * SDK's record serializes its fields here, and the same holds for toMCByteArray below.
     */
    public byte[] toByteArray() {
        return new byte[0];
    }

    public byte[] toMCByteArray() {
        return new byte[0];
    }
}
