/*
 * Subclass of PPCompException whose constructor passes the fixed code 50.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompSamErrException extends PPCompException {
    public PPCompSamErrException() { super(50); }
}
