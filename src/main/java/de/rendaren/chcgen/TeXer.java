/*
 * Builds the PSTricks text for one cut pattern: each addLine appends a \qline command to a
 * StringBuffer and widens a bounding box over all endpoints. The box is read at call time by mitte
 * and getPicStart, so they only cover lines that were added before them. A full document is
 * getTexStart, a picture header, getBuffer, getPictEnd, and then getTexEnd, which lists the
 * parameters from CommonValues and the last unit passed to getPicStart. clearBuffer empties the
 * buffer and resets the box so the next picture can start.
 */
package de.rendaren.chcgen;

public class TeXer {
    /*
     * Die Koordinaten beziehen sich wie immer auf die 2-Dimensionale
     * Grafik.
     *
     * Generiert wird hier ein Objekt, das am Ende in einen StringBuffer
     * schreibt, der dann eventuell einem TeX Objekt uebergeben oder
     * serialisiert werden kann.
     * Also: Wir schreiben sukzessive TeX rein und geben das am Ende dem
     * auf filehandy uebergeordneten TeX heraus zur Verarbeitung ...
     */


    private double kleinsterX = 1000000.;
    /**
     * Each extreme starts far on the wrong side, so the first endpoint replaces it. If no line is
     * added, the minimum stays above the maximum.
     */
    private double kleinsterY = 1000000.;
    private double groessterX =-1000000.;
    private double groessterY =-1000000.;
    /**
     * Set only by getPicStart and printed in getTexEnd. It stays 0.0 if only mitte was used, and
     * clearBuffer does not reset it.
     */
    double magnifikation = 0.0;
    private StringBuffer sb = new StringBuffer();

    public void clearBuffer(){
        sb.delete(0, sb.length());
        init();
    }
    public String getBuffer(){
        return(sb.toString());
    }

    public void init(){
        kleinsterX = 1000000.;
        kleinsterY = 1000000.;
        groessterX =-1000000.;
        groessterY =-1000000.;
    }

    /**
     * Each coordinate is cut to three decimals toward zero through an int cast: 1.23456 becomes
     * 1.234 and -1.23456 becomes -1.234. Values above about 2147483 in size saturate at the int
     * limits.
     */
    public void addLine(double x1, double y1, double x2, double y2) {

        x1 = (int) (x1 * 1000.) / 1000.;
        x2 = (int) (x2 * 1000.) / 1000.;

        y1 = (int) (y1 * 1000.) / 1000.;
        y2 = (int) (y2 * 1000.) / 1000.;

        // The box is widened with the cut values, so it matches the printed coordinates exactly.
        if (x1 > groessterX) {
            groessterX = x1;
        }
        if (y1 > groessterY) {
            groessterY = y1;
        }
        if (x1 < kleinsterX) {
            kleinsterX = x1;
        }
        if (y1 < kleinsterY) {
            kleinsterY = y1;
        }

        if (x2 > groessterX) {
            groessterX = x2;
        }
        if (y2 > groessterY) {
            groessterY = y2;
        }
        if (x2 < kleinsterX) {
            kleinsterX = x2;
        }
        if (y2 < kleinsterY) {
            kleinsterY = y2;
        }
        sb.append("\\qline "+"("+x1+","+y1+")("+x2+","+y2+")\n");
    }
    /**
     * Opens a KOMA scrartcl document that loads pst-all, then prints the heading lines before any
     * picture.
     */
    public String getTexStart(){
        String retVal =
                "\\documentclass{scrartcl}\n"+
                "  \\usepackage{pst-all}\n"+
                "  \\begin{document}\n"+
                "\\noindent\nDer Kirchengenerator\\\\\n"+
                "(C)opyright 2011 by Erika Beispiel / Musterstadt / Germany / kontakt@kirchengenerator.example\\\\\n"
                ;
                return(retVal);
    }
    /**
     * Scales the picture so the longer side of the box spans 50 mm. A box of 200 by 80 units gives
     * unit 0.25, so the picture is 50 mm by 20 mm. A box with no extent divides by zero and gives
     * Infinity.
     */
    public String mitte(){
        double xdist = (groessterX - kleinsterX);
        double ydist = (groessterY - kleinsterY);
        double dist  = xdist;
        if (ydist > dist){ dist = ydist;}
        double unit = 50. / dist;
        String retVal =
                "\\psset{xunit="+unit+"mm,yunit="+unit+"mm,linewidth=0.3pt}\n"+
                "\\begin{pspicture}("+kleinsterX+","+kleinsterY+")("+groessterX+","+groessterY+")\n"
                ;
        return(retVal);
    }
    /**
     * Same header as mitte, but with the caller's unit, which is also kept for the footer.
     */
    public String getPicStart(double unit){
        magnifikation = unit;
        String retVal =
                "\\psset{xunit="+unit+"mm,yunit="+unit+"mm,linewidth=0.3pt}\n"+
                "\\begin{pspicture}("+kleinsterX+","+kleinsterY+")("+groessterX+","+groessterY+")\n"
                ;
        return(retVal);
    }
    public String getPictEnd(){
        String retVal =
                "\\end{pspicture}\n"
                ;
                return(retVal);
    }
    /**
     * The tabbing line with \kill only sets six tab stops; each later row puts three label and
     * value pairs on them, using \> between them. The values come from CommonValues when this
     * method is called.
     */
    public String getTexEnd(){
        // As on the panel, one is subtracted from the absolute tower height, and one is added to
        // house height, width and nose.
        String turmhoehe        = "Turmh\\\"o{}he\\>"+(Math.abs(CommonValues.getInstance().getB1().getHoehe())-1.);
        String dachueberstand   = "Hausdach\\\"u{}berstand\\>" + Math.abs(CommonValues.getInstance().getDach().getCommonUeberstand());
        String haushoehe        = "Haush\\\"o{}he\\>" + (1.+Math.abs(CommonValues.getInstance().getHaus().getHoehe()));
        String hausspitze       = "Hausfirst\\>" + Math.abs(CommonValues.getInstance().getHaus().getZurSpitze());
        String hausbreite       = "Hausbreite\\>" + (1.+Math.abs(CommonValues.getInstance().getHaus().getBreite()));
        String hauslaenge       = "Hausl\\\"a{}nge\\>" + Math.abs(CommonValues.getInstance().getHaus().getLang());
        String hausnase         = "Hausnase\\>" + (1.+Math.abs(CommonValues.getInstance().getHaus().getTurmnase()));
        String turmdachHoehe    = "Turmdachh\\\"o{}he\\>" + CommonValues.getInstance().getTurmDachHoehe();
        String turmspitzenHoehe = "Turmspitzenh\\\"o{}he\\>" + CommonValues.getInstance().getSpitzeHoehe();
        String turmSpitzenBreite= "Turmspitzenbreite\\>" + CommonValues.getInstance().getTurmSpitzenBreite();
        String turmDachBreite   = "Turmdach\\\"u{}berstand\\>" + CommonValues.getInstance().getTurmDachBreite();
        String scale            = "Scale\\>" + Math.abs(CommonValues.getInstance().getScale());

        String retVal =
                "\\bigskip\n{\\footnotesize http://kirchengenerator.example/seiten/kirche/ChcGen/\n"+
                "\\begin{tabbing}\n"+
                "\\hspace*{3cm} \\= \\hspace{1cm} \\= \\hspace{3cm} \\= \\hspace{1cm} \\= \\hspace{3cm} \\= \\hspace{1cm}\\kill\n"+
                "{\\bf{Parameter:}}\\\\\n" +
                hausbreite+"\\>" + hauslaenge+"\\>" + haushoehe+"\\\\\n"+
                hausnase+"\\>" + dachueberstand+"\\>" + hausspitze+"\\\\\n"+
                turmhoehe+"\\>" + turmDachBreite+"\\>" + turmdachHoehe+"\\\\\n"+
                turmspitzenHoehe+"\\>" + turmSpitzenBreite+"\\>Magnifikation\\>" + magnifikation+"\\\\\n"+
                "\\end{tabbing}\n"+"}\n"+
                "\\end{document}\n"
                ;
                return(retVal);
    }

}
