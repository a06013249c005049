package de.rendaren.chcgen;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Findet in den Fenstern, was ein Benutzer sieht: Komponenten nach Typ, Knoepfe nach Text und
 * Felder nach ihrer Beschriftung.
 */
public class Suche
{

	/** Startet das Desktop-Programm wie java -jar und liefert sein Fenster. */
	static Frame starteChcGen() throws Exception
	{
		SwingUtilities.invokeAndWait(() -> ChcGen.main(new String[0]));
		for (Frame frame : Frame.getFrames())
		{
			if ("Der Kirchengenerator".equals(frame.getTitle()))
			{
				return frame;
			}
		}
		throw new AssertionError("kein Fenster");
	}

	static Component suche(Component c, Predicate<Component> passt)
	{
		if (passt.test(c))
		{
			return c;
		}
		if (c instanceof Container)
		{
			for (Component kind : ((Container) c).getComponents())
			{
				Component gefunden = suche(kind, passt);
				if (gefunden != null)
				{
					return gefunden;
				}
			}
		}
		return null;
	}

	public static <T> T finde(Component c, Class<T> typ)
	{
		return typ.cast(suche(c, typ::isInstance));
	}

	public static AbstractButton knopf(Component c, String text)
	{
		return (AbstractButton) suche(c, k -> k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()));
	}

	/** Das Feld, das in seinem Panel gleich hinter der Beschriftung steht. */
	static Component feld(Component c, String beschriftung)
	{
		Component label = suche(c, k -> k instanceof JLabel && beschriftung.equals(((JLabel) k).getText()));
		List<Component> geschwister = Arrays.asList(label.getParent().getComponents());
		return geschwister.get(geschwister.indexOf(label) + 1);
	}

	/** Klickt im Reiter TeX / LaTeX auf Komplettschnitt und liefert den Text. */
	static String komplettschnitt(Component c) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> knopf(c, "Komplettschnitt").doClick());
		return finde(c, JTextArea.class).getText();
	}

	/** Malt die Komponente in ein Bild und liefert dessen Pixel. */
	public static int[] pixel(JComponent c, int breite, int hoehe)
	{
		BufferedImage bild = new BufferedImage(breite, hoehe, BufferedImage.TYPE_INT_ARGB);
		c.setSize(breite, hoehe);
		c.print(bild.getGraphics());
		return bild.getRGB(0, 0, breite, hoehe, null, 0, breite);
	}

}
