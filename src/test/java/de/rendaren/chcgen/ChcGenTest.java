/*
 * Tests the running desktop program through one window that is started once for the whole class.
 * They compare the painted paper cut of the nave with the area it reports, save JPEG files, switch
 * the second tower, move a spire, choose a TeX magnification and watch a picture turn. Window and
 * CommonValues are shared, so tests that toggle a check box switch it back in finally.
 */
package de.rendaren.chcgen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.TextField;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ChcGenTest
{

	static Frame frame;

	@BeforeAll
	static void starten() throws Exception
	{
		frame = Suche.starteChcGen();
	}

	@Test
	void schiffBogenLiegtImBereichSeinesTeils()
	{
		Bereich bereich = CommonValues.getInstance().getHaus()
				.drawPaperCut(null, CommonValues.getInstance().getScale(), 0, 0, false);
		int breite = 1100;
		int[] pixel = Suche.pixel(Suche.finde(frame, PaperCutHaus.class), breite, 800);
		// Start values lie outside the image, so the first black pixel sets all four bounds.
		int x1 = breite, y1 = 800, x2 = -1, y2 = -1;
		for (int i = 0; i < pixel.length; i++)
		{
			// Schnittkanten sind schwarz, das Modell darunter rot, Falze grau.
			if (pixel[i] == 0xFF000000)
			{
				// A pixel index maps to x = i % breite and y = i / breite; index 22010 in a width
				// of 1100 is the point 10, 20.
				x1 = Math.min(x1, i % breite);
				x2 = Math.max(x2, i % breite);
				y1 = Math.min(y1, i / breite);
				y2 = Math.max(y2, i / breite);
			}
		}
		assertTrue(bereich.getWidth() > 500 && bereich.getHeight() > 100);
		assertEquals(10, x1, 1);
		assertEquals(20, y1, 1);
		assertEquals(10 + bereich.getWidth(), x2, 2);
		assertEquals(20 + bereich.getHeight(), y2, 2);
	}

	@Test
	void speichernSchreibtJpegsUnterNeuenNamen() throws Exception
	{
		// Painting first gives the complete paper cut its image before saving.
		Suche.pixel(Suche.finde(frame, PaperCutKomplett.class), 1200, 1000);
		TextField pfad = Suche.finde(frame, TextField.class);
		File erste = new File(pfad.getText());
		// The file named in the field must not exist yet, so the read below can only see what
		// Speichern wrote.
		assertFalse(erste.exists());
		SwingUtilities.invokeAndWait(() -> Suche.knopf(frame, "Speichern").doClick());
		BufferedImage bild = ImageIO.read(erste);
		assertTrue(bild.getWidth() > 500 && bild.getHeight() > 500);

		File zweite = new File(pfad.getText());
		// After saving, the field offers a new name, here ChcGen followed by four digits and .jpg.
		assertNotEquals(erste, zweite);
		assertTrue(zweite.getName().matches("ChcGen\\d{4}\\.jpg"));
		long laenge = erste.length();
		SwingUtilities.invokeAndWait(() -> Suche.knopf(frame, "Speichern").doClick());
		assertTrue(ImageIO.read(zweite).getWidth() > 500);
		// The second save goes to the new name; the first file's length stays the same.
		assertEquals(laenge, erste.length());
		assertEquals(zweite.getAbsolutePath() + " geschrieben", Suche.finde(pfad.getParent(), JLabel.class).getText());
	}

	@Test
	void zweiterTurmBekommtImKomplettschnittEineZeileSeinerHoehe() throws Exception
	{
		PaperCutKomplett komplett = Suche.finde(frame, PaperCutKomplett.class);
		Suche.pixel(komplett, 1200, 1000);
		int ohne = komplett.getBi().getHeight();
		SwingUtilities.invokeAndWait(() -> Suche.knopf(frame, "Zweiter Turm").doClick());
		try
		{
			Suche.pixel(komplett, 1200, 1000);
			// Turmhoehe 4, beim Malen eins mehr, die Laschen 0.4, bei Scale 25; dazu 10 Abstand.
			assertEquals((4 + 1 + 0.4) * 25 + 10, komplett.getBi().getHeight() - ohne, 1);
		}
		finally
		{
			SwingUtilities.invokeAndWait(() -> Suche.knopf(frame, "Zweiter Turm").doClick());
		}
	}

	@Test
	void turmdachSchnittHaengtNichtVonDerVerschiebungAb()
	{
		Spitze fest = new Spitze();
		Spitze verschoben = new Spitze();
		verschoben.verschieben(6, 3, 2);
		// Each part is given five points of three coordinates, widened first and then set to
		// height -2, as the roof field does.
		double[][] teil = fest.setHoehe(-2, fest.setBreite(1.3, new double[5][3]));
		double[][] teilVerschoben = verschoben.setHoehe(-2, verschoben.setBreite(1.3, new double[5][3]));
		for (int i = 0; i < 5; i++)
		{
			assertArrayEquals(teil[i], teilVerschoben[i]);
			double[] punkt = fest.getMatrix()[i];
			// Only the model points move by 6, 3 and 2; the cut parts above must stay identical.
			assertArrayEquals(new double[] { punkt[0] + 6, punkt[1] + 3, punkt[2] + 2 }, verschoben.getMatrix()[i], 1e-9);
		}
		Bereich bereich = fest.drawPaperCut(null, 25, 0, 0, false);
		Bereich bereichVerschoben = verschoben.drawPaperCut(null, 25, 0, 0, false);
		assertEquals(bereich.getWidth(), bereichVerschoben.getWidth(), 1e-9);
		assertEquals(bereich.getHeight(), bereichVerschoben.getHeight(), 1e-9);
	}

	@Test
	void komplettschnittMitMagnifikation() throws Exception
	{
		// The combo box is changed on the event thread and invokeAndWait waits until that has been
		// done.
		SwingUtilities.invokeAndWait(() -> Suche.finde(Suche.finde(frame, TexPanel.class), JComboBox.class).setSelectedItem(2.5));
		String dokument = Suche.komplettschnitt(frame);
		assertTrue(dokument.startsWith("\\documentclass"));
		assertTrue(dokument.endsWith("\\end{document}\n"));
		assertTrue(dokument.contains("\\psset{xunit=2.5mm"));
		assertFalse(dokument.contains("xunit=6.0mm"));
	}

	@Test
	void chcPictDrehtSichNurMitWinkel() throws Exception
	{
		ChcPict pict = new ChcPict();
		int[] vorher = Suche.pixel(pict, 326, 262);
		// The wait gives a running animation time to change the picture; without an angle both
		// renderings must be the same.
		Thread.sleep(300);
		assertTrue(Arrays.equals(vorher, Suche.pixel(pict, 326, 262)));
		pict.setxDreh(5);
		Thread.sleep(300);
		assertFalse(Arrays.equals(vorher, Suche.pixel(pict, 326, 262)));
	}

}
