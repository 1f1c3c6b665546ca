// Stand-in for the GEDI (GPOS terminal) printer SDK's picture settings (not available here).
package br.com.alvonia.gedi.structs;

import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_Alignment;

public class GEDI_PRNTR_st_PictureConfig {
    public GEDI_PRNTR_e_Alignment alignment;
    public int width;
    public int height;

    public GEDI_PRNTR_st_PictureConfig() {
    }

    public GEDI_PRNTR_st_PictureConfig(GEDI_PRNTR_e_Alignment alignment) {
        this.alignment = alignment;
    }
}
