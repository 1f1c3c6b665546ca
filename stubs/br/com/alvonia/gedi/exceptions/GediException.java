// Stand-in for the GEDI (GPOS terminal) printer SDK's checked exception (not available here); the
// stand-in printer throws it only when its output file cannot be written.
package br.com.alvonia.gedi.exceptions;

public class GediException extends Exception {
    public GediException(Throwable cause) {
        super(cause);
    }
}
