/*
 * Subclass of PPCompException whose constructor passes the fixed code 20.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompTabExpException extends PPCompException {
    public PPCompTabExpException() { super(20); }
}
