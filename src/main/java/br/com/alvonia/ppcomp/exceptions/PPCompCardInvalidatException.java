/*
 * Subclass of PPCompException whose constructor passes the fixed code 67.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompCardInvalidatException extends PPCompException {
    public PPCompCardInvalidatException() { super(67); }
}
