/*
 * Subclass of PPCompException whose constructor passes the fixed code 73.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompLimitExcException extends PPCompException {
    public PPCompLimitExcException() { super(73); }
}
