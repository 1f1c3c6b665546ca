/*
 * Subclass of PPCompException whose constructor passes the fixed code 32.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompUnknownStatException extends PPCompException {
    public PPCompUnknownStatException() { super(32); }
}
