/*
 * Checks that the adapter binds one stored reading to the row layout, turning id, position, time
 * and icon bytes into text and an image. Bytes that are not an image give a marker instead.
 */
package tfg.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tfg.android.db.MyDBHelper;
import tfg.android.db.MyDBHelperTest;

@RunWith(RobolectricTestRunner.class)
public class RowAdapterTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final MyDBHelper db = new MyDBHelper(app);

	private String texto(View fila, int id) {
		return ((TextView) fila.findViewById(id)).getText().toString();
	}

	@After
	public void restauraZona() {
		// Null puts back the system default zone, so the UTC set by a test does not leak into
		// later tests.
		TimeZone.setDefault(null);
	}

	@Test
	public void uneLaLecturaALaFila() {
		// WhatTime prints in the default time zone.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		// 1425211200000 ms is 12:00:00 UTC on 2015-03-01, which is the expected timestamp text.
		db.insertar(new RowData(40.4167754, -3.70379, 21, 1, 1, 1, 1425211200000L, MyDBHelperTest.icono(Color.BLUE)));

		RowAdapter adapter = new RowAdapter(app, db.obtenerTodosLosDatos(), false, R.layout.fila);
		// A null convert view makes the adapter inflate a new row.
		View fila = adapter.getView(0, null, new FrameLayout(app));

		assertEquals("1", texto(fila, R.id.idview));
		assertEquals("40.416775", texto(fila, R.id.latitude));
		assertEquals("-3.70379", texto(fila, R.id.longitud));
		assertEquals("21", texto(fila, R.id.temp2));
		assertEquals("2015-03-01 12:00:00.0", texto(fila, R.id.timestamp));
		ImageView icono = fila.findViewById(R.id.logo2View);
		assertEquals(Color.BLUE, ((BitmapDrawable) icono.getDrawable()).getBitmap().getPixel(1, 1));
		// MainActivity reads the row id back from these descriptions when a control is clicked.
		for (int id : new int[] {R.id.datoshome, R.id.maps, R.id.contextView}) {
			assertEquals("1", fila.findViewById(id).getContentDescription());
		}
	}

	@Test
	public void iconoCortoMuestraElMarcador() {
		RowAdapter adapter = new RowAdapter(app, db.obtenerTodosLosDatos(), false, R.layout.fila);
		// Ten bytes that hold no image fall back to a marker whose pixel is 0xFFFF9800.
		assertEquals(0xFFFF9800, adapter.getBitmap(new byte[10]).getPixel(1, 1));
	}
}
