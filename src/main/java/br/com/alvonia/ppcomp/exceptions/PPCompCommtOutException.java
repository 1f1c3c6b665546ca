/*
 * Subclass of PPCompException whose constructor passes the fixed code 34.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompCommtOutException extends PPCompException {
    public PPCompCommtOutException() { super(34); }
}
