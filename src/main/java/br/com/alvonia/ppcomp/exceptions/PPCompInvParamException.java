/*
 * Subclass of PPCompException whose constructor passes the fixed code 11.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompInvParamException extends PPCompException {
    public PPCompInvParamException() { super(11); }
}
