/*
 * Applet entry point: loads an image relative to the page's document base, puts it and an applet
 * flag into the shared CommonValues instance, then fills the applet with one ChcControl.
 */
package de.rendaren.chcgen.demo;

import de.rendaren.chcgen.ChcControl;
import de.rendaren.chcgen.CommonValues;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Image;

public class ChcApplet2 extends Applet {

    Image image = null;

    public ChcApplet2() {
        super();
    }

    @Override
    public void init() {
        super.init();
        image = getImage(getDocumentBase(), "JaneDoe.jpg");
        CommonValues.getInstance().setImage(image);
        CommonValues.getInstance().setApplet(true);

        ChcControl con = new ChcControl();


        this.setLayout(new BorderLayout());
        add("Center", con);
    }
}
