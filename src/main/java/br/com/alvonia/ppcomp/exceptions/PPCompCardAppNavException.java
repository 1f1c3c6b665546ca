/*
 * Subclass of PPCompException whose constructor passes the fixed code 70.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompCardAppNavException extends PPCompException {
    public PPCompCardAppNavException() { super(70); }
}
