/*
 * Subclass of PPCompException whose constructor passes the fixed code 17.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompInvModelException extends PPCompException {
    public PPCompInvModelException() { super(17); }
}
