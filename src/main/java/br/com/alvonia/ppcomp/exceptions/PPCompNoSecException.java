/*
 * Subclass of PPCompException whose constructor passes the fixed code 3.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompNoSecException extends PPCompException {
    public PPCompNoSecException() { super(3); }
}
