/*
 * Subclass of PPCompException whose constructor passes the fixed code 62.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompCardInvException extends PPCompException {
    public PPCompCardInvException() { super(62); }
}
