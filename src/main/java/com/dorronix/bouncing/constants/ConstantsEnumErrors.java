/*
 * Two outcomes: no error, and a level that already exists.
 */
package com.dorronix.bouncing.constants;

public enum ConstantsEnumErrors  {
    ERROR_NINGUNO,

    ERROR_NIVEL_EXISTE;
}
