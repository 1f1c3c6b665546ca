/*
 * Subclass of PPCompException whose constructor passes the fixed code 43.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompNoCardException extends PPCompException {
    public PPCompNoCardException() { super(43); }
}
