/*
 * Subclass of PPCompException whose constructor passes the fixed code 69.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompCardInvDataException extends PPCompException {
    public PPCompCardInvDataException() { super(69); }
}
