// Stand-in for the GEDI (GPOS terminal) printer SDK's text settings (not available here).
package br.com.alvonia.gedi.structs;

import android.graphics.Paint;

public class GEDI_PRNTR_st_StringConfig {
    public Paint paint;

    public GEDI_PRNTR_st_StringConfig(Paint paint) {
        this.paint = paint;
    }
}
