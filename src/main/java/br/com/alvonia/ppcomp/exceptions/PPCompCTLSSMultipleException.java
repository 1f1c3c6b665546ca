/*
 * Subclass of PPCompException whose constructor passes the fixed code 80.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompCTLSSMultipleException extends PPCompException {
    public PPCompCTLSSMultipleException() { super(80); }
}
