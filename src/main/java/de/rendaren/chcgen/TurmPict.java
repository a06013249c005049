/*
 * Draws a 3D tower model on a Swing panel, with two towers (b1 to b3 and bb1 to bb3), a Haus and a
 * Dach, each fetched from the CommonValues singleton. The constructor assigns offsets and colors,
 * builds the first scaled matrices, then starts a Dreher thread. Every 50 ms that thread rebuilds
 * each drawn matrix in the same order: getMatrix, then transformRemember with the current angles,
 * then scale. It then asks for a repaint. The syncObject lock is shared by the Dreher loop, dreh,
 * setTurmHoehe and paint, so paint never reads a set of matrices halfway through a rebuild.
 */
package de.rendaren.chcgen;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

public class TurmPict extends JPanel {
	/**
	 * These fields are filled once, when the panel is constructed, from whatever the CommonValues
	 * singleton returns at that moment.
	 */
	Block b1 = CommonValues.getInstance().getB1();
	Spitze b2 = CommonValues.getInstance().getB2();
	Spitze b3 = CommonValues.getInstance().getB3();
	
	Block bb1 = CommonValues.getInstance().getBb1();
	Spitze bb2 = CommonValues.getInstance().getBb2();
	Spitze bb3 = CommonValues.getInstance().getBb3();
	
	Haus haus = CommonValues.getInstance().getHaus();
	Dach dach = CommonValues.getInstance().getDach();
	/**
	 * This is the factor passed to every shape's scale call. Each matrix rebuild applies it again.
	 */
	private double scale= 25.0;

	/**
	 * These are the screen offsets handed to every shape through setMoveX and setMoveY. The
	 * defaults are 230 and 150.
	 */
	private int moveX = 230;
	private int moveY = 150;
	/**
	 * The int is widened to double and also stored in CommonValues. It reaches the drawing only at
	 * the next rebuild, either by the Dreher loop (within about 50 ms) or by dreh.
	 */
	public void setScale(int scale) {
		this.scale = scale;
		CommonValues.getInstance().setScale(this.scale);
	}
	public double getScale() {
		return scale;
	}
	/**
	 * Both move setters update the field first and then push the new offset to all eight shapes
	 * through initSchieb.
	 */
	public void setMoveX(int wert) {
		moveX = wert;
		initSchieb();
	}
	public void setMoveY(int wert) {
		moveY = wert;
		initSchieb();
	}
	public TurmPict() {
		initComponents();
		// Only the bb shapes get verschieben(4.0, 0.0, 0.0), which sets the second tower apart
		// from the first. It runs once, here, and the setters never repeat it.
		bb1.verschieben(4.0, 0.0, 0.0);
		bb1.setMoveX(moveX);
		bb1.setMoveY(moveY);
		bb2.verschieben(4.0, 0.0, 0.0);
		bb2.setMoveX(moveX);
		bb2.setMoveY(moveY);
		bb3.verschieben(4.0, 0.0, 0.0);
		bb3.setMoveX(moveX);
		bb3.setMoveY(moveY);
		
		b1.setMoveX(moveX);
		b1.setMoveY(moveY);
		haus.setMoveX(moveX);
		haus.setMoveY(moveY);
		dach.setMoveX(moveX);
		dach.setMoveY(moveY);
		b2.setMoveX(moveX);
		b2.setMoveY(moveY);
		b3.setMoveX(moveX);
		b3.setMoveY(moveY);
		
		b1.setMalFarbe(Color.RED);
		b2.setMalFarbe(Color.RED);
		b3.setMalFarbe(Color.RED);
		bb1.setMalFarbe(Color.RED);
		bb2.setMalFarbe(Color.RED);
		bb3.setMalFarbe(Color.RED);
		
		haus.setMalFarbe(Color.BLUE);
		dach.setMalFarbe(Color.BLUE);
		// initData fills every matrix field before the Dreher thread exists. As a result, paint
		// and the first loop pass never meet an unset matrix.
		initData();
		// The thread starts inside the Dreher constructor and loops forever. No code here keeps a
		// reference to stop it.
		new Dreher();
	}
	
	private void initSchieb()
	{
		bb1.setMoveX(moveX);
		bb1.setMoveY(moveY);
		bb2.setMoveX(moveX);
		bb2.setMoveY(moveY);
		bb3.setMoveX(moveX);
		bb3.setMoveY(moveY);
		
		b1.setMoveX(moveX);
		b1.setMoveY(moveY);
		haus.setMoveX(moveX);
		haus.setMoveY(moveY);
		dach.setMoveX(moveX);
		dach.setMoveY(moveY);
		b2.setMoveX(moveX);
		b2.setMoveY(moveY);
		b3.setMoveX(moveX);
		b3.setMoveY(moveY);
		
	}
	/**
	 * These hold the scaled and rotated copies that paint draws: matrix1 to matrix3 for b1 to b3,
	 * mmatrix1 to mmatrix3 for bb1 to bb3, plus Haus and Dach.
	 */
	double matrix1[][] ;
	double matrix2[][] ;
	double matrix3[][] ;
	double mmatrix1[][] ;
	double mmatrix2[][] ;
	double mmatrix3[][] ;
	double matrixHaus[][] ;
	double matrixDach[][];
	
	/**
	 * Each matrix is built with scaling only and no rotation, and all turn angles on the eight
	 * shapes are set to zero.
	 */
	public void initData()
	{
		matrix1 = b1.getMatrix();
		matrix1 =b1.scale(matrix1, getScale());
	
		matrix2 = b2.getMatrix();
		matrix2 =b2.scale(matrix2, getScale());
		
		matrix3 = b3.getMatrix();
		matrix3 =b3.scale(matrix3, getScale());
	
		matrixHaus = haus.getMatrix();
		matrixHaus = haus.scale(matrixHaus, getScale());
	
		matrixDach = dach.getMatrix();
		matrixDach = dach.scale(matrixDach, getScale());
	
	
		mmatrix1 = bb1.getMatrix();
		mmatrix1 = bb1.scale(mmatrix1, getScale());
	
		mmatrix2 = bb2.getMatrix();
		mmatrix2 = bb2.scale(mmatrix2, getScale());
	
		mmatrix3 = bb3.getMatrix();
		mmatrix3 = bb3.scale(mmatrix3, getScale());
	
		bb1.setTurnX(0.0);
		bb1.setTurnY(0.0);
		bb1.setTurnZ(0.0);
	
		bb2.setTurnX(0.0);
		bb2.setTurnY(0.0);
		bb2.setTurnZ(0.0);
	
		bb3.setTurnX(0.0);
		bb3.setTurnY(0.0);
		bb3.setTurnZ(0.0);
	
		b1.setTurnX(0.0);
		b1.setTurnY(0.0);
		b1.setTurnZ(0.0);
	
		b2.setTurnX(0.0);
		b2.setTurnY(0.0);
		b2.setTurnZ(0.0);
	
		b3.setTurnX(0.0);
		b3.setTurnY(0.0);
		b3.setTurnZ(0.0);
	
		haus.setTurnX(0.0);
		haus.setTurnY(0.0);
		haus.setTurnZ(0.0);
		
		dach.setTurnX(0.0);
		dach.setTurnY(0.0);
		dach.setTurnZ(0.0);
		}
	/**
	 * These three setters change the shapes' own visible flags, always for both towers together.
	 * In contrast, hausVisible and turmZweiVisable are panel flags that paint checks itself.
	 */
	public void setTurmSichtbar(boolean flag)
	{
		b1.setVisible(flag);
		bb1.setVisible(flag);
	}
	public void setDachSichtbar(boolean flag)
	{
		b2.setVisible(flag);
		bb2.setVisible(flag);
	}
	public void setSpitzeSichtbar(boolean flag)
	{
		b3.setVisible(flag);
		bb3.setVisible(flag);
	}
	/**
	 * Each group has a minimum of 0, a preferred size of 326 by 262, and can grow up to
	 * Short.MAX_VALUE.
	 */
	private void initComponents() {
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGap(0, 326, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 262, Short.MAX_VALUE)
		);
	}
	@Override
	public void paint(Graphics g1) {
		super.paint(g1);
		// A cyan background marks a paint where the texIt pass will run, and yellow marks an
		// ordinary one. The background is filled before the lock is taken.
		if(CommonValues.getInstance().isTexIt())
		{
			g1.setColor(Color.CYAN);
		}
		else
		{
			g1.setColor(Color.YELLOW);
		}
		g1.fillRect(0, 0, this.getWidth(), this.getHeight());
		// The lock keeps the Dreher thread from rebuilding the matrices while they are drawn.
		synchronized (syncObject) {
		// Shapes are drawn in this order: second tower, Haus, Dach, then the first tower. Later
		// calls paint over earlier ones. Dach is drawn even when hausVisible is false.
		if (isTurmZweiVisable()) {
			bb1.objectPaint(g1, mmatrix1, bb1.getMatrixRoute());
			bb2.objectPaint(g1, mmatrix2, bb2.getMatrixRoute());
			bb3.objectPaint(g1, mmatrix3, bb3.getMatrixRoute());
		}
		if(hausVisible) {
			haus.objectPaint(g1, matrixHaus, haus.getMatrixRoute());
		}
		dach.objectPaint(g1, matrixDach, dach.getMatrixRoute());
		b1.objectPaint(g1, matrix1, b1.getMatrixRoute());
		b2.objectPaint(g1, matrix2, b2.getMatrixRoute());
		b3.objectPaint(g1, matrix3, b3.getMatrixRoute());
		if(CommonValues.getInstance().isTexIt())
		{
			// The dreh calls below take syncObject again while paint already holds it. This works
			// because Java monitors are reentrant.
			CommonValues.getInstance().getTex().clearBuffer();
			// Flip by 180 degrees, paint without graphics, then flip back
			dreh(0.0,0.0,180.0);
			if (isTurmZweiVisable()) {
				bb1.objectPaint(null, mmatrix1, bb1.getMatrixRoute());
				bb2.objectPaint(null, mmatrix2, bb2.getMatrixRoute());
				bb3.objectPaint(null, mmatrix3, bb3.getMatrixRoute());
			}
			if(hausVisible) {
				haus.objectPaint(null, matrixHaus, haus.getMatrixRoute());
			}
			dach.objectPaint(null, matrixDach, dach.getMatrixRoute());
			b1.objectPaint(null, matrix1, b1.getMatrixRoute());
			b2.objectPaint(null, matrix2, b2.getMatrixRoute());
			b3.objectPaint(null, matrix3, b3.getMatrixRoute());
		dreh(0.0,0.0,180.0);
			// Clearing the flag makes the null-graphics pass run only once per request, so the
			// next paint is ordinary.
			CommonValues.getInstance().setTexIt(false);

		}
		}
	}
	
	/**
	 * The angles are volatile because UI setters write them and the Dreher thread reads them on
	 * every pass.
	 */
	private volatile double xDreh = 0.0d;
	private volatile double yDreh = 0.0d;
	public void setxDreh(double x) {
		xDreh = x;
	}
	public double getxDreh() {
		return xDreh;
	}
	public void setyDreh(double x) {
		yDreh = x;
	}
	public double getyDreh() {
		return yDreh;
	}
	private volatile double zDreh = 0.0d;
	public void setzDreh(double x) {
		zDreh = x;
	}
	public double getzDreh() {
		return zDreh;
	}
	/**
	 * This lock keeps a set of matrix fields from being rebuilt by the Dreher loop, dreh and
	 * setTurmHoehe at the same time, and from being read by paint while they are rebuilt.
	 */
	private volatile Object syncObject = new Object();
	/**
	 * Both towers' matrices are replaced under the lock. The next Dreher pass rebuilds them again
	 * from getMatrix.
	 */
	public void setTurmHoehe(double wert) {
		if(b1!=null)
		{
			synchronized (syncObject) {
				matrix1 = b1.setHoehe(wert, matrix1);
				mmatrix1 = bb1.setHoehe(wert, mmatrix1);
			}
		}
	}
	/**
	 * These four setters replace the b2/bb2 or b3/bb3 matrices through setBreite or setHoehe
	 * without taking syncObject.
	 */
	void setUeberstand(double d) {
		matrix2 = b2.setBreite(d, matrix2);
		mmatrix2 =bb2.setBreite(d, mmatrix2);

	}
	void setDachHoehe(double d) {
		matrix2 =b2.setHoehe(d, matrix2);
		mmatrix2 =bb2.setHoehe(d, mmatrix2);

	}
	void setSpitzeBreite(double d) {
		
		matrix3 = b3.setBreite(d, matrix3);
		mmatrix3 = bb3.setBreite(d, mmatrix3);
	}
	void setSpitzeHoehe(double d) {
		matrix3 = b3.setHoehe(d, matrix3);
		mmatrix3 = bb3.setHoehe(d, mmatrix3);

	}
	private boolean turmZweiVisable = false;
	public boolean isTurmZweiVisable() {
		return turmZweiVisable;
	}
	/**
	 * The flag is stored in three places: CommonValues, this panel (checked by paint), and haus
	 * through setDoppelturm.
	 */
	public void setTurmZweiVisable(boolean turmZweiVisable) {
		CommonValues.getInstance().setTurmZweiVisable(turmZweiVisable);
		this.turmZweiVisable = turmZweiVisable;
		haus.setDoppelturm(turmZweiVisable);
	}
	void setHausBoden(double d) {
		haus.setBoden(d);
		haus.initMatrix();
	}
	void setHauslang(double d) {
		haus.setLang(d);
	}

	void setBreite(double d) {
		haus.setBreite(d);
	}
	void setHausNase(double d) {
		haus.setTurmnase(d);
	}

	private boolean hausVisible = true;
	/**
	 * The value is negated before storing, so 3.0 becomes -3.0. The Haus matrix is then rebuilt by
	 * initMatrix. setHausZurSpitze works the same way.
	 */
	void setHausHöhe(double d) {
		haus.setHoehe(-1d*d);
		haus.initMatrix();

	}
	void setHausZurSpitze(double d) {
		haus.setZurSpitze(-1d*d);
		haus.initMatrix();

	}
	void setHausSichtbar(boolean selected) {
		hausVisible = selected;
	}
	void setHausDachUeberstand(double d) {
		CommonValues.getInstance().getDach().setCommonUeberstand(d);

	}
/**
 * This is an inner class, so it reads and writes the panel's matrix fields and shapes directly.
 */
class Dreher implements Runnable {
	public Dreher() {
		Thread t = new Thread(this);
		t.start();

	}
	public void run() 
	{
		// Any exception is printed and the loop goes on. When a pass throws, its sleep is skipped.
		while (true) {
			try {
				synchronized (syncObject) {
					mmatrix1 = bb1.getMatrix();
					mmatrix1 = bb1.transformRemember(mmatrix1, getxDreh(), getyDreh(), getzDreh());
					mmatrix1 = bb1.scale(mmatrix1, getScale());
	
					matrix1 = b1.getMatrix();
					matrix1 = b1.transformRemember(matrix1, getxDreh(), getyDreh(), getzDreh());
					matrix1 = b1.scale(matrix1, getScale());
					
					
					matrix2 = b2.getMatrix();
					matrix2 = b2.transformRemember(matrix2, getxDreh(), getyDreh(), getzDreh());
					matrix2 = b2.scale(matrix2, getScale());
					
					
					mmatrix2 = bb2.getMatrix();
					mmatrix2 = bb2.transformRemember(mmatrix2, getxDreh(), getyDreh(), getzDreh());
					mmatrix2 = bb2.scale(mmatrix2, getScale());
					
					matrixHaus = haus.getMatrix();
					matrixHaus = haus.transformRemember(matrixHaus, getxDreh(), getyDreh(), getzDreh());
					matrixHaus = haus.scale(matrixHaus, getScale());		
					

					matrixDach = dach.getMatrix();
					matrixDach = dach.transformRemember(matrixDach, getxDreh(), getyDreh(), getzDreh());
					matrixDach = dach.scale(matrixDach, getScale());		
					
					//-- Benötigt um Versatz Grafisch zu handeln
					
					
					double y = CommonValues.getInstance().getDreiecksVerschiebungMoveY(b2,b3);
					// The b3/bb3 matrices are shifted by the negated getDreiecksVerschiebungMoveY
					// value before they are rotated, so the offset turns together with the shape.
					matrix3 = b3.getMatrix();
					matrix3 = b3.shiftY(matrix3, -1.0d*y);
					
					matrix3 = b3.transformRemember(matrix3, getxDreh(), getyDreh(), getzDreh());
					matrix3 = b3.scale(matrix3, getScale());
					
					mmatrix3 = bb3.getMatrix();
					mmatrix3 = bb3.shiftY(mmatrix3, -1.0d*y);
					mmatrix3 = bb3.transformRemember(mmatrix3, getxDreh(), getyDreh(), getzDreh());
					mmatrix3 = bb3.scale(mmatrix3, getScale());
					
					//-- bis hier
					
				}
				
				// repaint is called outside the lock. With the 50 ms sleep this gives about 20
				// rebuilds per second.
				repaint();
				Thread.sleep(50);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
/**
 * dreh sets the angles, rebuilds every matrix with the same steps as the Dreher loop, and then
 * zeroes the angles again.
 */
public void dreh(double x,double y, double z) {
	synchronized (syncObject) {
		xDreh = x;
		yDreh = y;
		zDreh = z;

		mmatrix1 = bb1.getMatrix();
		mmatrix1 = bb1.transformRemember(mmatrix1, getxDreh(), getyDreh(), getzDreh());
		mmatrix1 = bb1.scale(mmatrix1, getScale());

		matrix1 = b1.getMatrix();
		matrix1 = b1.transformRemember(matrix1, getxDreh(), getyDreh(), getzDreh());
		matrix1 = b1.scale(matrix1, getScale());
		
		
		matrix2 = b2.getMatrix();
		matrix2 = b2.transformRemember(matrix2, getxDreh(), getyDreh(), getzDreh());
		matrix2 = b2.scale(matrix2, getScale());
		
		
		mmatrix2 = bb2.getMatrix();
		mmatrix2 = bb2.transformRemember(mmatrix2, getxDreh(), getyDreh(), getzDreh());
		mmatrix2 = bb2.scale(mmatrix2, getScale());
		
		matrixHaus = haus.getMatrix();
		matrixHaus = haus.transformRemember(matrixHaus, getxDreh(), getyDreh(), getzDreh());
		matrixHaus = haus.scale(matrixHaus, getScale());		
		

		matrixDach = dach.getMatrix();
		matrixDach = dach.transformRemember(matrixDach, getxDreh(), getyDreh(), getzDreh());
		matrixDach = dach.scale(matrixDach, getScale());		
		
		//-- Benötigt um Versatz Grafisch zu handeln
		
		
		double versatz = CommonValues.getInstance().getDreiecksVerschiebungMoveY(b2,b3);
		matrix3 = b3.getMatrix();
		matrix3 = b3.shiftY(matrix3, -1.0d*versatz);
		
		matrix3 = b3.transformRemember(matrix3, getxDreh(), getyDreh(), getzDreh());
		matrix3 = b3.scale(matrix3, getScale());
		
		mmatrix3 = bb3.getMatrix();
		mmatrix3 = bb3.shiftY(mmatrix3, -1.0d*versatz);
		mmatrix3 = bb3.transformRemember(mmatrix3, getxDreh(), getyDreh(), getzDreh());
		mmatrix3 = bb3.scale(mmatrix3, getScale());
		
		//-- bis hier
		xDreh = 0.00000;
		yDreh =0.000000;
		zDreh = 0.000000;
	
	}
	// The repaint request comes after the lock is released.
	repaint();

}


}
