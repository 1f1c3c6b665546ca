/*
 * Subclass of PPCompException whose constructor passes the fixed code 101.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompMFErrFmtException extends PPCompException {
    public PPCompMFErrFmtException() { super(101); }
}
