/*
 * Animates six 3D shapes, four Block and two Spitze objects, on a yellow Swing panel. The
 * constructor colors each shape and keeps the result of scaling its matrix in a paired field, then
 * starts a Dreher thread. That thread keeps multiplying these six matrices by rotation matrices,
 * sleeps and asks for a repaint, while paint draws each shape from its current matrix, so both
 * threads share the six matrix fields.
 */
package de.rendaren.chcgen.demo;

import de.rendaren.chcgen.Block;
import de.rendaren.chcgen.DreiDBasics;
import de.rendaren.chcgen.Spitze;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Ein Demo, um die 3D Routinen zu verdeutlichen Das Ergebnis sind 6 rotierende
 * Gebilde mit verschiedenen Farben.
 */
public class DrehWuerfel extends javax.swing.JPanel {

    DreiDBasics b1 = null;
    DreiDBasics b2 = null;
    DreiDBasics b3 = null;
    DreiDBasics b4 = null;
    DreiDBasics b5 = null;
    DreiDBasics b6 = null;
    /**
     * Current matrix of the shape with the same number: it starts scaled and piles up every
     * rotation Dreher applies, and Dreher reassigns it while paint reads it.
     */
    double[][] matrix1;
    double[][] matrix2;
    double[][] matrix3;
    double[][] matrix4;
    double[][] matrix5;
    double[][] matrix6;

    /**
     * Creates new form DrehWuerfel
     */
    public DrehWuerfel() {
        initComponents();
        b1 = new Block(150, 100);
        b2 = new Block(250, 180);
        b3 = new Block(290, 90);
        b4 = new Spitze(360, 190);
        b5 = new Spitze(60, 209);
        b6 = new Block(50, 40);

        b2.setMalFarbe(Color.BLUE);
        b1.setMalFarbe(Color.RED);
        b3.setMalFarbe(Color.GREEN);
        b4.setMalFarbe(Color.MAGENTA);
        b5.setMalFarbe(Color.DARK_GRAY);
        b6.setMalFarbe(Color.GRAY);




        // Each shape has its own scale factor; the returned matrix, not getMatrix(), is what
        // rotation and painting use from now on.
        matrix1 = b1.scale(b1.getMatrix(), 50);

        matrix2 = b2.scale(b2.getMatrix(), 20);

        matrix3 = b3.scale(b3.getMatrix(), 30);

        matrix4 = b4.scale(b4.getMatrix(), 16);

        matrix5 = b5.scale(b5.getMatrix(), 33);

        matrix6 = b6.scale(b6.getMatrix(), 17);

        // Created last so every matrix field is already set when the thread first reads it; the
        // Dreher object itself is not kept.
        new Dreher();

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 326, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 262, Short.MAX_VALUE));
    }// </editor-fold>//GEN-END:initComponents

    @Override
    public void paint(Graphics g) {
        super.paint(g);

        // The whole panel is filled in yellow on each paint, so the shapes' earlier positions are
        // painted over.
        g.setColor(Color.YELLOW);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());

        b1.objectPaint(g, matrix1, b1.getMatrixRoute());
        b2.objectPaint(g, matrix2, b2.getMatrixRoute());
        b3.objectPaint(g, matrix3, b3.getMatrixRoute());
        b4.objectPaint(g, matrix4, b4.getMatrixRoute());
        b5.objectPaint(g, matrix5, b5.getMatrixRoute());
        b6.objectPaint(g, matrix6, b6.getMatrixRoute());
    }

    /**
     * Rotates all shapes step by step in its own thread and repaints the panel.
     */
    class Dreher implements Runnable {

        /**
         * Builds and starts a thread on this runnable, so creating a Dreher is enough to begin the
         * animation.
         */
        public Dreher() {
            Thread t = new Thread(this);
            t.start();
        }

        @Override
        public void run() {

            // No exit condition: each pass is one animation step.
            while (true) {
                try {

                    // Each call multiplies the accumulated matrix by a new rotation about one
                    // axis, so rotations compound from step to step; since matrix products do not
                    // commute, each shape's axis order is part of its motion.
                    matrix1 = b1.multMat(matrix1,
                            b1.getDrehMatrix(4.1, DreiDBasics.X_Achse));
                    matrix1 = b1.multMat(matrix1,
                            b1.getDrehMatrix(1.2, DreiDBasics.Y_Achse));
                    matrix1 = b1.multMat(matrix1,
                            b1.getDrehMatrix(3.0, DreiDBasics.Z_Achse));


                    matrix2 = b2.multMat(matrix2,
                            b2.getDrehMatrix(-1, DreiDBasics.Y_Achse));
                    matrix2 = b2.multMat(matrix2,
                            b2.getDrehMatrix(-6.0, DreiDBasics.Z_Achse));
                    matrix2 = b2.multMat(matrix2,
                            b2.getDrehMatrix(1.0, DreiDBasics.X_Achse));


                    matrix3 = b3.multMat(matrix3,
                            b3.getDrehMatrix(1, DreiDBasics.Y_Achse));
                    matrix3 = b3.multMat(matrix3,
                            b3.getDrehMatrix(-0.6, DreiDBasics.Z_Achse));
                    matrix3 = b3.multMat(matrix3,
                            b3.getDrehMatrix(1.0, DreiDBasics.X_Achse));

                    matrix4 = b4.multMat(matrix4,
                            b4.getDrehMatrix(7, DreiDBasics.Y_Achse));
                    matrix4 = b4.multMat(matrix4,
                            b4.getDrehMatrix(2, DreiDBasics.Z_Achse));
                    matrix4 = b4.multMat(matrix4,
                            b4.getDrehMatrix(-5.0, DreiDBasics.X_Achse));


                    matrix5 = b5.multMat(matrix5,
                            b5.getDrehMatrix(0.9, DreiDBasics.Y_Achse));
                    matrix5 = b5.multMat(matrix5,
                            b5.getDrehMatrix(-4, DreiDBasics.Z_Achse));
                    matrix5 = b5.multMat(matrix5,
                            b5.getDrehMatrix(-3.0, DreiDBasics.X_Achse));


                    // The sixth shape turns only about X and then Z, never about Y.
                    matrix6 = b6.multMat(matrix6,
                            b6.getDrehMatrix(-0.3, DreiDBasics.X_Achse));
                    matrix6 = b6.multMat(matrix6,
                            b6.getDrehMatrix(-0.9, DreiDBasics.Z_Achse));


                    // The 120 ms pause sets the speed; repaint only queues a paint, which then
                    // reads the updated matrices.
                    Thread.sleep(120);
                    repaint();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
