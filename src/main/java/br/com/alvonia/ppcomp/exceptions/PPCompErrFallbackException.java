/*
 * Subclass of PPCompException whose constructor passes the fixed code 76.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompErrFallbackException extends PPCompException {
    public PPCompErrFallbackException() { super(76); }
}
