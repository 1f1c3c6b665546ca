package br.com.alvonia.ppcomp;

/** Display-callback receiver type passed to PPCompNative.PP_DspCallbacks; nothing else is used. */
public class PPCompBase {
}
