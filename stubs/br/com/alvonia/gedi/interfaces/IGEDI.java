// Stand-in for the GEDI (GPOS terminal) SDK's entry interface (not available here): only the
// printer is used.
package br.com.alvonia.gedi.interfaces;

public interface IGEDI {
    IPRNTR getPRNTR();
}
