/*
 * Subclass of PPCompException whose constructor passes the fixed code 42.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompErrPinException extends PPCompException {
    public PPCompErrPinException() { super(42); }
}
