/*
 * Subclass of PPCompException whose constructor passes the fixed code 65.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompCardExpiredException extends PPCompException {
    public PPCompCardExpiredException() { super(65); }
}
