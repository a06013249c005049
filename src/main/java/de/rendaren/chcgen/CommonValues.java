/*
 * Holds the values and model objects shared across the program in one instance reached through
 * getInstance: the cut, fold and model colors, the tower parts, house and roof objects, the TeX
 * helper, the applet flag and scene sizes. getInstance creates the instance on first use under the
 * static syncObject lock, and later calls return the same object. Besides these values, it
 * computes a vertical offset from two Spitze matrices and loads a portrait image on demand.
 */
package de.rendaren.chcgen;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

public class CommonValues
{

	public static Object syncObject = new Object();
	public static CommonValues obj = null;

	/* Allgemeine Werte */
	
	private boolean applet =false;

	public Color schnittFarbe = Color.BLACK;
	public Color falzFarbe = Color.LIGHT_GRAY;
	public Color modellFarbe = Color.RED;

	/* Private Daten */

	// == Turm Elemente===
	private Block b1 = null;
	private Block bb1 = null;

	private Spitze b2 = null; //Spitze ohne Ueberstand
	private Spitze bb3 = null; // Spitze ohne Ueberstand

	private Spitze bb2 = null; // Spitze mit Ueberstand
	private Spitze b3 = null; // Spitze mit Ueberstand

  private Haus h = null;
  private Dach d = null;
  private TeXer tex = null;
	
	// ===SceneGruppe

	private double scale;
	private Image image = null;
	private boolean texIt;
	private boolean turmZweiVisable = false;
	private double spitzeHoehe;
	private double turmDachHoehe;
	private double turmSpitzenBreite;
	private double turmDachBreite;

  /** Use getInstance() */
  private CommonValues()
  {
  	// obj is set here rather than in getInstance, which only calls the constructor and then
  	// returns obj; the part objects are created afterwards.
  	obj = this;
  	tex = new TeXer();

  	// ==Turm==
  	b1 = new Block();
  	bb1 = new Block();

  	b2 = new Spitze();
  	b3 = new Spitze();

  	bb2 = new Spitze();
  	bb3 = new Spitze();

    // ==Haus
    h = new Haus();
    d = new Dach();

  }

  public static CommonValues getInstance()
  {
		synchronized(syncObject)
		{
	  		if (obj == null)
					new CommonValues();
		}
		return obj;
  }


/**
 * Bewegt mittels Dreisatz ( je groesser der Abstand von der Mitte, desto groesser der Weg nach oben oder unten )
 * Es wird davon ausgegangen, dass der Mittelpunkt der Basis des Dreiecks mittig im Spitzendreieck liegt.
 * dach Aeusseres Dreieck
 * spitze innere Dreieck
 */
public double getDreiecksVerschiebungMoveY(Spitze dach, Spitze spitze)
{
		// Dreieck berechnen der ganz oben liegt

	  // Eckpunkt rechts oben bei 4, y;
		double a = Math.abs(dach.getMatrix()[0][0]);
		// Worked example: dach corner 0 at x = -4 and corner 4 at y = 3 give a = 4, b = 2 and c =
		// sqrt(20); a spitze corner 0 at x = -2 gives aa = 2, cc = sqrt(5) and a result of 1.
		double b = Math.abs(dach.getMatrix()[4][1])-1;
		double c = Math.sqrt ( a * a + b* b );

		// Eckpunkt rechts links unten
    double aa = a - Math.abs(spitze.getMatrix()[0][0]);
    /*  Strahlensatz
        a      =  c
        a1        b1
    */
    double cc = (c/a)*aa;
    // Because cc is aa times c/a, the root equals |aa| times |b| divided by a, so the offset grows
    // linearly with aa; with a of 0 the division gives no finite result.
    double bb = Math.sqrt( cc * cc - aa * aa );
		
		return bb;
}


  public Block getB1()
  {
    return b1;
  }

  public Haus getHaus()
  {
    return h;
  }

  public Dach getDach()
  {
    return d;
  }


  public Block getBb1()
  {
    return bb1;
  }

  public Spitze getBb2()
  {
    return bb2;
  }


  public Spitze getBb3()
  {
    return bb3;
  }


  public void setB1(Block b1)
  {
    this.b1 = b1;
  }

public void setHaus(Haus h)
{
  this.h = h;
}
public void setDach(Dach h)
{
  this.d = h;
}

  public void setBb1(Block bb1)
  {
    this.bb1 = bb1;
  }


  public Spitze getB2()
  {
    return b2;
  }

  public void setB2(Spitze b2)
  {
    this.b2 = b2;
  }

  public void setBb2(Spitze bb2)
  {
    this.bb2 = bb2;
  }

  public Spitze getB3()
  {
    return b3;
  }

  public void setB3(Spitze b3)
  {
    this.b3 = b3;
  }


  public void setBb3(Spitze bb3)
  {
    this.bb3 = bb3;
  }

  public double getScale()
  {
    return scale;
  }

  public void setScale(double scale)
  {
    this.scale = scale;
  }

  public Image getImage ()
	{
	  // The portrait is loaded only while image is still null, so a missing resource leaves it
	  // null and the lookup repeats on the next call; Toolkit.getImage returns at once and may
	  // deliver the pixels later.
	  if ( image == null)
	  {
			try
			{
				// Bild einmalig ueber den System-ClassLoader laden
        URL url = ClassLoader.getSystemResource("Portrait.jpg");
      
        if(url != null)
				{
			    image = Toolkit.getDefaultToolkit().getImage(url);
				}
			} catch (Exception ex)
			{
				ex.printStackTrace();
			}

	  }

	  return image ;
	}

	public void setImage(Image image)
	{
	  this.image = image;
	}

  public TeXer getTex()
  {
  	return tex;
  }

  public void setTex(TeXer tex)
  {
  	this.tex = tex;
  }

  public void setTexIt(boolean texIt)
  {
  	this.texIt = texIt;
  }

  public boolean isTexIt()
  {
  	return texIt;
  }

	void setTurmZweiVisable(boolean turmZweiVisable)
	{
		this.turmZweiVisable = turmZweiVisable;
	}

	boolean getTurmZweiVisable()
	{
		return turmZweiVisable;
	}


	public double getSpitzeHoehe()
	{
		return spitzeHoehe;
	}

	public void setSpitzeHoehe(double spitzeHoehe)
	{
		this.spitzeHoehe = spitzeHoehe;
	}

	public double getTurmDachHoehe()
	{
		return turmDachHoehe;
	}

	public void setTurmDachHoehe(double turmDachHoehe)
	{
		this.turmDachHoehe = turmDachHoehe;
	}

	public double getTurmSpitzenBreite()
	{
		return turmSpitzenBreite;
	}

	public void setTurmSpitzenBreite(double turmSpitzenBreite)
	{
		this.turmSpitzenBreite = turmSpitzenBreite;
	}

	public double getTurmDachBreite()
	{
		return turmDachBreite;
	}

	public void setTurmDachBreite(double turmDachBreite)
	{
		this.turmDachBreite = turmDachBreite;
	}

	/**
	 * ChcControl reads this flag to decide whether saving is offered; it stays false unless
	 * setApplet is called.
	 */
	public boolean isApplet()
	{
		return applet;
	}

	public void setApplet(boolean applet)
	{
		this.applet = applet;
	}


}
