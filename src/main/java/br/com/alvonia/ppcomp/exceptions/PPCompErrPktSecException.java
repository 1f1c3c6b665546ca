/*
 * Subclass of PPCompException whose constructor passes the fixed code 9.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompErrPktSecException extends PPCompException {
    public PPCompErrPktSecException() { super(9); }
}
