/*
 * Subclass of PPCompException whose constructor passes the fixed code 60.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompDumbCardException extends PPCompException {
    public PPCompDumbCardException() { super(60); }
}
