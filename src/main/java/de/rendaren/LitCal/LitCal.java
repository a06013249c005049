/*
 * Builds a one-year church calendar. Each day is keyed by a zero-padded "YYYY-MM-DD" string in
 * several TreeMaps: church days, public holidays, fixed feast and saint entries, a breviary-week
 * label, and a color code. Construction moves this calendar to Easter Sunday and calls setTage,
 * which fills the maps in a fixed order. Easter-relative days come first because they set two
 * Sunday bounds, then fixed dates, then setzeStundenBuch, then the merge of the text maps into
 * datum and the color fill. The list, listMonat, listTag and monatAlsHTML methods only read the
 * finished maps, printing text or building a Monday-first HTML month grid with footnotes.
 */
package de.rendaren.LitCal;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

/**
 * Extends GregorianCalendar so that after construction the instance itself holds Easter Sunday of
 * the chosen year. setTage reads that date through this.getTime() and passes this straight to
 * setzDatum.
 */
public class LitCal extends GregorianCalendar {

	/**
	 * Day color codes written into farbenDatum; each is a distinct power of two.
	 */
	private static int FARBE_ROT = 1;
	private static int FARBE_WEISS = 2;
	private static int FARBE_VIOLETT = 4;
	private static int FARBE_GRUEN = 8;

	/**
	 * Year whose calendar is built; monatAlsHTML forms its lookup keys from it, so a rendered
	 * month always shows this year's data.
	 */
	private int jahr = -1;
	private Calendar cal;
	/**
	 * All maps below use zero-padded "YYYY-MM-DD" keys, so TreeMap string order matches date order
	 * for four-digit years. kirchDatum receives the Easter-relative days, Advent and Christmas
	 * days and the numbered Sundays in ordinary time.
	 */
	private Map kirchDatum = new TreeMap();
	private Map liturgDatum = new TreeMap();
	/**
	 * gesetzDatum receives a subset of the Easter-relative days plus fixed dates: January 1, May
	 * 1, October 3, November 1 and December 25 and 26.
	 */
	private Map gesetzDatum = new TreeMap();
	private Map namensDatum = new TreeMap();
	/**
	 * After setzeStundenBuch has run, stBuchDatum holds a breviary-week label for each day of the
	 * year. farbenDatum maps a day to an Integer color code rather than a String.
	 */
	private Map stBuchDatum = new TreeMap();
	private Map farbenDatum = new TreeMap();

	/**
	 * Merged text view filled by addToDatum from the four text maps; list, listMonat, listTag and
	 * the grid placement in monatAlsHTML read it.
	 */
	private Map datum = new TreeMap();
	/**
	 * Both are set in setTage and bound the Sunday counts. The Sunday before Ash Wednesday ends
	 * the forward count in setzeStundenBuch, and Trinity Sunday ends the backward count in
	 * setTage.
	 */
	private GregorianCalendar soVorAschermittwoch = null;
	private GregorianCalendar soNachPfingsten = null;

	/**
	 * Moves this calendar to Easter Sunday of the given year before setTage runs, because setTage
	 * derives every movable day from this.getTime().
	 */
	public LitCal(int jahr){
		this.jahr = jahr;
		Calendar cal = easterSunday(jahr);
		setTime(cal.getTime());
		setTage();
	}

	public LitCal(){
		// The inherited no-argument GregorianCalendar constructor has already set this to the
		// current moment, so get(YEAR) yields the current year before the time is moved to Easter.
		jahr = get(GregorianCalendar.YEAR);
		Calendar cal = easterSunday(jahr);
		setTime(cal.getTime());
		setTage();
	}

	// Berechnung des Ostersonntags
	public Calendar easterSunday(int year) {
		// All divisions are integer divisions, and f packs the result as month * 31 + (day - 1).
		// For 2011: a = 16, b = 20, c = 11, d = 28, e = 5, f = 147, so month = 147 / 31 = 4 and
		// day = 147 % 31 + 1 = 24, giving April 24.
		int a = year % 19;
		int b = year / 100;
		int c = year % 100;
		int d = (19 * a + b - b / 4 - ((b - (b + 8) / 25 + 1) / 3) + 15) % 30;
		int e = (32 + 2 * (b % 4) + 2 * (c / 4) - d - (c % 4)) % 7;
		int f = d + e - 7 * ((a + 11 * d + 22 * e) / 451) + 114;
		int month = f / 31;
		int day = f % 31 + 1;
		// Calendar months are zero-based, so the month taken from f (3 or 4) is reduced by one.
		GregorianCalendar osterC = new GregorianCalendar(year, month - 1, day);
		return osterC;
	}

	/**
	 * Adds a label to a text map under the "YYYY-MM-DD" key of date without overwriting. If the
	 * day already has a label, the new one is put first and joined with "; ", so adding "B" and
	 * then "A" to one day stores "A; B".
	 */
	private void setzDatum(GregorianCalendar date, String bezeichnung,
			Map map) {
		String year = date.get(date.YEAR) + "";
		String month = (date.get(date.MONTH) + 1) + "";
		String day = date.get(date.DATE) + "";
		// Two-digit padding keeps keys in date order and lets listMonat match months as "-03-" and
		// monatAlsHTML build keys such as "2011-04-05".
		if (month.length() == 1) {
			month = "0" + month;
		}
		if (day.length() == 1) {
			day = "0" + day;
		}
		String dat = year + "-" + month + "-" + day;
		String schonWas = (String) map.get(dat);
		if (schonWas != null) {
			bezeichnung = bezeichnung + "; " + schonWas;
		}
		map.put(dat, bezeichnung);
	}

	/**
	 * Color variant of setzDatum with the same key format; unlike the text variant it replaces any
	 * existing value.
	 */
	private void setzDatum(GregorianCalendar date, int farbe,
			Map map) {
		String year = date.get(date.YEAR) + "";
		String month = (date.get(date.MONTH) + 1) + "";
		String day = date.get(date.DATE) + "";
		if (month.length() == 1) {
			month = "0" + month;
		}
		if (day.length() == 1) {
			day = "0" + day;
		}
		String dat = year + "-" + month + "-" + day;
		map.put(dat, farbe);
	}


	/**
	 * Seeds stBuchDatum with anchor days that carry explicit week numbers, then walks the whole
	 * year, copying the latest anchor into each empty day and advancing the week on each Sunday.
	 * It also adds the numbered Sundays in ordinary time up to Lent to kirchDatum. It reads
	 * soVorAschermittwoch and the post-Pentecost anchor written by setTage, so setTage must set
	 * both before calling it.
	 */
	private void setzeStundenBuch() {
		// Christmas-season week counter, starting at 1 for the Sunday after December 24 of the
		// previous year.
		int zaehler = 1;
		Calendar cal = easterSunday(jahr);
		GregorianCalendar tmpCal = new GregorianCalendar();
		tmpCal.setTime(cal.getTime());
		// Easter Sunday opens week 1 of the Lent and Easter cycle.
		setzDatum(tmpCal, "Stundenbuch: Fasten- u. Osterzeit 1.te Woche",stBuchDatum);
		// Counts the Christmas-season weeks from the Sunday after December 24 of the
		// previous year up to January 1. The count starts at 1 and adds one for each Sunday
		// passed, and January 1 receives the result. For 2011 the start is December 26, 2010; no
		// Sunday follows before January 1, so January 1 is week 1.
		tmpCal = new GregorianCalendar(tmpCal.get(tmpCal.YEAR) - 1, 11, 25);
		// Sonntag nach Heiligabend
		while (tmpCal.get(tmpCal.DAY_OF_WEEK) != Calendar.SUNDAY) {
			tmpCal.add(tmpCal.DAY_OF_YEAR, 1);
		}
		while (tmpCal.get(tmpCal.YEAR) != cal.get(cal.YEAR)) {
			tmpCal.add(tmpCal.DAY_OF_YEAR, 1);
			if (tmpCal.get(tmpCal.DAY_OF_WEEK) == Calendar.SUNDAY) {
				zaehler++;
			}
		}
		setzDatum(tmpCal, "Stundenbuch: Advent u. Weihnachtszeit "
				+ zaehler + ".te Woche", stBuchDatum);
		// Takes the Sunday after January 6, and the next day opens Jahreskreis week 1. For
		// 2011 that is Sunday January 9 and Monday January 10.
		tmpCal = new GregorianCalendar(cal.get(cal.YEAR), 0, 7);
		// Sonntag nach hl. 3 Koenige
		while (tmpCal.get(tmpCal.DAY_OF_WEEK) != Calendar.SUNDAY) {
			tmpCal.add(tmpCal.DAY_OF_YEAR, 1);
		}
		// setTage has already written "Taufe des Herrn" on this same Sunday, so setzDatum joins
		// both labels on that day.
		setzDatum(tmpCal, "1. Sonntag im Jahreskreis", this.kirchDatum);
		// The Monday after it is the ordinary-time anchor for the fill pass; the Sunday one week
		// later is numbered 2.
		tmpCal.add(tmpCal.DAY_OF_YEAR, 1);
		setzDatum(tmpCal, "Im Jahreskreis 1.te Woche", stBuchDatum);
		tmpCal.add(tmpCal.DAY_OF_YEAR, 6);
		setzDatum(tmpCal, "2. Sonntag im Jahreskreis", this.kirchDatum);
		// Sonntage im Jahreskreis
		for (int sonnImJahr = 3; sonnImJahr < 50; sonnImJahr++) {
			tmpCal.add(tmpCal.DAY_OF_YEAR, 7);
			if (tmpCal.getTime().getTime() > soVorAschermittwoch
					.getTime().getTime()) {
				break;
			}
			setzDatum(tmpCal, sonnImJahr + ". Sonntag im Jahreskreis",
					this.kirchDatum);
		}
		// Stundenbuch Fastenzeit und Ostern
		tmpCal.setTime(cal.getTime());

		// Easter minus 46 days is Ash Wednesday (March 9 for 2011). It is seeded as week 4, so the
		// first Sunday of Lent advances the cycle to week 1.
		tmpCal.add(tmpCal.DAY_OF_YEAR, -46);
		setzDatum(tmpCal, "Stundenbuch: Fasten- u. Osterzeit 4.te Woche",stBuchDatum);
		// Stundenbuch Adventszeit
		tmpCal = new GregorianCalendar(tmpCal.get(tmpCal.YEAR), 11, 24);
		// Sonntag vor Heiligabend
		while (tmpCal.get(tmpCal.DAY_OF_WEEK) != Calendar.SUNDAY) {
			// Steps back from December 24 to the fourth Sunday of Advent; when December 24 is
			// itself a Sunday it stays there.
			tmpCal.add(tmpCal.DAY_OF_YEAR, -1);
		}
		// Three weeks earlier is the first Sunday of Advent, which opens week 1 of the Advent
		// cycle; for 2011 that is November 27.
		tmpCal.add(tmpCal.DAY_OF_YEAR, -21);
		setzDatum(tmpCal, "Stundenbuch: Advent u. Weihnachtszeit 1.te Woche",
				stBuchDatum);

		// Fill pass over every day of the year in order. A day that already has a label becomes
		// the current entry, and an empty day receives the current entry. January 1 always carries
		// the Christmas-count label written above, so eintrag is set before any empty day is
		// reached.
		tmpCal = new GregorianCalendar(tmpCal.get(tmpCal.YEAR), 0, 1);
		String eintrag = null;
		while (tmpCal.get(Calendar.YEAR) == cal.get(cal.YEAR)) {
			String year = tmpCal.get(tmpCal.YEAR) + "";
			String month = (tmpCal.get(tmpCal.MONTH) + 1) + "";
			String day = tmpCal.get(tmpCal.DATE) + "";
			if (month.length() == 1) {
				month = "0" + month;
			}
			if (day.length() == 1) {
				day = "0" + day;
			}
			String dat = year + "-" + month + "-" + day;
			String schonWas = (String) stBuchDatum.get(dat);
			if (schonWas != null) {
				eintrag = schonWas;
			} else {
				setzDatum(tmpCal, eintrag, stBuchDatum);
			}
			tmpCal.add(tmpCal.DAY_OF_YEAR, 1);
			// On stepping onto a Sunday, the single digit before ".te Woch" advances through the
			// cycle 1, 2, 3, 4, 1 (for 4: 4 % 4 = 0, then 0 + 1 = 1). The new week applies from
			// that Sunday on unless the Sunday has its own label. Only one digit is read, and the
			// text before it, including the season name, is kept.
			if (tmpCal.get(tmpCal.DAY_OF_WEEK) == Calendar.SUNDAY) {
				int pos2 = eintrag.indexOf(".te Woch");
				int pos1 = pos2 - 1;
				String wert = eintrag.substring(pos1, pos2);
				int zahl = Integer.parseInt(wert);
				zahl %= 4;
				zahl++;
				eintrag = eintrag.substring(0, pos1) + zahl + ".te Woche";
			}
		}
	}

	/**
	 * Fills all maps for the year in a fixed order. Easter-relative days come first and set
	 * soVorAschermittwoch and soNachPfingsten. Then come the fixed holidays, Advent and the
	 * backward Sunday count, then the fixed entry list, then setzeStundenBuch, then the merge into
	 * datum and the color fill. Easter is read from this calendar, so the constructor must already
	 * have set it.
	 */
	private void setTage() {
		GregorianCalendar tmpCal = new GregorianCalendar();
		// this is Easter Sunday here; tmpCal is reset from this.getTime() before each
		// Easter-relative offset.
		setzDatum(this, "Ostersonntag", kirchDatum);
		setzDatum(this, "Ostersonntag", gesetzDatum);
		tmpCal.setTime(this.getTime());
		int jahr = tmpCal.get(tmpCal.YEAR);
		// Easter minus 2 days is Good Friday; Easter plus 1 day, below, is Easter Monday.
		tmpCal.add(tmpCal.DAY_OF_YEAR, -2);
		setzDatum(tmpCal, "Karfreitag", kirchDatum);
		setzDatum(tmpCal, "Karfreitag", gesetzDatum);
		tmpCal.setTime(this.getTime());
		tmpCal.add(tmpCal.DAY_OF_YEAR, 1);
		setzDatum(tmpCal, "Ostermontag", kirchDatum);
		setzDatum(tmpCal, "Ostermontag", gesetzDatum);
		tmpCal.setTime(this.getTime());
		// Easter minus 46 days is Ash Wednesday, and three days further back is the last Sunday
		// before Lent, kept as soVorAschermittwoch. For 2011 these are March 9 and March 6.
		tmpCal.add(tmpCal.DAY_OF_YEAR, -3 - 43);
		setzDatum(tmpCal, "Aschermittwoch", kirchDatum);
		tmpCal.add(tmpCal.DAY_OF_YEAR, -3);
		// Cloned because setTime mutates this same tmpCal right afterwards, which would otherwise
		// move the stored date too.
		soVorAschermittwoch = (GregorianCalendar) tmpCal.clone();
		tmpCal.setTime(this.getTime());
		tmpCal.add(tmpCal.DAY_OF_YEAR, -7);
		setzDatum(tmpCal, "Palmsonntag", kirchDatum);
		tmpCal.setTime(this.getTime());
		// Easter plus 39 days is Ascension Thursday. It is the only day given a color here (white)
		// before farbenSetzen colors the rest.
		tmpCal.add(tmpCal.DAY_OF_YEAR, 39);
		setzDatum(tmpCal, "Christi Himmelfahrt", kirchDatum);
		setzDatum(tmpCal, "Christi Himmelfahrt", gesetzDatum);
		setzDatum(tmpCal, FARBE_WEISS, this.farbenDatum);
		tmpCal.setTime(this.getTime());
		// Easter plus 49 days is Pentecost, plus 50 is Pentecost Monday and plus 56 is Trinity
		// Sunday: June 12, 13 and 19 in 2011. Trinity Sunday is kept as soNachPfingsten.
		tmpCal.add(tmpCal.DAY_OF_YEAR, 49);
		setzDatum(tmpCal, "Pfingstsonntag", kirchDatum);
		setzDatum(tmpCal, "Pfingstsonntag", gesetzDatum);
		tmpCal.add(tmpCal.DAY_OF_YEAR, 1);
		setzDatum(tmpCal, "Pfingstmontag", kirchDatum);
		setzDatum(tmpCal, "Pfingstmontag", gesetzDatum);
		tmpCal.add(tmpCal.DAY_OF_YEAR, 6);
		setzDatum(tmpCal, "Dreifaltigkeitssonntag", kirchDatum);
		soNachPfingsten = (GregorianCalendar) tmpCal.clone();
		tmpCal.setTime(this.getTime());
		// Easter plus 60 days is the Thursday after Trinity Sunday.
		tmpCal.add(tmpCal.DAY_OF_YEAR, 60);
		setzDatum(tmpCal, "Fronleichnam", kirchDatum);
		setzDatum(tmpCal, "Fronleichnam", gesetzDatum);
		// Baptism of the Lord goes on the first Sunday from January 7 on, so it falls between
		// January 7 and 13.
		tmpCal = new GregorianCalendar(tmpCal.get(tmpCal.YEAR), 0, 7);
		while (tmpCal.get(tmpCal.DAY_OF_WEEK) != Calendar.SUNDAY) {
			tmpCal.add(tmpCal.DAY_OF_YEAR, 1);
		}
		setzDatum(tmpCal, "Taufe des Herrn", kirchDatum);
		tmpCal = new GregorianCalendar(tmpCal.get(tmpCal.YEAR), 10, 1);
		setzDatum(tmpCal, "Allerheiligen", kirchDatum);
		setzDatum(tmpCal, "Allerheiligen", gesetzDatum);
		// Weihnachten:
		tmpCal = new GregorianCalendar(tmpCal.get(tmpCal.YEAR), 11, 26);
		setzDatum(tmpCal, "Weihnachten", kirchDatum);
		setzDatum(tmpCal, "Weihnachten", gesetzDatum);
		tmpCal = new GregorianCalendar(tmpCal.get(tmpCal.YEAR), 11, 25);
		setzDatum(tmpCal, "Weihnachten", kirchDatum);
		setzDatum(tmpCal, "Weihnachten", gesetzDatum);
		tmpCal = new GregorianCalendar(tmpCal.get(tmpCal.YEAR), 11, 24);
		setzDatum(tmpCal, "Heiligabend", kirchDatum);
		// Moves back from December 24 to the Sunday on or before it. The three earlier Advent
		// Sundays and the Sunday before them follow at 7-day steps; for 2011 these are December
		// 18, 11 and 4 and November 27 and 20.
		while (tmpCal.get(tmpCal.DAY_OF_WEEK) != Calendar.SUNDAY) {
			tmpCal.add(tmpCal.DAY_OF_YEAR, -1);
		}
		setzDatum(tmpCal, "Vierter Advent", kirchDatum);
		tmpCal.add(tmpCal.DAY_OF_YEAR, -7);
		setzDatum(tmpCal, "Dritter Advent", kirchDatum);
		tmpCal.add(tmpCal.DAY_OF_YEAR, -7);
		setzDatum(tmpCal, "Zweiter Advent", kirchDatum);
		tmpCal.add(tmpCal.DAY_OF_YEAR, -7);
		setzDatum(tmpCal, "Erster Advent", kirchDatum);
		tmpCal.add(tmpCal.DAY_OF_YEAR, -7);
		setzDatum(tmpCal, "Christkönigsonntag", kirchDatum);
		// Counts Sundays backward from 33, starting one week before the last Sunday labeled above,
		// and labels each one that is on or after Trinity Sunday. Both are Sundays, so the 7-day
		// steps hit Trinity Sunday exactly and then Pentecost, where the loop ends. For 2011,
		// November 13 is the 33rd and June 19 the 12th.
		int sonnimJahr = 33;
		while (sonnimJahr > 0) {
			tmpCal.add(tmpCal.DAY_OF_YEAR, -7);
			if (tmpCal.getTime().getTime() >= soNachPfingsten.getTime()
					.getTime()) {
				setzDatum(tmpCal, sonnimJahr + ". Sonntag im Jahreskreis",
						this.kirchDatum);
				sonnimJahr--;
			} else {
				// Moves forward from Pentecost to the Monday after it.
				while (tmpCal.get(tmpCal.DAY_OF_WEEK) != Calendar.MONDAY) {
					tmpCal.add(tmpCal.DAY_OF_YEAR, 1);
				}
				// Maps the remaining count w to the four-week cycle as (w - 1) % 4 + 1. For 2011,
				// w = 11 gives week 3 for Monday June 13.
				sonnimJahr--;
				sonnimJahr %= 4;
				sonnimJahr++;
				// This anchor lets the fill pass in setzeStundenBuch continue the cycle after
				// Pentecost. The week parsing there reads only the digit, so the "Stundenbuch:"
				// prefix does not matter.
				setzDatum(tmpCal, "Stundenbuch: Im Jahreskreis " + sonnimJahr
						+ ".te Woche", stBuchDatum);
				break;
			}
		}
		// These three fixed days are written to gesetzDatum and no other map.
		tmpCal = new GregorianCalendar(tmpCal.get(tmpCal.YEAR), 0, 1);
		setzDatum(tmpCal, "Neujahr", gesetzDatum);
		tmpCal = new GregorianCalendar(tmpCal.get(tmpCal.YEAR), 4, 1);
		setzDatum(tmpCal, "Tag der Arbeit", gesetzDatum);
		tmpCal = new GregorianCalendar(tmpCal.get(tmpCal.YEAR), 9, 3);
		setzDatum(tmpCal, "Tag der Dt. Einheit", gesetzDatum);

		// Jahreskreis-Daten
		addToCal(jahr, 1, 1, liturgDatum,
				"Hochfest der Gottesmutter Maria (HW)");
		// Fixed entries take months 1 to 12, which addToCal converts. monatAlsHTML shortens each
		// entry for its grid cell at the first comma and then before the first "(".
		addToCal(jahr, 1, 2,
				liturgDatum,
				"Basilius der Große und Gregor von Nazianz, Bischöfe und Kirchenlehrer (GW)");
		addToCal(jahr, 1, 3, liturgDatum, "Heiligster Name Jesu (gW)");
		addToCal(jahr, 1, 5, liturgDatum,
				"[*] Johannes Nepomuk Neumann, Bischof, Ordensmann (GW)");
		addToCal(jahr, 1, 6, liturgDatum, "Erscheinung des Herrn (HW)");
		addToCal(jahr, 1, 7, liturgDatum,
				"[*] Valentin, Bischof von Rätien (gW); "
				+ "Rainmund von Peñafort, Ordensgründer (gW)");
		addToCal(jahr, 1, 8, liturgDatum,
				"[*] Severin, Mönch in Norikum (gW)");
		addToCal(jahr, 1, 13, liturgDatum,
				"Hilarius von Poitiers, Kirchenlehrer (gW)");
		addToCal(jahr, 1, 17, liturgDatum,
				"Antonius, Mönchsvater in Ägypten (GW)");
		addToCal(jahr, 1, 20, liturgDatum,
				"Fabian, Papst, Märtyrer; Sebastian, Märtyrer (gR)");
		addToCal(
				jahr,
				1,
				21,
				liturgDatum,
				"Agnes, Jungfrau, Märtyrin in Rom, [*] Meinrad, Mönch auf der Reichenau, Einsiedler, Märtyrer; Agnes, Jungfrau, Märtyrin in Rom (gR)");
		addToCal(jahr, 1, 22, liturgDatum,
				"Vinzenz, Diakon, Märtyrer in Spanien (gR)");
		addToCal(jahr, 1, 23, liturgDatum,
				"[*] Sel. Heinrich Seuse, Ordenspriester, Mystiker (gW)");
		addToCal(jahr, 1, 24, liturgDatum,
				"Franz von Sales, Bischof von Genf, Ordensgründer, Kirchenlehrer (GW)");
		addToCal(jahr, 1, 25, liturgDatum, "Bekehrung des Apostels Paulus (FW)");
		addToCal(jahr, 1, 26, liturgDatum,
				"Timotheus und Titus, Bischöfe, Apostelschüler (GW)");
		addToCal(jahr, 1, 27, liturgDatum,
				"Angela Merici, Jungfrau, Ordengsgründerin (gW)");
		addToCal(jahr, 1, 28, liturgDatum,
				"Thomas von Aquin, Ordenspriester, Kirchenlehrer (GW)");
		addToCal(jahr, 1, 31, liturgDatum,
				"Johannes Bosco, Priester, Ordensgründer (GW)");
		addToCal(jahr, 2, 2, liturgDatum, "Darstellung des Herrn (GW)");
		addToCal(
				jahr,
				2,
				3,
				liturgDatum,
				"[*] Ansgar, Bischof von Hamburg-Bremen (gW); Blasius, Bischof von Sebaste in Armenien, Märtyrer (gR)");
		addToCal(jahr, 2, 4, liturgDatum,
				"[*] Rabanus Maurus, Bischof von Mainz (gW)");
		addToCal(jahr, 2, 5, liturgDatum,
				"Agatha, Jungfrau, Märtyrin in Catania (GR)");
		addToCal(jahr, 2, 6, liturgDatum,
				"Paul Miki und Gefährten, Märtyrer in Nagasaki (GR)");
		// Several entries on one day share one string joined by "; ". The grid cell shows only the
		// text before the first comma, while the footnote shows all of it.
		addToCal(jahr, 2, 8, liturgDatum,
				"Hieronymus Ämiliani, Ordensgründer (gW); "
				+ "Josefine Bakhita, Ordensfrau  (gW)");
		addToCal(jahr, 2, 10, liturgDatum, "Scholastika, Jungfrau (GW)");
		addToCal(jahr, 2, 11, liturgDatum,
				"Gedenktag Unserer Lieben Frau in Lourdes (gW)");
		addToCal(
				jahr,
				2,
				14,
				liturgDatum,
				"[*] Cyrill, Mönch und Methodius, Bischof, Glaubensboten bei den Slawen, Mitpatrone Europas (FW)");
		addToCal(jahr, 2, 17, liturgDatum,
				"Die sieben heiligen Gründer des Servitenordens (gW)");
		addToCal(jahr, 2, 21, liturgDatum,
				"Petrus Damiani, Bischof, Kirchenlehrer (gW)");
		addToCal(jahr, 2, 22, liturgDatum, "Kathedra Petri (FW)");
		addToCal(jahr, 2, 23, liturgDatum,
				"Polykarp, Bischof von Smyrna, Märtyrer (GR)");
		addToCal(jahr, 2, 24, liturgDatum, "[*] Matthias, Apostel (FW)");
		addToCal(jahr, 2, 25, liturgDatum,
				"[*] Walburga, Äbtissin von Heidenheim in Franken (gW)");
		addToCal(jahr, 3, 4, liturgDatum, "Kasimir, Königssohn (gW)");
		addToCal(jahr, 3, 6, liturgDatum,
				"Fridolin von Säckingen, Mönch, Glaubensbote (gW)");
		addToCal(jahr, 3, 7, liturgDatum,
				"Perpetua und Felicitas, Märtyrinnen in Karthago (GR)");
		addToCal(jahr, 3, 8, liturgDatum,
				"Johannes von Gott, Ordensgründer (gW)");
		addToCal(
				jahr,
				3,
				9,
				liturgDatum,
				"[*] Bruno von Querfurt, Bischof von Magdeburg, Glaubensbote bei den Preußen, Märtyrer (gR); Franziska, Witwe, Ordensgründerin in Rom (gW)");
		addToCal(jahr, 3, 14, liturgDatum,
				"[*] Mathilde, Gemahlin König Heinrichs I. (gW)");
		addToCal(jahr, 3, 15, liturgDatum,
				"[*] Klemens Maria Hofbauer, Ordenspriester  (gW)");
		addToCal(jahr, 3, 17, liturgDatum,
				"[*] Gertrud, Äbtissin von Nivelles (gW); "
				+ "Patrick, Bischof, Glaubensbote in Irland (gW)");
		addToCal(jahr, 3, 18, liturgDatum,
				"Cyrill, Bischof von Jerusalem, Kirchenlehrer (gW)");
		addToCal(jahr, 3, 19, liturgDatum,
				"Josef, Bräutigam der Gottesmutter Maria (HW)");
		addToCal(jahr, 3, 23, liturgDatum,
				"Turibio von Mongrovejo, Bischof von Lima (gW)");
		addToCal(jahr, 3, 25, liturgDatum, "Verkündigung des Herrn (HW)");
		addToCal(jahr, 3, 26, liturgDatum,
				"Liudger, Bischof von Münster, Glaubensbote (gW)");
		addToCal(jahr, 4, 2, liturgDatum,
				"Franz von Paola, Einsiedler, Ordensgründer (gW)");
		addToCal(jahr, 4, 4, liturgDatum,
				"Isidor, Bischof von Sevilla, Kirchenlehrer (gW)");
		addToCal(jahr, 4, 5, liturgDatum,
				"Vinzenz Ferrer, Ordenspriester, Bußprediger (gW)");
		addToCal(jahr, 4, 7, liturgDatum,
				"Johannes Baptist de la Salle, Priester, Ordensgründer (GW)");
		addToCal(jahr, 4, 11, liturgDatum,
				"Stanislaus, Bischof von Krakau, Märtyrer (GR)");
		addToCal(jahr, 4, 13, liturgDatum,
				"Martin I., Papst, Märtyrer (gR)");
		addToCal(jahr, 4, 19, liturgDatum,
				"[*]Leo IX., Papst (gW); [*]Marcel Callo, Märtyrer (gR)");
		addToCal(jahr, 4, 21, liturgDatum,
				"Anselm, Bischof von Canterbury, Kirchenlehrer (gW); "
				+ "Konrad von Parzham, Ordensbruder in Altötting (gW)");
		addToCal(jahr, 4, 23, liturgDatum,
				"Adalbert, Bischof von Prag, Glaubensbote bei den Preußen, Märtyrer (gR); "
				+ "Georg, Märtyrer in Kappadozien (gR)");
		addToCal(jahr, 4, 24, liturgDatum,
				"Fidelis von Sigmaringen, Ordenspriester, Märtyrer (gr)");
		addToCal(jahr, 4, 25, liturgDatum, "Markus, Evangelist (FR)");
		addToCal(jahr, 4, 27, liturgDatum,
				"Petrus Kanisius, Ordenspriester, Kirchenlehrer (gW)");
		addToCal(
				jahr,
				4,
				28,
				liturgDatum,
				"Pierre Chanel, Priester, erster Märtyrer in Ozeanien (gR); "
				+ "Ludwig Maria Grignion de Montfort, Priester (gW)");
		addToCal(jahr, 4, 29, liturgDatum,
				"[*] Katharina v. Siena, Ordensfrau, Kirchenlehrerin, Patronin Europas (FW)");
		addToCal(jahr, 4, 30, liturgDatum, "Pius V., Papst (gW)");
		addToCal(jahr, 5, 1, liturgDatum, "Josef der Arbeiter (gW)");
		addToCal(jahr, 5, 2, liturgDatum,
				"Athanasius, Bischof von Alexandrien, Kirchenlehrer (GW)");
		addToCal(jahr, 5, 3, liturgDatum, "Phillipus u. Jakobus, Apostel (FR)");
		addToCal(jahr, 5, 4, liturgDatum,
				"[*] Florian und die Märtyrer von Lorch (gR)");
		addToCal(jahr, 5, 5, liturgDatum,
				"[*] Godehard, Bischof von Hildesheim (gW)");
		addToCal(jahr, 5, 12, liturgDatum,
				"Nereus und hl. Achilleus, Märtyrer (gR); "
				+ "Pankratius, Märtyrer (gR)");
		addToCal(jahr, 5, 13, liturgDatum,
				"Unsere Liebe Frau in Fátima (gW)");
		addToCal(jahr, 5, 16, liturgDatum,
				"[*] Johannes Nepomuk, Priester, Märtyrer  (gR)");
		addToCal(jahr, 5, 18, liturgDatum,
				"Johannes I., Papst, Märtyrer  (gR)");
		addToCal(jahr, 5, 20, liturgDatum,
				"Bernhardin von Siena, Ordenspriester, Volksprediger (gW)");
		addToCal(
				jahr,
				5,
				21,
				liturgDatum,
				"[*]Hermann Josef, Ordenspriester, Mystiker (gW); "
				+ "Christophorus Magallanes, Priester, und Gefährten, Märtyrer (gR) ; "
				+ "Sel. Franz Jägerstätter, Märtyrer (gR)");
		addToCal(jahr, 5, 22, liturgDatum,
				"Rita von Cascia, Ordensfrau (gW)");
		addToCal(
				jahr,
				5,
				25,
				liturgDatum,
				"Beda der Ehrwürdige, Ordenspriester, Kirchenlehrer (gW); "
				+ "Gregor VII., Papst (gW); "
				+ "Maria Magdalena de Pazzi, Ordensfrau (gW)");
		addToCal(jahr, 5, 26, liturgDatum,
				"Philipp Neri, Priester, Gründer des Oratoriums (GW)");
		addToCal(
				jahr,
				5,
				27,
				liturgDatum,
				"Augustinus, Bischof von Canterbury, Glaubensbote in England (gW)");
		addToCal(jahr, 6, 1, liturgDatum,
				"Justin, Philosoph, Märtyrer (GR)");
		addToCal(jahr, 6, 2, liturgDatum,
				"Marcellinus und Hl. Petrus, Märtyrer in Rom (gR)");
		addToCal(jahr, 6, 3, liturgDatum,
				"Karl Lwanga und Gefährten, Märtyrer in Uganda (GR)");
		addToCal(jahr, 6, 5, liturgDatum,
				"Bonifatius, Bischof, Glaubensbote in Deutschland, Märtyrer (GR)");
		addToCal(jahr, 6, 6, liturgDatum,
				"[*] Norbert von Xanten, Ordensgründer, Bischof von Magdeburg (gW)");
		addToCal(jahr, 6, 9, liturgDatum,
				"Ephräm der Syrer, Diakon, Kirchenlehrer (gW)");
		addToCal(jahr, 6, 11, liturgDatum, "Barnabas, Apostel (GR)");
		addToCal(jahr, 6, 13, liturgDatum,
				"Antonius von Padua, Ordenspriester, Kirchenlehrer (GW)");
		addToCal(jahr, 6, 15, liturgDatum,
				"[*] Vitus (Veit), Märtyrer in Sizilien (gR)");
		addToCal(jahr, 6, 16, liturgDatum,
				"[*] Benno, Bischof von Meißen (gW)");
		addToCal(jahr, 6, 19, liturgDatum,
				"Romuald, Abt, Ordensgründer (gW)");
		addToCal(jahr, 6, 21, liturgDatum,
				"Aloisius von Gonzaga, Ordensmann (GW)");
		addToCal(jahr, 6, 22, liturgDatum,
				"Paulinus, Bischof von Nola (gW); "
				+ "John Fisher, Bischof von Rochester und Thomas Morus, Lordkanzler, Märtyrer (gR)");
		addToCal(jahr, 6, 24, liturgDatum,
				"Geburt des Johannes des Täufers (HW)");
		addToCal(
				jahr,
				6,
				27,
				liturgDatum,
				"[*] Hemma von Gurk, Stifterin von Gurk und Admont (gW); "
				+ "Cyrill, Bischof von Alexandrien, Kirchenlehrer (gW)");
		addToCal(jahr, 6, 28, liturgDatum,
				"Irenäus, Bischof von Lyon, Märtyrer (GR)");
		addToCal(jahr, 6, 29, liturgDatum, "Petrus u. Paulus, Apostel (HR)");
		addToCal(jahr, 6, 30, liturgDatum,
				"[*]Otto, Bischof von Bamberg, Glaubensbote in Pommern (gW); "
				+ "Die ersten hll. Märtyrer der Stadt Rom (gR)");
		addToCal(jahr, 7, 2, liturgDatum, "[*] Mariä Heimsuchung (FW)");
		addToCal(jahr, 7, 3, liturgDatum, "Thomas, Apostel (FR)");
		addToCal(
				jahr,
				7,
				4,
				liturgDatum,
				"[*] Ulrich, Bischof von Augsburg (gW); "
				+ "Elisabeth, Königin von Portugal (gW)");
		addToCal(jahr, 7, 5, liturgDatum,
				"Antonius Maria Zaccaria, Priester, Ordensgründer (gW)");
		addToCal(jahr, 7, 6, liturgDatum,
				"Maria Goretti, Jungfrau, Märtyrin (gR)");
		addToCal(jahr, 7, 7, liturgDatum,
				"[*] Willibald, Bischof von Eichstätt, Glaubensbote (gW)");
		addToCal(jahr, 7, 8, liturgDatum,
				"[*] Kilian, Bischof von Würzburg, und Gefährten, Glaubensboten, Märtyrer (gR)");
		addToCal(jahr, 7, 9, liturgDatum,
				"Augustinus Zhao Rong, Priester und Gefährten, Märtyrer in China (gR)");
		addToCal(jahr, 7, 10, liturgDatum,
				"[*] Knud, König von Dänemark, Märtyrer, hl. Erich, König von Schweden, "
				+ "Märtyrer und Olaf, König von Norwegen (gR)");
		addToCal(jahr, 7, 11, liturgDatum,
				"[*] Benedikt v. Nursia, Vater des abendländischen Mönchtums, "
				+ "Patron Europas (FW)");
		addToCal(
				jahr,
				7,
				13,
				liturgDatum,
				"[*] Heinrich II. und Kunigunde,  Kaiserpaar (gW)");
		addToCal(jahr, 7, 14, liturgDatum,
				"Kamillus von Lellis, Priester, Ordensgründer (gW)");
		addToCal(jahr, 7, 15, liturgDatum,
				"Bonaventura, Ordensmann, Bischof, Kirchenlehrer (GW)");
		addToCal(jahr, 7, 16, liturgDatum,
				"Unsere Liebe Frau auf dem Berge Karmel (gW)");
		addToCal(
				jahr,
				7,
				20,
				liturgDatum,
				"[*] Margareta, Jungfrau, Märtyrin in Antiochien (gR); "
				+ "Apollinaris, Bischof, Märtyrer (gR)");
		addToCal(
				jahr,
				7,
				21,
				liturgDatum,
				"[*] Laurentius von Brindisi, Ordenspriester, Kirchenlehrer (gW)");
		addToCal(jahr, 7, 22, liturgDatum, "Maria Magdalena (GW)");
		addToCal(
				jahr,
				7,
				23,
				liturgDatum,
				"[*] Birgitta v. Schweden, Ordensgründerin, Patronin Europas (FW)");
		addToCal(jahr, 7, 24, liturgDatum,
				"[*] Christophorus, Märtyrer in Kleinasien (gR); "
				+ "Scharbel Mahluf, Ordenspriester (gW)");
		addToCal(jahr, 7, 25, liturgDatum, "Jakobus, Apostel (FR)");
		addToCal(jahr, 7, 26, liturgDatum,
				"Joachim und Anna, Eltern der Gottesmutter Maria (GW)");
		addToCal(jahr, 7, 29, liturgDatum, "Marta von Betanien (GW)");
		addToCal(jahr, 7, 30, liturgDatum,
				"Petrus Chrysologus, Bischof von Ravenna, Kirchenlehrer (gW)");
		addToCal(jahr, 7, 31, liturgDatum,
				"Ignatius von Loyola, Priester, Ordensgründer (GW)");
		addToCal(jahr, 8, 1, liturgDatum,
				"Alfons Maria von Liguori, Ordensgründer, Bischof, Kirchenlehrer (GW)");
		addToCal(jahr, 8, 2, liturgDatum,
				"Eusebius, Bischof von Vercelli, Märtyrer (gR); "
				+ "Pierre-Julien Eymard, Priester (gW)");
		addToCal(jahr, 8, 4, liturgDatum,
				"Johannes Maria Vianney, Pfarrer von Ars (GW)");
		addToCal(jahr, 8, 5, liturgDatum,
				"Weihe der Basilika Santa Maria Maggiore in Rom (gW)");
		addToCal(jahr, 8, 6, liturgDatum, "Verklärung d. Herrn (FW)");
		addToCal(jahr, 8, 7, liturgDatum,
				"Xystus II., Papst, und Gefährten, Märtyrer (gR); "
				+ "Kajetan von Thiene, Priester, Ordensgründer (gW)");
		addToCal(jahr, 8, 8, liturgDatum,
				"Dominikus, Priester, Ordensgründer (GW)");
		addToCal(jahr, 8, 9, liturgDatum,
				"[*] Theresia Benedicta vom Kreuz (Edith Stein), "
				+ "Märtyrin und Ordensfrau, "
				+ "Patronin Europas (FR)");
		addToCal(jahr, 8, 10, liturgDatum,
				"Laurentius, Diakon, Märtyrer in Rom (FR)");
		addToCal(jahr, 8, 11, liturgDatum,
				"Klara von Assisi, Jungfrau, Ordensgründerin (GW)");
		addToCal(jahr, 8, 12, liturgDatum,
				"[*]Johanna Franziska von Chantal, Ordensgründerin (gW)");
		addToCal(jahr, 8, 13, liturgDatum,
				"Pontianus, Papst, und Hippolyt, Priester, Märtyrer (gR)");
		addToCal(jahr, 8, 14, liturgDatum,
				"[*]Maximilian Kolbe, Ordenspriester, Märtyrer (GR)");
		addToCal(jahr, 8, 15, liturgDatum, "Mariä Aufnahme in den Himmel (HW)");
		addToCal(jahr, 8, 16, liturgDatum,
				" Stephan, König von Ungarn (gW)");
		addToCal(jahr, 8, 19, liturgDatum,
				"Johannes Eudes, Priester, Ordensgründer (gW)");
		addToCal(jahr, 8, 20, liturgDatum,
				"[*] Bernhard von Clairvaux, Abt, Kirchenlehrer (GW)");
		addToCal(jahr, 8, 21, liturgDatum, "Pius X., Papst (GW)");
		addToCal(jahr, 8, 22, liturgDatum, "Maria Königin (GW)");
		addToCal(jahr, 8, 23, liturgDatum, "Rosa von Lima, Jungfrau (gW)");
		addToCal(jahr, 8, 24, liturgDatum, "Bartholomäus, Apostel (FR)");
		addToCal(jahr, 8, 25, liturgDatum,
				"Ludwig, König von Frankreich (gW); Josef von Calasanza, Priester, Ordensgründer (gW)");
		addToCal(jahr, 8, 27, liturgDatum,
				"Monika, Mutter des Augustinus (GW)");
		addToCal(jahr, 8, 28, liturgDatum,
				"Augustinus, Bischof von Hippo, Kirchenlehrer (GW)");
		addToCal(jahr, 8, 29, liturgDatum,
				"Enthauptung des hl. Johannes des Täufers (GR)");
		addToCal(jahr, 8, 31, liturgDatum,
				"[*]Paulinus, Bischof von Trier, Märtyrer (gR)");
		addToCal(jahr, 9, 3, liturgDatum,
				"Gregor der Große, Papst, Kirchenlehrer (GW)");
		addToCal(jahr, 9, 8, liturgDatum,
				"Mariä Geburt (FW)");
		addToCal(jahr, 9, 9, liturgDatum,
				"Petrus Claver, Priester und Missionar (gW)");
		addToCal(jahr, 9, 12, liturgDatum,
				"Mariä Namen (gW)");
		addToCal(jahr, 9, 13, liturgDatum,
				"Johannes Chrysostomus, Bischof von Konstantinopel, Kirchenlehrer (GW)");
		addToCal(jahr, 9, 14, liturgDatum,
				"KREUZERHÖHUNG (FR)");
		addToCal(jahr, 9, 15, liturgDatum,
				"Schmerzen Mariens (GW)");
		addToCal(jahr, 9, 16, liturgDatum,
				"Kornelius, Papst und Cyprian, Bischof von Karthago, Märtyrer (GR)");
		addToCal(
				jahr,
				9,
				17,
				liturgDatum,
				"[*] Hildegard von Bingen, Äbtissin, Mystikerin, Gründerin von Rupertsberg und Eibingen (gW); "
				+ "Robert Bellarmin, Ordenspriester, Bischof von Capua, Kirchenlehrer (gW)");
		addToCal(jahr, 9, 18, liturgDatum,
				"[*] Lambertus, Bischof von Maastricht (Tongern), Glaubensbote in Brabant, Märtyrer (gR)");
		addToCal(jahr, 9, 19, liturgDatum,
				"Januarius, Bischof von Neapel, Märtyrer (gR)");
		addToCal(
				jahr,
				9,
				20,
				liturgDatum,
				"Andreas Kim Taegon, Priester, und Paul Chong Hasang und Gefährten, Märtyrer in Korea (GR)");
		addToCal(jahr, 9, 21, liturgDatum,
				"Matthäus, Apostel und Evangelist (FR)");
		addToCal(jahr, 9, 22, liturgDatum,
				"[*]Mauritius und Gefährten, Märtyrer der Thebäischen Legion (gR)");
		addToCal(jahr, 9, 23, liturgDatum,
				"Pio da Pietrelcina (Padre Pio), Ordenspriester (GW)");
		addToCal(jahr, 9, 24, liturgDatum,
				"[*] Rupert und Virgil, Bischöfe von Salzburg, Glaubensboten (gW)");
		addToCal(jahr, 9, 25, liturgDatum,
				"[*]Niklaus von Flüce, Einsiedler, Friedensstifter (gW)");
		addToCal(jahr, 9, 26, liturgDatum,
				"Kosmas und Damian, Ärzte, Märtyrer in Kleinasien (gR)");
		addToCal(jahr, 9, 27, liturgDatum,
				"Vinzenz von Paul, Priester, Ordensgründer (GW)");
		addToCal(
				jahr,
				9,
				28,
				liturgDatum,
				"[*] Lioba, Äbtissin von Tauberbischofsheim (gW); "
				+ "Wenzel, Herzog von Böhmen, Märtyrer (gR); "
				+ "Lorenzo Ruiz und Gefährten, Märtyrer (gR)");
		addToCal(jahr, 9, 29, liturgDatum,
				"Michqael Gabriel u. Rafael, Erzengel (FW)");
		addToCal(jahr, 9, 30, liturgDatum,
				"Hieronymus, Priester, Kirchenlehrer (GW)");
		addToCal(jahr, 10, 1, liturgDatum,
				"Theresia vom Kinde Jesus, Ordensfrau (GW)");
		addToCal(jahr, 10, 2, liturgDatum, "Schutzengel (GW)");
		addToCal(jahr, 10, 4, liturgDatum, "Franz von Assisi, Ordensgründer (GW)");
		addToCal(jahr, 10, 6, liturgDatum,
				"[*] Bruno, Mönch, Einsiedler, Ordensgründer (gW)");
		addToCal(jahr, 10, 7, liturgDatum,
				"Unsere Liebe Frau vom Rosenkranz (GW)");
		addToCal(jahr, 10, 9, liturgDatum,
				"Dionysius, Bischof von Paris, und Gefährten, Märtyrer (gR); "
				+ "Johannes Leonardi, Priester, Ordensgründer (gW)");
		addToCal(jahr, 10, 14, liturgDatum, "Kallistus I., Papst, Märtyrer (gR)");
		addToCal(jahr, 10, 15, liturgDatum,
				"Theresa von Ávila, Ordensfrau, Kirchenlehrerin (GR)");
		addToCal(
				jahr,
				10,
				16,
				liturgDatum,
				"[*] Hedwig von Andechs, Herzogin von Schlesien (gW);"
				+ "[*] Gallus, Mönch, Einsiedler, Glaubensbote am Bodensee (gW); "
				+ "Margareta Maria Alacoque, Ordensfrau (gW)");
		addToCal(jahr, 10, 17, liturgDatum,
				"Ignatius, Bischof von Antiochien, Märtyrer (GR)");
		addToCal(jahr, 10, 18, liturgDatum, "Lukas, Evangelist (FR)");
		addToCal(
				jahr,
				10,
				19,
				liturgDatum,
				"Johannes de Brébeuf, Isaak Jogues, Priester, und Gefährten, Märtyrer in Nordamerika (gR); "
				+ "Paul vom Kreuz, Priester, Ordensgründer (gW)");
		addToCal(jahr, 10, 20, liturgDatum,
				"Wendelin, Einsiedler im Saarland (gW)");
		addToCal(jahr, 10, 21, liturgDatum,
				"[*] Ursula und Gefährtinnen, Jungfrauen und Märtyrinnen in Köln (gR); "
				+ "[*] sel. Karl I. (Österreich-Ungarn) Kaiser von Österreich, König von Ungarn, (gW)");
		addToCal(
				jahr,
				10,
				23,
				liturgDatum,
				"[*] Johannes von Capestrano, Ordenspriester, Wanderprediger in Süddeutschland und Österreich (gW)");
		addToCal(
				jahr,
				10,
				24,
				liturgDatum,
				"Antonius Maria Claret, Bischof von Santiago in Kuba, Ordensgründer (gW)");
		addToCal(jahr, 10, 28, liturgDatum, "Simon u. Judas, Apostel (FR)");
		addToCal(jahr, 10, 31, liturgDatum,
				"[*] Wolfgang, Bischof von Regensburg (gW)");
		// November 1 is also in kirchDatum and gesetzDatum. After the merge, its datum entry
		// therefore joins the breviary label and three feast labels.
		addToCal(jahr, 11, 1, liturgDatum, "Allerheiligen (HW)");
		addToCal(jahr, 11, 2, liturgDatum, "Allerseelen (V)");
		addToCal(
				jahr,
				11,
				3,
				liturgDatum,
				"[*] Hubert, Bischof von Lüttich (gW); "
				+ "[*] Sel. Rupert Mayer, Ordenspriester (gW);"
				+ " [*] Pirmin, Abtbischof, Glaubensbote am Oberrhein (gW) ; "
				+ "Martin von Porres, peruanischer Dominikaner (gW)");
		addToCal(jahr, 11, 4, liturgDatum,
				"Karl Borromäus, Bischof von Mailand (GW)");
		addToCal(jahr, 11, 6, liturgDatum,
				"[*] Leonhard, Einsiedler von Limoges (gW)");
		addToCal(jahr, 11, 7, liturgDatum,
				"[*] Willibrord, Bischof von Utrecht, Glaubensbote bei den Friesen (gW)");
		addToCal(jahr, 11, 9, liturgDatum,
				"Weihe d. Lateranbasilika (FW)");
		addToCal(jahr, 11, 10, liturgDatum,
				"Leo der Große, Papst, Kirchenlehrer (GW)");
		addToCal(jahr, 11, 11, liturgDatum,
				"Martin, Bischof von Tours (GW)");
		addToCal(jahr, 11, 12, liturgDatum,
				"Josaphat, Bischof von Polozk in Weißrussland, Märtyrer (GR)");
		addToCal(jahr, 11, 15, liturgDatum,
				"[*] Albert der Große, Ordensmann, Kirchenlehrer, Bischof von Regensburg (gW); "
				+ "[*] Leopold, Markgraf von Österreich (gW)");
		addToCal(jahr, 11, 16, liturgDatum,
				"Margareta, Königin von Schottland (gW)");
		addToCal(jahr, 11, 17, liturgDatum, "[*] Gertrud von Helfta, Ordensfrau, Mystikerin (gW)");
		addToCal(jahr, 11, 18, liturgDatum,
				"Weihe der Basiliken St. Peter und St. Paul zu Rom (gW)");
		addToCal(jahr, 11, 19, liturgDatum, "[*] Elisabeth, Landgräfin von Thüringen (GW)");
		addToCal(jahr, 11, 20, liturgDatum, "[*] Korbinian, Missionar, Bischof von Freising (gW)");
		addToCal(jahr, 11, 21, liturgDatum, "Unsere Liebe Frau in Jerusalem (GW)");
		addToCal(jahr, 11, 22, liturgDatum, "Cäcilia, Jungfrau, Märtyrin in Rom (GR)");
		addToCal(
				jahr,
				11,
				23,
				liturgDatum,
				"[*] Kolumban, Abt von Luxeuil und von Bobbio, Glaubensbote im Frankenreich (gW); "
				+ "Klemens von Rom, Papst, Märtyrer (gR)");
		addToCal(jahr, 11, 24, liturgDatum,
				"Andreas Dung-Lac, Priester, und Gefährten, Märtyrer in Vietnam (GR)");
		addToCal(jahr, 11, 25, liturgDatum,
				"[*] Katharina von Alexandrien, Jungfrau und Märtyrin (gR)");
		addToCal(
				jahr,
				11,
				26,
				liturgDatum,
				"[*] Konrad (975) und Gebhard (995), Bischöfe von Konstanz (gW)");
		addToCal(jahr, 11, 30, liturgDatum, "Andreas, Apostel (FR)");
		addToCal(jahr, 12, 2, liturgDatum,
				"[*] Luzius, Bischof von Chur, Märtyrer (gR)");
		addToCal(
				jahr,
				12,
				3,
				liturgDatum,
				"Franz Xaver, Ordenspriester, Glaubensbote in Indien und Ostasien (GW)");
		addToCal(jahr, 12, 4, liturgDatum,
				"[*] Barbara, Jungfrau und Märtyrin in Nikomedien (gR); "
				+ "[*] Sel. Adolph Kolping, Priester (gW); "
				+ "Johannes von Damaskus, Priester, Kirchenlehrer (gW)");
		addToCal(jahr, 12, 5, liturgDatum,
				"[*] Anno, Bischof von Köln, Reichskanzler (gW)");
		addToCal(jahr, 12, 6, liturgDatum, "Nikolaus, Bischof von Myra (gW)");
		addToCal(jahr, 12, 7, liturgDatum,
				"Ambrosius, Bischof von Mailand, Kirchenlehrer (GW)");
		addToCal(jahr, 12, 8, liturgDatum,
				"Ohne Erbsünde empfangene Jungfrau und Gottesmutter Maria (HW)");
		addToCal(jahr, 12, 9, liturgDatum,
				"Juan Diego Cuauhtlatoatzin, Laienapostel (gW)");
		addToCal(jahr, 12, 11, liturgDatum, "Damasus I., Papst (gW)");
		addToCal(jahr, 12, 12, liturgDatum,
				"Gedenktag Unserer Lieben Frau in Guadalupe (gW)");
		addToCal(jahr, 12, 13, liturgDatum,
				"[*] Odilia, Äbtissin, Gründerin von Odilienberg "
				+ "und Niedermünster im Elsaß (gW); "
				+ "Luzia, Jungfrau, Märtyrin in Syrakus (gR)");
		addToCal(jahr, 12, 14, liturgDatum,
				"Johannes vom Kreuz, Ordenspriester, Kirchenlehrer (GW)");
		addToCal(jahr, 12, 23, liturgDatum, "Johannes von Krakau, Priester (gW)");
		// December 25 has no comma, so its grid cell shows the text up to the first "(", that is
		// "Geburt d. Herrn ", below the kirchDatum label.
		addToCal(jahr, 12, 25, liturgDatum,
				"Geburt d. Herrn (Weihnachten) (HW)");
		addToCal(jahr, 12, 26, liturgDatum,
				"Stephanus, erster Märtyrer (FR)");
		addToCal(jahr, 12, 27, liturgDatum,
				"Johannes, Apostel und Evangelist (FW)");
		addToCal(jahr, 12, 28, liturgDatum, "Unschuldige Kinder (FR)");
		addToCal(jahr, 12, 29, liturgDatum,
				"Thomas Becket, Bischof von Canterbury, Märtyrer (gR)");
		addToCal(jahr, 12, 31, liturgDatum, "Silvester I., Papst (gW)");

		// Must follow the work above, because setzeStundenBuch reads soVorAschermittwoch and the
		// post-Pentecost anchor.
		setzeStundenBuch();

		// Merge order decides label order in datum. Each later map's text is put in front, so a
		// merged day reads breviary week, church day, holiday, then fixed entry.
		addToDatum(this.liturgDatum);
		addToDatum(this.gesetzDatum);
		addToDatum(this.kirchDatum);
		addToDatum(this.stBuchDatum);
		// By now stBuchDatum holds every day of the year, so the color fill reaches each day.
		farbenSetzen();
	}

	/**
	 * Gives green to each day in stBuchDatum that has no color yet, so Ascension keeps the white
	 * set earlier.
	 */
	private void farbenSetzen() {
		int farbe = FARBE_GRUEN;
		Iterator iter = stBuchDatum.keySet().iterator();
		while (iter.hasNext()) {
			String datum = (String) iter.next();
			if (!farbenDatum.containsKey(datum)) {
				farbenDatum.put(datum, farbe);
			}
		}
	}

	/**
	 * Converts the 1-based month to Calendar's 0-based month. Here jahr is the parameter, which
	 * setTage passes as the year of Easter.
	 */
	private void addToCal(int jahr, int monat, int tag, Map cal, String bezeich) {
		monat--;
		GregorianCalendar tmpCal = new GregorianCalendar(jahr, monat, tag);
		setzDatum(tmpCal, bezeich, cal);
	}

	/**
	 * Returns the text of the church-day map only, not the merged calendar.
	 */
	public String toString() {
		return kirchDatum.toString();
	}

	/**
	 * Prints each merged day in date order as the readable date from getDatumLesbar followed by
	 * its joined labels.
	 */
	public String list() {
		String retVal = "";
		String key;
		String value;
		Iterator iter = datum.keySet().iterator();
		while (iter.hasNext()) {
			key = (String) iter.next();
			value = (String) datum.get(key);
			key = getDatumLesbar(key);
			System.out.println(key + " " + value);
		}
		return retVal;
	}

	/**
	 * Selects keys by the "-MM-" substring, so month 3 becomes "-03-". In a "YYYY-MM-DD" key only
	 * the month sits between dashes, so days never match. Matches are appended to the result
	 * without separators and also printed.
	 */
	public String listMonat(int welcher) {
		String monNam = welcher + "";
		String retVal = "";
		if (monNam.length() == 1) {
			monNam = "0" + monNam;
		}
		monNam = "-" + monNam + "-";
		String key;
		String value;
		Iterator iter = datum.keySet().iterator();
		while (iter.hasNext()) {
			key = (String) iter.next();
			if (key.contains(monNam)) {
				value = (String) datum.get(key);
				key = getDatumLesbar(key);
				retVal += key + " " + value;
				System.out.println(key + " " + value);
			}
		}
		return retVal;
	}

	/**
	 * Looks up one merged day by a "YYYY-MM-DD" key such as the one heute builds. The result is
	 * null for a day without an entry, and the key must parse as three dash-separated numbers.
	 */
	public String listTag(String datum) {
		String retVal = (String) this.datum.get(datum);
		System.out.println(this.getDatumLesbar(datum) + " " + retVal);
		return retVal;
	}

	/**
	 * Merges one map into datum; an existing text is kept after the new one, joined by "; ".
	 */
	private void addToDatum(Map map) {
		Iterator iter = map.keySet().iterator();
		String key, value, schonWas;
		while (iter.hasNext()) {
			key = (String) iter.next();
			value = (String) map.get(key);
			schonWas = (String) datum.get(key);
			if (schonWas != null) {
				value = value + "; " + schonWas;
			}
			datum.put(key, value);
		}
	}

	/**
	 * Maps a month number 1 to 12 to a German abbreviation or full name; any other number gives
	 * null.
	 */
	private String getMonatsName(int mon, boolean lang) {
		String mm = null;
		if (mon == 1) {
			mm = "Jan";
			if (lang) {
				mm = "Januar";
			}
		} else if (mon == 2) {
			mm = "Feb";
			if (lang) {
				mm = "Februar";
			}
		} else if (mon == 3) {
			mm = "Mär";
			if (lang) {
				mm = "März";
			}
		} else if (mon == 4) {
			mm = "Apr";
			if (lang) {
				mm = "April";
			}
		} else if (mon == 5) {
			mm = "Mai";
			if (lang) {
				mm = "Mai";
			}
		} else if (mon == 6) {
			mm = "Jun";
			if (lang) {
				mm = "Juni";
			}
		} else if (mon == 7) {
			mm = "Jul";
			if (lang) {
				mm = "Juli";
			}
		} else if (mon == 8) {
			mm = "Aug";
			if (lang) {
				mm = "August";
			}
		} else if (mon == 9) {
			mm = "Sep";
			if (lang) {
				mm = "September";
			}
		} else if (mon == 10) {
			mm = "Okt";
			if (lang) {
				mm = "Oktober";
			}
		} else if (mon == 11) {
			mm = "Nov";
			if (lang) {
				mm = "November";
			}
		} else if (mon == 12) {
			mm = "Dez";
			if (lang) {
				mm = "Dezember";
			}
		}
		return mm;
	}

	/**
	 * Turns a key into weekday, day, month abbreviation and year; for example "2011-04-24" becomes
	 * "So. 24. Apr. 2011". A one-digit day is padded with a space. The weekday starts as "So" and
	 * is replaced for Monday to Saturday, so Sunday needs no test. monatAlsHTML finds the grid
	 * column by searching this text for the abbreviation and its dot.
	 */
	private String getDatumLesbar(String key) {
		String retVal = "";
		StringTokenizer tokenizer = new StringTokenizer(key, "-");
		int jahr = Integer.parseInt(tokenizer.nextToken());
		int mon = Integer.parseInt(tokenizer.nextToken());
		int tag = Integer.parseInt(tokenizer.nextToken());
		GregorianCalendar cal = new GregorianCalendar(jahr, mon - 1, tag);
		int tt = cal.get(cal.DAY_OF_WEEK);
		String mm = null;
		mm = getMonatsName(mon, false);
		String wota = "So";
		if (tt == Calendar.MONDAY) {
			wota = "Mo";
		}
		if (tt == Calendar.TUESDAY) {
			wota = "Di";
		}
		if (tt == Calendar.WEDNESDAY) {
			wota = "Mi";
		}
		if (tt == Calendar.THURSDAY) {
			wota = "Do";
		}
		if (tt == Calendar.FRIDAY) {
			wota = "Fr";
		}
		if (tt == Calendar.SATURDAY) {
			wota = "Sa";
		}
		String tat = tag + "";
		if (tat.length() == 1) {
			tat = " " + tat;
		}
		retVal = wota + ". " + tat + ". " + mm + ". " + jahr;
		return retVal;
	}

	/**
	 * Renders the month of the current system date, but with jahr's data, since the overload
	 * builds its keys from jahr.
	 */
	public String monatAlsHTML() {
		Calendar cal = new GregorianCalendar();
		// Calendar months are zero-based, hence the added one.
		int monat = 1 + cal.get(cal.MONTH);
		return monatAlsHTML(monat);
	}

	/**
	 * Builds an HTML page for one month of jahr. It holds a seven-column, Monday-first grid of day
	 * cells and a footnote list with each day's breviary week and fixed entry, and ends with
	 * umlauts turned into entities.
	 */
	public String monatAlsHTML(int monat) {
		String fussnote = "";
		String retVal = "";
		int zeile = 0;
		int spalte = 0;
		String monatsName = getMonatsName(monat, true);
		// Indexed [column][row]: seven weekdays with Monday at 0, by up to six week rows; cells
		// without a day stay empty strings.
		String monatsTabelle[][] = new String[7][6];
		int farbTabelle[][] = new int[7][6];
		String mo = monat + "";
		if (mo.length() < 2) {
			mo = "0" + mo;
		}
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 6; j++) {
				monatsTabelle[i][j] = "";
			}
		}
		fussnote += "<font size -=1><dl compact>\n";
		// Days 1 to 31 are tried for every month; a day without an entry in datum gets no grid
		// cell.
		for (int i = 1; i < 32; i++) {
			String ta = i + "";
			if (ta.length() < 2) {
				ta = "0" + ta;
			}
			String dat = this.jahr + "-" + mo + "-" + ta;
			String content = "<center>" + kirchDatum.get(dat) + "</center><br>";
			content += "<center><font size =+3>" + i
					+ "</font></center>";
			// Each cell is a nested table with the church day, a large day number, the linked
			// short fixed entry and the breviary week.
			content = "<table width=\"100%\"><tr height = \"30px\">";
			content += "<td align=\"center\">";
			String was = (String) kirchDatum.get(dat);
			if (was != null) {
				content += was;
			}
			content += "</td></tr><tr height=\"60px\">";
			content += "<td align=\"center\">";
			content += "<font size =+3>" + i + "</font></td></tr>";
			content += "<tr height = \"40px\"><td align=\"center\">";
			was = (String) liturgDatum.get(dat);
			String daLeBa = getDatumLesbar(dat);
			// Each day tried gets a footnote with an anchor named by its key, which the cell link
			// "#YYYY-MM-DD" jumps to.
			fussnote += "<dt><a name=\"" + dat + "\">" + daLeBa + "</dt>"
					+ "<dd> " + stBuchDatum.get(dat) + "</dd>\n";
			if (was != null) {
				fussnote += "<dd> " + was + "</dd>\n";
				// Cuts at the first comma, then before the first "(": "Markus, Evangelist (FR)"
				// becomes "Markus", and "Schutzengel (GW)" becomes "Schutzengel ". A comma or "("
				// at position 0 is not cut.
				int pos = was.indexOf(",");
				if (pos > 0) {
					was = was.substring(0, pos);
				}
				pos = was.indexOf("(");
				if (pos > 0) {
					was = was.substring(0, pos);
				}
				content += "<a href=\"#" + dat + "\">" + was + "</a>\n";
			}
			was = (String) stBuchDatum.get(dat);
			if (was != null) {
				// replaceAll takes regular expressions, and the dot in ".te Woche" also matches a
				// literal dot. So "Stundenbuch: Im Jahreskreis 3.te Woche" shortens to "StB: Jk 3.
				// W.".
				was = was.replaceAll("Stundenbuch", "StB");
				was = was.replaceAll("Fasten- u. Osterzeit", "FuO");
				was = was.replaceAll("Im Jahreskreis", "Jk");
				was = was.replaceAll(".te Woche", ". W.");
				was = was.replaceAll("Advent u. Weihnachtszeit", "AuW");
			}
			content += "<tr height = \"40px\"><td align=\"center\">";
			content += was;
			content += "</td></tr>";
			content += "</td></tr></table>";
			// Only days present in datum are placed; the column comes from the weekday text of
			// getDatumLesbar.
			if (datum.get(dat) != null) {
				String lesDat = getDatumLesbar(dat);
				// A Monday starts a new row, except on the first day of the month; six rows hold
				// 31 days in every case.
				if (lesDat.indexOf("Mo.") >= 0) {
					spalte = 0;
					if (i > 1) {
						zeile++;
					}
				} else if (lesDat.indexOf("Di.") >= 0) {
					spalte = 1;
				} else if (lesDat.indexOf("Mi.") >= 0) {
					spalte = 2;
				} else if (lesDat.indexOf("Do.") >= 0) {
					spalte = 3;
				} else if (lesDat.indexOf("Fr.") >= 0) {
					spalte = 4;
				} else if (lesDat.indexOf("Sa.") >= 0) {
					spalte = 5;
				} else if (lesDat.indexOf("So.") >= 0) {
					spalte = 6;
				}
				monatsTabelle[spalte][zeile] = content;
				// The cast relies on farbenDatum holding this date, which farbenSetzen provides
				// for each day of jahr.
				farbTabelle[spalte][zeile] = (Integer) farbenDatum.get(dat);
			}
		}
		fussnote += "</dl></font><br><br>";
		String jahr = this.jahr + "";
		retVal += "<center><font size =+4>" + monatsName + " " + jahr
				+ "</font></center><br><br>";
		retVal += "<center><table border=\"2\" width=\"90%\"><tr>";
		retVal += "<th align=\"center\" width=\"13%\"><font size =+3>MO</font></th>";
		retVal += "<th align=\"center\" width=\"13%\"><font size =+3>DI</font></th>";
		retVal += "<th align=\"center\" width=\"13%\"><font size =+3>MI</font></th>";
		retVal += "<th align=\"center\" width=\"13%\"><font size =+3>DO</font></th>";
		retVal += "<th align=\"center\" width=\"13%\"><font size =+3>FR</font></th>";
		retVal += "<th align=\"center\" width=\"13%\"><font size =+3>SA</font></th>";
		retVal += "<th align=\"center\" width=\"13%\"><font size =+3>SO</font></th>";
		retVal += "</tr>";
		// Writes rows in the outer loop and columns in the inner loop, reading monatsTabelle[j][i]
		// because the array is indexed column first.
		for (int i = 0; i < 6; i++) {
			retVal += "<tr>";
			for (int j = 0; j < 7; j++) {
				retVal += "<td ";
				retVal += "bgcolor=\"#f0f0f0\" ";
				retVal += "height=\"100\"" + "> "
						+ monatsTabelle[j][i] + "</td>";
			}
			retVal += "</tr>";
		}
		retVal += "</table></center>";
		retVal += "<br><br>" + fussnote;
		retVal += "<br><br><br><br>(C)opyright 2011 by Max Mustermann\n<br>";
		// The entity replacement runs over the whole page, including labels taken from the maps.
		return htmlTauglich(retVal);
	}

	/**
	 * Today's date as a key in the same zero-padded "YYYY-MM-DD" format the maps use, so it can be
	 * passed to listTag.
	 */
	public static String heute() {
		Calendar cal = new GregorianCalendar();
		String heute = cal.get( GregorianCalendar.YEAR) + "-";
		String month = (1 + cal.get(GregorianCalendar.MONTH)) + "";
		if (month.length() < 2) {
			month = "0" + month;
		}
		String day = cal.get(GregorianCalendar.DATE) + "";
		if (day.length() < 2) {
			day = "0" + day;
		}
		heute += month + "-" + day;
		return heute;
	}

	/**
	 * Builds the calendar for 2011 and prints the current month's HTML between body tags.
	 */
	public static void main(String[] args) {
		LitCal lc = new LitCal(2011);
		System.out.println("<body bgdolor=\"#f0f0f0\">");
		System.out.println(lc.monatAlsHTML());
		System.out.println("</body>");
	}

	/**
	 * Replaces German umlauts and ß with HTML entities. The patterns contain no regex
	 * metacharacters, so replaceAll acts as a plain text replace here.
	 */
	private String htmlTauglich(String retVal) {
		String was = retVal;
		was = was.replaceAll("Ä","&Auml;");
		was = was.replaceAll("ä","&auml;");
		was = was.replaceAll("Ö","&Ouml;");
		was = was.replaceAll("ö","&ouml;");
		was = was.replaceAll("Ü","&Uuml;");
		was = was.replaceAll("ü","&uuml;");
		was = was.replaceAll("ß","&szlig;");
		return was;
	}
}
