/*
 * Subclass of PPCompException whose constructor passes the fixed code 75.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompVCInvCurrException extends PPCompException {
    public PPCompVCInvCurrException() { super(75); }
}
