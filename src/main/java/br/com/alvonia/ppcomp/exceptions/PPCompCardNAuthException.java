/*
 * Subclass of PPCompException whose constructor passes the fixed code 64.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompCardNAuthException extends PPCompException {
    public PPCompCardNAuthException() { super(64); }
}
