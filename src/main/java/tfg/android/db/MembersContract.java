/*
 * Names the database file, the weather table and its columns, which MyDBHelper uses when creating,
 * filling and querying the table.
 */
package tfg.android.db;

import android.provider.BaseColumns;

public class MembersContract {
	
	public static String DB_NAME = "weather.db";
	
	private MembersContract(){}
	
	/**
	 * BaseColumns contributes _ID, whose value _id is the key column that CursorAdapter requires.
	 */
	public static class WeatherData implements BaseColumns {
		public static final String TABLE_NAME = "weatherdata";
		
		public static final String LATITUDE= "lat";
		public static final String LONGITUDE= "lon";
		public static final String LATHOME= "lathome";
		public static final String LONHOME= "lonhome";
		public static final String TEMPERATURA= "temp";
		public static final String TEMPHOME= "tempHome";
		public static final String TIMESTAMP="timestamp";
		public static final String ICON="icon";
		
		private WeatherData() {}

	}

}
