/*
 * Subclass of PPCompException whose constructor passes the fixed code 41.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompMCDataErrException extends PPCompException {
    public PPCompMCDataErrException() { super(41); }
}
