/*
 * Subclass of PPCompException whose constructor passes the fixed code 10.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompInvCallException extends PPCompException {
    public PPCompInvCallException() { super(10); }
}
