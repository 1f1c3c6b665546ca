/*
 * Subclass of PPCompException whose constructor passes the fixed code 78.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompErrMaxAidException extends PPCompException {
    public PPCompErrMaxAidException() { super(78); }
}
