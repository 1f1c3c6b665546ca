/*
 * Subclass of PPCompException whose constructor passes the fixed code 52.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompSamInvException extends PPCompException {
    public PPCompSamInvException() { super(52); }
}
