/*
 * Subclass of PPCompException whose constructor passes the fixed code 35.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompDataNotFoundException extends PPCompException {
    public PPCompDataNotFoundException() { super(35); }
}
