/*
 * Subclass of PPCompException whose constructor passes the fixed code 100.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompMFNFoundException extends PPCompException {
    public PPCompMFNFoundException() { super(100); }
}
