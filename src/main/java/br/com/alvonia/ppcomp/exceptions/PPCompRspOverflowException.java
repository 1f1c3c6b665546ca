/*
 * Subclass of PPCompException whose constructor passes the fixed code 45.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompRspOverflowException extends PPCompException {
    public PPCompRspOverflowException() { super(45); }
}
