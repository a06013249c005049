/*
 * Shows a rotating wireframe preview of a Block drawn red and a Spitze drawn blue on a yellow
 * background. The constructor starts a Dreher thread that rebuilds both scaled point matrices
 * about every 80 ms from the current rotation angles and then repaints. The angle setters only
 * store values that the next pass reads. syncObject serializes the matrix updates of that thread
 * and of setTurmHoehe.
 */
package de.rendaren.chcgen;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

public class ChcPict extends JPanel
{

	
	Block b1 =null ;
	Spitze b2 = null;
	double [][] matrix1;
	double [][] matrix2;

	private volatile double xDreh=0;
	private volatile double yDreh=0;
	private volatile double zDreh=0;

  private volatile Object syncObject = new Object();


	public ChcPict()
	{
		initComponents();

		b1 = new Block(200, 150);
		b2 = new Spitze(200, 150);

		b2.setMalFarbe(Color.BLUE);
		b1.setMalFarbe(Color.RED);

		init();

		new Dreher();
	}

	public void init()
	{

		// Both shapes are scaled by the factor 25 from their base matrices before the turn values
		// are reset to 0.
		matrix1 = b1.scale(b1.getMatrix(), 25);
		matrix2 = b2.scale(b2.getMatrix(), 25);

		matrix2 = b2.shiftY(matrix2, 0);
		matrix2 = b2.setHoehe(-1,matrix2);

		b1.setTurnX(0);
		b1.setTurnY(0);
		b1.setTurnZ(0);

		b2.setTurnX(0);
		b2.setTurnY(0);
		b2.setTurnZ(0);
	}

	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents()
	{

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 326, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 262, Short.MAX_VALUE)
		);
	}// </editor-fold>//GEN-END:initComponents

			/**
	 * Das Objekt muß immer gezeichnet werden
	 * das ganze Bild wird erzeugt.
	 * Es wird nicht überprüft, ob das überhaupt notwendig ist.
	 * g Zeichenflaeche, in die das Objekt gezeichnet werden soll
	 */

	public void paint(Graphics g)
	{
		super.paint(g);

				g.setColor(Color.YELLOW);
				g.fillRect(0,0,this.getWidth(), this.getHeight());


		b1.objectPaint(g, matrix1, b1.getMatrixRoute());
		b2.objectPaint(g, matrix2, b2.getMatrixRoute());

	}




	public void setxDreh(double x)
	{
		this.xDreh = x;
	}

	public double getxDreh()
	{
		return xDreh;
	}

	public void setyDreh(double x)
	{
		this.yDreh = x;
	}

	public double getyDreh()
	{
		return yDreh;
	}



	public void setzDreh(double x)
	{
		this.zDreh = x;
	}

	public double getzDreh()
	{
		return zDreh;
	}


	public void setTurmHoehe(double wert)
	{
		if ( b1 != null)
		{
			synchronized (syncObject)
			{
				// Block.setHoehe changes the y values of corner points 2, 3, 6 and 7 in the
				// block's own base matrix and returns matrix1 unchanged, so the new height appears
				// only after the next Dreher pass rebuilds matrix1 from getMatrix().
				matrix1 = b1.setHoehe(wert, matrix1);
			}
		}

	}

void setUeberstand(double d)
	{

		matrix2 = b2.setBreite(d,matrix2);

	}

class Dreher implements Runnable {

		public Dreher()
		{
			Thread dreher = new Thread(this);
			dreher.start();
		}

// Berechnet die Drehung neu und zeichnet etwa alle 80 ms
	public void run ()
	{
	  // Runs without end; an exception is printed and the loop goes on with the next pass.
	  for (;;)
				try
				{
				 synchronized (syncObject)
				 {
					matrix1 = b1.scale(b1.transformRemember(b1.getMatrix(),
					  getxDreh(), getyDreh(), getzDreh()),
					  25);

						matrix2 = b1.scale(b2.transformRemember(b2.getMatrix(),
					  getxDreh(), getyDreh(), getzDreh()),
					  25);

				}

					Thread.sleep(80);
					// repaint only schedules painting, so paint reads the matrices later on the
					// Swing thread.
					repaint();

				}
				catch (Exception ex)
				{
							ex.printStackTrace();
				}
		}



}



}
