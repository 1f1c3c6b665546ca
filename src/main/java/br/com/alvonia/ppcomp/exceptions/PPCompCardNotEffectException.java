/*
 * Subclass of PPCompException whose constructor passes the fixed code 74.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompCardNotEffectException extends PPCompException {
    public PPCompCardNotEffectException() { super(74); }
}
