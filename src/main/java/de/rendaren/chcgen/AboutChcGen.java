package de.rendaren.chcgen;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Die Info-Seite: Name, Copyright, Webadresse und das Bild aus CommonValues.
 */
public class AboutChcGen extends JPanel
{

	public AboutChcGen()
	{
		super();
	}

	@Override
	public void paint(Graphics g)
	{
		super.paint(g);
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());

		g.setColor(Color.BLACK);
		g.drawString("Der Kirchengenerator", 20, 30);
		g.drawString("(C)opyright 2011 by Erika Beispiel / Musterstadt / Germany / kontakt@kirchengenerator.example", 20, 45);
		g.drawString("http://kirchengenerator.example/seiten/kirche/ChcGen/", 20, 60);

		// Das Panel ist ImageObserver, so erscheint ein spaet geladenes Bild nachtraeglich.
		Image image = CommonValues.getInstance().getImage();
		if (image != null)
		{
			g.drawImage(image, 20, 80, this);
		}
	}

}
