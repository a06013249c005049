/*
 * Drives the construction tab of the running program as a user would: it types values into
 * labelled fields, presses Enter, clicks check boxes and buttons and then reads the complete paper
 * cut or the TeX output. One window serves all tests, so values that are changed are set back to
 * their start values at the end.
 */
package de.rendaren.chcgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TurmControlTest
{

	static Frame frame;

	@BeforeAll
	static void starten() throws Exception
	{
		frame = Suche.starteChcGen();
	}

	private static void eingeben(String beschriftung, String wert) throws Exception
	{
		JTextField feld = (JTextField) Suche.feld(frame, beschriftung);
		// Text and Enter are handled on the event thread, and invokeAndWait returns only after the
		// model has taken the value.
		SwingUtilities.invokeAndWait(() -> {
			feld.setText(wert);
			feld.postActionEvent();
		});
	}

	private static int bilder(String dokument)
	{
		// The limit -1 keeps trailing empty pieces, so the count is pieces minus one: text ending
		// in two picture starts splits into three pieces and gives 2.
		return dokument.split("\\\\begin\\{pspicture\\}", -1).length - 1;
	}

	@Test
	void startwerteStehenInDerParametertabelle() throws Exception
	{
		String dokument = Suche.komplettschnitt(frame);
		// The parameter table writes umlauts in TeX form and numbers as doubles, so Hauslänge 9
		// appears as 9.0.
		assertTrue(dokument.contains("Hausbreite\\>1.5\\>Hausl\\\"a{}nge\\>9.0\\>Haush\\\"o{}he\\>4.0"));
		assertTrue(dokument.contains("Turmh\\\"o{}he\\>4.0\\>Turmdach\\\"u{}berstand\\>1.3\\>Turmdachh\\\"o{}he\\>2.0"));
		assertTrue(dokument.contains("Turmspitzenh\\\"o{}he\\>4.0\\>Turmspitzenbreite\\>0.5"));
		assertEquals(25.0, CommonValues.getInstance().getScale());
	}

	@Test
	void felderAendernDasModellNurMitZahlen() throws Exception
	{
		eingeben("Turmhöhe", "5");
		eingeben("Hausbreite", "2");
		String dokument = Suche.komplettschnitt(frame);
		assertTrue(dokument.contains("Turmh\\\"o{}he\\>5.0"));
		assertTrue(dokument.contains("Hausbreite\\>2.0"));

		eingeben("Turmhöhe", "abc");
		// Scale is read as a whole number, so "2.5" is refused just like "abc", and the document
		// must come out unchanged.
		eingeben("Scale", "2.5");
		assertEquals(dokument, Suche.komplettschnitt(frame));
		assertEquals(25.0, CommonValues.getInstance().getScale());
		// The start values go back in, because later tests use the same window.
		eingeben("Turmhöhe", "4");
		eingeben("Hausbreite", "1.5");
	}

	@Test
	void zweiterTurmBringtSeineBilder() throws Exception
	{
		int einTurm = bilder(Suche.komplettschnitt(frame));
		SwingUtilities.invokeAndWait(() -> Suche.knopf(frame, "Zweiter Turm").doClick());
		try
		{
			// The second tower adds three more pictures to the complete paper cut.
			assertEquals(einTurm + 3, bilder(Suche.komplettschnitt(frame)));
		}
		finally
		{
			SwingUtilities.invokeAndWait(() -> Suche.knopf(frame, "Zweiter Turm").doClick());
		}
	}

	@Test
	void texKnopfDrucktDieAnsicht() throws Exception
	{
		PrintStream alt = System.out;
		ByteArrayOutputStream aus = new ByteArrayOutputStream();
		System.setOut(new PrintStream(aus, true, "UTF-8"));
		try
		{
			SwingUtilities.invokeAndWait(() -> Suche.knopf(frame, "TeX").doClick());
		}
		finally
		{
			System.setOut(alt);
		}
		String dokument = aus.toString("UTF-8");
		assertTrue(dokument.startsWith("\\documentclass"));
		assertTrue(dokument.contains("\\begin{pspicture}"));
		assertTrue(dokument.contains("\\qline "));
		assertTrue(dokument.contains("\\end{document}"));
		// After the output, the flag that sent painting into the TeX buffer must be off again.
		assertFalse(CommonValues.getInstance().isTexIt());
	}

}
