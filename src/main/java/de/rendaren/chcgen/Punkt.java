/*
 * Holds a mutable two-dimensional point whose coordinates start at zero and change together
 * through setPunkt.
 */
package de.rendaren.chcgen;

/**
 * Ein Punkt in der Zeichenebene.
 */
public class Punkt
{

private double x = 0;
private double y = 0;

public Punkt()
{
}

public Punkt(double x, double y)
{
	setPunkt(x, y);
}

public void setPunkt(double x, double y)
{
	this.x = x;
	this.y = y;
}

public double getX()
{
	return x;
}

public double getY()
{
	return y;
}

}
