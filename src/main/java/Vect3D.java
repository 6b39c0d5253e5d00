/**
 * Plain float x, y, z point; grid code makes new ones instead of editing.
 */
public class Vect3D {
	float x, y, z;

	public Vect3D( float x0, float y0, float z0 ) {
		x = x0; y = y0; z = z0;
	}
}
