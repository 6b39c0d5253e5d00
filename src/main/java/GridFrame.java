import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;

public class GridFrame extends Frame {
	MultiGrid MGrid;
	int mode;
	float u,v;		//location of drag point

	int w,h;
	Image offscreen_buf;

	GridFrame( MultiGrid MG, int width, int height ) {
		MGrid = MG;
		mode = 1;		//trace mode
		u=v=0.5f;
		resize( width, height);
		w=width; h=height;
		move(0,0);
		setTitle("DeCastlejau");
		show();
		toFront();
	}

	public void SetMode( int m ) {
		mode = m;
	}

	public void SetUV( int u2, int v2 ) {
		u = u2; v = v2;
	}

	/**
	 * Skipping the default clear avoids flicker, since paint covers the whole window from the
	 * offscreen image.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
		/* Set up Offscreen buffer if necessary */
		if( offscreen_buf==null ) {
			// Made at the size of the first paint; ReSizeBuffer makes it anew after a resize.
			offscreen_buf = createImage(size().width, size().height);
		}
		ReSizeBuffer();

		Graphics g2 = offscreen_buf.getGraphics();

		/* Clear */
		g2.setColor(Color.lightGray);
		g2.fillRect(0,0,size().width,size().height);

		g2.setColor(Color.black);		//default color

		switch( mode ) {
			case 0: /* surface */
						MGrid.DrawSurface(g2);
						break;
			case 1: /* trace */
						// Runs DeCasteljau at the current (u,v) before drawing, so each repaint
						// shows the latest drag point.
						MGrid.DeCasteljau(u,v);
						MGrid.DrawGrids(g2);
						break;
			case 2: /* base grid */
						MGrid.DrawBaseGrid(g2);
						break;
			case 3: /* surface + base grid */
						g2.setColor(Color.black);
						MGrid.DrawBaseGrid(g2);
						g2.setColor(Color.red);
						MGrid.DrawSurface(g2);
						g2.setColor(Color.black);
						break;
		}
		g2.dispose();
		g.drawImage(offscreen_buf,0,0,this);
	}

	public void ReSizeBuffer() {
		/* re-alloc if size has changed */
		if( offscreen_buf.getWidth(this)!=size().width ||
			offscreen_buf.getHeight(this)!=size().height )
		{
			offscreen_buf = createImage(size().width, size().height);
			System.out.println("D'oh!\n");
		}
	}
}
