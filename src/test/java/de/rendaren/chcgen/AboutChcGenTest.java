/*
 * Checks that the info panel shows both its text and the image held by the shared CommonValues. A
 * 20 by 20 red image is put in place, the panel is painted into a 600 by 300 buffer and its pixels
 * are counted, and the earlier image is restored afterwards.
 */
package de.rendaren.chcgen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class AboutChcGenTest
{

	@Test
	void infoZeigtTextUndBild()
	{
		BufferedImage rot = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		Graphics g = rot.getGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 20, 20);
		Image alt = CommonValues.getInstance().getImage();
		CommonValues.getInstance().setImage(rot);
		try
		{
			int roteBildpunkte = 0;
			int dunkleBildpunkte = 0;
			for (int p : Suche.pixel(new AboutChcGen(), 600, 300))
			{
				Color c = new Color(p);
				// Only pure opaque red counts as the image; the white background and the text
				// never match it.
				if (p == 0xFFFF0000)
				{
					roteBildpunkte++;
				}
				else if (c.getRed() + c.getGreen() + c.getBlue() < 150)
				{
					dunkleBildpunkte++;
				}
			}
			// 400 is 20 times 20, so every pixel of the image has to be drawn, uncovered.
			assertTrue(roteBildpunkte == 400, "rot: " + roteBildpunkte);
			// Pixels whose colour components add up to less than 150 are taken as text, which also
			// covers grey edges of letters.
			assertTrue(dunkleBildpunkte > 200, "Text: " + dunkleBildpunkte);
		}
		finally
		{
			// CommonValues is one shared instance, so the image has to be put back for the other
			// tests.
			CommonValues.getInstance().setImage(alt);
		}
	}

}
