/*
 * Subclass of PPCompException whose constructor passes the fixed code 77.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompInvAmountException extends PPCompException {
    public PPCompInvAmountException() { super(77); }
}
