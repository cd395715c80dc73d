/*
 * Base activity that keeps game state in static fields shared across activities and stores it in
 * two small text files in the app's private storage. The save file holds four integers, one per
 * line; the settings file holds two 0/1 flags for sound and music. onCreate prepares the window
 * and creates either file with default content if it cannot be opened. The reader methods fill the
 * static fields line by line and fall back to defaults for any line that is missing or not a
 * number. The writer methods replace the whole file each time.
 */
package velbevex.Prj17Menu;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class BaseActivity extends Activity {
	public static myDvizzok dvizzok;
	public static boolean getMyReset = true;
	public static boolean nebilKuplen, pokazatButNext;
	public static int recordDefault = 0;
	public static int medalDefault = 0;
	public static int recordNew = 0;
	public static int medalNew = 0;
	public static int kolKonfKupl = 0;
	/**
	 * Both names are relative to the app's private files directory used by openFileOutput and
	 * openFileInput.
	 */
	public static String filename = "myGameSave.txt";
	public static String filenameSett = "myGameSetting.txt";
	public static int lastLevel=0;
	public static int i1=0;
	public static int i2=0;
	public static boolean trueLoading=false;
	public static int percentLoading=0;
	public static boolean SoundOn=true;
	public static boolean MusicOn=true;
	public static boolean isGaming=false;
	public static boolean isPokazHelp=true;
	public static gameLoadPicMus MyPicMus;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Remove title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// A new save file is four zeros, which myInPutInt later reads back as no record, no medal
		// and help shown.
		if (!isFile(filename)) myOutPutInt(filename,0,0,0,0);
		// Writes the current SoundOn and MusicOn values, which are both true unless already
		// changed, so a new settings file reads "1\n1".
		if (!isFile(filenameSett)) myOutPutSettings(filenameSett);		
	}
	public void onPause() {
		super.onPause();
	}
	public void onStart() {
		super.onStart();
	}
	public void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Writes the values in the order myInPutInt reads them: record, medal, kolKonfKupl, then the
	 * help flag. For example, (120, 3, 0, 1) becomes "120\n3\n0\n1" with no trailing newline.
	 * MODE_PRIVATE overwrites any earlier content. Errors are printed and swallowed, so callers
	 * never learn that a save failed.
	 */
	public void myOutPutInt(String filename, int val1, int val2, int val3, int val4){
		String mytext=Integer.toString(val1);
		String mytext2=Integer.toString(val2);
		String mytext3=Integer.toString(val3);
		String mytext4=Integer.toString(val4);
		  try {   	  
	          OutputStream myout = openFileOutput(filename, MODE_PRIVATE);
	          OutputStreamWriter myoutSw = new OutputStreamWriter(myout); 
	          myoutSw.write(mytext);
	          myoutSw.write("\n");
	          myoutSw.write(mytext2);
	          myoutSw.write("\n");
	          myoutSw.write(mytext3);
	          myoutSw.write("\n");
	          myoutSw.write(mytext4);
	          myoutSw.close();
	    } 
	    catch (Throwable t) {
	          t.printStackTrace();
	    }
	}
	public void myOutPutSettings(String filename){

		int val1=0;
		int val2=0;
		// Booleans are stored as 1 or 0 so that myInPutSett can parse them back with
		// Integer.parseInt.
		if (SoundOn) val1=1;
		if (MusicOn) val2=1;
		String mytext1=Integer.toString(val1);
		String mytext2=Integer.toString(val2);
		  try {     
	          OutputStream myout = openFileOutput(filename, MODE_PRIVATE);
	          OutputStreamWriter myoutSw = new OutputStreamWriter(myout); 
	          myoutSw.write(mytext1);
	          myoutSw.write("\n");
	          myoutSw.write(mytext2);
	          myoutSw.close();
	    } 
	    catch (Throwable t) {
	          t.printStackTrace();
	    }
	}	
	/**
	 * If opening fails or the file is short, the unfilled buffers stay empty. parseInt("") then
	 * throws NumberFormatException, and the matching field takes its default.
	 */
	public void myInPutInt(String filename){
		StringBuffer strBuf=new StringBuffer();
		StringBuffer strBuf2=new StringBuffer();
		StringBuffer strBuf3=new StringBuffer();
		StringBuffer strBuf4=new StringBuffer();
		
		   try {    
		          InputStream myin = openFileInput(filename);
		          if (myin != null) {
		        	  InputStreamReader myinSr = new InputStreamReader(myin); 
		              BufferedReader buffread = new BufferedReader(myinSr);
		              String str = buffread.readLine();
		              if (str!=null) strBuf.append(str);
		              str = buffread.readLine();
		              if (str!=null) strBuf2.append(str);
		              str = buffread.readLine();
		              if (str!=null) strBuf3.append(str);
		              str = buffread.readLine();
		              if (str!=null) strBuf4.append(str);
		              myin.close();
		          }
		     } 
		     catch (Throwable t) {
		          t.printStackTrace();
		     }
		     // Each value is parsed in its own try, so one bad line resets only its own field and
		     // not the others.
		     try{
		          recordDefault=Integer.parseInt(strBuf.toString());
		     } catch (NumberFormatException e)  {
			    	  recordDefault=0;
			 }
		     try{
		          medalDefault=Integer.parseInt(strBuf2.toString());
		     } catch (NumberFormatException e)  {
			    	  medalDefault=0;
			 }
		     try{
		    	  kolKonfKupl=Integer.parseInt(strBuf3.toString());
		     } catch (NumberFormatException e)  {
			    	  kolKonfKupl=0;
			 }
		     int val4=0;
		     try{
		    	  val4=Integer.parseInt(strBuf4.toString());
		     } catch (NumberFormatException e)  {
			 }
		     // A fourth value of 0, whether read or defaulted, shows help; any other number hides
		     // it.
		     if (val4==0) isPokazHelp=true;
		     else isPokazHelp=false;
		     
	}
	public void myInPutSett(String filename){
		StringBuffer strBuf=new StringBuffer();
		StringBuffer strBuf2=new StringBuffer();
		
		   try { 
		          InputStream myin = openFileInput(filename);
		          if (myin != null) {
		        	  InputStreamReader myinSr = new InputStreamReader(myin); 
		              BufferedReader buffread = new BufferedReader(myinSr);
		              String str = buffread.readLine();
		              if (str!=null) strBuf.append(str);
		              str = buffread.readLine();
		              if (str!=null) strBuf2.append(str);
		              myin.close();
		          }
		     } 
		     catch (Throwable t) {
		          t.printStackTrace();
		     }
		     // These start at 1, so a missing or unparsable line leaves sound or music on.
		     int val1=1;
		     int val2=1;
		     try{
		          val1=Integer.parseInt(strBuf.toString());
		     } catch (NumberFormatException e)  {
			 }
		     try{
		          val2=Integer.parseInt(strBuf2.toString());
		     } catch (NumberFormatException e)  {
			 }
		     // 0 turns the sound or music off. Any other number, or a missing or non-numeric line,
		     // turns it on.
		     if (val1==0) SoundOn=false;
		     else SoundOn=true;
		     if (val2==0) MusicOn=false;
		     else MusicOn=true;
	}
	
	/**
	 * Returns true only when openFileInput succeeds. A missing file throws, which is caught, so
	 * the result is false and a stack trace is printed.
	 */
	public boolean isFile (String filename){
		boolean exists=false;
		 InputStream myin;
		try {
			myin = openFileInput(filename);
			if (myin != null) {
		            exists=true;
		            myin.close();
		        }
		} catch (Throwable t) {
			t.printStackTrace();
		}
		 	return exists;
	}
}
