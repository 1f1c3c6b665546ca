/*
 * Subclass of PPCompException whose constructor passes the fixed code 31.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompCommErrException extends PPCompException {
    public PPCompCommErrException() { super(31); }
}
