/*
 * Subclass of PPCompException whose constructor passes the fixed code 71.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompCardAppNautException extends PPCompException {
    public PPCompCardAppNautException() { super(71); }
}
