/*
 * Tests start the program through main, find its grid and mode windows, and drive them with
 * synthetic button and mouse events or by setting the grid window's mode and painting into an
 * image. Assertions read the grid window's mode, u, v, control net and buffer, and the mode
 * window's title. Start gives each test fresh windows and Stop disposes them.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/* Each test starts the program as main does and drives its two windows */
public class DeCasteljauTest {
	GridFrame GF;
	DragFrame DF;

	@Before
	public void Start() {
		// Of all frames the runtime reports, the last one of each class in the returned array is
		// kept.
		DeCasteljau.main(new String[0]);
		for( Frame f : Frame.getFrames() ) {
			if( f instanceof GridFrame ) GF = (GridFrame) f;
			if( f instanceof DragFrame ) DF = (DragFrame) f;
		}
	}

	@After
	public void Stop() {
		GF.dispose();
		DF.dispose();
	}

	void Click( Button B ) {
		// Delivers the action straight to the button with its label as the command, so no real
		// click or focus is needed.
		B.dispatchEvent( new ActionEvent(B, ActionEvent.ACTION_PERFORMED, B.getLabel()) );
	}

	void Press( int x, int y ) {
		// Press at (x,y) in the mode window's own coordinates, with no modifiers and one click.
		DF.dispatchEvent( new MouseEvent(DF, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false) );
	}

	void AssertAt( Vect3D P, float x, float y, float z ) {
		assertEquals( x, P.x, 1e-3f );
		assertEquals( y, P.y, 1e-3f );
		assertEquals( z, P.z, 1e-3f );
	}

	@Test
	public void StartsInTraceModeBesideModeWindow() {
		assertTrue( GF.isShowing() && DF.isShowing() );
		assertEquals( 1, GF.mode );
		assertEquals( 0.5f, GF.u, 0 );
		assertEquals( 0.5f, GF.v, 0 );
		assertEquals( "Mode", DF.getTitle() );
		assertTrue( DF.getX() >= GF.getWidth() );
	}

	@Test
	public void DeCasteljauGivesSurfacePoint() {
		Vect3D P[][] = GF.MGrid.Grids[0].P;
		for( int c=0; c<4; c++ ) {
			// Corner c maps to row 3*(c/2) and column 3*(c%2); u picks the column and v the row,
			// so c=1 gives DeCasteljau(1,0) and expects P[0][3].
			Vect3D C = P[3*(c/2)][3*(c%2)];
			AssertAt( GF.MGrid.DeCasteljau(c%2, c/2), C.x, C.y, C.z );
		}
		/* an even net in a plane gives the matching point of that plane */
		Grid Plane = new Grid(4);
		for( int i=0; i<4; i++ )
			for( int j=0; j<4; j++ )
				Plane.P[i][j] = new Vect3D( 10*j, 20*i, 3*j-i );
		// Bilinear blends keep a function that is affine in i and j, so u=0.25 acts as j=0.75 and
		// v=0.7 as i=2.1, giving x=7.5, y=42 and z=2.25-2.1=0.15.
		AssertAt( new MultiGrid(Plane).DeCasteljau(0.25f, 0.7f), 7.5f, 42, 0.15f );
	}

	@Test
	public void DragSetsUVOnlyInsideSquareInTraceMode() {
		Press(65, 110);
		assertEquals( 0.25f, GF.u, 1e-6f );
		assertEquals( 0.75f, GF.v, 1e-6f );
		// Neither this press nor the one after mode is set to 0 may change u and v.
		Press(141, 85);
		GF.mode = 0;
		Press(90, 85);
		assertEquals( 0.25f, GF.u, 1e-6f );
		assertEquals( 0.75f, GF.v, 1e-6f );
	}

	@Test
	public void ModeButtonSetsModeAndTitle() {
		Click( DF.ModeButtons[2] );
		assertEquals( 2, GF.mode );
		assertEquals( "Base Grid Mode", DF.getTitle() );
	}

	@Test
	public void ExpandThenShrinkRestoresBaseGrid() {
		Vect3D P = GF.MGrid.Grids[0].P[3][1];
		// Dilating by sqrt(2) about the window centre and then shrinking back must restore each
		// point to within 1e-3.
		float Fx = GF.getWidth()/2f, Fy = GF.getHeight()/2f, s = (float) Math.sqrt(2);
		Click( DF.DilationButtons[0] );
		AssertAt( GF.MGrid.Grids[0].P[3][1], Fx+s*(P.x-Fx), Fy+s*(P.y-Fy), 0 );
		Click( DF.DilationButtons[1] );
		AssertAt( GF.MGrid.Grids[0].P[3][1], P.x, P.y, P.z );
	}

	@Test
	public void PaintDrawsEachMode() {
		int Black[] = new int[4], Red[] = new int[4];
		BufferedImage Img = new BufferedImage(GF.getWidth(), GF.getHeight(), BufferedImage.TYPE_INT_RGB);
		for( int m=0; m<4; m++ ) {
			GF.mode = m;
			GF.paint( Img.getGraphics() );
			for( int p : Img.getRGB(0, 0, Img.getWidth(), Img.getHeight(), null, 0, Img.getWidth()) ) {
				if( p==Color.black.getRGB() ) Black[m]++;
				if( p==Color.red.getRGB() ) Red[m]++;
			}
		}
		/* the surface mesh, then the construction over the base grid, then the base grid alone */
		assertTrue( Black[0] > Black[1] && Black[1] > Black[2] && Black[2] > 0 );
		assertArrayEquals( new int[] {0, 0, 0}, new int[] {Red[0], Red[1], Red[2]} );
		assertTrue( Red[3] > 0 && Black[3] > 0 );
	}

	@Test
	public void PaintAfterResizeRemakesBuffer() {
		BufferedImage Img = new BufferedImage(600, 640, BufferedImage.TYPE_INT_RGB);
		GF.paint( Img.getGraphics() );
		GF.setSize(600, 640);
		GF.paint( Img.getGraphics() );
		assertEquals( 600, GF.offscreen_buf.getWidth(null) );
		assertEquals( 640, GF.offscreen_buf.getHeight(null) );
	}
}
