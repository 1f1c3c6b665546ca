package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/** Code 2; the text is not kept (throwFor passes ""). */
public class PPCompNotifyException extends PPCompException {
    public PPCompNotifyException(String text) { super(2); }
}
