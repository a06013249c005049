/*
 * Lays out a printable sheet of paper-cut patterns for the roof, the house, both tower roof parts
 * and the tower, with a block of parameter labels below them. It draws onto the panel and into a
 * grayscale image that other code can fetch through getBi. The parts are the shared objects from
 * the CommonValues singleton. Each part is first measured with draw set to false, then its move
 * offsets are shifted so the bounding box starts at the placement point, then it is drawn, and
 * then the offsets are put back. The tower height is also raised by one while drawing and set back
 * at the end.
 */
package de.rendaren.chcgen;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

public class PaperCutKomplett extends JPanel {

    /**
     * The parts are fetched once, when the panel is built, so this panel draws the same objects
     * that other code changes through CommonValues.
     */
    private Dach dach = CommonValues.getInstance().getDach();
    private double[][] dachMatrix;
    private Haus haus = CommonValues.getInstance().getHaus();
    private double[][] hausMatrix;
    private Block turm = CommonValues.getInstance().getB1();
    private Spitze tdach1 = CommonValues.getInstance().getB2();
    private Spitze tdach2 = CommonValues.getInstance().getB3();
    private double[][] turmMatrix;
    private double[][] tdach1Matrix;
    private double[][] tdach2Matrix;
    private BufferedImage bi = null;
    /**
     * Both start at -1, meaning nothing has been drawn yet; drawIt sets them to the right edge of
     * the first row and to the final y, and paint uses them as the image size.
     */
    private double xmax = -1.;
    private double ymax = -1.;

    public PaperCutKomplett() {
        initComponents();
    }

    /**
     * The gaps give a preferred size of 703 by 883 pixels, a minimum of 0, and let the panel
     * stretch up to Short.MAX_VALUE.
     */
    private void initComponents() {
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 703, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 883, Short.MAX_VALUE)
        );
    }

    /**
     * Places parts in rows: xx moves right by each part's width plus a 20 pixel gap, and yy moves
     * down by a row's height plus 20 when a row ends.
     */
    private void drawIt(Graphics g) {
        /*
        * Erstmal eine mehr als dämliche und extreme Hilfskonstruktion.
        * Wenn der Turm aus mehreren Teilen besteht, wird er, da so voreqnommen, die Schnittkanten zu zeichnen.
        * Wenn aber nun die Hoehe exakt auf ein entsprechendes Mehrfaches muss, ist dieser Effekt vollkommen
        * verheerend.
        * Da wir an dieser Stelle das Malen nicht maendern wollen, addieren wir kurzzeitig Eins dazu.
         */

        double hh = turm.getHoehe();
        turm.setHoehe(hh + 1, turmMatrix);


        double xx, yy;
        /*
         * Wenn wir das Bild malen, brauchen wir de Faktor ...
         */
        double scale = CommonValues.getInstance().getScale();

        super.paint(g);
        // erstmal alles weiss
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        if (xmax > -1 && ymax > -1) {
            g.fillRect(0, 0, (int) xmax, (int) ymax);
        }

        g.setColor(Color.BLACK);
        xx = 20.;
        yy = 80.;
        g.drawString("Der Kirchengenerator ", 20, 30);
        g.drawString("(C)opyright 2011 by Erika Beispiel / Musterstadt / Germany / kontakt@kirchengenerator.example", 20, 45);

        // erstmal die Abmessung fuer den Dachschnitt
        Bereich bereich = dach.drawPaperCut(g, scale, 0., 0., false);
        // Offsets are saved here so the shared roof keeps its own placement after this sheet is
        // drawn.
        int moveX = dach.getMoveX();
        int moveY = dach.getMoveY();
        // Only the roof gets 20 and 80 added on top of the negated box corner. For example, x1 =
        // -35 gives moveX = 55.
        dach.setMoveX((int) (-1. * bereich.getX1()) + 20);
        dach.setMoveY((int) (-1. * bereich.getY1()) + 80);
        dach.drawPaperCut(g, scale, xx, yy, true);
        dach.setMoveX(moveX);
        dach.setMoveY(moveY);
        // With the roof starting at 20 and 150 pixels wide, the house starts at 190.
        xx = xx + bereich.getWidthInt() + 20;

        bereich = haus.drawPaperCut(g, scale, 0., 0., false);
        moveX = haus.getMoveX();
        moveY = haus.getMoveY();
        haus.setMoveX((int) (-1. * bereich.getX1()));
        haus.setMoveY((int) (-1. * bereich.getY1()));
        haus.drawPaperCut(g, scale, xx, yy, true);
        haus.setMoveX(moveX);
        haus.setMoveY(moveY);
        xx = xx + bereich.getWidthInt() + 20;

        // Naive Signatur
        g.drawRect((int) xx, (int) yy, 10, 10);
        // The image width comes from the first row only, taken after the house and its gap.
        xmax = xx;
        xx = 20.;

        // The roof is measured again only for its height, which sets the first row's height.
        bereich = dach.drawPaperCut(g, scale, 0., 0., false);
        yy = yy + bereich.getHeightInt() + 20;
        bereich = tdach1.drawPaperCut(g, scale, 0., 0., false);
        moveX = tdach1.getMoveX();
        moveY = tdach1.getMoveY();
        tdach1.setMoveX((int) (-1. * bereich.getX1()));
        tdach1.setMoveY((int) (-1. * bereich.getY1()));
        tdach1.drawPaperCut(g, scale, xx, yy, true);
        // When the second tower is visible, a second copy of the first tower roof is drawn beside
        // the first, and the tower then follows after both.
        if (CommonValues.getInstance().getTurmZweiVisable()) {
            xx = xx + bereich.getWidthInt() + 20;
            tdach1.drawPaperCut(g, scale, xx, yy, true);
        }
        tdach1.setMoveX(moveX);
        tdach1.setMoveY(moveY);
        xx = xx + bereich.getWidthInt() + 20;

        bereich = turm.drawPaperCut(g, scale, 0., 0., false);
        moveX = turm.getMoveX();
        moveY = turm.getMoveY();
        turm.setMoveX((int) (-1. * bereich.getX1()));
        turm.setMoveY((int) (-1. * bereich.getY1()));
        turm.drawPaperCut(g, scale, xx, yy, true);
        xx = 20.;
        turm.setMoveX(moveX);
        turm.setMoveY(moveY);

        // bis hierher alles Turmdach1
        bereich = tdach1.drawPaperCut(g, scale, 0., 0., false);
        yy = yy + bereich.getHeightInt() + 20;
        bereich = tdach2.drawPaperCut(g, scale, 0., 0., false);
        moveX = tdach2.getMoveX();
        moveY = tdach2.getMoveY();
        tdach2.setMoveX((int) (-1. * bereich.getX1()));
        tdach2.setMoveY((int) (-1. * bereich.getY1()));
        tdach2.drawPaperCut(g, scale, xx, yy, true);
        if (CommonValues.getInstance().getTurmZweiVisable()) {
            xx = xx + bereich.getWidthInt() + 20;
            tdach2.drawPaperCut(g, scale, xx, yy, true);
        }
        xx = 20.;
        tdach2.setMoveX(moveX);
        tdach2.setMoveY(moveY);
        yy = yy + bereich.getHeightInt() + 20;
        // The second tower gets its own row, with a 10 pixel gap below it before the extra 20.
        if (CommonValues.getInstance().getTurmZweiVisable()) {
            bereich = turm.drawPaperCut(g, scale, 0., 0., false);
            moveX = turm.getMoveX();
            moveY = turm.getMoveY();
            turm.setMoveX((int) (-1. * bereich.getX1()));
            turm.setMoveY((int) (-1. * bereich.getY1()));
            turm.drawPaperCut(g, scale, xx, yy, true);
            yy = yy + bereich.getHeightInt() + 10;
            turm.setMoveX(moveX);
            turm.setMoveY(moveY);
        }
        xx = 20.;
        yy = yy + 20;
        // This is read while the tower height is still raised by one, before the restore at the
        // end.
        String turmhoehe        = "Turmhoehe: "+(Math.abs(CommonValues.getInstance().getB1().getHoehe())-1.);
        String dachueberstand   = "Hausdachueberstand: " + Math.abs(CommonValues.getInstance().getDach().getCommonUeberstand());
        String haushoehe        = "Haushoehe: " + (1.+Math.abs(CommonValues.getInstance().getHaus().getHoehe()));
        String hausspitze       = "Hausfirst: " + Math.abs(CommonValues.getInstance().getHaus().getZurSpitze());
        String hausbreite       = "Hausbreite: " + (1.+Math.abs(CommonValues.getInstance().getHaus().getBreite()));
        String hauslaenge       = "Hauslaenge: " + Math.abs(CommonValues.getInstance().getHaus().getLang());
        String hausnase         = "Hausnase: " + (1.+Math.abs(CommonValues.getInstance().getHaus().getTurmnase()));
        String turmdachHoehe    = "Turmdachhoehe: " + CommonValues.getInstance().getTurmDachHoehe();
        String turmspitzenHoehe = "Turmspitzenhoehe: " + CommonValues.getInstance().getSpitzeHoehe();
        String turmSpitzenBreite= "Turmspitzenbreite: " + CommonValues.getInstance().getTurmSpitzenBreite();
        String turmDachBreite   = "Turmdachueberstand: " + CommonValues.getInstance().getTurmDachBreite();

        // Three labels go on each line, with 20 pixels between lines.
        g.drawString(  l3(hausbreite)+"  "+l3(hauslaenge)+"  "+l3(haushoehe), (int) xx, (int) yy);
        yy += 20.;
        g.drawString(  l3(hausnase)+"  "+l3(dachueberstand)+"  "+l3(hausspitze), (int) xx, (int) yy);
        yy += 20.;
        g.drawString(  l3(turmhoehe)+"  "+l3(turmDachBreite)+"  "+l3(turmdachHoehe), (int) xx, (int) yy);
        yy += 20.;
        g.drawString(  l3(turmspitzenHoehe)+"  "+l3(turmSpitzenBreite), (int) xx, (int) yy);
        yy = yy + 20;

        // Naive Signatur

        g.drawRect((int) xx, (int) yy, 10, 10);

        // The last y, just past the parameter lines, becomes the image height.
        ymax = yy;
        // Hilfsbremse ganz am Ende
        turm.setHoehe(hh, turmMatrix);
    }

    private String l3(String was){
        return(was+"");
    }

    /**
     * drawIt must run once before the image is created, because xmax and ymax still hold -1 on the
     * first paint, and a BufferedImage with a non-positive size throws. The second pass repeats
     * the whole layout into the fresh image.
     */
    @Override
    public void paint(Graphics g) {
        drawIt(g);
        this.setBi(new BufferedImage((int) xmax, (int) ymax, BufferedImage.TYPE_BYTE_GRAY));

        // The image's graphics context is disposed after drawing because it is created here and is
        // not the one Swing passes in.
        Graphics gg = this.getBi().getGraphics();
        drawIt(gg);
        gg.dispose();
    }

    /**
     * Returns null until paint has run at least once.
     */
    public BufferedImage getBi() {
        return bi;
    }

    public void setBi(BufferedImage bi) {
        this.bi = bi;
    }
}
