// Stand-in for the GEDI (GPOS terminal) printer SDK's barcode types (not available here).
package br.com.alvonia.gedi.enums;

public enum GEDI_PRNTR_e_BarCodeType {
    CODE_128, QR_CODE
}
