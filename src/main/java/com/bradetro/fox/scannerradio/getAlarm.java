/*
 * Keeps one shared alarm cursor and returns the titles of all stored alarms. The first getInstance
 * opens the database and cursor, and later calls requery it. getAlarmItem clears and refills one
 * shared list from column 3, so a list returned earlier changes too. close closes the cursor and
 * database.
 */
package com.bradetro.fox.scannerradio;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

public class getAlarm {
	private static ToDoDB_Alarm myToDoDB;
    private static Cursor myCursor;
    static ArrayList<String> listitem;
    static getAlarm instance;
    static getAlarm getInstance(Context context)
    {
      
        if (instance==null){
            instance=new getAlarm();
            myToDoDB=new ToDoDB_Alarm(context);
            myCursor=myToDoDB.select();
            listitem = new ArrayList<String>();
        }else
            myCursor.requery();
        return instance;  
    }
    static getAlarm close(Context context)
    {
    	 myCursor.close();
    	    myToDoDB.close();
    	    return instance;
    }
    public ArrayList<String> getAlarmItem(){
        listitem.clear();
    
     	  myCursor.requery();
    	   myCursor.moveToFirst();    	 
         while (!myCursor.isAfterLast()) {         
	 	        String item=myCursor.getString(3);
	 			listitem.add(item);
	          
	            myCursor.moveToNext();
	        }
         
            return listitem;
         }
   

	
}
