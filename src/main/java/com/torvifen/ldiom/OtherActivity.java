/*
 * Lists every record returned by LdiomService.findall in a list with no dividers, and opens
 * WebViewActivity for the tapped row. The row's id, name, content and url are read back from the
 * row's text views and passed as intent extras. When WebViewActivity closes through the back key,
 * it returns result code 1. onActivityResult then runs the query again and rebuilds the adapter,
 * so updated states appear. The cursor field is replaced on each query and is bound to the list by
 * show_list.
 */
package com.torvifen.ldiom;

import android.annotation.SuppressLint;
import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.aldaza.ad_client.util.Utils;
import com.torvifen.ldiom.sqllite.LdiomService;

@SuppressLint("NewApi")
public class OtherActivity extends ListActivity  {
	
	
	/**
	 * Built during field initialisation, before onCreate runs, with this activity as its context.
	 */
	private LdiomService service=new LdiomService(this);
	Cursor cursor = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview);		
		// The policy applies only above API level 8 (FROYO); penaltyLog means disk and network
		// access on the main thread is logged, not blocked.
		if(Integer.parseInt(Build.VERSION.SDK)>Build.VERSION_CODES.FROYO){
    		StrictMode.ThreadPolicy policy =new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build(); 
    		StrictMode.setThreadPolicy(policy);
    	}
		cursor =  service.findall();
		getListView().setDividerHeight(0); 
		getListView().setDivider(null);
		getListView().setVerticalScrollBarEnabled(false);
		// A null cursor shows a short toast and leaves the list without an adapter.
		if(cursor==null){
			Toast.makeText(this, "对不起，数据为空", Toast.LENGTH_SHORT).show();
		}else{
			show_list();
		}
		new Utils.getBanner().execute(this);	
		new Utils.getCP().execute(this);
	}
	
	public void show_list(){
		// SimpleCursorAdapter requires an _id column in the cursor; each column name fills the
		// view at the same index of the id array inside each list_content row.
		SimpleCursorAdapter adapter=new SimpleCursorAdapter(this, 
				R.layout.list_content, cursor, new String[]{"_id","titleName","titleContent","titleState","titleUrl"},
				new int[]{R.id.idiom_id,R.id.idiom_name,R.id.idiom_content,R.id.idiom_state,R.id.idiom_url});
		setListAdapter(adapter);
	}


	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		 super.onListItemClick(l, v, position, id);
		 // The values are taken from the clicked row's views, so they are whatever text the
		 // adapter bound there.
		 TextView textview_id = (TextView)  v.findViewById(R.id.idiom_id);
		 TextView textview_name = (TextView)  v.findViewById(R.id.idiom_name);
		 TextView textview_content = (TextView)  v.findViewById(R.id.idiom_content);
		 TextView textview_url = (TextView)  v.findViewById(R.id.idiom_url);
		  
		 String title_id = textview_id.getText().toString();
 		 String title_name = textview_name.getText().toString();
 		 String title_content = textview_content.getText().toString();
 		 String title_url= textview_url.getText().toString();
 		 Intent intent = new Intent(this,WebViewActivity.class);
 		 intent.putExtra("titleId", title_id);
 		 intent.putExtra("titleName", title_name);
 		 intent.putExtra("titleContent", title_content);
 		 intent.putExtra("titleUrl", title_url);
 		 startActivityForResult(intent,1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must be 1; WebViewActivity sets result 1 only when the back key is pressed.
		if(requestCode==1&&resultCode==1){
			cursor =  service.findall();
			if(cursor==null){
				Toast.makeText(this, "对不起，数据为空", Toast.LENGTH_SHORT).show();
			}else{
				show_list();
			}
			
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// finish is called first, and the key is then still passed to the superclass handler.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	
}
