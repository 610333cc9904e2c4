/*
 * Binds rows of a weather-data cursor to list rows inflated from a layout given by the caller.
 * newView inflates that layout and caches the row's child views in a ViewHolder stored as the
 * view's tag. bindView then reads the current cursor row by column index, formats the id,
 * coordinates, temperature and timestamp as text, and decodes the icon blob through getBitmap. The
 * column indices follow the projection order of MyDBHelper's queries, and CursorAdapter needs the
 * cursor to include the _id column.
 */
package tfg.android;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

public class RowAdapter extends CursorAdapter {

	private static final String TAG = "RowAdapter";
	private Cursor cursor;
	private Context con;
	private int layout;
	private LayoutInflater mInflater;


	/**
	 * Stores the layout resource used for every row and builds the inflater once from the context.
	 */
	public RowAdapter(Context context, Cursor c, boolean autoRequery, int layout) {
		super(context, c, autoRequery);
		this.cursor = c;
		this.con = context;
		this.layout = layout;

		Log.d(TAG, "Dentro de RowAdapter");

		this.mInflater = LayoutInflater.from(con);
	}

	//Creo la vista de la fila y guardo sus elementos en un ViewHolder
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// attachToRoot is false because the list adds the returned view itself; passing parent
		// still lets the layout's parameters resolve against it.
		final View convertView=mInflater.inflate(layout, parent, false);
		ViewHolder viewHolder = new ViewHolder();

		viewHolder._id = (TextView)convertView.findViewById(R.id.idview);
		viewHolder.latitude = (TextView)convertView.findViewById(R.id.latitude);
		viewHolder.longitude = (TextView)convertView.findViewById(R.id.longitud);
		viewHolder.temperatura = (TextView)convertView.findViewById(R.id.temp2);
		viewHolder.timestapm = (TextView)convertView.findViewById(R.id.timestamp);
		viewHolder.icon = (ImageView)convertView.findViewById(R.id.logo2View);
		viewHolder.detallescasa=(ImageButton)convertView.findViewById(R.id.datoshome);
		viewHolder.maps=(ImageButton)convertView.findViewById(R.id.maps);
		viewHolder.lay=(ImageView)convertView.findViewById(R.id.contextView);
		

		convertView.setTag(viewHolder);

		return convertView;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		Log.d(TAG, "RowADAPTER:Posición del cursor"+cursor.getPosition());

		final ViewHolder holder = (ViewHolder) view.getTag();

		// Keeps at most six decimals and drops trailing zeros, e.g. 40.4167754 becomes 40.416775
		// and 2.50 becomes 2.5.
		DecimalFormat df = new DecimalFormat("#.######");

		//Obtengo los datos de este tipo y los transformo a string
		String id = String.valueOf(cursor.getInt(0));
		String lat= df.format(cursor.getDouble(1));
		String lon= df.format(cursor.getDouble(2));
		String temp= String.valueOf(cursor.getInt(3));
		// Column 7 holds the millisecond timestamp, shown as WhatTime's text form.
		String timestamp = new WhatTime(cursor.getLong(7)).toString();
		Bitmap bmp = getBitmap(cursor.getBlob(8)); 
				
		Log.d(TAG, "Datos que pasan por bindView:"+id+" "+lat+" "+lon+" "+temp+" "+timestamp);

		//Asigno los datos al ViewHolder
		holder._id.setText(id);
		holder.latitude.setText(lat);
		holder.longitude.setText(lon);
		holder.temperatura.setText(temp);
		holder.timestapm.setText(timestamp);
		holder.icon.setImageBitmap(bmp);

		// The row id goes into the content description of both buttons and the context image, so
		// each carries the id of the row it was last bound to.
		holder.detallescasa.setContentDescription(id);
		holder.maps.setContentDescription(id);
		holder.lay.setContentDescription(id);

		//Relleno un RowData con los datos de la fila
		RowData r= new RowData(cursor.getInt(0),
				cursor.getDouble(1),
				cursor.getDouble(2),
				cursor.getInt(3),
				cursor.getDouble(4),
				cursor.getDouble(5),
				cursor.getInt(6),
				cursor.getLong(7),
				bmp);
		Log.d(TAG,"Dentro RowAdapter. Imprimo ID Row="+r.getId());
	}

	
	/**
	 * Blobs of ten bytes or fewer are not decoded and the placeholder resource is used instead: a
	 * 10-byte blob gives the placeholder, while an 11-byte one is passed to BitmapFactory.
	 */
	public Bitmap getBitmap(byte[] icon){

		Bitmap bmp= null;

		if (icon.length>10){
			bmp= BitmapFactory.decodeByteArray(icon, 0, icon.length);
		}
		else{
			bmp = BitmapFactory.decodeResource(con.getResources(), R.drawable.upsss_bmp);
		}
		return bmp;

	}

	public class ViewHolder {
		TextView _id;
		TextView latitude;
		TextView longitude;
		TextView temperatura;
		TextView timestapm;
		ImageView icon;
		ImageButton detallescasa;
		ImageButton maps;
		ImageView lay;
	}

}
