package br.com.alvonia.ppcomp;

/** Pinpad library constants; none is referenced by the remaining code. */
public interface IPPCompConstants {
}
