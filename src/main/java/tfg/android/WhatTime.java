/*
 * Wraps a millisecond count and renders it through java.sql.Timestamp as yyyy-mm-dd hh:mm:ss.f
 * text in the default time zone; getTimeMillis ignores the stored value and returns the current
 * time.
 */
package tfg.android;

import java.sql.Timestamp;
import java.util.Date;

public class WhatTime {
	private long millis;

	private static final String TAG = "WhatTime";
	
	public WhatTime(){
		super();
	}
	
	public WhatTime(long millis){
		super();
		this.millis=millis;
	}

	public long getMillis() {
		return millis;
	}

	public void setMillis(long millis) {
		this.millis = millis;
	}
	
	public long getTimeMillis(){
		Date date = new Date();
		return date.getTime();	
	}
	
	@Override
	public String toString(){
		Timestamp ts=new Timestamp(millis);
		return ts.toString();
	}
}
