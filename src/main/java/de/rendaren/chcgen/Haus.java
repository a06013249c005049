/*
 * Models a house as points in x, y, z plus a list of edges, and lays its walls out flat as a strip
 * to cut and fold. initMatrix rebuilds points 0–10 (floor outline) and 11–21 (the top point above
 * each floor point, with roof slopes) from the shape fields, and also rewires two entries of
 * matrixRoute. Only the constructor, setDoppelturm, setLang, setBreite and setTurmnase rerun it,
 * so values set through setHoehe, setZurSpitze, setBoden or setMittenturm take effect at the next
 * rebuild (getDach does one). getMatrix hands out a copy that drawPaperCut scales and unrolls wall
 * by wall, and getDach cuts the roof points out with optional overhangs.
 */
package de.rendaren.chcgen;

import java.awt.Graphics;

public class Haus extends DreiDBasics {

    private boolean turm = true;
    private double breite = 0.5;
    private double laenge = -9.0;
    private double hoehe = -3.0;
    private double boden = 2.0;
    private double zurSpitze = -2.0;
    /**
     * Number of rows getMatrix copies; it starts at 3, but initMatrix, run by the constructor,
     * sets it to matrix.length (23).
     */
    private int punkte = 3;
    /**
     * z of the front face that sticks out between x = 1 and 3; the recessed front lies at z = -1
     * and the back at laenge.
     */
    private double turmnase = 1.0;
    /**
     * When true, points 8, 9, 19 and 20 sit at z = -1 instead of turmnase, and matrixRoute entries
     * 20 and 27 are rewired to match.
     */
    private boolean doppelturm = false;
    private boolean mittenturm = false;
    /**
     * Row i + 11 is the top point above floor point i for i from 0 to 10; row 22 is never written
     * and stays all zero.
     */
    private double matrix[][] = new double[23][3];
    /**
     * Pairs of point indices joined by a line: entries 0–9 trace the floor, 10–19 the top, 20–27
     * the verticals.
     */
    private int[][] matrixRoute = {{0, 1}, {1, 2}, {2, 3}, {3, 4}, {4, 5}, {5, 6}, {6, 7}, {7, 8}, {8, 9}, {9, 10},
    {11, 12}, {12, 13}, {13, 14}, {14, 15}, {15, 16}, {16, 17}, {17, 18}, {18, 19}, {19, 20}, {20, 21}, {0, 11},{2,13},{3,14},{4,15},{5,16}, {7,18}, {8,19},{20,9}};

    /**
     * Edges between the ten roof points of getDach, using that array's indices 0–9.
     */
    public int[][] getDachRoute() {
        int[][] route = {{0, 1}, {0, 5}, {0, 9}, {3, 2}, {3, 4}, {5, 4}, {5, 6}, {7, 6}, {7, 8}, {9, 8}, {1, 2} };
        return route;
    }

    /**
     * dach[k] is point k + 12, so 0 and 5 are the front and back ridge and 3, 4, 6, 7 the eaves.
     * uebervorne moves the front points (0, 1, 9, and 7, 8 unless doppelturm) to larger z and the
     * back points (4, 5, 6) to smaller z. ueberseite moves the left eaves to smaller x and the
     * right eaves to larger x, adds itself to their y, and is applied only when uebervorne is
     * non-zero.
     */
    public double[][] getDach(double ueberseite, double uebervorne) {
        double[][] dach = new double[10][3];
        // Rebuild first so that hoehe and zurSpitze values set without a rebuild are included.
        this.initMatrix();
        double[][] tmpMat = this.getMatrix();
        for (int i = 12; i < 22; i++) {
            for (int j = 0; j
                    <= 2; j++) {
                dach[i - 12][j] = tmpMat[i][j];
            }
        }
        if (uebervorne != 0.0) {
            dach[4][2] -= uebervorne;
            dach[5][2] -= uebervorne;
            dach[6][2] -= uebervorne;
            dach[0][2] += uebervorne;
            dach[1][2] += uebervorne;
            dach[9][2] += uebervorne;
            if (!this.isDoppelturm()) {
                dach[8][2] += uebervorne;
                dach[7][2] += uebervorne;
            }
            if (ueberseite != 0.0) {
                dach[3][0] -= ueberseite;
                dach[3][1] += ueberseite;
                dach[4][0] -= ueberseite;
                dach[4][1] += ueberseite;

                dach[6][0] += ueberseite;
                dach[6][1] += ueberseite;
                dach[7][0] += ueberseite;
                dach[7][1] += ueberseite;
            }
        }
        return dach;
    }

    public Haus() {
        this.initMatrix();
    }

    /**
     * Every point 0–21 is rewritten before the final boden loop, so repeated calls do not pile up
     * that extra boden; punkte is set even when mittenturm skips the rest.
     */
    public void initMatrix() {
        this.punkte = this.matrix.length;
        double xx;
        double zurSpitzeBetrag = Math.abs(this.zurSpitze);
        double breiteGesamt = this.breite + 2.0;
        double hypotenuse = Math.sqrt((zurSpitzeBetrag * zurSpitzeBetrag) + (breiteGesamt * breiteGesamt));
        // Points are written, and then raised by boden, only when mittenturm is false.
        if (!this.isMittenturm()) {
            double breiteEins = this.breite + 1.0;
            // xx is the rise of the roof slope at x = 1 and x = 3, measured from the eave: by
            // similar triangles it equals (breite + 1) · |zurSpitze| / (breite + 2). Defaults
            // breite 0.5, zurSpitze -2: hypotenuse √10.25 ≈ 3.20, scaled to 1.92, then √(3.69 −
            // 2.25) = 1.2, negated to -1.2.
            double hypotenuseSkaliert = (hypotenuse / breiteGesamt) * breiteEins;
            xx = Math.sqrt((hypotenuseSkaliert * hypotenuseSkaliert)
                    - (breiteEins * breiteEins));
            xx = xx * -1;
            // Floor outline walked around the plan: front face at z = turmnase from x = 3 to 1,
            // recessed front at z = -1 out to the left side x = -breite, back wall at z = laenge,
            // then the right side x = 4 + breite.
            this.setMatrixPunkt(0, 3.0, this.getBoden(), this.getTurmnase());
            this.setMatrixPunkt(1, 2.0, this.getBoden(), this.getTurmnase());
            this.setMatrixPunkt(2, 1.0, this.getBoden(), this.getTurmnase());
            this.setMatrixPunkt(3, 1.0, this.getBoden(), -1.0);
            this.setMatrixPunkt(4, 0.0 - this.getBreite(), this.getBoden(), -1.0);
            this.setMatrixPunkt(5, 0.0 - this.getBreite(), this.getBoden(), laenge);
            this.setMatrixPunkt(6, 2.0, this.getBoden(), laenge);
            this.setMatrixPunkt(7, 4.0 + this.getBreite(), this.getBoden(), laenge);
            // With doppelturm the right part of the front also steps back to z = -1; otherwise
            // points 8, 9 and 10 all lie on z = turmnase and 9 coincides with 10.
            if (this.isDoppelturm()) {
                this.setMatrixPunkt(8, 4.0 + this.getBreite(), this.getBoden(), -1.0);
                this.setMatrixPunkt(9, 3.0, this.getBoden(), -1.0);
                matrixRoute[20][0]=0;
                matrixRoute[20][1]=11;
            } else {
                this.setMatrixPunkt(8, 4.0 + this.getBreite(), this.getBoden(), this.getTurmnase());
                
                this.setMatrixPunkt(9, 3.0, this.getBoden(), this.getTurmnase());
                
                matrixRoute[20][0]=2;
                matrixRoute[20][1]=13;
            }
            
            // Point 10 equals point 0 and closes the floor outline.
            this.setMatrixPunkt(10, 3.0, this.getBoden(), this.getTurmnase());
            //dach
            this.setMatrixPunkt(11, 3.0, this.getBoden() + this.getHoehe() + xx, this.getTurmnase());
            this.setMatrixPunkt(12, 2.0, this.getBoden() + this.getHoehe() + this.getZurSpitze(), this.getTurmnase());
            this.setMatrixPunkt(13, 1.0, this.getBoden() + this.getHoehe() + xx, this.getTurmnase());
            this.setMatrixPunkt(14, 1.0, this.getBoden() + this.getHoehe() + xx, -1.0);
            this.setMatrixPunkt(15, 0.0 - this.getBreite(), this.getBoden() + this.getHoehe(), -1.0);
            this.setMatrixPunkt(16, 0.0 - this.getBreite(), this.getBoden() + this.getHoehe(), laenge);
            this.setMatrixPunkt(17, 2.0, this.getBoden() + this.getHoehe() + this.getZurSpitze(), laenge);
            this.setMatrixPunkt(18, 4.0 + this.getBreite(), this.getBoden() + this.getHoehe(), laenge);

            if (this.isDoppelturm()) {
                this.setMatrixPunkt(19, 4.0 + this.getBreite(), this.getBoden() + this.getHoehe(), -1.0);
                this.setMatrixPunkt(20, 3.0, this.getBoden() + this.getHoehe() + xx, -1.0);
                matrixRoute[27][1]=9;
            } else {
                this.setMatrixPunkt(19, 4.0 + this.getBreite(), this.getBoden() + this.getHoehe(), this.getTurmnase());
                this.setMatrixPunkt(20, 3.0, this.getBoden() + this.getHoehe() + xx, this.getTurmnase());
                matrixRoute[27][1]=20;
            }
            this.setMatrixPunkt(21, 3.0, this.getBoden() + this.getHoehe() + xx, this.getTurmnase());
            
            // Adds boden to y a second time (setMatrixPunkt already used it), so floor points end
            // at 2 * boden. setBoden halves its argument to make up for this. Row 22 is never
            // written.
            for (int i = 0; i < 22; i++) {
                this.matrix[i][1] += getBoden();
            }
        }
    }

    private void setMatrixPunkt(int punkt, double x, double y, double z) {
        this.matrix[punkt][0] = x;
        this.matrix[punkt][1] = y;
        this.matrix[punkt][2] = z;
    }

    @Override
    public double[][] getMatrix() {
        // A new array, so callers may scale or shift it without touching the stored points; after
        // initMatrix it also carries the all-zero row 22.
        double[][] newMat = new double[punkte][3];
        for (int i = 0; i < punkte; i++) {
            for (int j = 0; j < 3; j++) {
                newMat[i][j] = this.matrix[i][j];
            }
        }
        return newMat;
    }

    @Override
    public int[][] getMatrixRoute() {
        // The stored array itself, so a later initMatrix changes entries 20 and 27 for every
        // holder.
        return this.matrixRoute;
    }

    /**
     * Berechnet die (in Achsen ausgerichtete) Distanz zweier Punkte.
     *
     * @param mat
     * @param indexA der erste Punkt
     * @param indexB der zweite Punkt
     * @return die Distanz der beiden Punkte
     */
    private double getDistance(double[][] mat, int indexA, int indexB) {
        double retVal = 0;
        double x1 = mat[indexA][0];
        double x2 = mat[indexB][0];
        double z1 = mat[indexA][2];
        double z2 = mat[indexB][2];
        x1 = x1 - x2;
        x1 = Math.abs(x1);
        z1 = z1 - z2;
        z1 = Math.abs(z1);
        // Only x and z count: if z is equal the result is |Δx|, else |Δz|. Unscaled example:
        // points 3 (1, -1) and 4 (-0.5, -1) give 1.5.
        if (z1 == 0) {
            retVal = x1;
        } else {
            retVal = z1;
        }
        
        return retVal;
    }

    /**
     * The draw paper cut method. gibt ein Rechteck zurück
     *
     * @param g graphics of the JPanel
     * @param scale
     * @param shiftX
     * @param shiftY
     * @param draw ob gemalt werden soll
     */
    @Override
    public Bereich drawPaperCut(Graphics g, double scale, double shiftX, double shiftY, boolean draw) {
        // Lays the walls out as one strip going 3→4→…→10, then 0→1→2→3, each panel as wide as
        // getDistance between its floor points, with the top edge following the top points so
        // gable walls get sloped tops. With draw false nothing is painted, but the returned
        // Bereich still spans from the left flap to the strip end and from the back ridge y (point
        // 17) to the floor y.
        Bereich bereich = new Bereich();
        double[][] mat = this.getMatrix();
        int xs=this.getMoveX();
        int ys=this.getMoveY();
        // The move offsets are replaced by the requested shift, truncated to int, and restored
        // before returning.
        this.setMoveX((int)shiftX);
        this.setMoveY((int)shiftY);
        //scale the matrix
        mat = this.scale(mat, scale);

        double xpos = 4.7;
        bereich.setX1(xpos-scale/2.0);
        bereich.setY1(mat[17][1]);

        if (draw) {
            this.setMalFarbe(CommonValues.getInstance().schnittFarbe);
            // Glue flap left of the first panel: scale / 2 wide, its outer edge inset by scale / 2
            // at floor and top.
            drawDoubleLine(g, xpos-scale/2.0, mat[3][1]-scale / 2.0, xpos -scale/2.0, mat[14][1]+scale/2.0);
            drawDoubleLine(g,xpos,mat[14][1],xpos-scale/2.0, mat[14][1]+scale/2.0);
            drawDoubleLine(g,xpos-scale/2.0,mat[3][1]-scale/2.0,xpos, mat[3][1]);
        }
        for (int i = 3; i < 10; i++) {
            if (draw) {
                this.setMalFarbe(CommonValues.getInstance().falzFarbe);
                // Folds mark wall corners; none at point 6, where the back wall runs on past the
                // ridge, and at point 9 only with doppelturm, since otherwise 8, 9 and 10 lie on
                // one face.
                if (i != 6 && i != 9) {
                    drawDoubleLine(g, xpos, mat[i][1], xpos, mat[i + 11][1]);
                } else if (i == 9 && this.doppelturm) {
                    drawDoubleLine(g, xpos, mat[i][1], xpos, mat[i + 11][1]);
                }
                this.setMalFarbe(CommonValues.getInstance().schnittFarbe);
            }
            double xneu = xpos + this.getDistance(mat, i, i + 1);
            if (draw) {
                // Walls 4→5, 7→8, 2→3 and, with doppelturm, 9→10 run along z with level tops; they
                // get a tab above, and their top edge is then drawn in the fold colour.
                if (i == 4 || i == 7 || (i == 9 && this.isDoppelturm())) {
                    this.setMalFarbe(CommonValues.getInstance().schnittFarbe);
                    drawObereSchnittKante(g, xpos, mat[i + 11][1], xneu, mat[i + 11][1], scale);
                    this.setMalFarbe(CommonValues.getInstance().falzFarbe);
                } else {
                    this.setMalFarbe(CommonValues.getInstance().schnittFarbe);

                }

                drawDoubleLine(g, xpos, mat[i + 11][1], xneu, mat[i + 12][1]);
                this.setMalFarbe(CommonValues.getInstance().schnittFarbe);
                drawDoubleLine(g, xpos, mat[i][1], xneu, mat[i + 1][1]);
            }
            xpos = xneu;
        }

        //Danach die restlichen
        for (int i = 0; i < 3; i++) {
            if (draw && ((i == 0 && isDoppelturm()) || i == 2)) {
                this.setMalFarbe(CommonValues.getInstance().falzFarbe);
                drawDoubleLine(g, xpos, mat[i][1], xpos, mat[i + 11][1]);
                this.setMalFarbe(CommonValues.getInstance().schnittFarbe);
            }
            double xneu = xpos + this.getDistance(mat, i, i + 1);
            if (draw) {

                if (i == 2) {
                    this.setMalFarbe(CommonValues.getInstance().schnittFarbe);
                    drawObereSchnittKante(g, xpos, mat[i + 11][1], xneu, mat[i +11][1], scale);
                    this.setMalFarbe(CommonValues.getInstance().falzFarbe);
                }
                
                drawDoubleLine(g, xpos, mat[i + 11][1], xneu, mat[i + 12][1]);
                this.setMalFarbe(CommonValues.getInstance().schnittFarbe);
                drawDoubleLine(g, xpos, mat[i][1], xneu, mat[i + 1][1]);
            }
            xpos = xneu;
        }

        if (draw) {
            this.setMalFarbe(CommonValues.getInstance().schnittFarbe);
            // Cut along the strip's right end, the same wall edge at point 3 that the left flap
            // starts from.
            drawDoubleLine(g, xpos, mat[2][1], xpos, mat[13][1]);
        }
        bereich.setX2(xpos);
        bereich.setY2(mat[3][1]);
        this.setMoveX(xs);
        this.setMoveY(ys);
        return bereich;
    }

    public boolean isDoppelturm() {
        return doppelturm;
    }

    public void setDoppelturm(boolean doppelturm) {
        this.doppelturm = doppelturm;
        this.initMatrix();
    }

    public boolean isMittenturm() {
        return mittenturm;
    }

    public void setMittenturm(boolean mittenturm) {
        this.mittenturm = mittenturm;
    }

    public double getBoden() {
        return boden;
    }

    public void setBoden(double boden) {
        boden = boden / 2.0;
        this.boden = boden;
    }

    void setLang(double lang) {
        this.laenge = lang;
        this.initMatrix();
    }

    double getLang() {
        return this.laenge;
    }

    public double getBreite() {
        return breite;
    }

    public void setBreite(double breite) {
        this.breite = breite;
        this.initMatrix();
    }

    public double getHoehe() {
        return hoehe;
    }

    public void setHoehe(double hoehe) {
        this.hoehe = hoehe;
    }

    public double getZurSpitze() {
        return zurSpitze;
    }

    public void setZurSpitze(double zurSpitze) {
        this.zurSpitze = zurSpitze;
    }

    public double getTurmnase() {
        return turmnase;
    }

    public void setTurmnase(double turmnase) {
        this.turmnase = turmnase;
        this.initMatrix();
    }

    /**
     * Tab above an edge: sides slant scale / 2 inward and upward from each end, joined by a line
     * scale / 2 above y1; every call here passes y1 equal to y2.
     */
    private void drawObereSchnittKante(Graphics g, double x1, double y1, double x2, double y2, double scale) {
        drawDoubleLine(g, x1, y1, x1 + (scale / 2.0), y1 - (scale / 2.0));
        drawDoubleLine(g, x2, y2, x2 - (scale / 2.0), y1 - (scale / 2.0));
        drawDoubleLine(g, x1 + (scale / 2.0), y1 - (scale / 2.0), x2 - (scale / 2.0), y1 - (scale / 2.0));
    }

}
