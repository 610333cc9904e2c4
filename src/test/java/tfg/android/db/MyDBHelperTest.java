/*
 * Exercises the database helper through insert, lookup by id, the full newest-first cursor, single
 * deletes and a full wipe. Each test starts from an empty database, so inserted rows get ids 1, 2,
 * 3 in order. The one-colour icon built here is also used by the activity and adapter tests.
 */
package tfg.android.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tfg.android.RowData;

@RunWith(RobolectricTestRunner.class)
public class MyDBHelperTest {

	private MyDBHelper db;

	@Before
	public void abre() {
		db = new MyDBHelper(RuntimeEnvironment.getApplication());
	}

	/**
	 * A 4x4 bitmap of a single colour, so any one pixel shows whether the stored image came back
	 * intact.
	 */
	public static Bitmap icono(int color) {
		Bitmap bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(color);
		return bmp;
	}

	@Test
	public void guardaYLeeCadaCampo() {
		db.insertar(new RowData(40.5, -3.5, 21, 41.25, 2.75, 15, 1000L, icono(Color.BLUE)));
		db.insertar(new RowData(37.5, -5.5, 30, 39.5, -0.25, 18, 2000L, icono(Color.RED)));

		RowData r = db.getData(2);
		assertEquals(2, r.getId());
		assertEquals(37.5, r.getLatitude(), 0);
		assertEquals(-5.5, r.getLongitude(), 0);
		assertEquals(30, r.getTemperatura());
		assertEquals(39.5, r.getLatHome(), 0);
		assertEquals(-0.25, r.getLonHome(), 0);
		assertEquals(18, r.getTempHome());
		assertEquals(2000L, r.getTimestamp());
		// The bitmap survives the round trip at its original size and colour.
		assertEquals(4, r.getBmp().getWidth());
		assertEquals(Color.RED, r.getBmp().getPixel(1, 1));
		assertEquals(Color.BLUE, db.getData(1).getBmp().getPixel(1, 1));
	}

	@Test
	public void todosLosDatosMasRecientePrimero() {
		db.insertar(new RowData(1, 1, 1, 1, 1, 1, 1000L, icono(Color.RED)));
		db.insertar(new RowData(2, 2, 2, 2, 2, 2, 3000L, icono(Color.RED)));
		// Timestamps 1000, 3000 and 2000 are out of insert order, so the expected ids 2, 3, 1
		// prove sorting by time rather than by id.
		db.insertar(new RowData(3, 3, 3, 3, 3, 3, 2000L, icono(Color.RED)));

		Cursor c = db.obtenerTodosLosDatos();
		assertEquals(3, c.getCount());
		int[] ids = {2, 3, 1};
		for (int i = 0; i < ids.length; i++) {
			c.moveToPosition(i);
			assertEquals(ids[i], c.getInt(0));
		}
	}

	@Test
	public void eliminaDatoYBorraBaseDatos() {
		db.insertar(new RowData(1, 1, 1, 1, 1, 1, 1000L, icono(Color.RED)));
		db.insertar(new RowData(2, 2, 2, 2, 2, 2, 2000L, icono(Color.RED)));

		assertTrue(db.eliminaDato(1));
		// Deleting an id that is already gone returns false instead of failing.
		assertFalse(db.eliminaDato(1));
		assertEquals(1, db.obtenerTodosLosDatos().getCount());

		db.BorraBaseDatos();
		assertEquals(0, db.obtenerTodosLosDatos().getCount());
		// Inserting after the wipe shows the table can still be used.
		db.insertar(new RowData(3, 3, 3, 3, 3, 3, 3000L, icono(Color.RED)));
		assertEquals(1, db.obtenerTodosLosDatos().getCount());
	}
}
