/*
 * Subclass of PPCompException whose constructor passes the fixed code 13.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompCancelException extends PPCompException {
    public PPCompCancelException() { super(13); }
}
