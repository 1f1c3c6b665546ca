/*
 * Subclass of PPCompException whose constructor passes the fixed code 102.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompMFErrException extends PPCompException {
    public PPCompMFErrException() { super(102); }
}
