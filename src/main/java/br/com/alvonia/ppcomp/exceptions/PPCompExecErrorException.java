/*
 * Subclass of PPCompException whose constructor passes the fixed code 16.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompExecErrorException extends PPCompException {
    public PPCompExecErrorException() { super(16); }
}
