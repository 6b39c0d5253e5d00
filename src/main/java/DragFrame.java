/*
 * A small AWT control window for GridFrame: four buttons set its drawing mode, two rescale its
 * first grid about the frame's centre, and a square area sets its u and v drag point while in
 * trace mode. Button clicks reach action, which matches the button's label text to pick a handler,
 * then repaints GridFrame. Mouse down, drag and up all go through track. State is shared by
 * writing straight into GFrame's mode, u and v fields.
 */
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;

public class DragFrame extends Frame {
	GridFrame GFrame;
	MultiGrid MGrid;
	Button ModeButtons[];
	Button DilationButtons[];
	/* Drag button coordinates */
	int xDrag, yDrag, sizeDrag;

	public DragFrame(GridFrame GF) {
		MGrid = GF.MGrid;
		GFrame = GF;

		MakeComponents();
	}

	//to get the label for ModeButtons[b]
	String ModeLabel( int b ) {
		String s;
		switch(b) {
			case 0:	s="Surface Mode"; 
					break;
			case 1:	s="Trace Mode"; 
					break;
			case 2:	s="Base Grid Mode";
					break;
			case 3:	s="Surface+Base Grid";
					break;
			default: s="Error";
		}
		return s;
	}

	//to get the label for DilationButtons[b]
	String DilationLabel( int b ) {
		String s;
		switch(b) {
			case 0:	s="Expand";
					break;
			case 1:	s="Shrink";
					break;
			default: s="Error";
		}
		return s;
	}

	public void MakeComponents() {
		int b;
		setLayout(null);

		int x0, y0, w, h;

		/* Create ModeButtons */
		ModeButtons = new Button[4];
		x0=0; y0=0; w=30; h=30;
		for( b=0; b<4; b++) {
			ModeButtons[b] = new Button(ModeLabel(b));
			add(ModeButtons[b]);
		}
		// Buttons sit on a grid of 30-pixel cells; the mode row spans 2+2+2+4 = 10 cells, which is
		// the 300-pixel window width set below.
		ModeButtons[0].reshape(x0+ 0*w, y0+0*h, 2*w,h);
		ModeButtons[1].reshape(x0+ 2*w, y0+0*h, 2*w,h);
		ModeButtons[2].reshape(x0+ 4*w, y0+0*h, 2*w,h);
		ModeButtons[3].reshape(x0+ 6*w, y0+0*h, 4*w,h);

		/* Create DilationButtons */
		DilationButtons = new Button[2];
		x0=0; y0=0; w=30; h=30;
		for( b=0; b<2; b++) {
			DilationButtons[b] = new Button(DilationLabel(b));
			add(DilationButtons[b]);
		}
		// Expand and Shrink go in rows 2 and 3 of column 6, to the right of the drag square, which
		// spans x 40..140.
		DilationButtons[0].reshape(x0+6*w, y0+ 2*h, 2*w,h);
		DilationButtons[1].reshape(x0+6*w, y0+ 3*h, 2*w,h);

		resize(10*w,5*h);
		move(512,512);
		setTitle("Mode");
		show();
		toFront();

		// These values are used by both track and paint.
		xDrag = 40; yDrag = 35; sizeDrag = 100;
	}

	public void ChangeMode(int Mode) {
		GFrame.mode = Mode;
		setTitle(ModeLabel(Mode));
	}

	public void Dilate( int Type ) {
		float s;
		Dimension d = GFrame.getSize();
		Vect3D F = new Vect3D(d.width/2.0f, d.height/2.0f, 0.0f);
		// The factors are sqrt 2 and sqrt 1/2, so Expand then Shrink gives back the original size,
		// up to float rounding.
		if( Type==0 )
			s = (float) Math.sqrt(2.0);
		else
			s = (float) Math.sqrt( 1.0/2.0 );
		GFrame.MGrid.Grids[0].Dilate(s, F);
	}

	public boolean action(Event e, Object arg) {
		int b;
		// Each button's index is passed as the mode, so "Trace Mode" sets GFrame.mode to 1.
		for( b=0; b<4;b++ )
			if( arg.equals( ModeButtons[b].getLabel() ) )
				{ ChangeMode(b); GFrame.repaint(); }

		for( b=0; b<2; b++ )
			if( arg.equals( DilationButtons[b].getLabel() ) )
				{ Dilate(b); GFrame.repaint(); }

		return false;  /* do default stuff */
	}

	//limit x to range [x0..x1]
	public int Clip( int x0, int x, int x1) {
		// Clip returns x unchanged only when x is already in range, and track relies on this to
		// test whether a point is inside.
		return Math.max( x0, Math.min( x, x1 ) );
	}

	/* The User has clicked or dragged at location x,y */
	public boolean track( int x, int y ) {
		/* only inside the drag square and only in trace mode (1) */
		if( (Clip(xDrag,x,xDrag+sizeDrag)==x) && (Clip(yDrag,y,yDrag+sizeDrag)==y) && (GFrame.mode==1) ) {
			// The square maps to 0..1, so x = 90 gives u = (90 - 40) / 100 = 0.5.
			GFrame.u = (float) (x-xDrag)/sizeDrag;
			GFrame.v = (float) (y-yDrag)/sizeDrag;
			GFrame.repaint();
			return true;
		} else
			return false;
	}

	public boolean mouseDown(Event e, int x,int y) {
		return track(x,y);
	}
	public boolean mouseUp(Event e, int x,int y) {
		return track(x,y);
	}
	public boolean mouseDrag(Event e, int x, int y) {
		return track(x,y);
	}

	/**
	 * Only the outline of the drag square is drawn; the buttons paint themselves.
	 */
	public void paint(Graphics g) {
		int x=xDrag, y=yDrag, s=sizeDrag;

		g.drawLine(x,y,x+s,y);
		g.drawLine(x+s,y,x+s,y+s);
		g.drawLine(x+s,y+s,x,y+s);
		g.drawLine(x,y+s,x,y);
	}
}
