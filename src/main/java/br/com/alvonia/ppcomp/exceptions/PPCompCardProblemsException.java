/*
 * Subclass of PPCompException whose constructor passes the fixed code 68.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompCardProblemsException extends PPCompException {
    public PPCompCardProblemsException() { super(68); }
}
