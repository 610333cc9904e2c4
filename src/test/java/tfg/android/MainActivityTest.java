/*
 * Checks the main screen end to end under Robolectric. Two readings are stored before the activity
 * is built, so the list it shows comes from that data. Clicks on a row's controls are then checked
 * against the toast, the started intent, or the database and list that follow.
 */
package tfg.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tfg.android.db.MyDBHelper;
import tfg.android.db.MyDBHelperTest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MyDBHelper db;
	private MainActivity activity;
	private ListView lista;

	@Before
	public void arranca() {
		db = new MyDBHelper(RuntimeEnvironment.getApplication());
		// Timestamps 1000 and 2000 make the second reading the newest, so it becomes row 0 and the
		// first reading row 1.
		db.insertar(new RowData(40.5, -3.5, 21, 41.25, 2.75, 15, 1000L, MyDBHelperTest.icono(Color.BLUE)));
		db.insertar(new RowData(37.5, -5.5, 30, 39.5, -0.25, 18, 2000L, MyDBHelperTest.icono(Color.RED)));
		// The activity is built only after the inserts, so its cursor already holds both rows.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		lista = activity.findViewById(R.id.lista);
	}

	private String idFila(int posicion) {
		return ((TextView) lista.getChildAt(posicion).findViewById(R.id.idview)).getText().toString();
	}

	private void pulsa(int posicion, int control) {
		lista.getChildAt(posicion).findViewById(control).performClick();
	}

	@Test
	public void muestraLasLecturasMasRecientePrimero() {
		assertEquals(2, lista.getChildCount());
		assertEquals("2", idFila(0));
		assertEquals("1", idFila(1));
	}

	@Test
	public void datosCasaMuestraLosDeEsaLectura() {
		pulsa(1, R.id.datoshome);
		// Row 1 is id 1, whose home fields 41.25, 2.75 and 15 fill the toast.
		assertEquals("Casa: 41.25, 2.75, 15 ºC", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mapaAbreElLugarDeLaLectura() {
		pulsa(0, R.id.maps);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("geo:37.5,-5.5", intent.getDataString());
	}

	@Test
	public void eliminarQuitaLaLectura() {
		pulsa(0, R.id.contextView);
		assertEquals(1, db.obtenerTodosLosDatos().getCount());
		// Runs the queued main-thread work so the list rebuilds its rows from the new cursor
		// before they are counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, lista.getChildCount());
		assertEquals("1", idFila(0));
	}
}
