/*
 * Builds the roof part from the house held in the shared CommonValues singleton, with one overhang
 * each for the front and the sides. drawPaperCut scales that vertex matrix and takes edge lengths
 * from fixed vertex rows. It then draws the flattened roof as cut and fold lines from offset (5,5)
 * and returns the area they cover.
 */
package de.rendaren.chcgen;

import java.awt.Graphics;

public class Dach extends DreiDBasics {
	/**
	 * Both overhangs default to 0.3 and go to getDach with the side value first and the front
	 * value second.
	 */
	double ueberstandvorne = 0.3;
	double ueberstandseite = 0.3;

	@Override
	public double[][] getMatrix() {
		return CommonValues.getInstance().getHaus().getDach(ueberstandseite,
				ueberstandvorne);
	}

	/**
	 * Sets both overhangs to one value, so the getter, which reads only the side value, returns
	 * it.
	 */
	public void setCommonUeberstand(double wert) {
		ueberstandvorne = wert;
		ueberstandseite = wert;
	}

	public double getCommonUeberstand() {
		return ueberstandseite;
	}

	/**
	 * @see de.rendaren.chcgen.DreiDBasics#getMatrixRoute()
	 */
	@Override
	public int[][] getMatrixRoute() {
		return CommonValues.getInstance().getHaus().getDachRoute();
	}

	/**
	 * @see de.rendaren.chcgen.DreiDBasics#drawPaperCut(java.awt.Graphics,
	 *      double, double, double, boolean)
	 */
	@Override
	public Bereich drawPaperCut(Graphics g, double scale, double x, double y,
			boolean visible) {
		Bereich bereich = new Bereich();
		double[][] m = getMatrix();
		// scale multiplies the first three columns of every row in place and also stores the
		// factor as this part's scale.
		m = scale(m, scale);
		bereich.setX1(scale);

		// Column 2 is z, so these lengths are the vertical extents between rows 5 and 0 (middle)
		// and rows 4 and 2 (left).
		double laengeMitte = Math.abs(m[5][2] - m[0][2]);
		double laengeLinks = Math.abs(m[4][2] - m[2][2]);
		double laengeRechts = laengeMitte;
		// With a double tower the right side copies the left length; otherwise it matches the
		// middle.
		if (CommonValues.getInstance().getHaus().isDoppelturm()) {
			laengeRechts = laengeLinks;
		}
		// Kante hinten negative y-Richtung
		double hintenH = Math.abs(m[4][1] - m[5][1]);
		double hintenB = Math.abs(m[4][0] - m[5][0]);
		// The x-y distance between rows 4 and 5 becomes the top edge of one roof half; for
		// example, dx 3 and dy 4 give 5.
		double kanteHinten = Math.sqrt(hintenB * hintenB + hintenH * hintenH);
		// Kante vorne positive y-Richtung
		hintenH = Math.abs(m[1][1] - m[0][1]);
		hintenB = Math.abs(m[1][0] - m[0][0]);
		double kanteNase = Math.sqrt(hintenB * hintenB + hintenH * hintenH);

		double xpos = 5;
		double ypos = 5;

		// When not visible, nothing is drawn, but the returned area is still computed.
		if (visible) {
			// Kreuzpunkte für Seiten
			Punkt vorneMitte;
			Punkt vorneHRechts;
			Punkt vorneVRechts;
			Punkt vorneHLinks;
			Punkt vorneVLinks;
			Punkt links;
			Punkt rechts;

			// Schnittkante oben, linke Dachhälfte
			setMalFarbe(CommonValues.getInstance().schnittFarbe);
			drawDoubleLine(g, xpos, ypos, xpos + kanteHinten, ypos);

			// Außenkante links
			drawDoubleLine(g, xpos, ypos, xpos, laengeLinks + ypos);

			// Falzkante in der Mitte
			setMalFarbe(CommonValues.getInstance().falzFarbe);
			drawDoubleLine(g, xpos + kanteHinten, ypos, xpos + kanteHinten,
					laengeMitte + ypos);

			// Schnittkante oben über beide Dachhälften
			setMalFarbe(CommonValues.getInstance().schnittFarbe);
			drawDoubleLine(g, xpos, ypos, xpos + 2 * kanteHinten, ypos);
			// Außenkante rechts
			drawDoubleLine(g, xpos + 2 * kanteHinten, ypos, xpos + 2
					* kanteHinten, laengeRechts + ypos);

			//
			// Nase nach vorne
			//
			// Vordere Grundlinie
			vorneMitte = new Punkt(xpos + kanteHinten, laengeMitte + ypos);
			vorneVRechts = new Punkt(xpos + kanteHinten + kanteNase, laengeMitte
					+ ypos);
			drawDoubleLine(g, vorneMitte, vorneVRechts);

			// The y value reduces to laengeRechts + ypos, so the next line to rechts is
			// horizontal; for example, Mitte 10, Rechts 6 and ypos 5 give y = 11.
			vorneHRechts = new Punkt(xpos + kanteHinten + kanteNase, laengeMitte
					+ ypos - (laengeMitte - laengeRechts));
			drawDoubleLine(g, vorneHRechts, vorneVRechts);

			rechts = new Punkt(xpos + 2 * kanteHinten, laengeRechts + ypos);
			drawDoubleLine(g, vorneHRechts, rechts);

			vorneVLinks = new Punkt(xpos + kanteHinten - kanteNase, laengeMitte
					+ ypos);
			drawDoubleLine(g, vorneMitte, vorneVLinks);

			vorneHLinks = new Punkt(xpos + kanteHinten - kanteNase, laengeMitte
					+ ypos - (laengeMitte - laengeLinks));
			links = new Punkt(xpos, laengeLinks + ypos);
			drawDoubleLine(g, vorneHLinks, vorneVLinks);
			drawDoubleLine(g, vorneHLinks, links);
		}
		bereich.setX1(xpos);
		bereich.setY1(ypos);
		// The width spans both halves, and the height uses only the middle length.
		bereich.setX2(xpos + 2 * kanteHinten);
		bereich.setY2(laengeMitte + ypos);

		return bereich;
	}
}
