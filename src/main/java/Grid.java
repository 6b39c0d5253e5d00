import java.awt.Graphics;

/* A square net of points, P[row][column], in grid window pixels */
public class Grid {
	Vect3D P[][];

	public Grid( int n ) {
		P = new Vect3D[n][n];
	}

	//move every point to F + s*(P-F)
	public void Dilate( float s, Vect3D F ) {
		for( Vect3D Row[] : P )
			for( int j=0; j<Row.length; j++ )
				Row[j] = new Vect3D( F.x+s*(Row[j].x-F.x), F.y+s*(Row[j].y-F.y), F.z+s*(Row[j].z-F.z) );
	}

	//lines between neighbours in each row and column; z is not drawn
	public void Draw( Graphics g ) {
		int i, j, n = P.length;
		for( i=0; i<n; i++ )
			for( j=0; j<n; j++ ) {
				if( j+1<n )
					g.drawLine( (int) P[i][j].x, (int) P[i][j].y, (int) P[i][j+1].x, (int) P[i][j+1].y );
				if( i+1<n )
					g.drawLine( (int) P[i][j].x, (int) P[i][j].y, (int) P[i+1][j].x, (int) P[i+1][j].y );
			}
	}
}
