/*
 * Subclass of PPCompException whose constructor passes the fixed code 1000.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompErrException extends PPCompException {
    public PPCompErrException() { super(1000); }
}
