/*
 * Lists five customisation categories, each pairing a button name with an image name; the pairs
 * differ by plural and singular, except OJOS.
 */
package com.dorronix.bouncing.constants;

public enum ConstantsEnumCustoms {
    CARAS("caras","cara"),
    BOCAS("bocas","boca"),
    OJOS("ojos","ojos"),

    NARICES("narices","nariz"),
    ACCESORIOS("accesorios","accesorio");

    private String nombreBoton;
    private String nombreImagen;



    ConstantsEnumCustoms(String nombreBoton, String nombreImagen){
        this.nombreBoton = nombreBoton;
        this.nombreImagen = nombreImagen;
    }

    public String getNombreBoton(){
        return nombreBoton;
    }

    public String getNombreImagen(){
        return nombreImagen;
    }




}
