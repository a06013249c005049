/*
 * Paints a sheet for the three parts held by CommonValues: a small 3D preview of all three at
 * offset 60, 130, then each part's flat cut pattern. Each drawPaperCut is first run with draw
 * false to measure its Bereich, then again with a shift that moves that Bereich's top-left corner
 * to a chosen spot. b1's height is raised by one only while the patterns are laid out, and each
 * part's move offsets are restored at the end.
 */
package de.rendaren.chcgen;

import java.awt.Color;
import java.awt.Graphics;

/**
 * The paper cut panel.
 */
public class PaperCut extends javax.swing.JPanel {

    private Block b1;
    private Spitze b2;
    private Spitze b3;
    private double matrix1[][];
    private double matrix2[][];
    private double matrix3[][];

    /**
     * Creates new form PaperCut
     */
    public PaperCut() {
        b1 = CommonValues.getInstance().getB1();
        b2 = CommonValues.getInstance().getB2();
        b3 = CommonValues.getInstance().getB3();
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
    public void paint(Graphics g) {
        double scale = CommonValues.getInstance().getScale();
        super.paint(g);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());

        b1.setMalFarbe(CommonValues.getInstance().modellFarbe);
        b2.setMalFarbe(CommonValues.getInstance().modellFarbe);
        b3.setMalFarbe(CommonValues.getInstance().modellFarbe);
        // Each part's points go through transform with the same arguments and a factor-15 scale;
        // b3 is first shifted in y by minus the value getDreiecksVerschiebungMoveY gives for b2
        // and b3.
        matrix1 = b1.scale(b1.transform(b1.getMatrix(), 1.5, 4.0, -3.5), 15.0);
        matrix2 = b2.scale(b2.transform(b2.getMatrix(), 1.5, 4.0, -3.5), 15.0);
        double y = CommonValues.getInstance().getDreiecksVerschiebungMoveY(b2, b3);
        matrix3 = b3.getMatrix();
        matrix3 = b3.shiftY(matrix3, -1.0 * y);
        matrix3 = b3.scale(b3.transform(matrix3, 1.5, 4.0, -3.5), 15.0);
        // Each part's offsets are saved and given back at the end. The preview draws at 60, 130,
        // then offsets are zeroed before the sheet passes.
        int moveX = b1.getMoveX();
        int moveY = b1.getMoveY();
        int moveX2 = b2.getMoveX();
        int moveY2 = b2.getMoveY();
        int moveX3 = b3.getMoveX();
        int moveY3 = b3.getMoveY();
        b1.setMoveX(60);
        b1.setMoveY(130);
        b2.setMoveX(60);
        b2.setMoveY(130);
        b3.setMoveX(60);
        b3.setMoveY(130);
        b1.objectPaint(g, matrix1, b1.getMatrixRoute());
        b2.objectPaint(g, matrix2, b2.getMatrixRoute());
        b3.objectPaint(g, matrix3, b3.getMatrixRoute());
        b1.setMoveX(0);
        b1.setMoveY(0);
        b2.setMoveX(0);
        b2.setMoveY(0);
        b3.setMoveX(0);
        b3.setMoveY(0);
        // b1's pattern starts at x 150, b2's 25 to the right of b1's width, and b3's under b2, 5
        // below b2's height; b1 and b2 start at y 20.
        double xx = 150.0;
        double yy = 20.0;
        double hh = b1.getHoehe();
        b1.setHoehe(hh + 1, matrix1);

        Bereich bereich3 = b3.drawPaperCut(g, scale, 0.0, 0.0, false);
        Bereich bereich2 = b2.drawPaperCut(g, scale, 0.0, 0.0, false);
        Bereich bereich1 = b1.drawPaperCut(g, scale, 0.0, 0.0, false);

        b1.setMalFarbe(Color.BLACK);
        b2.setMalFarbe(Color.BLACK);
        b3.setMalFarbe(Color.BLACK);

        // The shift maps the measured corner (x1, y1) onto (xx, yy): for example x1 = 3 and y1 =
        // -10 with xx 150 and yy 20 give a shift of 147, 30.
        b1.drawPaperCut(g, scale, -1 * (bereich1.getX1() - xx), -1 * bereich1.getY1() + yy, true);
        xx += bereich1.getWidth() + 25.0;
        b2.drawPaperCut(g, scale, -1 * (bereich2.getX1() - xx), -1 * bereich2.getY1() + yy, true);
        yy += bereich2.getHeight()+5.0;
        b3.drawPaperCut(g, scale, -1 * (bereich3.getX1() - xx), -1 * bereich3.getY1() + yy, true);
        b1.setMoveX(moveX);
        b1.setMoveY(moveY);
        b2.setMoveX(moveX2);
        b2.setMoveY(moveY2);
        b3.setMoveX(moveX3);
        b3.setMoveY(moveY3);
        b1.setMalFarbe(Color.BLACK);
        b2.setMalFarbe(Color.BLACK);
        b3.setMalFarbe(Color.BLACK);
        b1.setHoehe(hh,matrix1);

    }

}
