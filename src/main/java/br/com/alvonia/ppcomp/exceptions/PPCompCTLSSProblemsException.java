/*
 * Subclass of PPCompException whose constructor passes the fixed code 83.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompCTLSSProblemsException extends PPCompException {
    public PPCompCTLSSProblemsException() { super(83); }
}
