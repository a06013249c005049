/*
 * Applet that uses a BorderLayout and places one DrehWuerfel animation panel in its south region.
 */
package de.rendaren.chcgen.demo;

import java.applet.Applet;
import java.awt.BorderLayout;

public class DrehApplet extends Applet {

    public DrehApplet() {
        super();
    }

    @Override
    public void init() {
        super.init();


        DrehWuerfel wuerfel = new DrehWuerfel();
        this.setLayout(new BorderLayout());
        add("South", wuerfel);
    }
}
