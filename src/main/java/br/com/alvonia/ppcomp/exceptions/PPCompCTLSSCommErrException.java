/*
 * Subclass of PPCompException whose constructor passes the fixed code 81.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompCTLSSCommErrException extends PPCompException {
    public PPCompCTLSSCommErrException() { super(81); }
}
