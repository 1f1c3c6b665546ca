// Stand-in for the GEDI (GPOS terminal) printer SDK's picture alignment (not available here).
package br.com.alvonia.gedi.enums;

public enum GEDI_PRNTR_e_Alignment {
    LEFT, CENTER, RIGHT
}
