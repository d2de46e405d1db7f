/*
 * Shows one idiom as a name plus an HTML page, and streams its mp3 through MediaPlayer. onCreate
 * takes the idiom from intent extras, or falls back to a random stored record. If fields are still
 * missing, it fetches one from the service URL with getWeb and displays it through
 * show_today_webview, which also stores new entries. A shown stored record gets its state and time
 * updated. The single mMediaPlayer is rebuilt on every setPath and freed by relasePlayer, and the
 * back key frees it and returns result 1 to the caller.
 */
package com.torvifen.ldiom;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldaza.ad_client.util.Utils;
import com.torvifen.ldiom.sqllite.Ldiom;
import com.torvifen.ldiom.sqllite.LdiomService;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WebViewActivity extends BaseActivity {

	private TextView web_view_name;
	private WebView web_view_content;
	private LdiomService service=new LdiomService(this);
	private String title_id = "";
	
	private MediaPlayer mMediaPlayer = null;
	private TextView top_pecent;
	private Uri uri;
	/**
	 * The mp3 name is appended to path_mp3 and the content value to path_html to form the URLs
	 * that get loaded.
	 */
	private String path_mp3="http://www.idiom-media.example/edudatas/bymp3/";
	private String path_html="http://www.idiom-media.example/edudatas/html/";
	private String service_url="http://mobileapps.idiom-media.example:9999/idiomService/ActionServlet";
	String title_name=null;
	String title_content=null;
	String title_url_mp3name=null;
	/**
	 * Counts consecutive setPath failures; it is reset to 0 once preparation has been started.
	 */
	private int failplaysize;
	//从服务器读取的变量
	private String dis_name;
	private String dis_content;
	private String dis_url;
	private String dis_type;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		
		// Same logging-only StrictMode policy as the list screen, applied only above API level 8.
		if(Integer.parseInt(Build.VERSION.SDK)>Build.VERSION_CODES.FROYO){
    		StrictMode.ThreadPolicy policy =new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build(); 
    		StrictMode.setThreadPolicy(policy);
    	}
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		top_pecent=(TextView) findViewById(R.id.top_pecent);
		web_view_name=(TextView) findViewById(R.id.web_name);
		web_view_content=(WebView) findViewById(R.id.web_content);
		title_name = getIntent().getStringExtra("titleName");
		title_content = getIntent().getStringExtra("titleContent");
		title_id = getIntent().getStringExtra("titleId");
		title_url_mp3name = getIntent().getStringExtra("titleUrl");	
		// With no name in the extras, a record id from 1 to 100 is picked: for Math.random() =
		// 0.427, 100 * 0.427 = 42.7 truncates to 42, and adding 1 gives 43.
		if(title_name==null || title_name.length()<=0)
		{
			//数据为空，增加一条随机的信息
			int randomId = (int) (100.0D * Math.random()) + 1;
			Ldiom ldiom = service.find(randomId);
			title_name = ldiom.getTitleName();
			title_content = ldiom.getTitleContent();
			title_id =randomId+"";
			title_url_mp3name = ldiom.getTitleUrl();
		}
		// Any field still null, whether it came from the extras or the random record, switches to
		// the server path.
		if(title_name==null||title_content==null||title_url_mp3name==null)
		{
			getWeb(service_url);
			show_today_webview();
		}else
		{
			web_view_name.setText(title_name);
			web_view_content.loadUrl(path_html+title_content);
			// updatetime parses an id as an int, so the id has to be numeric text.
			if(title_id!=null){
				updatetime(title_id);
			}
		}
		
		// Playback is attempted only when a network is active; tapping the name replays the same
		// file through a fresh player.
		if(isonline()){			
			web_view_name.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					setPath(path_mp3+title_url_mp3name);
				}
			});
			setPath(path_mp3+title_url_mp3name);
		}else{
			Toast.makeText(this, "请检查网络连接是否正常", Toast.LENGTH_SHORT).show();
		}
		
		new Utils.getBanner().execute(this);
		new Utils.getCP().execute(this);
		
	}

	
	
/**
 * reset comes before release, and nulling the field lets setPath and the back key call this any
 * number of times.
 */
private void relasePlayer() {
		if (mMediaPlayer != null) {
			mMediaPlayer.reset();
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	/**
	 * Each call discards the previous player, so only one stream plays at a time; prepareAsync
	 * returns at once, and mediaPreparedListener starts playback when the player is ready.
	 */
	public void setPath(final String aPath) {
		try {
			uri = Uri.parse(aPath);
			relasePlayer();
			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setOnPreparedListener(mediaPreparedListener);// 设置预处理完成后监听

			mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					return false;
				}
			});
			mMediaPlayer
			.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

				@Override
				public void onBufferingUpdate(MediaPlayer mp, int percent) {
				}
			});
			mMediaPlayer.setDataSource(this, uri);

			mMediaPlayer.prepareAsync();
			failplaysize=0;
		} catch (Exception e) {
			
			// An exception retries once: the first failure makes the count 1, which is below 2, so
			// setPath runs again; a second failure makes it 2 and shows a long toast instead.
			failplaysize++;
			if(failplaysize<2)
			{
				setPath(aPath);
			}
			else
			{
				Toast.makeText(this, "Mp3文件加载失败", Toast.LENGTH_LONG).show();
			}
		}
	}
	/**
	 * Playback has to start here because prepareAsync returns before the player is prepared.
	 */
	private MediaPlayer.OnPreparedListener mediaPreparedListener = new MediaPlayer.OnPreparedListener() {

		@Override
		public void onPrepared(MediaPlayer mp) {
			mp.start();


		}
	};
	//今日更新,需要获取外面的地址，   
	public void show_today_webview()
	{
		// Requires all three server fields and a type of "0"; otherwise a dialog titled with the
		// noservice string is shown.
		if(dis_content!=null&&dis_name!=null&&dis_url!=null&&"0".equals(dis_type))
		{
         // Setting the mp3 name here makes the later setPath call in onCreate play the server's
         // file.
         title_url_mp3name=dis_url;
         // The record is looked up by name; a missing one is saved with the listened state and the
         // current time before it is displayed.
         Ldiom ld = service.find(dis_name);
         if(ld==null)
         {
       	  //添加
       	 Date date=new Date();    
            SimpleDateFormat sdf=new SimpleDateFormat("yy-MM-dd HH:mm:ss");
            String datetime = sdf.format(date);
         	ld= new Ldiom(dis_name, dis_content, "已试听", dis_url, datetime);
         	service.save(ld);
         	web_view_name.setText(dis_name);
    		web_view_content.loadUrl(path_html+dis_content);		
    		list.add(dis_name);
         }
         else
         {
      		web_view_name.setText(dis_name);
    		web_view_content.loadUrl(path_html+dis_content);
         }
		}
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.noservice);
			builder.create().show();
		}
	}
	// 网络连接
		public boolean isonline() {
			// Returns true only when an active network exists and reports itself available.
			ConnectivityManager cManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cManager.getActiveNetworkInfo();
			if (info != null && info.isAvailable()) {
				return true;
			} else {
				return false;
			}
		}
		
		private void getWeb(String u){
			

	        try{
	            final URL url = new URL(u);
	            HttpURLConnection conn=null;
	            try{
	                // 连接开启
	                conn = (HttpURLConnection)url.openConnection();
	                // 设置是否向HttpURLConnection输出
	                conn.setDoOutput(true);
	                // 设置请求方式为"POST"
	                conn.setRequestMethod("POST");
	                // 设置是否从HttpURLConnection读入
	                conn.setDoInput(true);
	                // 设置是否使用缓存
	                conn.setUseCaches(false);
	                // 设置此 HttpURLConnection 实例是否应该自动执行 HTTP 重定向
	                conn.setInstanceFollowRedirects(true);
	                //设置请求体的类型
	                conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
	                // The POST body is empty: the stream is opened, flushed and closed without
	                // writing anything.
	                DataOutputStream dop = new DataOutputStream(conn.getOutputStream());
	                dop.flush();
	                dop.close();
	                conn.getResponseCode();
	            	DataInputStream dis_d = new DataInputStream(conn.getInputStream());
	                String d ;
	                // The response is read as groups of four modified-UTF-8 strings (name,
	                // content, url, type). Each group overwrites the fields, and reading stops
	                // when a read throws, which the catch below logs.
	                while((d=dis_d.readUTF())!=null){  
	                	dis_name =d;
	                	dis_content=dis_d.readUTF();
	                	dis_url=dis_d.readUTF();
	                	dis_type =dis_d.readUTF();
	                	 }
	            dis_d.close();

	            }catch(Exception e){
	                e.printStackTrace();

	            }finally{
	                // disconnect runs whether the exchange succeeded or threw.
	                if(conn!=null)
	                    conn.disconnect();
	            }
	        }catch(Exception ex){
	            ex.printStackTrace();
	        }

	   
		}

		List<String>list=new ArrayList<String>();
	
 /**
  * Builds an Ldiom carrying only an id, the listened state and a timestamp in yy-MM-dd HH:mm:ss
  * form, and passes it to service.update. The id is parsed from the title_id field, not from the
  * titleId parameter.
  */
 public void updatetime(String titleId)
 {
 	Date date=new Date();    
    SimpleDateFormat sdf=new SimpleDateFormat("yy-MM-dd HH:mm:ss");
    String datetime = sdf.format(date);
 	int _id =Integer.parseInt(title_id);
 	Ldiom ld=new Ldiom();
 	ld.set_id(_id);
 	ld.setTitleState("已试听");
 	ld.setTitletime(datetime);
 	service.update(ld);
 }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// setResult(1) is what makes OtherActivity reload its list; the player is released first
		// so the audio stops when the screen closes.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			relasePlayer();
			setResult(1);
			finish();
		}
		
		return super.onKeyDown(keyCode, event);
	}
}
