import java.awt.Graphics;

/* Grids[0] is the base control net; Grids[k] has one row and column fewer than Grids[k-1] */
public class MultiGrid {
	Grid Grids[];

	public MultiGrid( Grid Base ) {
		int k, n = Base.P.length;
		Grids = new Grid[n];
		Grids[0] = Base;
		for( k=1; k<n; k++ )
			Grids[k] = new Grid(n-k);
	}

	//each point of Grids[k] is the bilinear blend at (u,v) of the cell under it; returns S(u,v)
	public Vect3D DeCasteljau( float u, float v ) {
		int i, j, k;
		float a=(1-u)*(1-v), b=u*(1-v), c=(1-u)*v, d=u*v;
		for( k=1; k<Grids.length; k++ ) {
			Vect3D Q[][] = Grids[k-1].P, P[][] = Grids[k].P;
			for( i=0; i<P.length; i++ )
				for( j=0; j<P.length; j++ )
					P[i][j] = new Vect3D(
						a*Q[i][j].x + b*Q[i][j+1].x + c*Q[i+1][j].x + d*Q[i+1][j+1].x,
						a*Q[i][j].y + b*Q[i][j+1].y + c*Q[i+1][j].y + d*Q[i+1][j+1].y,
						a*Q[i][j].z + b*Q[i][j+1].z + c*Q[i+1][j].z + d*Q[i+1][j+1].z );
		}
		return Grids[Grids.length-1].P[0][0];
	}

	public void DrawGrids( Graphics g ) {
		for( Grid G : Grids )
			G.Draw(g);
		Vect3D S = Grids[Grids.length-1].P[0][0];
		g.fillOval( (int) S.x-3, (int) S.y-3, 7, 7 );
	}

	public void DrawBaseGrid( Graphics g ) {
		Grids[0].Draw(g);
	}

	//u- and v-lines through surface points at evenly spaced (u,v)
	public void DrawSurface( Graphics g ) {
		int i, j, n = 16;
		Grid Mesh = new Grid(n+1);
		for( i=0; i<=n; i++ )
			for( j=0; j<=n; j++ )
				Mesh.P[i][j] = DeCasteljau( (float) j/n, (float) i/n );
		Mesh.Draw(g);
	}
}
