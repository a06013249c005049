package de.rendaren.chcgen;

/**
 * Das Rechteck, das ein Papierschnitt belegt: links oben X1, Y1, rechts unten X2, Y2.
 */
public class Bereich
{

private double x1 = 0;
private double y1 = 0;
private double x2 = 0;
private double y2 = 0;

public double getX1()
{
	return x1;
}

public void setX1(double x1)
{
	this.x1 = x1;
}

public double getY1()
{
	return y1;
}

public void setY1(double y1)
{
	this.y1 = y1;
}

public void setX2(double x2)
{
	this.x2 = x2;
}

public void setY2(double y2)
{
	this.y2 = y2;
}

public double getWidth()
{
	return x2 - x1;
}

public double getHeight()
{
	return y2 - y1;
}

public int getWidthInt()
{
	return (int) getWidth();
}

public int getHeightInt()
{
	return (int) getHeight();
}

}
