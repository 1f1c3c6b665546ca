/*
 * Subclass of PPCompException whose constructor passes the fixed code 33.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompRspErrException extends PPCompException {
    public PPCompRspErrException() { super(33); }
}
