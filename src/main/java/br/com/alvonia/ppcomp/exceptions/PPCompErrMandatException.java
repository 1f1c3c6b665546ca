/*
 * Subclass of PPCompException whose constructor passes the fixed code 19.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompErrMandatException extends PPCompException {
    public PPCompErrMandatException() { super(19); }
}
