/*
 * Subclass of PPCompException whose constructor passes the fixed code 44.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompPinBusyException extends PPCompException {
    public PPCompPinBusyException() { super(44); }
}
