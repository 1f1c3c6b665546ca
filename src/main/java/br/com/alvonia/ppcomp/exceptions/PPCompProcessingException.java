/*
 * Subclass of PPCompException whose constructor passes the fixed code 1.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompProcessingException extends PPCompException {
    public PPCompProcessingException() { super(1); }
}
