public class DeCasteljau {
	public static void main( String args[] ) {
		int i, j;
		/* bicubic base net: middle rows pushed right, middle columns pushed up */
		Grid Base = new Grid(4);
		for( i=0; i<4; i++ )
			for( j=0; j<4; j++ )
				Base.P[i][j] = new Vect3D( 110+100*j+30*i*(3-i), 110+100*i-30*j*(3-j), 0.0f );

		GridFrame GF = new GridFrame( new MultiGrid(Base), 512, 512 );
		new DragFrame(GF);
	}
}
