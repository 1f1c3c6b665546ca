/*
 * Subclass of PPCompException whose constructor passes the fixed code 18.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompNoFuncException extends PPCompException {
    public PPCompNoFuncException() { super(18); }
}
