/*
 * Subclass of PPCompException whose constructor passes the fixed code 8001.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompJNIException extends PPCompException {
    public PPCompJNIException() { super(8001); }
}
