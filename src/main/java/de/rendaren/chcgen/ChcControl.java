/*
 * Builds the program's main panel: a tab pane with the construction controls, four paper-cut
 * drawing panels, a TeX panel and an info panel, plus a way to save the complete paper cut as a
 * JPEG file. The constructor builds all components in initComponents before it calls getFileName,
 * which writes to speicherButton and textField1. getFileName picks a free file name, shows it and
 * turns saving on or off by the applet flag in CommonValues. The save handler takes the image from
 * the complete paper-cut panel, writes it under a freshly searched name and reports the result in
 * jLabel1.
 */
package de.rendaren.chcgen;

import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;

public class ChcControl extends JPanel
{
	
private TurmControl turmControl1;
private JPanel jPanel1;
private JPanel jPanel2;
private JScrollPane jScrollPane3;
private PaperCut paperCut1;
private JScrollPane jScrollPane5;
private PaperCutKomplett paperCutKomplett1;
private JScrollPane jScrollPane2;
private PaperCutHaus paperCutHaus1;
private JScrollPane jScrollPane4;
private PaperCutHausDach paperCutHausDach1;
private JButton jButton1;
private JButton jButton2;
private JScrollPane jScrollPane1;
private TexPanel texPanel1;
private AboutChcGen aboutChcGen1;
private JLabel jLabel1;
private TextField textField1;
private JButton speicherButton;
private JTabbedPane jTabbedPane1;

	public ChcControl()
	{
		super();
		initComponents();
		// The designer text is cleared so the status label starts empty; only the save handler
		// fills it later.
		jLabel1.setText("");

		
		// Only the effect on the save button and the text field matters here; the returned name is
		// not kept.
		this.getFileName();
	}
	
	
	/** ermittelt einen noch nicht vergebenen Filenamen
	 * oder null im Applet
	 */
	public String getFileName()
	{
		// A relative File resolves against the working directory: ChcGen.jpg is tried first, then
		// ChcGen0000.jpg, ChcGen0001.jpg and so on. For example, if ChcGen.jpg and ChcGen0000.jpg
		// exist, the loop ends at ChcGen0001.jpg.
		if (!CommonValues.getInstance().isApplet())
		{
			File f = new File("ChcGen.jpg");
			int zaehler = 0;
			while ( f.exists() )
			{
				// The post-increment makes the first numbered try use 0; the padding below fills
				// to four digits, so 7 becomes 0007, while 10000 and above keep all their digits.
				String zeile = (zaehler++) + "";
	
				while ( zeile.length() <4) zeile = "0"+ zeile;
				zeile = "ChcGen"+zeile+".jpg";
				f = new File(zeile);
			}
	
			speicherButton.setEnabled(true);
			textField1.setText(f.getAbsolutePath());
	
			return f.getAbsolutePath();
		}
		else
		{
			// Applet
			speicherButton.setEnabled(false);
			textField1.setText("");
			// In applet mode the save button is disabled and the text field emptied, and callers
			// get null instead of a path.
			return null;
		}
			
	}
	
	
	

	
	/**
	 * Each drawing panel gets a GroupLayout with one gap whose preferred size, for example 1253 by
	 * 648 for paperCut1, becomes the panel's preferred size, so the enclosing scroll pane shows
	 * scroll bars when the tab is smaller.
	 */
	private void initComponents()
	{
		jTabbedPane1 = new JTabbedPane();
		turmControl1 = new TurmControl();
		jPanel1 = new JPanel();
		jButton1 = new JButton();
		jButton2 = new JButton();
		jScrollPane1 = new JScrollPane();
		jScrollPane3 = new JScrollPane();
		paperCut1 = new PaperCut();
		jScrollPane2 = new JScrollPane();
		paperCutHaus1 = new PaperCutHaus();
		jScrollPane4 = new JScrollPane();
		paperCutHausDach1 = new PaperCutHausDach();
		jPanel2 = new JPanel();
		jScrollPane5 = new JScrollPane();
		paperCutKomplett1 = new PaperCutKomplett();
		speicherButton = new JButton();
		textField1 = new TextField();
		jLabel1 = new JLabel();
		texPanel1 = new TexPanel();
		aboutChcGen1 = new AboutChcGen();
		
		//======== jTabbedPane1 ========
		{
			
			//---- turmControl1 ----
			jTabbedPane1.addTab("Konstruktion", turmControl1);
			
			//======== jPanel1 ========
			{
				
				//---- jButton1 ----
				jButton1.setText("leer");
				jButton1.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						jButton1ActionPerformed(e);
					}
				});
				
				//---- jButton2 ----
				jButton2.setText("tutNix");
				
				//======== jScrollPane3 ========
				{
					
					//---- paperCut1 ----
					GroupLayout paperCut1Layout = new GroupLayout(paperCut1);
					paperCut1.setLayout(paperCut1Layout);
					paperCut1Layout.setHorizontalGroup(
						paperCut1Layout.createParallelGroup()
							.addGap(0, 1253, Short.MAX_VALUE)
					);
					paperCut1Layout.setVerticalGroup(
						paperCut1Layout.createParallelGroup()
							.addGap(0, 648, Short.MAX_VALUE)
					);
					// paperCut1 is the view of jScrollPane3, which is itself the view of
					// jScrollPane1; only jScrollPane1 takes part in jPanel1's layout.
					jScrollPane3.setViewportView(paperCut1);
				}
				jScrollPane1.setViewportView(jScrollPane3);
				
				GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
				jPanel1.setLayout(jPanel1Layout);
				// Leading container gaps that may grow without limit push both buttons to the
				// right edge, while the scroll pane spans the full width; vertically the scroll
				// pane takes the extra height and jButton2 sits above jButton1.
				jPanel1Layout.setHorizontalGroup(
					jPanel1Layout.createParallelGroup()
						.addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
							.addContainerGap(987, Short.MAX_VALUE)
							.addComponent(jButton1)
							.addContainerGap())
						.addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
							.addContainerGap(972, Short.MAX_VALUE)
							.addComponent(jButton2)
							.addContainerGap())
						.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 1039, Short.MAX_VALUE)
				);
				jPanel1Layout.setVerticalGroup(
					jPanel1Layout.createParallelGroup()
						.addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
							.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 653, Short.MAX_VALUE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addComponent(jButton2)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(jButton1)
							.addContainerGap())
				);
			}
			jTabbedPane1.addTab("Papierschnitt Turm", jPanel1);
			
			//======== jScrollPane2 ========
			{
				
				//---- paperCutHaus1 ----
				GroupLayout paperCutHaus1Layout = new GroupLayout(paperCutHaus1);
				paperCutHaus1.setLayout(paperCutHaus1Layout);
				paperCutHaus1Layout.setHorizontalGroup(
					paperCutHaus1Layout.createParallelGroup()
						.addGap(0, 1083, Short.MAX_VALUE)
				);
				paperCutHaus1Layout.setVerticalGroup(
					paperCutHaus1Layout.createParallelGroup()
						.addGap(0, 723, Short.MAX_VALUE)
				);
				jScrollPane2.setViewportView(paperCutHaus1);
			}
			jTabbedPane1.addTab("Papierschnitt Schiff", jScrollPane2);
			
			//======== jScrollPane4 ========
			{
				
				//---- paperCutHausDach1 ----
				GroupLayout paperCutHausDach1Layout = new GroupLayout(paperCutHausDach1);
				paperCutHausDach1.setLayout(paperCutHausDach1Layout);
				paperCutHausDach1Layout.setHorizontalGroup(
					paperCutHausDach1Layout.createParallelGroup()
						.addGap(0, 1083, Short.MAX_VALUE)
				);
				paperCutHausDach1Layout.setVerticalGroup(
					paperCutHausDach1Layout.createParallelGroup()
						.addGap(0, 723, Short.MAX_VALUE)
				);
				jScrollPane4.setViewportView(paperCutHausDach1);
			}
			jTabbedPane1.addTab("Papierschnitt Dach", jScrollPane4);
			
			//======== jPanel2 ========
			{
				
				//======== jScrollPane5 ========
				{
					
					//---- paperCutKomplett1 ----
					GroupLayout paperCutKomplett1Layout = new GroupLayout(paperCutKomplett1);
					paperCutKomplett1.setLayout(paperCutKomplett1Layout);
					paperCutKomplett1Layout.setHorizontalGroup(
						paperCutKomplett1Layout.createParallelGroup()
							.addGap(0, 1037, Short.MAX_VALUE)
					);
					paperCutKomplett1Layout.setVerticalGroup(
						paperCutKomplett1Layout.createParallelGroup()
							.addGap(0, 699, Short.MAX_VALUE)
					);
					jScrollPane5.setViewportView(paperCutKomplett1);
				}
				
				//---- speicherButton ----
				speicherButton.setText("Speichern");
				speicherButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						speicherButtonActionPerformed(e);
					}
				});
				
				//---- textField1 ----
				textField1.setText("textField1");
				textField1.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						textField1ActionPerformed(e);
					}
				});
				
				//---- jLabel1 ----
				jLabel1.setText("jLabel1");
				
				GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
				jPanel2.setLayout(jPanel2Layout);
				// The bottom row keeps textField1 at a fixed 353 pixels, then the save button and
				// the label; the trailing gap absorbs extra width.
				jPanel2Layout.setHorizontalGroup(
					jPanel2Layout.createParallelGroup()
						.addComponent(jScrollPane5, GroupLayout.DEFAULT_SIZE, 1039, Short.MAX_VALUE)
						.addGroup(jPanel2Layout.createSequentialGroup()
							.addComponent(textField1, GroupLayout.PREFERRED_SIZE, 353, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(speicherButton)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(jLabel1)
							.addContainerGap(532, Short.MAX_VALUE))
				);
				// A fixed 12-pixel gap separates the scroll pane from the bottom row, where button
				// and label share a baseline.
				jPanel2Layout.setVerticalGroup(
					jPanel2Layout.createParallelGroup()
						.addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
							.addComponent(jScrollPane5, GroupLayout.DEFAULT_SIZE, 690, Short.MAX_VALUE)
							.addGap(12, 12, 12)
							.addGroup(jPanel2Layout.createParallelGroup()
								.addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
									.addComponent(speicherButton)
									.addComponent(jLabel1))
								.addComponent(textField1, GroupLayout.DEFAULT_SIZE, 31, Short.MAX_VALUE))
							.addContainerGap())
				);
			}
			jTabbedPane1.addTab("Papierschnitt Komplett", jPanel2);
			
			
			//---- texPanel1 ----
			jTabbedPane1.addTab("TeX / LaTeX", texPanel1);
			
			
			//---- aboutChcGen1 ----
			jTabbedPane1.addTab("Info", aboutChcGen1);			
			
		}
		
		// The tab pane fills this panel in both directions, with a preferred size of 1051 by 787.
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup()
				.addComponent(jTabbedPane1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 1051, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup()
				.addComponent(jTabbedPane1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 787, Short.MAX_VALUE)
		);
			
	}

	private void jButton1ActionPerformed(ActionEvent e)
	{
	}

	/**
	 * The target name is searched again at click time and textField1 is not read, so editing the
	 * text field does not change where the image goes. The button is enabled only outside applet
	 * mode, where getFileName returns a path.
	 */
	private void speicherButtonActionPerformed(ActionEvent e)
	{
		// Komplett Speichern
		BufferedImage bi = this.paperCutKomplett1.getBi();
		File f = new File(this.getFileName());
		// getFileName stops only at a name that does not exist, so this branch is reached only if
		// the file appears between that search and this check; an existing file is never
		// overwritten.
		if ( f.exists() )
		{
			jLabel1.setText("Datei existiert und wird NICHT ueberschrieben");
		}
		else
		{
			try
			{
				ImageIO.write(bi, "jpeg",f);
				jLabel1.setText(f.getAbsolutePath() + " geschrieben");
				// Searching again moves the text field on to the next free name, e.g. from
				// ChcGen0001.jpg to ChcGen0002.jpg.
				this.getFileName();
				
			}
			catch(Exception e2)
			{
				// On failure the stack trace is printed, and jLabel1 says that nothing was written.
				e2.printStackTrace();
				jLabel1.setText(f.getAbsolutePath() + " wurde NICHT geschrieben");
			}
		}
		
	}

	private void textField1ActionPerformed(ActionEvent e)
	{
	}	
	
	
	
	
}
