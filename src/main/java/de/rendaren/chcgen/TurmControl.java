/*
 * Builds the construction tab: a TurmPict wire-frame view on the left and a two-column grid of
 * labelled number fields, check boxes and two buttons on the right. Pressing Enter in a field
 * parses its text and passes the value to the picture, and for the tower roof and spire values to
 * CommonValues as well. The check boxes switch parts of the model on and off. The constructor
 * fires each field and the check-box handler once, so the picture and CommonValues start from the
 * values shown in the grid.
 */
package de.rendaren.chcgen;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Der Reiter Konstruktion: das 3D-Drahtmodell und daneben seine Parameter.
 */
public class TurmControl extends JPanel
{

private TurmPict turmPict1;
private JPanel jPanel1;
private JTextField scaleFeld;
private JTextField verschiebungXFeld;
private JTextField verschiebungYFeld;
private JTextField turmHoeheFeld;
private JTextField turmDachHoeheFeld;
private JTextField turmDachUeberstandFeld;
private JTextField turmSpitzenHoeheFeld;
private JTextField turmSpitzenBreiteFeld;
private JTextField hausBreiteFeld;
private JTextField hausLaengeFeld;
private JTextField hausHoeheFeld;
private JTextField hausNaseFeld;
private JTextField hausFirstFeld;
private JTextField hausDachUeberstandFeld;
private JTextField hausBodenFeld;
private JTextField drehungXFeld;
private JTextField drehungYFeld;
private JTextField drehungZFeld;
private JCheckBox turmCheckBox;
private JCheckBox turmDachCheckBox;
private JCheckBox turmSpitzeCheckBox;
private JCheckBox hausCheckBox;
private JCheckBox zweiterTurmCheckBox;
private JButton zuruecksetzenButton;
private JButton texButton;

	public TurmControl()
	{
		super();
		initComponents();
		// Alle Startwerte einmal uebernehmen, damit auch CommonValues sie kennt.
		for (Component feld : jPanel1.getComponents())
		{
			// postActionEvent runs the field's listeners at once, so each start value passes
			// through feldActionPerformed in the order the fields were added; check boxes, labels
			// and buttons are skipped here.
			if (feld instanceof JTextField)
			{
				((JTextField) feld).postActionEvent();
			}
		}
		// The handler never reads its event, so null is enough; it pushes all five box states,
		// with Zweiter Turm starting unselected.
		checkBoxActionPerformed(null);
	}

	private void initComponents()
	{
		turmPict1 = new TurmPict();
		// Zero rows lets the grid grow as needed; with two columns each label sits to the left of
		// its field.
		jPanel1 = new JPanel(new GridLayout(0, 2, 4, 4));
		ActionListener feldListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				feldActionPerformed(e);
			}
		};
		ActionListener checkBoxListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				checkBoxActionPerformed(e);
			}
		};

		// Scale and both shifts must be whole numbers, because feldActionPerformed parses these
		// three with Integer.parseInt.
		scaleFeld = addFeld("Scale", "25", feldListener);
		verschiebungXFeld = addFeld("Verschiebung X", "230", feldListener);
		verschiebungYFeld = addFeld("Verschiebung Y", "250", feldListener);
		turmHoeheFeld = addFeld("Turmhöhe", "4", feldListener);
		turmDachHoeheFeld = addFeld("Turmdachhöhe", "2", feldListener);
		turmDachUeberstandFeld = addFeld("Turmdachüberstand", "1.3", feldListener);
		turmSpitzenHoeheFeld = addFeld("Turmspitzenhöhe", "4", feldListener);
		turmSpitzenBreiteFeld = addFeld("Turmspitzenbreite", "0.5", feldListener);
		hausBreiteFeld = addFeld("Hausbreite", "1.5", feldListener);
		hausLaengeFeld = addFeld("Hauslänge", "9", feldListener);
		hausHoeheFeld = addFeld("Haushöhe", "4", feldListener);
		hausNaseFeld = addFeld("Hausnase", "2", feldListener);
		hausFirstFeld = addFeld("Hausfirst", "2", feldListener);
		hausDachUeberstandFeld = addFeld("Hausdachüberstand", "0.3", feldListener);
		hausBodenFeld = addFeld("Hausboden", "4", feldListener);
		drehungXFeld = addFeld("Drehung X", "0", feldListener);
		drehungYFeld = addFeld("Drehung Y", "0", feldListener);
		drehungZFeld = addFeld("Drehung Z", "0", feldListener);

		turmCheckBox = new JCheckBox("Turm", true);
		turmDachCheckBox = new JCheckBox("Turmdach", true);
		turmSpitzeCheckBox = new JCheckBox("Turmspitze", true);
		hausCheckBox = new JCheckBox("Haus", true);
		zweiterTurmCheckBox = new JCheckBox("Zweiter Turm", false);
		for (JCheckBox box : new JCheckBox[] { turmCheckBox, turmDachCheckBox, turmSpitzeCheckBox,
				hausCheckBox, zweiterTurmCheckBox })
		{
			box.addActionListener(checkBoxListener);
			jPanel1.add(box);
		}
		// The empty label fills the sixth cell after the five check boxes, so the two buttons
		// share the next row.
		jPanel1.add(new JLabel());

		//---- zuruecksetzenButton ----
		zuruecksetzenButton = new JButton("Zurücksetzen");
		zuruecksetzenButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				zuruecksetzenButtonActionPerformed(e);
			}
		});
		jPanel1.add(zuruecksetzenButton);

		//---- texButton ----
		texButton = new JButton("TeX");
		texButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				texButtonActionPerformed(e);
			}
		});
		jPanel1.add(texButton);

		JPanel rechts = new JPanel(new BorderLayout());
		// Placed at NORTH, the grid keeps its preferred height instead of stretching to the height
		// of the picture.
		rechts.add(jPanel1, BorderLayout.NORTH);
		setLayout(new BorderLayout());
		add(turmPict1, BorderLayout.CENTER);
		add(rechts, BorderLayout.EAST);
	}

	/**
	 * The label is added directly before its field; Suche.feld finds a field as the component
	 * right after its label.
	 */
	private JTextField addFeld(String name, String wert, ActionListener listener)
	{
		JTextField feld = new JTextField(wert, 6);
		feld.addActionListener(listener);
		jPanel1.add(new JLabel(name));
		jPanel1.add(feld);
		return feld;
	}

	/**
	 * Uebernimmt den Wert des Feldes, in dem Enter gedrueckt wurde. Die Werte sind die der
	 * Parametertabelle; steht keine Zahl im Feld, bleibt das Modell, wie es war.
	 */
	private void feldActionPerformed(ActionEvent e)
	{
		// The cast holds because only the text fields are registered with feldListener.
		JTextField feld = (JTextField) e.getSource();
		try
		{
			if (feld == scaleFeld)
			{
				// Text such as "2.5" throws NumberFormatException in this branch, so the scale
				// stays what it was.
				turmPict1.setScale(Integer.parseInt(feld.getText().trim()));
			}
			else if (feld == verschiebungXFeld)
			{
				turmPict1.setMoveX(Integer.parseInt(feld.getText().trim()));
			}
			else if (feld == verschiebungYFeld)
			{
				turmPict1.setMoveY(Integer.parseInt(feld.getText().trim()));
			}
			else
			{
				// Double.parseDouble also accepts whole numbers, so "4" becomes 4.0; surrounding
				// blanks were removed by trim.
				setWert(feld, Double.parseDouble(feld.getText().trim()));
			}
		}
		catch (NumberFormatException ex)
		{
			// keine Zahl: nichts uebernehmen
		}
	}

	private void setWert(JTextField feld, double wert)
	{
		// Only the two tower roof values and the two spire values reach CommonValues; tower
		// height, house and rotation values go to the picture alone.
		CommonValues cv = CommonValues.getInstance();
		if (feld == turmHoeheFeld)
		{
			turmPict1.setTurmHoehe(wert);
		}
		else if (feld == turmDachHoeheFeld)
		{
			// Positive Hoehen bauen nach oben, die Spitze liegt bei negativem y.
			turmPict1.setDachHoehe(-wert);
			cv.setTurmDachHoehe(wert);
		}
		else if (feld == turmDachUeberstandFeld)
		{
			turmPict1.setUeberstand(wert);
			cv.setTurmDachBreite(wert);
		}
		else if (feld == turmSpitzenHoeheFeld)
		{
			turmPict1.setSpitzeHoehe(-wert);
			cv.setSpitzeHoehe(wert);
		}
		else if (feld == turmSpitzenBreiteFeld)
		{
			turmPict1.setSpitzeBreite(wert);
			cv.setTurmSpitzenBreite(wert);
		}
		// Die Tabelle druckt Breite, Hoehe und Nase um eins verschoben, die Laenge negiert.
		else if (feld == hausBreiteFeld)
		{
			// Worked with the start values: Hausbreite 1.5 becomes 0.5, Hauslänge 9 becomes -9,
			// Haushöhe 4 becomes 3 and Hausnase 2 becomes 1 in the picture.
			turmPict1.setBreite(wert - 1);
		}
		else if (feld == hausLaengeFeld)
		{
			turmPict1.setHauslang(-wert);
		}
		else if (feld == hausHoeheFeld)
		{
			turmPict1.setHausHöhe(wert - 1);
		}
		else if (feld == hausNaseFeld)
		{
			turmPict1.setHausNase(wert - 1);
		}
		else if (feld == hausFirstFeld)
		{
			// First, roof overhang, floor and the three rotations are passed on exactly as typed.
			turmPict1.setHausZurSpitze(wert);
		}
		else if (feld == hausDachUeberstandFeld)
		{
			turmPict1.setHausDachUeberstand(wert);
		}
		else if (feld == hausBodenFeld)
		{
			turmPict1.setHausBoden(wert);
		}
		else if (feld == drehungXFeld)
		{
			turmPict1.setxDreh(wert);
		}
		else if (feld == drehungYFeld)
		{
			turmPict1.setyDreh(wert);
		}
		else if (feld == drehungZFeld)
		{
			turmPict1.setzDreh(wert);
		}
	}

	private void checkBoxActionPerformed(ActionEvent e)
	{
		turmPict1.setTurmSichtbar(turmCheckBox.isSelected());
		turmPict1.setDachSichtbar(turmDachCheckBox.isSelected());
		turmPict1.setSpitzeSichtbar(turmSpitzeCheckBox.isSelected());
		turmPict1.setHausSichtbar(hausCheckBox.isSelected());
		turmPict1.setTurmZweiVisable(zweiterTurmCheckBox.isSelected());
	}

	private void zuruecksetzenButtonActionPerformed(ActionEvent e)
	{
		// initData resets only the picture; the texts in the fields and the values already stored
		// in CommonValues stay as they were.
		turmPict1.initData();
	}

	/**
	 * Der naechste paint von TurmPict schreibt die Ansicht in den TeX-Puffer; danach wird das
	 * Dokument auf die Standardausgabe geschrieben.
	 */
	private void texButtonActionPerformed(ActionEvent e)
	{
		// The flag has to be set before painting, or the paint would not write into the TeX
		// buffer.
		CommonValues.getInstance().setTexIt(true);
		// paintImmediately paints synchronously; repaint would only queue a paint, and the println
		// below would then print the buffer before the paint had filled it.
		turmPict1.paintImmediately(0, 0, turmPict1.getWidth(), turmPict1.getHeight());
		TeXer t = CommonValues.getInstance().getTex();
		// The document is assembled as start, middle part, picture buffer, picture end and
		// document end.
		System.out.println(t.getTexStart() + t.mitte() + t.getBuffer() + t.getPictEnd() + t.getTexEnd());
	}

}
