/*
 * Combines one ICMSTot value with the vCFe amount, stored as a Double.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class Total(val ICMSTot: ICMSTot,
                  val vCFe: Double)
