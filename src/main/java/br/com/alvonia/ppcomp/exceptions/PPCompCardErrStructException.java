/*
 * Subclass of PPCompException whose constructor passes the fixed code 66.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompCardErrStructException extends PPCompException {
    public PPCompCardErrStructException() { super(66); }
}
