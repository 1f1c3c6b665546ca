/*
 * Subclass of PPCompException whose constructor passes the fixed code 40.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompIntErrException extends PPCompException {
    public PPCompIntErrException() { super(40); }
}
