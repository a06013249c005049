/*
 * Stands in for the applet host: dynamic proxies give the applet a document base and an image
 * source, then init is called. One test checks that ChcApplet2 runs the program in applet mode,
 * with the fixed image and without saving; the other checks that the rotating cubes change without
 * any input. The shared CommonValues is reset after the first test.
 */
package de.rendaren.chcgen.demo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.TextField;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import de.rendaren.chcgen.ChcControl;
import de.rendaren.chcgen.CommonValues;
import de.rendaren.chcgen.Suche;

/**
 * Der Test tut, was sonst der Applet-Wirt tut: Dokumentbasis geben, Bilder liefern, init rufen.
 */
class AppletTest
{

	private final BufferedImage bild = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);

	private void starten(Applet applet) throws Exception
	{
		// The base URL is the directory applet below the working directory.
		URL basis = new File("applet/").toURI().toURL();
		AppletContext context = (AppletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { AppletContext.class },
				(p, m, a) -> m.getName().equals("getImage") ? bild : null);
		applet.setStub((AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { AppletStub.class },
				(p, m, a) -> m.getName().equals("getAppletContext") ? context
						: m.getName().equals("isActive") ? Boolean.TRUE : basis));
		applet.init();
	}

	@Test
	void chcApplet2ZeigtDasProgrammOhneSpeichern() throws Exception
	{
		ChcApplet2 applet = new ChcApplet2();
		try
		{
			starten(applet);
			assertTrue(applet.getComponent(0) instanceof ChcControl);
			assertTrue(CommonValues.getInstance().isApplet());
			// assertSame checks that the very image from the context was stored, not a copy.
			assertSame(bild, CommonValues.getInstance().getImage());
			assertFalse(Suche.knopf(applet, "Speichern").isEnabled());
			assertEquals("", Suche.finde(applet, TextField.class).getText());
		}
		finally
		{
			// Applet mode and image are reset so that later tests see the desktop state again.
			CommonValues.getInstance().setApplet(false);
			CommonValues.getInstance().setImage(null);
		}
	}

	@Test
	void drehAppletDrehtDieWuerfel() throws Exception
	{
		DrehApplet applet = new DrehApplet();
		starten(applet);
		DrehWuerfel wuerfel = Suche.finde(applet, DrehWuerfel.class);
		int[] vorher = Suche.pixel(wuerfel, 500, 400);
		// No value is changed, so a different picture after the wait shows that the cubes turn on
		// their own.
		Thread.sleep(400);
		assertFalse(Arrays.equals(vorher, Suche.pixel(wuerfel, 500, 400)));
	}

}
