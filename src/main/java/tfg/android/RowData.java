/*
 * Holds one weather reading: the current position and temperature, the home position and
 * temperature, a timestamp and an icon bitmap. MyDBHelper fills it from a database row in getData
 * and reads its getters in insertar, while RowAdapter builds one for each bound row.
 */
package tfg.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

//Se trata de la clase RowData para el Adaptador
//Incluye el get y el set

public class RowData {
	/**
	 * Stays 0 unless set by the first constructor or setId; insertar never writes it, since the
	 * database assigns _id.
	 */
	private int id;
	private double latitude;
	private double longitude;
	private double latHome;
	private double lonHome;
	private int temperatura;
	private int tempHome;
	/**
	 * Millisecond value that RowAdapter formats through WhatTime.
	 */
	private long timestamp;
	private Bitmap bmp;


	/**
	 * The argument order differs from the field order: the current temperature comes before the
	 * home coordinates, matching the table's column order.
	 */
	public RowData(int id, double latitude,
			double longitude, int temperatura,
			double latHome, double lonHome,
			int tempHome, long timestamp,Bitmap bmp) {
		super();
		this.latitude = latitude;
		this.longitude = longitude;
		this.latHome = latHome;
		this.lonHome = lonHome;
		this.temperatura = temperatura;
		this.tempHome = tempHome;
		this.timestamp = timestamp;
		this.bmp=bmp;
		this.id=id;
	}

	/**
	 * Same as the full constructor but without an id, which is left at its default of 0.
	 */
	public RowData(double latitude,
			double longitude, int temperatura,
			double latHome, double lonHome,
			int tempHome, long timestamp,Bitmap bmp) {
		super();
		this.latitude = latitude;
		this.longitude = longitude;
		this.latHome = latHome;
		this.lonHome = lonHome;
		this.temperatura = temperatura;
		this.tempHome = tempHome;
		this.timestamp = timestamp;
		this.bmp=bmp;
	}

	/**
	 * Leaves every field at its default: zeros and a null bitmap.
	 */
	public RowData() {
		super();
	}

	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public double getLatHome() {
		return latHome;
	}
	public void setLatHome(double latHome) {
		this.latHome = latHome;
	}
	public double getLonHome() {
		return lonHome;
	}
	public void setLonHome(double lonHome) {
		this.lonHome = lonHome;
	}
	public int getTemperatura() {
		return temperatura;
	}
	public void setTemperatura(int temperatura) {
		this.temperatura = temperatura;
	}
	public int getTempHome() {
		return tempHome;
	}
	public void setTempHome(int tempHome) {
		this.tempHome = tempHome;
	}
	public long getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Bitmap getBmp() {
		return bmp;
	}

	/**
	 * A null bitmap is replaced by the placeholder loaded from the app's resources; the constructors
	 * store null as given.
	 */
	public void setBmp(Bitmap bmp, Context context) {
		if (bmp==null){
			this.bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.upsss_bmp);
		}else{
			this.bmp=bmp;
		}

	}
}
