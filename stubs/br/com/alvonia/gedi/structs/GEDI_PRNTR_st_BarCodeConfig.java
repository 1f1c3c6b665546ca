// Stand-in for the GEDI (GPOS terminal) printer SDK's barcode settings (not available here).
package br.com.alvonia.gedi.structs;

import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_BarCodeType;

public class GEDI_PRNTR_st_BarCodeConfig {
    public GEDI_PRNTR_e_BarCodeType barCodeType;
    public int height;
    public int width;
    public int whiteSpace;

    public GEDI_PRNTR_st_BarCodeConfig(GEDI_PRNTR_e_BarCodeType barCodeType, int height, int whiteSpace) {
        this(barCodeType, height, 0, whiteSpace);
    }

    public GEDI_PRNTR_st_BarCodeConfig(GEDI_PRNTR_e_BarCodeType barCodeType, int height, int width, int whiteSpace) {
        this.barCodeType = barCodeType;
        this.height = height;
        this.width = width;
        this.whiteSpace = whiteSpace;
    }
}
