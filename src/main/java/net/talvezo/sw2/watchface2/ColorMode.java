/*
 * Two rendering modes passed from LayerComposer to every renderer and effect.
 */
package net.talvezo.sw2.watchface2;

public enum ColorMode {

    COLOR, MONOCHROME

}
