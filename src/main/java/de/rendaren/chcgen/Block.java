package de.rendaren.chcgen;

import java.awt.Graphics;

public class Block extends DreiDBasics
{

private double breite = 2;
/** hoehe der Stuetze einer Backe */
private double hoehe = 1.55555;

public Block()
{
}

public Block(int moveX, int moveY)
{
	super(moveX, moveY);
}


/**
 * Corners of a cube spanning -1 to 1. The index encodes the signs: bit 2 for x, bit 1 for y and
 * bit 0 for z. For example, corner 6 (binary 110) is {1,1,-1}.
 */
private double [][] matrix =
				 {
				 { -1,-1,-1}, //0
				 { -1,-1,1},  //1
				 { -1,1,-1},  //2
				 { -1,1,1},	  //3

				 {1,-1,-1},   //4
				 {1,-1,1},    //5
				 {1,1,-1},    //6
				 {1,1,1}	  //7
				 };

/** Weg auf denen die Linien zwischen den Punkten laufen: {0,1} bedeutet Weg
 * von Punkt 0 nach Punkt 1 in der Matrix */
private int [][] matrixRoute =
{
		{0,1},
		{0,2},
		{0,4},

		{1,3},
		{1,5},

		{2,3},
		{2,6},

		{3,7},
		{4,5},
		{4,6},
		{5,7},
		{6,7}
};




/**
 * Returns a copy, so callers may transform it freely. verschieben and setHoehe change the stored
 * corners that later copies start from.
 */
public double [][]  getMatrix()
{
		double [][] newMat = new double[8][3];
		for( int i=0; i<8; i++)
		{
			for ( int j=0; j<3; j++)
			{
				newMat[i][j]= matrix[i][j];
			}
		}
		return newMat;
}

/**
 * Returns the stored array itself, not a copy. Each of the 12 edges joins two corners that differ
 * in one coordinate.
 */
public int[][] getMatrixRoute() {
	return matrixRoute;
}

/**
 * Verschiebt das ganze Objekt um die angebenen Werte
 * 0 Wert= keine Veraenderung
 * @param x Verschiebung nach rechts um x
 * @param y Verschiebung nach oben um y
 * @param z nach innen um z
 */
public void verschieben(double x, double y, double z)
{
		for(int i = 0; i< 8; i++)
		{
				if (x!=0) matrix[i][0] = matrix[i][0] + x;
				if (y!=0) matrix[i][1] = matrix[i][1] + y;
				if (z!=0) matrix[i][2] = matrix[i][2] + z;
		}

}


public double getHoehe()
{
	return hoehe;
}


/**
 * Sets only the y of the upper corners 2, 3, 6 and 7, so the lower face stays at -1. teil is
 * returned unchanged. The stored hoehe is the strip height in drawPaperCut.
 */
public  double[][] setHoehe(double hoehe, double[][]teil) {

		// Geht von der Spitze des TurmElements aus!
		// die Backen werden durch die Hoehe gesteuert
		matrix[2][1] = hoehe;
		matrix[3][1] = hoehe;
		matrix[6][1] = hoehe;
		matrix[7][1] = hoehe;

		this.hoehe = hoehe;
		return teil;
	}


/**
 * Zeichnet den Papierschnitt und liefert den belegten Bereich
 */
public Bereich drawPaperCut(Graphics g, double scale, double shiftX,
		double shiftY, boolean draw)
	{
	Bereich b = new Bereich();

	 double [][] matrix = this.getMatrix();

		b.setX1(scale + (int)shiftX);
		b.setY1(-0.4*scale + (int)shiftY);

		int xs = this.getMoveX();
		int ys = this.getMoveY();
		// The move values are replaced by the shift only while drawing, and the lines before the
		// return restore them.
		this.setMoveX((int)shiftX);
		this.setMoveY((int)shiftY);

		if ( draw)
		{
			/* Falzen fuer kleine Backen */

			for ( int i = 0; i<5; i++)
			{
				// Five lines at multiples of breite bound four faces; with breite 2 they sit at 0,
				// 2, 4, 6 and 8 times scale. Only the left edge is a cut.
				if ( i==0 )
				this.setMalFarbe(CommonValues.getInstance().schnittFarbe);
				else
				this.setMalFarbe(CommonValues.getInstance().falzFarbe);

				drawDoubleLine( g,
								i* breite*scale,
								0,
								i*breite*scale,
								hoehe*scale
					  );
			}


			this.setMalFarbe(CommonValues.getInstance().falzFarbe);
	/* untere Linie Falz */
			drawDoubleLine( g, 0, 0, 4 * breite*scale, 0);

	/* obere Linie Schnitt */
			this.setMalFarbe(CommonValues.getInstance().schnittFarbe);
			drawDoubleLine(g, 0, hoehe*scale, 4 * breite*scale,
						   hoehe*scale);


	/* Rechte Seite */
			drawDoubleLine(g,
						   4.3 * breite*scale, 0.3*scale,
						   4.3 * breite*scale, (hoehe-0.3)*scale);

			// Glue tab right of the fourth face, 0.3·breite wide, inset by 0.3 at top and bottom.
			drawDoubleLine(g,
						   4.0 * breite*scale, 0,
						   4.3 * breite*scale, 0.3*scale);

			drawDoubleLine(g,
						   4.0 * breite*scale, hoehe*scale,
						   4.3 * breite*scale, (hoehe-0.3)*scale);


	/* Seitenwand Schnitt */

			for( int i =0; i<4; i++)
			{
				// A flap 0.4 deep below each face, narrowed by 0.4 at both ends.
				drawDoubleLine(g, (i*breite+0.4)*scale, -0.4*scale, ((i+1)*breite-0.4)*scale, -0.4*scale);
				drawDoubleLine(g, (i*breite)*scale, 0, (i*breite+0.4)*scale, -0.4*scale);
				drawDoubleLine(g, ((i+1)*breite)*scale, 0, ((i+1)*breite-0.4)*scale, -0.4*scale);
			}

	}

		b.setX2(breite * scale*4.2 + this.getMoveX());
		b.setY2(hoehe * scale + this.getMoveY());

		this.setMoveX(xs);
		this.setMoveY(ys);

	return b;
	}


	public double getBreite()
	{
		return breite;
	}

	public void setBreite(double breite)
	{
		this.breite = breite;
	}





}
