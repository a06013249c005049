/*
 * Paints the Haus sheet from CommonValues: drawPaperCut is run with draw false to measure the
 * pattern, then drawn with that Bereich's top-left corner at 10, 20, and a 3D preview follows at x
 * 40, 85 below the pattern's height. The preview draws a copy of the points transformed and scaled
 * by 15, so the stored points stay as they were. Move offsets are zeroed for the pattern and
 * restored at the end, and the drawing colour is left black.
 */
package de.rendaren.chcgen;

import java.awt.Color;
import java.awt.Graphics;

public class PaperCutHaus extends javax.swing.JPanel {

    private Haus b1;
    private double matrix1[][];

    public PaperCutHaus() {
        b1 = CommonValues.getInstance().getHaus();
        initComponents();
    }

    private void initComponents() {

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );
    }
    
    @Override
    @SuppressWarnings("empty-statement")
    public void paint(Graphics g) {
        double scale = CommonValues.getInstance().getScale();
        super.paint(g);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        matrix1 = b1.scale(b1.transform(b1.getMatrix(), 1.5, 34.0, -23.5), 15.0);
        
        int moveX = b1.getMoveX();
        int moveY = b1.getMoveY();
        b1.setMoveX(0);
        b1.setMoveY(0);
        double xx =0.0;
        double yy =20.0;
        Bereich bereich1 = b1.drawPaperCut(g, scale, 0.0, 0.0, false);
        xx+=10.0;
        // Shift of 10 − x1 and 20 − y1 puts the measured corner at 10, 20.
        b1.drawPaperCut(g, scale, -1 * (bereich1.getX1() - xx), -1 * bereich1.getY1() + yy, true);
        xx+=5.0+bereich1.getWidth();
        b1.setMoveX(40);
        b1.setMoveY(bereich1.getHeightInt()+85);
        b1.setMalFarbe(CommonValues.getInstance().modellFarbe);
        b1.objectPaint(g, matrix1, b1.getMatrixRoute());
        b1.setMoveX(moveX);
        b1.setMoveY(moveY);
        b1.setMalFarbe(Color.BLACK);

    }

}
