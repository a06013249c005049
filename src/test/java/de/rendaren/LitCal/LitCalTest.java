/*
 * Checks the liturgical calendar for fixed years: the HTML month page, the text listings for year,
 * month and day, and the dates of the movable feasts. Listing output that goes to standard output
 * is captured in a buffer, and standard output is restored afterwards. Two tests check where
 * ordinary time begins and which week the first of January falls in.
 */
package de.rendaren.LitCal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class LitCalTest
{

	@Test
	void monatsseite()
	{
		String seite = new LitCal(2011).monatAlsHTML(8);
		assertTrue(seite.startsWith("<center><font size =+4>August 2011</font>"));
		// Die erste Zelle unter MO ist der 1. August, ein Montag.
		int erste = seite.indexOf("<td bgcolor");
		// The cell runs from the first "<td bgcolor" to the next one, so only the first day cell
		// is searched for the number 1.
		String zelle = seite.substring(erste, seite.indexOf("<td bgcolor", erste + 1));
		assertTrue(zelle.contains("<font size =+3>1</font>"));
		assertTrue(seite.contains("<a name=\"2011-08-01\">Mo.  1. Aug. 2011</dt><dd> Stundenbuch:"));
		assertTrue(seite.contains("<dd> Alfons Maria von Liguori"));
		assertTrue(new LitCal(2011).monatAlsHTML(9).startsWith("<center><font size =+4>September 2011"));
	}

	@Test
	void listenDesJahresMonatsUndTags() throws Exception
	{
		LitCal lc = new LitCal(2011);
		PrintStream alt = System.out;
		ByteArrayOutputStream aus = new ByteArrayOutputStream();
		// Output is written and read back as UTF-8, so characters outside ASCII in the listings
		// survive the round trip.
		System.setOut(new PrintStream(aus, true, "UTF-8"));
		try
		{
			assertEquals("", lc.list());
			assertTrue(lc.listMonat(4).startsWith("Fr.  1. Apr. 2011 "));
			assertTrue(lc.listTag("2011-04-24").contains("Ostersonntag"));
			// A date outside the calendar's own year gives null.
			assertNull(lc.listTag("2012-04-08"));
		}
		finally
		{
			// Restored in finally, so a failing assertion cannot leave standard output pointing at
			// the buffer.
			System.setOut(alt);
		}
		String[] zeilen = aus.toString("UTF-8").split("\n");
		// 397 lines: 365 for the non-leap year 2011, 30 for April and one for each of the two
		// listTag calls; split drops the trailing empty string after the last newline.
		assertEquals(365 + 30 + 2, zeilen.length);
		assertTrue(zeilen[0].startsWith("Sa.  1. Jan. 2011 Stundenbuch: Advent u. Weihnachtszeit 1.te Woche"));
		// The last line, index 396, belongs to the 2012 date and carries null as its text.
		assertEquals("So.  8. Apr. 2012 null", zeilen[396]);
		assertTrue(lc.toString().contains("2011-04-24=Ostersonntag"));
	}

	@Test
	void bewegelicheFeste()
	{
		String kirche = new LitCal(2011).toString();
		// With Easter on 24 April, Ash Wednesday lies 46 days earlier on 9 March and Pentecost 49
		// days later on 12 June.
		assertTrue(kirche.contains("2011-03-09=Aschermittwoch"));
		assertTrue(kirche.contains("2011-04-24=Ostersonntag"));
		assertTrue(kirche.contains("2011-06-12=Pfingstsonntag"));
		assertTrue(kirche.contains("2011-11-27=Erster Advent"));
	}

	@Test
	void jahreskreisBeginntAmSonntagNachErscheinung()
	{
		LitCal lc = new LitCal(2019);
		// In 2019 the Epiphany falls on Sunday 6 January, so ordinary time starts a week later
		// with the Baptism of the Lord, and its first weekdays begin on Monday 14 January.
		assertFalse(lc.listTag("2019-01-06").contains("Sonntag im Jahreskreis"));
		assertTrue(lc.listTag("2019-01-13").contains("1. Sonntag im Jahreskreis; Taufe des Herrn"));
		assertTrue(lc.listTag("2019-01-14").contains("Im Jahreskreis 1.te Woche"));
		assertTrue(lc.listTag("2019-01-20").contains("2. Sonntag im Jahreskreis"));
	}

	@Test
	void neujahrInDerErstenWocheNachSonntagHeiligabend()
	{
		// Christmas Eve 2017 was a Sunday, and the test expects New Year's Day 2018 to fall in
		// week 1.
		assertTrue(new LitCal(2018).listTag("2018-01-01").startsWith("Stundenbuch: Advent u. Weihnachtszeit 1.te Woche"));
	}

}
