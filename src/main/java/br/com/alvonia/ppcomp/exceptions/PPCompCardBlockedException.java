/*
 * Subclass of PPCompException whose constructor passes the fixed code 63.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompCardBlockedException extends PPCompException {
    public PPCompCardBlockedException() { super(63); }
}
