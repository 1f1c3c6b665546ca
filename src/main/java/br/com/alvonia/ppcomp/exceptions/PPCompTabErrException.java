/*
 * Subclass of PPCompException whose constructor passes the fixed code 21.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompTabErrException extends PPCompException {
    public PPCompTabErrException() { super(21); }
}
