/*
 * Subclass of PPCompException whose constructor passes the fixed code 12.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompTimeoutException extends PPCompException {
    public PPCompTimeoutException() { super(12); }
}
