/*
 * Subclass of PPCompException built through its no-argument constructor, passing no code.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/** Has no status code (0). */
public class PPCompNotOpenException extends PPCompException {
    public PPCompNotOpenException() { super(); }
}
