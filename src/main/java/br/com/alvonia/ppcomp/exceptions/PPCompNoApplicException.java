/*
 * Subclass of PPCompException whose constructor passes the fixed code 22.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompNoApplicException extends PPCompException {
    public PPCompNoApplicException() { super(22); }
}
