/*
 * Subclass of PPCompException whose constructor passes the fixed code 82.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompCTLSSInvalidatException extends PPCompException {
    public PPCompCTLSSInvalidatException() { super(82); }
}
