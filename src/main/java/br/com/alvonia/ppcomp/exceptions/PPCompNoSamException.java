/*
 * Subclass of PPCompException whose constructor passes the fixed code 51.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompNoSamException extends PPCompException {
    public PPCompNoSamException() { super(51); }
}
