package tfg.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import tfg.android.db.MyDBHelper;

//Pantalla principal: lista las lecturas guardadas y atiende los botones de cada fila
public class MainActivity extends Activity {

	private MyDBHelper db;
	private RowAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		db = new MyDBHelper(this);
		adapter = new RowAdapter(this, db.obtenerTodosLosDatos(), false, R.layout.fila);
		((ListView) findViewById(R.id.lista)).setAdapter(adapter);
	}

	@Override
	protected void onDestroy() {
		// The helper is opened in onCreate and closed here; the click handlers read from it, so
		// none may run after this point.
		db.cerrar();
		super.onDestroy();
	}

	// RowAdapter stores the row id as content description of each control.
	private int idDe(View v) {
		// The content description must be the decimal row id; a control without one makes this
		// throw.
		return Integer.parseInt(v.getContentDescription().toString());
	}

	//Muestra los datos de casa de la lectura pulsada
	public void verDatosCasa(View v) {
		RowData r = db.getData(idDe(v));
		Toast.makeText(this, getString(R.string.datos_casa, r.getLatHome(), r.getLonHome(), r.getTempHome()),
				Toast.LENGTH_LONG).show();
	}

	//Abre un mapa en el lugar de la lectura pulsada
	public void abrirMapa(View v) {
		RowData r = db.getData(idDe(v));
		// Builds "latitude,longitude" from the reading, e.g. 37.5 and -5.5 give geo:37.5,-5.5.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + r.getLatitude() + "," + r.getLongitude())));
	}

	//Elimina la lectura pulsada y refresca la lista
	public void eliminar(View v) {
		db.eliminaDato(idDe(v));
		// The list does not see the deletion until it gets a fresh query. changeCursor closes the
		// old cursor.
		adapter.changeCursor(db.obtenerTodosLosDatos());
	}
}
