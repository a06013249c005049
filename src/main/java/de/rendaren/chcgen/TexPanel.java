/*
 * Builds a LaTeX document from the building parts held by the CommonValues singleton, and shows it
 * in a text area. Pressing the button transforms and paints each part into the shared TeXer buffer
 * for a 3D picture. It then draws each part's paper cut one at a time and wraps every buffer
 * snapshot in a picture at the magnification chosen in the combo box. The shared buffer is the
 * only channel between the parts and the output. Each snapshot must therefore be read before the
 * buffer is cleared for the next part.
 */
package de.rendaren.chcgen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;

public class TexPanel extends JPanel {

    private JButton komplettSchnittButton;
    private JComboBox magComboBox;
    private JScrollPane jScrollPane1;
    private JTextArea jTextArea1;
    /**
     * Magnification passed to getPicStart for every picture; starts at 6.0 to match the item
     * preselected in the constructor.
     */
    double mag = 6.0;

    public TexPanel() {
        initComponents();
         // initComponents installs a placeholder model of four strings; they are removed here so
         // that only Double items remain, which the listener can parse.
         magComboBox.removeAllItems();
        magComboBox.addItem(1.6);
        magComboBox.addItem(1.65);
        magComboBox.addItem(1.7);
        magComboBox.addItem(1.75);
        magComboBox.addItem(1.8);
        magComboBox.addItem(1.9);
        // Adds 2.0, 2.5, … 7.5 (twelve items; 8.0 is excluded). Steps of 0.5 are exact in binary,
        // so 6.0 appears exactly and the Double 6.0 below matches it by equals.
        for (double i = 2.0; i < 8.0; i += 0.5) {
            magComboBox.addItem(i);
        }
         // The selection change reaches magComboBoxActionPerformed, which was registered in
         // initComponents, so mag reflects this item.
         magComboBox.setSelectedItem(6.0);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        komplettSchnittButton = new JButton();
        magComboBox = new JComboBox<>();
        JLabel jLabel1 = new JLabel();

        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        jScrollPane1.setViewportView(jTextArea1);

        komplettSchnittButton.setText("Komplettschnitt");
        komplettSchnittButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                komplettSchnittButtonActionPerformed(evt);
            }
        });

        // Placeholder model; the constructor replaces its contents right after initComponents
        // returns.
        magComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        magComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                magComboBoxActionPerformed(evt);
            }
        });

        jLabel1.setText("Magnifikation");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 435, Short.MAX_VALUE)
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                .addComponent(jLabel1)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(magComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(komplettSchnittButton)))
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 252, Short.MAX_VALUE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(komplettSchnittButton)
                                        .addComponent(magComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel1)))
        );
    }

    /**
     * Everything goes through the single TeXer buffer returned by getTex, so each append of
     * getBuffer must happen before the following clearBuffer.
     */
    private void komplettSchnittButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Drops whatever an earlier press or other caller left in the buffer, so the 3D picture
        // starts empty.
        CommonValues.getInstance().getTex().clearBuffer();

        Block b1 = CommonValues.getInstance().getB1();
        Spitze b2 = CommonValues.getInstance().getB2();
        Spitze b3 = CommonValues.getInstance().getB3();
        Block bb1 = CommonValues.getInstance().getBb1();
        Spitze bb2 = CommonValues.getInstance().getBb2();
        Spitze bb3 = CommonValues.getInstance().getBb3();
        Haus haus = CommonValues.getInstance().getHaus();
        Dach dach = CommonValues.getInstance().getDach();

        // One offset and one scale factor are applied to every part, so the parts keep their
        // relative positions in the 3D picture.
        double x = 185;
        double y = -60;
        double z = -7;
        double scale = 0.9;

        //Bb1
        double[][] mmatrix1 = bb1.scale(bb1.transform(bb1.getMatrix(), x, y, z), scale);
        //B1
        double[][] matrix1 = b1.scale(b1.transform(b1.getMatrix(), x, y, z), scale);
        // The tower block's height is raised by one only for this run and restored from hh at the
        // end of the method; the paper cut of b1 below is also drawn while it is raised.
        double hh = b1.getHoehe();
        b1.setHoehe(hh + 1, matrix1);
        //B2
        double[][] matrix2 = b2.scale(b2.transform(b2.getMatrix(), x, y, z), scale);
        //Bb2
        double[][] mmatrix2 = bb2.scale(bb2.transform(bb2.getMatrix(), x, y, z), scale);
        //Haus
        double[][] matrixHaus = haus.scale(haus.transform(haus.getMatrix(), x, y, z), scale);
        //Dach            
        double[][] matrixDach = dach.scale(dach.transform(dach.getMatrix(), x, y, z), scale);
        //B3
        //beide Dreiecke auf gleiche Höhe bringen
        double yy = CommonValues.getInstance().getDreiecksVerschiebungMoveY(b2, b3);
        // b3 is shifted by -yy before the common transform and scale, so the triangle sits at the
        // level computed against b2.
        double[][] matrix3 = b3.getMatrix();
        matrix3 = b3.shiftY(matrix3, -1 * yy);
        matrix3 = b3.scale(b3.transform(matrix3, x, y, z), scale);
        //Bb3    
        double[][] mmatrix3 = bb3.getMatrix();
        // bb3 reuses the yy computed from b2 and b3 rather than one from bb2 and bb3.
        mmatrix3 = bb3.shiftY(mmatrix3, -1 * yy);
        mmatrix3 = bb3.scale(bb3.transform(mmatrix3, x, y, z), scale);

        // The paint order decides the order of drawing commands in the buffer: second tower first
        // when it is visible, then house and roof, then the main tower.
        if (CommonValues.getInstance().getTurmZweiVisable()) {
            bb1.objectPaint(null, mmatrix1, bb1.getMatrixRoute());
            bb2.objectPaint(null, mmatrix2, bb2.getMatrixRoute());
            bb3.objectPaint(null, mmatrix3, bb3.getMatrixRoute());
        }
        haus.objectPaint(null, matrixHaus, haus.getMatrixRoute());
        dach.objectPaint(null, matrixDach, dach.getMatrixRoute());

        b1.objectPaint(null, matrix1, b1.getMatrixRoute());
        b2.objectPaint(null, matrix2, b2.getMatrixRoute());
        b3.objectPaint(null, matrix3, b3.getMatrixRoute());

        // This shows the raw 3D buffer only until the final setText replaces it with the full
        // document.
        jTextArea1.setText(CommonValues.getInstance().getTex().getBuffer());
        TeXer t = CommonValues.getInstance().getTex();
        // The document opens with the 3D picture. Each later block follows the same pattern: draw
        // into the cleared buffer, wrap it in getPicStart(mag)/getPictEnd, append it with a
        // caption, then clear.
        String out= t.getTexStart()+"Kirche 3D "+t.getPicStart(mag)+ t.getBuffer() +t.getPictEnd();
        CommonValues.getInstance().getTex().clearBuffer();
        
        CommonValues.getInstance().getDach().drawPaperCut(null, 1.0, 0, 0, true);
        // The trailing "\\\\" plus blank lines ends the row, so the house starts on its own line.
        out +=" Dach "+t.getPicStart(mag)+ t.getBuffer() +t.getPictEnd() +"\\\\\n\n";
        CommonValues.getInstance().getTex().clearBuffer();
        
        CommonValues.getInstance().getHaus().drawPaperCut(null, 1.0, 0, 0, true);
        // Captions for house and tower add a negative horizontal skip before the picture.
        out +="\nHaus\\medskip\\noindent\\\\\n\\hskip -3cm\n"+t.getPicStart(mag)+ t.getBuffer() +t.getPictEnd()+"\\\\\n";
        CommonValues.getInstance().getTex().clearBuffer();
        
        CommonValues.getInstance().getB1().drawPaperCut(null, 1.0, 0, 0, true);
        out +="\nTurm\\medskip\\noindent\\\\\n \\hskip -3cm\n"+t.getPicStart(mag)+ t.getBuffer() +t.getPictEnd();
        CommonValues.getInstance().getTex().clearBuffer();
        
        CommonValues.getInstance().getB2().drawPaperCut(null, 1.0, 0, 0, true);
        out +="Turmdach "+t.getPicStart(mag)+ t.getBuffer() +t.getPictEnd();
        CommonValues.getInstance().getTex().clearBuffer();
        
        CommonValues.getInstance().getB3().drawPaperCut(null, 1.0, 0, 0, true);
        out +="Turmspitze "+t.getPicStart(mag)+ t.getBuffer() +t.getPictEnd() +"\\\\\n";
        CommonValues.getInstance().getTex().clearBuffer();
        
         // With the second tower visible, another tower, roof and spire set is appended, drawn
         // again from the same getB1, getB2 and getB3 objects.
         if (CommonValues.getInstance().getTurmZweiVisable()) {
        CommonValues.getInstance().getB1().drawPaperCut(null, 1.0, 0, 0, true);
        out +="\nTurm "+t.getPicStart(mag)+ t.getBuffer() +t.getPictEnd();
        CommonValues.getInstance().getTex().clearBuffer();
        
        CommonValues.getInstance().getB2().drawPaperCut(null, 1.0, 0, 0, true);
        out +="Turmdach "+t.getPicStart(mag)+ t.getBuffer() +t.getPictEnd();
        CommonValues.getInstance().getTex().clearBuffer();
        
        CommonValues.getInstance().getB3().drawPaperCut(null, 1.0, 0, 0, true);
        out +="Turmspitze "+t.getPicStart(mag)+ t.getBuffer() +t.getPictEnd() +"\\\\\n";
        CommonValues.getInstance().getTex().clearBuffer();
         }
        // getTexEnd closes what getTexStart opened; the text area then holds the complete
        // document.
        out +=t.getTexEnd();
        jTextArea1.setText(out);
         // Restores the original height so repeated presses do not keep growing the block.
         b1.setHoehe(hh, matrix1);
    }

    /**
     * Reads the item's string form, so the items must be values whose toString parses as a double,
     * as the constructor's Double items do.
     */
    private void magComboBoxActionPerformed( ActionEvent evt) {
        // The selection can be null while items are removed in the constructor, and the event
        // still fires then; mag keeps its old value in that case.
        if (magComboBox != null && magComboBox.getSelectedItem() != null) {
            mag = Double.parseDouble(magComboBox.getSelectedItem().toString());
        } 
    }

}
