/*
 * Subclass of PPCompException whose constructor passes the fixed code 85.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompCTLSSAppNautException extends PPCompException {
    public PPCompCTLSSAppNautException() { super(85); }
}
