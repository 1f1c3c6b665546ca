/*
 * Subclass of PPCompException whose constructor passes the fixed code 84.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompCTLSSAppNavException extends PPCompException {
    public PPCompCTLSSAppNavException() { super(84); }
}
