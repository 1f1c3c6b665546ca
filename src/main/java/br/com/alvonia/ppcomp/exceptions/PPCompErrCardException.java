/*
 * Subclass of PPCompException whose constructor passes the fixed code 61.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompErrCardException extends PPCompException {
    public PPCompErrCardException() { super(61); }
}
