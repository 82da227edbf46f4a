/*
 * Runs the settings screens for a clock widget by swapping three layouts inside one activity: the
 * main menu, a 15-image picker grid and an RGB colour picker. The choices live in static fields
 * that every screen reads and writes: an image offset, a 0–4 radio option and two text colours.
 * MainMnu rebuilds the menu from those fields whenever a sub-screen returns. CoRead loads the
 * fields from config.dat at start, and ClockWrite saves them in the same eight-value order only
 * when the save button is pressed.
 */
package com.fentefen.cockwiget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.airpush.android.Airpush;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class ChibiClockWidgetActivity extends Activity {
	   
	  /**
	   * Offset of the chosen image from R.drawable.a01; the a01–a15 ids are consecutive, so 3
	   * selects a04.
	   */
	  public static int picStart = 0;
      
      /**
       * Scratch colour shared by both picker screens; each picker starts it at its sliders' values,
       * and it is copied into T1 or T2 only when the picker's confirm button is pressed.
       */
      public static int Tr = 0; public static int Tb = 0; public static int Tg = 0;
      /**
       * Colour applied to the textView4 label, set through PickColor(2); starts as white.
       */
      public static int T2r = 255; public static int T2b = 255; public static int T2g = 255;
      /**
       * Colour applied to the textView3 label, set through PickColor(1); starts as white.
       */
      public static int T1r = 255; public static int T1b = 255; public static int T1g =255;
      /**
       * Index 0–4 of the checked radio button on the main menu.
       */
      public static int pictime = 0;
      public static String  Dirmap = "/sdcard/chibiclock/";
      public int txflag = 0;
    /** Called when the activity is first created. */
    @Override
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        new Airpush(getApplicationContext(), "YOUR_AIRPUSH_APP_ID", "YOUR_AIRPUSH_API_KEY", false, true, true);
        // Loading before MainMnu lets the first menu show the saved image, colours and radio
        // choice; without a file the defaults above stay.
        CoRead();
        MainMnu();
    } 
    public void MainMnu ()
    {
    	// The layout is set again because the sub-screens replace it, so every view and listener
    	// is bound afresh on each call.
    	setContentView(R.layout.main);
    	TextView Chpic = findViewById(R.id.textView5);
    	Button Btn1 = findViewById(R.id.button1);
		Button Btn2 = findViewById(R.id.button3);
		Button BtEx = findViewById(R.id.button5);
		Button BtSv = findViewById(R.id.button2);
		ImageView imv = findViewById(R.id.imageView1);
		// Adds the offset to the first image id; for example, picStart 14 shows a15.
		imv.setImageResource(R.drawable.a01 + picStart);
		TextView Th = findViewById(R.id.textView3);
		TextView Td = findViewById(R.id.textView4);
		RadioButton Rd0 = findViewById(R.id.radio0);
		RadioButton Rd1 = findViewById(R.id.radio1);
		RadioButton Rd2 = findViewById(R.id.radio2);
		RadioButton Rd3 = findViewById(R.id.radio3);
		RadioButton Rd4 = findViewById(R.id.radio4);
		Th.setTextColor(Color.rgb(T1r, T1g, T1b));
		Td.setTextColor(Color.rgb(T2r, T2g, T2b));
		// Values outside 0–4, such as -1 read from a short config file, leave no radio button
		// checked.
		switch(pictime)
		{
		case 0:
			Rd0.setChecked(true);
			break;
		case 1:
			Rd1.setChecked(true);
			break;
		case 2:
			Rd2.setChecked(true);
			break;
		case 3:
			Rd3.setChecked(true);
			break;
		case 4:
			Rd4.setChecked(true);
			break;
		}
		Chpic.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				PicChoose(); }
				});
		Btn1.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				PickColor(1); }
				});
		BtSv.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				ClockWrite(); }
				});
		Btn2.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				PickColor(2); }
				});
		BtEx.setOnClickListener(new OnClickListener()
		{
			// Ending the process discards any choice not yet saved with the save button, since
			// those choices live only in static fields.
			public void onClick(View v)
			{ System.exit(0); }
		});
		RadioGroup Rd = findViewById(R.id.radioGroup1);
		Rd.setOnCheckedChangeListener(new OnCheckedChangeListener()
		{
		public void onCheckedChanged(RadioGroup group, int checkedId)
		{
			// Maps each radio id back to its index, the reverse of the switch above; the new value
			// stays unsaved until ClockWrite runs.
			if (checkedId == R.id.radio0) pictime =0;
			if (checkedId == R.id.radio1) pictime =1;
			if (checkedId == R.id.radio2) pictime =2;
			if (checkedId == R.id.radio3) pictime =3;
			if (checkedId == R.id.radio4) pictime =4;
		}
	});
    }
    public void PicChoose()
    {
    	setContentView(R.layout.cghome);
    	GridView gridview = findViewById(R.id.gridView1);
    	// Fills the shared id table with the 15 consecutive ids a01–a15 before the adapter reads
    	// it.
    	for(int i =0;i<15;i++)
    	{
    		mImageIds2[i] = R.drawable.a01 + i;
    	}

        gridview.setAdapter(new ImageAdapter2(this));
        
        gridview.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView parent, View v, int position, long id) {
                // The grid position becomes the offset directly, so position 0 maps to a01 and
                // position 14 to a15.
                picStart = position;
                MainMnu();
            }
        });
    }
    
public static void CoRead()
{
	try {
		// Reads eight single characters in the order ClockWrite writes them; read returns -1 at
		// the end of the stream, so a short file leaves -1 in every field past its end.
		BufferedReader reader = new BufferedReader (new FileReader(Dirmap+"/config.dat"));
		pictime = reader.read();
		T1r = reader.read(); T1g = reader.read(); T1b = reader.read(); T2r = reader.read(); T2g = reader.read(); T2b = reader.read();
		picStart = reader.read();
		reader.close();
		
	} catch (FileNotFoundException e) {
		e.printStackTrace();
	}catch (IOException g)
	{
		g.printStackTrace();
	}
}    
    
    
    
    public void ClockWrite()
    {
    	File configDirectory = new File(Dirmap);
    	// mkdir creates only the last directory level, and its result is ignored; if the write
    	// then fails, the exception is printed and a failure toast is shown instead.
    	configDirectory.mkdir();
    	
			FileWriter writer;
			try {
				// FileWriter replaces any existing file, and write(int) stores each 0–255 value as
				// one character, which matches CoRead's read calls.
				writer = new FileWriter(Dirmap+"config.dat");
				writer.write(pictime);
				writer.write(T1r); writer.write(T1g); writer.write(T1b); writer.write(T2r); writer.write(T2g); writer.write(T2b);
				writer.write(picStart);
				writer.flush();
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(this, "Not saved. Please check the storage.", Toast.LENGTH_SHORT).show();
				return;
			}
    	
    	Toast.makeText(this,"Saved. Please restart widget to update.", Toast.LENGTH_SHORT).show();}
    
    public void PickColor(int ip)
    {
    	setContentView(R.layout.colorpicker);
    	TextView TCShow = findViewById(R.id.textView1);
    	SeekBar RB = findViewById(R.id.seekBar1);
    	SeekBar GB = findViewById(R.id.seekBar2);
    	SeekBar BB = findViewById(R.id.seekBar3);
    	// Seeds the scratch colour from the sliders, so a slider the user never touches still
    	// contributes its starting value.
    	Tr = RB.getProgress(); Tg = GB.getProgress(); Tb = BB.getProgress();
    	RB.setOnSeekBarChangeListener(new OnSeekBarChangeListener()
    	{
    		// Each slider sets one channel and repaints the preview text with all three current
    		// channels.
    		public void onProgressChanged(SeekBar seekBar,int progress, boolean fromUser) {
    			Tr = progress;
    			TCShow.setTextColor(Color.rgb(Tr, Tg, Tb));}
    
			public void onStartTrackingTouch(SeekBar seekBar) {}
			public void onStopTrackingTouch(SeekBar seekBar) {}
    	});
    	GB.setOnSeekBarChangeListener(new OnSeekBarChangeListener()
    	{
    		public void onProgressChanged(SeekBar seekBar,int progress, boolean fromUser) {
    			Tg = progress;
    			TCShow.setTextColor(Color.rgb(Tr, Tg, Tb));}
    
			public void onStartTrackingTouch(SeekBar seekBar) {}
			public void onStopTrackingTouch(SeekBar seekBar) {}
    	});
    	BB.setOnSeekBarChangeListener(new OnSeekBarChangeListener()
    	{
    		public void onProgressChanged(SeekBar seekBar,int progress, boolean fromUser) {
    			Tb = progress;
    			TCShow.setTextColor(Color.rgb(Tr, Tg, Tb));}
    
			public void onStartTrackingTouch(SeekBar seekBar) {}
			public void onStopTrackingTouch(SeekBar seekBar) {}
    	});
    	
    	Button Bt1 = findViewById(R.id.button1);
    	Button Bt2 = findViewById(R.id.button2);

    	Bt1.setOnClickListener(new OnClickListener()
    	{
    		public void onClick(View v) {
    			// An ip of 1 stores into T1 (textView3) and any other value stores into T2
    			// (textView4); MainMnu then redraws both labels from the stored colours.
    			if (ip ==1)
    			{T1r = Tr; T1g = Tg; T1b = Tb;
    	 	MainMnu(); }
    			else
    			{
    				T2r = Tr; T2g = Tg; T2b = Tb;
    	    		MainMnu(); }}
    	});
    	
    	Bt2.setOnClickListener(new OnClickListener()
    	{
    		// Cancel returns without copying, so T1 and T2 keep their earlier values.
    		public void onClick(View v) {
    		MainMnu();
    		}
    	});
    	
    	

    
    }
    /**
     * Resource ids for the grid, one slot per image; PicChoose fills it and ImageAdapter2.getView
     * reads it when cells are drawn.
     */
    private static int[] mImageIds2 = new int[15];
    
    
    /**
     * Supplies mImageIds2 to the grid as ImageViews, reporting one item per array slot with no
     * item objects and an id of 0.
     */
    public class ImageAdapter2 extends BaseAdapter {
        public ImageAdapter2(Context c) {
            mContext = c;
        }

        public int getCount() {
            return mImageIds2.length;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        // create a new ImageView for each item referenced by the Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            if (convertView == null) {  // if it's not recycled, initialize some attributes
                imageView = new ImageView(mContext);
				// Cell size comes from the screen's pixel size: a height over 600 gives 220x170,
				// otherwise a width under 320 gives 80x80, and everything else gives 100x110; a
				// 480x800 screen takes the first branch.
				Display display = getWindowManager().getDefaultDisplay();
               int hpx = display.getHeight();
               int wpx = display.getWidth();
               if (hpx>600) 
               {
                imageView.setLayoutParams(new GridView.LayoutParams(220, 170));
                imageView.setPadding(-100,8,100, 8);}
                else {
               	 if (wpx <320)
               	 {
               	 imageView.setLayoutParams(new GridView.LayoutParams(80, 80));
               	 imageView.setPadding(-30,8,30, 8);
               	 }
               	else
               	{
               		imageView.setLayoutParams(new GridView.LayoutParams(100, 110));
               		imageView.setPadding(-40,8,40, 8);}}
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                
            } else {
                // A recycled view keeps the size set when it was created, so only its image
                // changes.
                imageView = (ImageView) convertView;
            }

            imageView.setImageResource(mImageIds2[position]);
            return imageView;
        }

        private Context mContext;

       
        
    }
}
