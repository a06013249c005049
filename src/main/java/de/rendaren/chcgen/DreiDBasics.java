package de.rendaren.chcgen;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Drahtmodelle Matritzen in dreidimensionalen Raum Folie x-achse : rechts-links y-achse : hinten-vorne z-achse : runter-rauf Mögliche Knoten:
 * <ul>
 * <li>0,0,0</li>
 * <li>0,0,1</li>
 * <li>0,1,0</li>
 * <li>0,1,1</li>
 * <li>1,0,0</li>
 * <li>1,0,1</li>
 * <li>1,1,0</li>
 * <li>1,1,1</li>
 * </ul>
 * Mögliche Seiten<br>
 * <code>
 * {0,1},<br>
 * {0,2},<br>
 * {0,4},<br>
 * {1,3},<br>
 * {1,5},<br>
 * {2,3},<br>
 * {2,6},<br>
 * {3,7},<br>
 * {4,5},<br>
 * {4,6},<br>
 * {5,7},<br>
 * {6,7}<br>
 * </code>
 * 
 */
public abstract class DreiDBasics {

	/**
	 * Achsen als Flags
	 */
	public static int X_Achse = 1;
	/**
	 * Single-bit flags; getDrehMatrix compares with ==, so a combined flag or any other value
	 * yields a null matrix.
	 */
	public static int Y_Achse = 2;
	public static int Z_Achse = 4;

	/**
	 * Verschiebungskorrektur
	 */
	private int moveX = 0;
	/**
	 * Pixel offset added only when drawing to a Graphics, not to the getTex() output.
	 */
	private int moveY = 0;

	/**
	 * Speicher für Dreiachsendrehung
	 */
	private double turnX = 0;
	private double turnY = 0;
	private double turnZ = 0;

	/**
	 * Farbe
	 */
	private Color malFarbe = Color.BLACK;

	/**
	 * Skalierungsfaktor, default ist 1.0
	 */
	private double faktor = 1.0;

	/**
	 * Das Teil soll sichtbar sein, default ist true
	 */
	private boolean visible = true;

	public abstract double[][] getMatrix();

	public abstract int[][] getMatrixRoute();

	public abstract Bereich drawPaperCut(Graphics g, double faktor, double x,
			double y, boolean visible);

	public DreiDBasics() {

	}

	public DreiDBasics(int x, int y) {
		this.moveX = x;
		this.moveY = y;
	}

	/**
	 * getDrehMatrix: Liefert Einzeldrehung um Achse, Winkel in Grad
	 * 
	 * @param grad
	 * @param achse
	 * @return
	 */
	public double[][] getDrehMatrix(double grad, int achse) {
		// Degrees to radians, e.g. 90 becomes PI/2.
		grad = grad * 2 * Math.PI / 360;
		double[][] transform = null;

		// This matrix changes only the first two coordinates (x and y) and leaves z.
		if (achse == X_Achse) {
			double[][] transformX = { { Math.cos(grad), Math.sin(grad), 0 },
					{ -1 * Math.sin(grad), Math.cos(grad), 0 }, { 0, 0, 1 } };
			transform = transformX;
		} else if (achse == Y_Achse) {
			double[][] transformY = { { Math.cos(grad), 0, Math.sin(grad) },
					{ 0, 1, 0 }, { -1 * Math.sin(grad), 0, Math.cos(grad), 0 } };
			transform = transformY;
		} else if (achse == Z_Achse) {
			double[][] transformZ = { { 1, 0, 0 },
					{ 0, Math.cos(grad), Math.sin(grad) },
					{ 0, -1 * Math.sin(grad), Math.cos(grad), 0 } };
			transform = transformZ;
		}
		return transform;
	}

	/**
	 * MatrizenProdukt
	 * 
	 * @param a
	 *            Matrix der Form Zeile x Spalte
	 * @param b
	 *            Matrix der Form Zeile x Spalte
	 * @return k x l - Matrix (=Zeile x Spalte)
	 */
	public double[][] multMat(double[][] a, double[][] b) {
		// Points are row vectors multiplied from the left, so an n x 3 point list times a 3 x 3
		// rotation gives n x 3; columns are taken from a, and a mismatch returns null.
		double neu[][] = null;
		int s, z;
		int i;
		double[] c = a[0];// first Zeile
		int zeilen = a.length;
		int spalten = c.length;
		int gemeinsam = b.length;
		if (c.length == gemeinsam) {
			// Multiplikation möglich
			neu = new double[zeilen][spalten];
			for (z = 0; z < zeilen; ++z)
				for (s = 0; s < spalten; ++s) {
					neu[z][s] = 0;
					for (i = 0; i < gemeinsam; ++i)
						neu[z][s] += (a[z][i] * b[i][s]);
				}
		}
		return neu;
	}

	/**
	 * Transformiert in Drehung.
	 * 
	 * @param matrix
	 * @param x
	 *            Winkelangabe in Grad um x-Achse eintragen
	 * @param y
	 *            Winkelangabe in Grad um y-Achse eintragen
	 * @param z
	 *            Winkelangabe in Grad um z-Achse eintragen
	 */
	public double[][] transform(double[][] matrix, double x, double y, double z) {
		// Applied in x, y, z order; rotations do not commute, so changing the order changes the
		// result. Zero angles are skipped, and with all three zero the given array itself is
		// returned.
		if (x != 0) {
			matrix = multMat(matrix, getDrehMatrix(x, X_Achse));
		}
		if (y != 0) {
			matrix = multMat(matrix, getDrehMatrix(y, Y_Achse));
		}
		if (z != 0) {
			matrix = multMat(matrix, getDrehMatrix(z, Z_Achse));
		}
		return matrix;
	}

	/**
	 * transformRemember
	 * 
	 * @param matrix
	 * @param x
	 * @param y
	 * @param z
	 * @return
	 */
	public double[][] transformRemember(double[][] matrix, double x, double y,
			double z) {
		// Winkel merken
		setTurnX(getTurnX() + x);
		// The stored totals, not the increments, are applied, so the matrix passed in must be the
		// unrotated one or earlier turns count twice.
		setTurnY(getTurnY() + y);
		setTurnZ(getTurnZ() + z);

		matrix = multMat(matrix, getDrehMatrix(getTurnX(), X_Achse));
		matrix = multMat(matrix, getDrehMatrix(getTurnY(), Y_Achse));
		matrix = multMat(matrix, getDrehMatrix(getTurnZ(), Z_Achse));
		return matrix;
	}

	/**
	 * Testhilfe; Matrix-Koordinaten ausgeben.
	 * 
	 * @param matrix
	 */
	public void printMatrix(double[][] matrix) {
		// Prints one line per coordinate with the points as columns; an empty matrix fails at
		// matrix[0].
		int zeilen = matrix.length;
		double[] c = matrix[0];// first Zeile
		int spalten = c.length;
		for (int s = 0; s < spalten; s++) {
			for (int z = 0; z < zeilen; z++) {
				System.out.print(matrix[z][s] + "   ");
			}
			System.out.println();
		}
	}

	/**
	 * Scale
	 * 
	 * @param matrix
	 */
	public double[][] scale(double[][] matrix, double scalefaktor) {
		// Changes the array in place and records the factor that move() later uses.
		this.faktor = scalefaktor;
		for (int i = 0; i < matrix.length; i++) {
			matrix[i][0] *= scalefaktor;
			matrix[i][1] *= scalefaktor;
			matrix[i][2] *= scalefaktor;
		}
		return matrix;
	}

	/**
	 * Move (für alle Achsen)
	 * 
	 * @param matrix
	 */
	public double[][] move(double[][] matrix, double shift) {
		for (int i = 0; i < matrix.length; i++) {
			// The shift is scaled by the last factor, so it is given in unscaled units and applied
			// equally to all three axes.
			matrix[i][0] += shift * faktor;
			matrix[i][1] += shift * faktor;
			matrix[i][2] += shift * faktor;
		}
		return matrix;
	}

	/**
	 * Verschiebung in X-Richtung
	 * 
	 * @param matrix
	 * @param shift
	 */
	public double[][] shiftX(double[][] matrix, double shift) {
		for (int i = 0; i < matrix.length; i++) {
			// Unlike move(), this shift is not scaled.
			matrix[i][0] += shift;
		}
		return matrix;
	}

	/**
	 * Verschiebung in Y-Richtung
	 * 
	 * @param matrix
	 * @param shift
	 */
	public double[][] shiftY(double[][] matrix, double shift) {
		for (int i = 0; i < matrix.length; i++) {
			matrix[i][1] += shift;
		}
		return matrix;
	}

	/**
	 * Verschiebung in Z-Richtung
	 * 
	 * @param matrix
	 * @param shift
	 */
	public double[][] shiftZ(double[][] matrix, double shift) {
		for (int i = 0; i < matrix.length; i++) {
			matrix[i][2] += shift;
		}
		return matrix;
	}

	/**
	 * objectPaint
	 * 
	 * @param g
	 */
	public void objectPaint(Graphics g, double[][] matrix, int[][] matrixRoute) {
		boolean dachPunkte = false;
		if (this.isVisible()) {
			// Each route row is a pair of point indices; only x and y are drawn, so z is dropped.
			// Nothing is drawn while invisible.
			for (int i = 0; i < matrixRoute.length; i++) {
				if (dachPunkte) {
					if (i == 12) {
						drawPoint(g, matrix[i][0], matrix[i][1]);
					}
					if (i == 17) {
						drawPoint(g, matrix[i][0], matrix[i][1]);
					}
					if (i == 13) {
						drawPoint(g, matrix[i][0], matrix[i][1]);
					}
					if (i == 14) {
						drawPoint(g, matrix[i][0], matrix[i][1]);
					}
					if (i == 15) {
						drawPoint(g, matrix[i][0], matrix[i][1]);
					}
					if (i == 16) {
						drawPoint(g, matrix[i][0], matrix[i][1]);
					}
					if (i == 18) {
						drawPoint(g, matrix[i][0], matrix[i][1]);
					}
					if (i == 19) {
						drawPoint(g, matrix[i][0], matrix[i][1]);
					}
					if (i == 20) {
						drawPoint(g, matrix[i][0], matrix[i][1]);
					}
					if (i == 21) {
						drawPoint(g, matrix[i][0], matrix[i][1]);
					}
				}
				drawDoubleLine(g, matrix[matrixRoute[i][0]][0],
						matrix[matrixRoute[i][0]][1],
						matrix[matrixRoute[i][1]][0],
						matrix[matrixRoute[i][1]][1]);
			}
		}
	}

	/**
	 * Einzelne Linie malen
	 * 
	 * @param g
	 * @param xstart
	 * @param ystart
	 * @param xziel
	 * @param yziel
	 */
	protected void drawDoubleLine(Graphics g, double xstart, double ystart,
			double xziel, double yziel) {
		// With a Graphics, coordinates are truncated to int before the offset; without one, the
		// unrounded line goes to getTex() with no offset.
		if (g != null) {
			g.setColor(malFarbe);
			g.drawLine((int) xstart + getMoveX(), (int) ystart + getMoveY(),
					(int) xziel + getMoveX(), (int) yziel + getMoveY());
		} else {
			CommonValues.getInstance().getTex().addLine(xstart, ystart, xziel, yziel);

		}
	}

	/**
	 * 
	 * @param g
	 * @param start
	 * @param ziel
	 */
	protected void drawDoubleLine(Graphics g, Punkt start, Punkt ziel) {
		if (g != null) {
			g.setColor(malFarbe);
		}
		this.drawDoubleLine(g, start.getX(), start.getY(), ziel.getX(), ziel
				.getY());
	}

	/**
	 * 
	 * @param g
	 * @param xstart
	 * @param ystart
	 */
	protected void drawPoint(Graphics g, double xstart, double ystart) {
		g.setColor(malFarbe);
		g.drawRect((int) xstart + getMoveX(), (int) ystart + getMoveY(), 2, 2);
	}

	/**
	 * @return Returns the malFarbe.
	 */
	public Color getMalFarbe() {
		return malFarbe;
	}

	/**
	 * @param malFarbe
	 *            The malFarbe to set.
	 */
	public void setMalFarbe(Color malFarbe) {
		this.malFarbe = malFarbe;
	}

	/**
	 * @return Returns the scale.
	 */
	public double getScale() {
		return faktor;
	}

	/**
	 * @param scale
	 *            The scale to set.
	 */
	public void setScale(double scale) {
		// Changes only the factor used by move(); existing matrices are not rescaled.
		this.faktor = scale;
	}

	/**
	 * @return Returns the turnX.
	 */
	public double getTurnX() {
		return turnX;
	}

	/**
	 * @param turnX
	 *            The turnX to set.
	 */
	public void setTurnX(double turnX) {
		this.turnX = turnX;
	}

	/**
	 * @return Returns the turnY.
	 */
	public double getTurnY() {
		return turnY;
	}

	/**
	 * @param turnY
	 *            The turnY to set.
	 */
	public void setTurnY(double turnY) {
		this.turnY = turnY;
	}

	/**
	 * @return Returns the turnZ.
	 */
	public double getTurnZ() {
		return turnZ;
	}

	/**
	 * @param turnZ
	 *            The turnZ to set.
	 */
	public void setTurnZ(double turnZ) {
		this.turnZ = turnZ;
	}

	/**
	 * @return Returns the visible.
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * @param visible
	 *            The visible to set.
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * @return the moveX
	 */
	public int getMoveX() {
		return moveX;
	}

	/**
	 * @param moveX
	 *            the moveX to set
	 */
	public void setMoveX(int moveX) {
		this.moveX = moveX;
	}

	/**
	 * @return the moveY
	 */
	public int getMoveY() {
		return moveY;
	}

	/**
	 * @param moveY
	 *            the moveY to set
	 */
	public void setMoveY(int moveY) {
		this.moveY = moveY;
	}

}
