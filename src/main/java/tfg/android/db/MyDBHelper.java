/*
 * Owns the SQLite database holding weather readings: one table whose columns mirror RowData's
 * fields, plus an auto-increment _id and the icon stored as PNG bytes. insertar turns a RowData
 * into a row, getData turns one row back into a RowData, and obtenerTodosLosDatos returns a cursor
 * over every row, newest first, in the column order RowAdapter reads by index. SQLiteOpenHelper
 * opens the database on the first getReadableDatabase or getWritableDatabase call and runs
 * onCreate if the file has no schema yet.
 */
package tfg.android.db;

import static tfg.android.db.MembersContract.WeatherData.ICON;
import static tfg.android.db.MembersContract.WeatherData.LATHOME;
import static tfg.android.db.MembersContract.WeatherData.LATITUDE;
import static tfg.android.db.MembersContract.WeatherData.LONGITUDE;
import static tfg.android.db.MembersContract.WeatherData.LONHOME;
import static tfg.android.db.MembersContract.WeatherData.TEMPERATURA;
import static tfg.android.db.MembersContract.WeatherData.TEMPHOME;
import static tfg.android.db.MembersContract.WeatherData.TIMESTAMP;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;

import tfg.android.R;
import tfg.android.RowData;
import tfg.android.db.MembersContract.WeatherData;

public class MyDBHelper extends SQLiteOpenHelper {
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String TAG = "MyDBHelper";
	private Context contex;


	public MyDBHelper(Context context) {
		super(context, MembersContract.DB_NAME, null, DATABASE_VERSION);
		this.contex=context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The column order here, and in both query projections, is id, lat, lon, temp, lathome,
		// lonhome, tempHome, timestamp, icon, which gives indices 0 to 8.
		db.execSQL("CREATE TABLE "+ WeatherData.TABLE_NAME +"("+
				WeatherData._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
				LATITUDE + " REAL," +
				LONGITUDE + " REAL," +
				TEMPERATURA + " INTEGER," +
				LATHOME + " REAL," +
				LONHOME + " REAL," +
				TEMPHOME + " INTEGER," +
				TIMESTAMP + " INTEGER," +
				ICON + " BLOB)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade discards every stored reading rather than migrating it.
		db.execSQL("DROP TABLE IF EXISTS " + WeatherData.TABLE_NAME);
		onCreate(db);
	}


	/**
	 * _id is left out so that AUTOINCREMENT assigns the next key.
	 */
	public void insertar(RowData r){
		ContentValues val = new ContentValues();
		val.put(LATITUDE, r.getLatitude());
		val.put(LONGITUDE, r.getLongitude());
		val.put(TEMPERATURA, r.getTemperatura());
		val.put(LATHOME, r.getLatHome());
		val.put(LONHOME, r.getLonHome());
		val.put(TEMPHOME, r.getTempHome());
		val.put(TIMESTAMP, r.getTimestamp());
		val.put(ICON,getBytes(r.getBmp()));
		getWritableDatabase().insert(WeatherData.TABLE_NAME, null, val);

		Log.d(TAG,"INSERT ALL EN SQLite \n"+"val="+val.toString());
	}

	public static byte[] getBytes(Bitmap bmp){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so Android ignores the quality argument of 0.
		bmp.compress(Bitmap.CompressFormat.PNG, 0, baos);
		return baos.toByteArray();
	}

	public void cerrar(){
		this.close();
	}

	//Obtener los datos de un item concreto
	public RowData getData(int id){
		String [] columns =new String[]{
				WeatherData._ID,
				WeatherData.LATITUDE,
				WeatherData.LONGITUDE,
				WeatherData.TEMPERATURA,
				WeatherData.LATHOME,
				WeatherData.LONHOME,
				WeatherData.TEMPHOME,
				WeatherData.TIMESTAMP,
				WeatherData.ICON
		};

		RowData r;

		// The int id is concatenated into the where clause, e.g. id 5 gives "_id= 5"; because _id
		// is the primary key, this matches at most one row.
		Cursor c= getReadableDatabase().query(WeatherData.TABLE_NAME, columns, WeatherData._ID+"= "+id, null,
				null, // Parametros del GroupBy,
				null, // Parametros des la clausula "where" que incluye el GroupBy,
				null // orderBy
				);

		if (c != null) {
			c.moveToFirst();
		}

		//Creo de nuevo el objeto Bitmap
		Bitmap bmp= getBitmap(c.getBlob(8));


		r= new RowData(c.getInt(0),
				c.getDouble(1),
				c.getDouble(2),
				c.getInt(3),
				c.getDouble(4),
				c.getDouble(5),
				c.getInt(6),
				c.getLong(7),
				bmp);
		c.close();

		return r;
	}

	//Recuperar el bitmap
	public Bitmap  getBitmap(byte[] icon){

		Bitmap bmp= null;

		// Blobs of one byte or fewer fall back to the placeholder resource; longer ones are
		// decoded.
		if (icon.length>1){
			bmp= BitmapFactory.decodeByteArray(icon, 0, icon.length);
		}
		else{
			bmp = BitmapFactory.decodeResource(contex.getResources(), R.drawable.upsss_bmp);
		}
		return bmp;

	}

	//Método para devolver un cursor que contenga todos los datos obtenidos
	public Cursor obtenerTodosLosDatos(){
		Log.d(TAG,"Dentro de obtener todos en MyDBHELPER");
		String [] columnas =new String[]{
				WeatherData._ID,
				WeatherData.LATITUDE,
				WeatherData.LONGITUDE,
				WeatherData.TEMPERATURA,
				WeatherData.LATHOME,
				WeatherData.LONHOME,
				WeatherData.TEMPHOME,
				WeatherData.TIMESTAMP,
				WeatherData.ICON
		};
		String selection=null;
		String[] selectionArgs= null;
		String grouBy=null;
		String having=null;
		// Timestamps are milliseconds, so descending order puts the latest reading first.
		String orderBy =WeatherData.TIMESTAMP +" DESC";

		Cursor c= getReadableDatabase().query(WeatherData.TABLE_NAME, columnas, selection, selectionArgs, grouBy, having, orderBy);
        if (c != null) {
            c.moveToFirst();
        }
		
		Log.d(TAG,"Antes de devolver el cursor en MyDBHELPER");
		return c;

	}

	//Método para eliminar un dato específico
	public boolean eliminaDato(int id){
		// Returns true only when a row was removed; because _id is the primary key, at most one
		// row can match.
		return getWritableDatabase().delete(WeatherData.TABLE_NAME, WeatherData._ID+"="+id, null) > 0;
	}

	public void BorraBaseDatos(){
		// Drops the table and rebuilds it empty through onCreate, so the schema remains while all
		// rows are lost.
		getWritableDatabase().execSQL("DROP TABLE "+WeatherData.TABLE_NAME);
		onCreate(getWritableDatabase());
	}

}
