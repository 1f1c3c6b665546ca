/*
 * Subclass of PPCompException whose constructor passes the fixed code 72.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompNoBalanceException extends PPCompException {
    public PPCompNoBalanceException() { super(72); }
}
