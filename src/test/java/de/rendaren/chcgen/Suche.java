package de.rendaren.chcgen;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.image.BufferedImage;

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

	public static <T> T finde(Component c, Class<T> typ)
	{
		if (typ.isInstance(c))
		{
			return typ.cast(c);
		}
		if (c instanceof Container)
		{
			for (Component kind : ((Container) c).getComponents())
			{
				T t = finde(kind, typ);
				if (t != null)
				{
					return t;
				}
			}
		}
		return null;
	}

	public static AbstractButton knopf(Component c, String text)
	{
		if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
		{
			return (AbstractButton) c;
		}
		if (c instanceof Container)
		{
			for (Component kind : ((Container) c).getComponents())
			{
				AbstractButton k = knopf(kind, text);
				if (k != null)
				{
					return k;
				}
			}
		}
		return null;
	}

	/** Das Feld, das in seinem Panel gleich hinter der Beschriftung steht. */
	static Component feld(Component c, String beschriftung)
	{
		if (c instanceof JLabel && beschriftung.equals(((JLabel) c).getText()))
		{
			Container eltern = c.getParent();
			for (int i = 0; i < eltern.getComponentCount() - 1; i++)
			{
				if (eltern.getComponent(i) == c)
				{
					return eltern.getComponent(i + 1);
				}
			}
		}
		if (c instanceof Container)
		{
			for (Component kind : ((Container) c).getComponents())
			{
				Component f = feld(kind, beschriftung);
				if (f != null)
				{
					return f;
				}
			}
		}
		return null;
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
