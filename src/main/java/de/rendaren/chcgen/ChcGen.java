/*
 * Starts the desktop program: a closing window ends the JVM, and the frame is packed around one
 * ChcControl before being shown.
 */
package de.rendaren.chcgen;

import javax.swing.JFrame;

/**
 * Start des Kirchengenerators als Desktop-Programm.
 */
public class ChcGen
{

	public static void main(String[] args)
	{
		JFrame frame = new JFrame("Der Kirchengenerator");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(new ChcControl());
		frame.pack();
		frame.setVisible(true);
	}

}
