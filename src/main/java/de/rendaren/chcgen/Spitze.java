package de.rendaren.chcgen;

import java.awt.Graphics;

/**
 * A four-sided pyramid: rows 0 to 3 are base corners at y = -1, and row 4 is the apex.
 */
public class Spitze extends DreiDBasics {

    /*
     * In dieser Klasse wird eine Turmspitze erstellt.
     */

    /*
     * Standardvariablen, um die 3D-Sicht zu malen
     */
    private double hoehe  = 1.55555;
    private double breite = 1.0;
    private volatile double verschiebx = 0.;
    private volatile double verschieby = 0.;
    private volatile double verschiebz = 0.;


    /*
     * Die addressierte Matrix fuer die Darstellung der Spitze
     */
    private double matrix[][] = {
            {-1., -1., -1.},
            {1., -1., -1.},
            {1., -1., 1.},
            {-1., -1., 1.},
            {0., 1.55555, 0.},};
    /**
     * Pairs of row indices into matrix: the base square 0-1-2-3 and one edge from each corner to
     * the apex 4.
     */
    private int matrixRoute[][] = {
            {0, 1},
            {1, 2},
            {2, 3},
            {0, 3},
            {0, 4},
            {1, 4},
            {2, 4},
            {3, 4},};

    /*
     * Default Konstruktor nutzt Erweiterung ...
     */
    public Spitze(){
        super();
    }
    /*
     * Konstruktor mit der Verschiebung der Zeichnung ...
     */
    public Spitze(int moveX, int moveY) {
        super(moveX, moveY);
    }

    /*
     * Hier wird ein zu bemalendes *Matrix[][] zurueckgegeben ...
     */
    @Override
    public double[][] getMatrix() {
        // A copy, so callers can change the result without changing this pyramid.
        double newMat[][] = new double[5][3];
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 3; j++) {
                newMat[i][j] = matrix[i][j];
            }
        }
        return (newMat);
    }

    /**
     * Offsets are added to the current coordinates, so repeated calls accumulate. The fields keep
     * only the last call's values, which setBreite and setHoehe add back in.
     */
    public void verschieben(double x, double y, double z) {
        this.verschiebx = x;
        this.verschieby = y;
        this.verschiebz = z;
        for (int i = 0; i < 5; i++) {
            if (x != 0) {
                matrix[i][0] = matrix[i][0] + x;
            }
            if (y != 0) {
                matrix[i][1] = matrix[i][1] + y;
            }
            if (z != 0) {
                matrix[i][2] = matrix[i][2] + z;
            }
        }
    }

    /*
     * Hier wird die Route der Kanten durch die Matrix zurueckgegeben ...
     */
    @Override
    public int[][] getMatrixRoute() {
        return (matrixRoute);

    }

    /*
     * Hier die tatsaechlichen spitzenspezifischen Methoden
     */

    public double getHoehe() {
        return (this.hoehe);
    }

    /**
     * One is subtracted first. The matrix gets the unscaled value plus the y offset, while the field
     * and teil get the scaled one, so getHoehe does not return the argument. With hoehe 3 and scale
     * 2, the matrix gets 2 and the field and teil get 4.
     */
    public double[][] setHoehe(double hoehe, double[][] teil) {
        hoehe = hoehe - 1.;
        this.matrix[4][1] = hoehe + this.verschieby;
        hoehe = hoehe * this.getScale();
        this.hoehe = hoehe;
        teil[4][1] = hoehe;
        return (teil);
    }

    public double getBreite() {
        return (this.breite);
    }

    /**
     * The signs are fixed per corner: x is negative at 0 and 3, positive at 1 and 2; z is negative
     * at 0 and 1, positive at 2 and 3.
     */
    public double[][] setBreite(double breite, double[][] teil) {
        for (int i = 0; i < 4; i++) {
            int vorzeichenX = -1;
            if (i == 1 || i == 2) {
                vorzeichenX = 1;
            }
            this.matrix[i][0] = breite * vorzeichenX + this.verschiebx;
            this.matrix[i][2] = breite * (i < 2 ? -1 : 1) + this.verschiebz;
            /*
             * Achtung: Die Tabelle 'teil' muss hier nicht mit Verschiebungen
             * versehen werden ...
             */
            teil[i][0] = breite * vorzeichenX * getScale();
            teil[i][2] = breite * (i < 2 ? -1 : 1) * getScale();
        }
        this.breite = breite;
        return (teil);
    }

    /**
     * The angle is in degrees. The sine term is built on y and the cosine term on x, and they are
     * passed to setPunkt in that order.
     */
    private Punkt getPoint(double x, double y, double radius, double grad){
        Punkt point = new Punkt();
        grad = grad * Math.PI / 180.;
        double sin = Math.sin(grad) * radius + y;
        double cos = Math.cos(grad) * radius + x;
        point.setPunkt(sin, cos);
        return(point);
    }

    
    @Override
    public Bereich drawPaperCut(Graphics g, double scale, double shiftX, double shiftY, boolean draw){
        /*
         * Diese Methode benutzt die vorhandene Matrix und malt einen
         * PaperCut, also einen Schnitt durch das Objekt.
         *
         * Dazu braucht es einen Skalierungsfaktor ...
         */
        Bereich bereich = new Bereich();
        
        double kleinsterX = Double.MAX_VALUE;
        double kleinsterY = Double.MAX_VALUE;
        double groesterX  =-Double.MAX_VALUE;
        double groesterY  =-Double.MAX_VALUE;


        double[][] maTrix = getMatrix();
        // Wir nehmen den Punkt ganz links vorne.

        double aa = Math.abs(maTrix[0][2] - this.verschiebz);
        // aa is half the base width and bb the apex height less one. cc is first the slant height
        // of a face, then the slant edge to a corner. With the defaults aa = 1 and bb = 0.55555,
        // cc is about 1.144 and then 1.520.
        double bb = Math.abs(maTrix[4][1] - this.verschieby) - 1.;
        double cc = Math.sqrt(aa * aa + bb * bb);
        cc = Math.sqrt(cc * cc + aa * aa);

        /* Und hier erstmal der Winkel im Kreis ...*/
        // Cosinus 2-Seiten 1-Winkel
        // Hypothenuse zum Mittelpunkt
        double a = cc;
        double c = cc;
        double b = 2 * aa;
        // The law of cosines, in the triangle of two slant edges and one base edge of 2 * aa,
        // gives the angle each face spans at the apex. For the defaults cosBeta is about 0.134, or
        // about 82.3 degrees.
        double cosBeta = ((a * a) + (c * c) - (b * b)) / (2 * a * c);
        double winkel = Math.toDegrees(Math.acos(cosBeta));


        /* Winkel ergibt sich ueber den Cosinussatz oder so */

        Punkt altpunkt = null;

        // The apex, drawn once as the common centre of all faces.
        Punkt mitte = new Punkt(scale * (5. + maTrix[4][1]) + shiftX,
                scale * (2. + maTrix[4][2]) + shiftY);
        if (mitte.getX() > groesterX) {
            groesterX = mitte.getX();
        }
        if (mitte.getY() > groesterY) {
            groesterY = mitte.getY();
        }
        if (mitte.getX() < kleinsterX) {
            kleinsterX = mitte.getX();
        }
        if (mitte.getY() < kleinsterY) {
            kleinsterY = mitte.getY();
        }

        /*
         * Mitte ist vorheute ganz woanders. Aber das wird gleich angepasst.
         * Jetzt muss hier noch ein Punkt kommen, der im Viertelkreis ...
         */
        for (int i = 0; i < 5; i++) {
            // Five rays at multiples of the face angle give four faces. The first ray is a cut and
            // the rest are folds; the outer edges between consecutive points are cuts.
            Punkt p = getPoint(maTrix[4][2], maTrix[4][1], a / 1., winkel * i);
            Punkt punkt = new Punkt(scale * (5. + p.getX()) + shiftX,
                    scale * (2. + p.getY()) + shiftY);
            if (punkt.getX() > groesterX) {
                groesterX = punkt.getX();
            }
            if (punkt.getY() > groesterY) {
                groesterY = punkt.getY();
            }
            if (punkt.getX() < kleinsterX) {
                kleinsterX = punkt.getX();
            }
            if (punkt.getY() < kleinsterY) {
                kleinsterY = punkt.getY();
            }
            if (draw){
                if (i == 0) {
                    setMalFarbe(CommonValues.getInstance().schnittFarbe);
                } else {
                    setMalFarbe(CommonValues.getInstance().falzFarbe);
                }
                drawDoubleLine(g, punkt, mitte);
                // var punkt ist der Aktuelle ...
                // var altpunkt ist der Alte ...
                // var mitte ist die Mitte ...
                if (altpunkt != null) {
                    setMalFarbe(CommonValues.getInstance().schnittFarbe);
                    drawDoubleLine(g, punkt, altpunkt);
                }
            }
            altpunkt = punkt;
        }
        // Jetzt zeichnen wir das kleine Dreieck als Laschenverbindung ..
        double erg = winkel * 4.5;
        // The tab sits halfway into a fifth face on a shorter radius, capped at a full turn. The
        // defaults give about 370 degrees, so it lands at 360.
        if (erg > 360) {
            erg = 360;
        }
        Punkt p = getPoint(maTrix[4][2], maTrix[4][1], a / 1.25, erg);
        // Zerlaschungspunkt
        Punkt punkt = new Punkt(scale * (5. + p.getX()) + shiftX,
                scale * (2. + p.getY()) + shiftY);
        if (punkt.getX() > groesterX) {
            groesterX = punkt.getX();
        }
        if (punkt.getY() > groesterY) {
            groesterY = punkt.getY();
        }
        if (punkt.getX() < kleinsterX) {
            kleinsterX = punkt.getX();
        }
        if (punkt.getY() < kleinsterY) {
            kleinsterY = punkt.getY();
        }
        // The tab is drawn in the colour last set in the loop, which is the cut colour from the
        // second ray on.
        if (draw){
            drawDoubleLine(g, punkt, mitte);
            drawDoubleLine(g, punkt, altpunkt);
            setMalFarbe(CommonValues.getInstance().schnittFarbe);
        }
        // Bounds are in scaled and shifted coordinates; callers use X1 and Y1 to move the pattern
        // into place.
        bereich.setX1(kleinsterX);
        bereich.setX2(groesterX);
        bereich.setY1(kleinsterY);
        bereich.setY2(groesterY);

        return(bereich);
    }

}
