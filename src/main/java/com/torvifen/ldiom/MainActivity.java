/*
 * Shows the app's home screen with two image buttons, one opening WebViewActivity and one opening
 * OtherActivity, and asks for confirmation before the back key closes it. On first launch, marked
 * by a zero "init" value in the "db" preferences, onCreate starts the initDatas task. That task
 * shows a progress dialog, runs init on a worker thread to save 100 Ldiom records through
 * LdiomService, and then sets the flag to 1. The flag is checked twice, once before starting the
 * task and again under a class-wide lock inside it, so later launches skip the seeding.
 */
package com.torvifen.ldiom;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.aldaza.ad_client.util.Utils;
import com.torvifen.ldiom.sqllite.Ldiom;
import com.torvifen.ldiom.sqllite.LdiomService;

@SuppressLint("NewApi")
public class MainActivity extends BaseActivity {
	private ImageView every_leran;
	private ImageView idiom_lib;
	/**
	 * Built with this activity as its argument while the instance is being constructed, before
	 * onCreate runs; init is its only user here, and it calls it from the AsyncTask worker thread.
	 */
	private LdiomService service = new LdiomService(this);
	public int i = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// SDK 8 以上时设置线程策略（仅记录日志）
		if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.FROYO) {
			// The policy covers only the thread calling onCreate, the main thread, so the database
			// writes in init, which run on the worker thread, are not reported by it.
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
					.detectDiskReads().detectDiskWrites().detectNetwork()
					.penaltyLog().build());
		}
		// The "db" preferences file belongs to this app only.
		SharedPreferences sp = getSharedPreferences("db", MODE_PRIVATE);
		// This first check only decides whether to start the task at all; the same test is
		// repeated under a lock in doInBackground, because two tasks can start before either has
		// written the flag.
		if (sp.getInt("init", 0) == 0) {
			// The task runs its pre-execute and post-execute steps on the main thread and its work
			// on a worker thread, so the buttons below are wired while seeding is still running.
			new initDatas().execute();
		}

		every_leran = (ImageView) findViewById(R.id.mybutton1);
		idiom_lib = (ImageView) findViewById(R.id.mybutton2);

		// Each listener only starts another activity; this activity stays on the back stack
		// underneath it.
		every_leran.setOnClickListener(new EverayLearnEvent());
		idiom_lib.setOnClickListener(new IdiomLibEvent());

		new Utils.getBanner().execute(this);

	}

	/**
	 * Saves 100 records in a fixed order, where record N uses N.html as its page name and N.MP3 as
	 * its audio name; for example, the first row pairs its idiom with 1.html and 1.MP3. The status
	 * and date fields hold the same value for every record. Nothing here checks for existing rows,
	 * so only the init flag in doInBackground keeps the records from being saved twice.
	 */
	public void init() {
		service.save(new Ldiom("暗箭伤人", "1.html", "未试听", "1.MP3", "1970-10-10"));
		service.save(new Ldiom("拔苗助长", "2.html", "未试听", "2.MP3", "1970-10-10"));
		service.save(new Ldiom("百发百中", "3.html", "未试听", "3.MP3", "1970-10-10"));
		service.save(new Ldiom("败军之将", "4.html", "未试听", "4.MP3", "1970-10-10"));
		service.save(new Ldiom("班门弄斧", "5.html", "未试听", "5.MP3", "1970-10-10"));
		service.save(new Ldiom("半途而废", "6.html", "未试听", "6.MP3", "1970-10-10"));
		service.save(new Ldiom("杯弓蛇影", "7.html", "未试听", "7.MP3", "1970-10-10"));
		service.save(new Ldiom("杯水车薪", "8.html", "未试听", "8.MP3", "1970-10-10"));
		service.save(new Ldiom("宾至如归", "9.html", "未试听", "9.MP3", "1970-10-10"));
		service.save(new Ldiom("兵不厌诈", "10.html", "未试听", "10.MP3", "1970-10-10"));
		service.save(new Ldiom("病入膏肓", "11.html", "未试听", "11.MP3", "1970-10-10"));
		service.save(new Ldiom("不耻下问", "12.html", "未试听", "12.MP3", "1970-10-10"));
		// A few entries, such as this one (13), keep a full-width comma inside the idiom text; the
		// file names still follow the N.html and N.MP3 pattern.
		service.save(new Ldiom("不入虎穴，焉得虎子", "13.html", "未试听", "13.MP3",
				"1970-10-10"));
		service.save(new Ldiom("沉鱼落雁", "14.html", "未试听", "14.MP3", "1970-10-10"));
		service.save(new Ldiom("乘风破浪", "15.html", "未试听", "15.MP3", "1970-10-10"));
		service.save(new Ldiom("痴人说梦", "16.html", "未试听", "16.MP3", "1970-10-10"));
		service.save(new Ldiom("赤膊上阵", "17.html", "未试听", "17.MP3", "1970-10-10"));
		service.save(new Ldiom("出尔反尔", "18.html", "未试听", "18.MP3", "1970-10-10"));
		service.save(new Ldiom("初出茅庐", "19.html", "未试听", "19.MP3", "1970-10-10"));
		service.save(new Ldiom("寸草春晖", "20.html", "未试听", "20.MP3", "1970-10-10"));
		service.save(new Ldiom("大公无私", "21.html", "未试听", "21.MP3", "1970-10-10"));
		service.save(new Ldiom("呆若木鸡", "22.html", "未试听", "22.MP3", "1970-10-10"));
		service.save(new Ldiom("对牛弹琴", "23.html", "未试听", "23.MP3", "1970-10-10"));
		service.save(new Ldiom("对症下药", "24.html", "未试听", "24.MP3", "1970-10-10"));
		service.save(new Ldiom("负荆请罪", "25.html", "未试听", "25.MP3", "1970-10-10"));
		service.save(new Ldiom("覆水难收", "26.html", "未试听", "26.MP3", "1970-10-10"));
		service.save(new Ldiom("狗尾续貂", "27.html", "未试听", "27.MP3", "1970-10-10"));
		service.save(new Ldiom("孤注一掷", "28.html", "未试听", "28.MP3", "1970-10-10"));
		service.save(new Ldiom("刮目相看", "29.html", "未试听", "29.MP3", "1970-10-10"));
		service.save(new Ldiom("管中窥豹", "30.html", "未试听", "30.MP3", "1970-10-10"));
		service.save(new Ldiom("过河拆桥", "31.html", "未试听", "31.MP3", "1970-10-10"));
		service.save(new Ldiom("害群之马", "32.html", "未试听", "32.MP3", "1970-10-10"));
		service.save(new Ldiom("含沙射影", "33.html", "未试听", "33.MP3", "1970-10-10"));
		service.save(new Ldiom("邯郸学步", "34.html", "未试听", "34.MP3", "1970-10-10"));
		service.save(new Ldiom("好逸恶劳", "35.html", "未试听", "35.MP3", "1970-10-10"));
		service.save(new Ldiom("涸辙之鲋", "36.html", "未试听", "36.MP3", "1970-10-10"));
		service.save(new Ldiom("囫囵吞枣", "37.html", "未试听", "37.MP3", "1970-10-10"));
		service.save(new Ldiom("狐假虎威", "38.html", "未试听", "38.MP3", "1970-10-10"));
		service.save(new Ldiom("华而不实", "39.html", "未试听", "39.MP3", "1970-10-10"));
		service.save(new Ldiom("画饼充饥", "40.html", "未试听", "40.MP3", "1970-10-10"));
		service.save(new Ldiom("画龙点睛", "41.html", "未试听", "41.MP3", "1970-10-10"));
		service.save(new Ldiom("画蛇添足", "42.html", "未试听", "42.MP3", "1970-10-10"));
		service.save(new Ldiom("家喻户晓", "43.html", "未试听", "43.MP3", "1970-10-10"));
		service.save(new Ldiom("江郎才尽", "44.html", "未试听", "44.MP3", "1970-10-10"));
		service.save(new Ldiom("金石为开", "45.html", "未试听", "45.MP3", "1970-10-10"));
		service.save(new Ldiom("金玉其外败絮其中", "46.html", "未试听", "46.MP3",
				"1970-10-10"));
		service.save(new Ldiom("惊弓之鸟", "47.html", "未试听", "47.MP3", "1970-10-10"));
		service.save(new Ldiom("精卫填海", "48.html", "未试听", "48.MP3", "1970-10-10"));
		service.save(new Ldiom("井底之蛙", "49.html", "未试听", "49.MP3", "1970-10-10"));
		service.save(new Ldiom("九牛一毛", "50.html", "未试听", "50.MP3", "1970-10-10"));
		service.save(new Ldiom("刻舟求剑", "51.html", "未试听", "51.MP3", "1970-10-10"));
		service.save(new Ldiom("滥竽充数", "52.html", "未试听", "52.MP3", "1970-10-10"));
		service.save(new Ldiom("狼狈为奸", "53.html", "未试听", "53.MP3", "1970-10-10"));
		service.save(new Ldiom("老马识途", "54.html", "未试听", "54.MP3", "1970-10-10"));
		service.save(new Ldiom("乐极生悲", "55.html", "未试听", "55.MP3", "1970-10-10"));
		service.save(new Ldiom("厉兵秣马", "56.html", "未试听", "56.MP3", "1970-10-10"));
		service.save(new Ldiom("路不拾遗", "57.html", "未试听", "57.MP3", "1970-10-10"));
		service.save(new Ldiom("洛阳纸贵", "58.html", "未试听", "58.MP3", "1970-10-10"));
		service.save(new Ldiom("买椟还珠", "59.html", "未试听", "59.MP3", "1970-10-10"));
		service.save(new Ldiom("门可罗雀", "60.html", "未试听", "60.MP3", "1970-10-10"));
		service.save(new Ldiom("孟母三迁", "61.html", "未试听", "61.MP3", "1970-10-10"));
		service.save(new Ldiom("目无全牛", "62.html", "未试听", "62.MP3", "1970-10-10"));
		service.save(new Ldiom("南柯一梦", "63.html", "未试听", "63.MP3", "1970-10-10"));
		service.save(new Ldiom("南辕北辙", "64.html", "未试听", "64.MP3", "1970-10-10"));
		service.save(new Ldiom("抛砖引玉", "65.html", "未试听", "65.MP3", "1970-10-10"));
		service.save(new Ldiom("破釜沉舟", "66.html", "未试听", "66.MP3", "1970-10-10"));
		service.save(new Ldiom("千里送鹅毛", "67.html", "未试听", "67.MP3",
				"1970-10-10"));
		service.save(new Ldiom("黔驴技穷", "68.html", "未试听", "68.MP3", "1970-10-10"));
		service.save(new Ldiom("塞翁失马", "69.html", "未试听", "69.MP3", "1970-10-10"));
		service.save(new Ldiom("三寸之舌", "70.html", "未试听", "70.MP3", "1970-10-10"));
		service.save(new Ldiom("三顾茅庐", "71.html", "未试听", "71.MP3", "1970-10-10"));
		service.save(new Ldiom("三令五申", "72.html", "未试听", "72.MP3", "1970-10-10"));
		service.save(new Ldiom("杀鸡儆猴", "73.html", "未试听", "73.MP3", "1970-10-10"));
		service.save(new Ldiom("宋人疑邻", "74.html", "未试听", "74.MP3", "1970-10-10"));
		service.save(new Ldiom("守株待兔", "75.html", "未试听", "75.MP3", "1970-10-10"));
		service.save(new Ldiom("水滴石穿", "76.html", "未试听", "76.MP3", "1970-10-10"));
		service.save(new Ldiom("四面楚歌", "77.html", "未试听", "77.MP3", "1970-10-10"));
		service.save(new Ldiom("太公钓鱼，愿者上钩", "78.html", "未试听", "78.MP3",
				"1970-10-10"));
		service.save(new Ldiom("妄自尊大", "79.html", "未试听", "79.MP3", "1970-10-10"));
		service.save(new Ldiom("望梅止渴", "80.html", "未试听", "80.MP3", "1970-10-10"));
		service.save(new Ldiom("望洋兴叹", "81.html", "未试听", "81.MP3", "1970-10-10"));
		service.save(new Ldiom("围魏救赵", "82.html", "未试听", "82.MP3", "1970-10-10"));
		service.save(new Ldiom("五十步笑百步", "83.html", "未试听", "83.MP3",
				"1970-10-10"));
		service.save(new Ldiom("胸有成竹", "84.html", "未试听", "84.MP3", "1970-10-10"));
		service.save(new Ldiom("掩耳盗铃", "85.html", "未试听", "85.MP3", "1970-10-10"));
		service.save(new Ldiom("叶公好龙", "86.html", "未试听", "86.MP3", "1970-10-10"));
		service.save(new Ldiom("一鼓作气", "87.html", "未试听", "87.MP3", "1970-10-10"));
		service.save(new Ldiom("一箭双雕", "88.html", "未试听", "88.MP3", "1970-10-10"));
		service.save(new Ldiom("一目十行", "89.html", "未试听", "89.MP3", "1970-10-10"));
		service.save(new Ldiom("一人得道，鸡犬升天", "90.html", "未试听", "90.MP3",
				"1970-10-10"));
		service.save(new Ldiom("一枕黄粱", "91.html", "未试听", "91.MP3", "1970-10-10"));
		service.save(new Ldiom("愚公移山", "92.html", "未试听", "92.MP3", "1970-10-10"));
		service.save(new Ldiom("鹬蚌相争", "93.html", "未试听", "93.MP3", "1970-10-10"));
		service.save(new Ldiom("约法三章", "94.html", "未试听", "94.MP3", "1970-10-10"));
		service.save(new Ldiom("枕戈待旦", "95.html", "未试听", "95.MP3", "1970-10-10"));
		service.save(new Ldiom("知己知彼", "96.html", "未试听", "96.MP3", "1970-10-10"));
		service.save(new Ldiom("炙手可热", "97.html", "未试听", "97.MP3", "1970-10-10"));
		service.save(new Ldiom("专心致志", "98.html", "未试听", "98.MP3", "1970-10-10"));
		service.save(new Ldiom("纵虎归山", "99.html", "未试听", "99.MP3", "1970-10-10"));
		// Record 100 is the last; adding entries means continuing the numbering at 101 so the page
		// and audio names stay matched to the row.
		service.save(new Ldiom("走马观花", "100.html", "未试听", "100.MP3", "1970-10-10"));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true stops the default back handling, so the activity closes only through
		// the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ShowMessageDialog();
			// 由对话框决定是否退出
			return true;
		}
		// Every key other than back keeps the default handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds a fresh dialog on each back press: the positive button calls finish, and the negative
	 * listener does nothing, so that button only closes the dialog and leaves the activity open.
	 */
	protected void ShowMessageDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.true_calce);
		builder.setPositiveButton(R.string.yes,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
		builder.setNegativeButton(R.string.no,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		// create followed by show puts the dialog on screen at once; nothing keeps a reference to
		// it, so repeated back presses can stack several dialogs.
		builder.create().show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// 每日一学
	class EverayLearnEvent implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The intent carries no extras, so WebViewActivity gets no data from this screen.
			Intent intent = new Intent(MainActivity.this,
					WebViewActivity.class);
			startActivity(intent);
		}
	}

	// 成語庫
	class IdiomLibEvent implements View.OnClickListener {
		  @Override  
	        public void onClick(View v) {  
	            // As with the other button, no extras are passed; OtherActivity starts with only
	            // the launching context.
	            Intent intent = new Intent(MainActivity.this, OtherActivity.class);  
	            startActivity(intent);  
	        }  
	
	}

	/**
	 * Runs the one-time seeding: onPreExecute opens the progress dialog on the main thread,
	 * doInBackground saves the records off the main thread, and onPostExecute closes the dialog
	 * once the saving has returned.
	 */
	private class initDatas extends AsyncTask<Void, Void, Void> {
		/**
		 * Created in onPreExecute and closed in onPostExecute, both of which run on the main
		 * thread, so the field is set before it is closed.
		 */
		ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// setCanceledOnTouchOutside(false) keeps a tap outside the dialog from closing it
			// while the records are still being written.
			pd = new ProgressDialog(MainActivity.this);
			pd.setMessage("首次进入正在初始化数据，请稍后");
			pd.setCanceledOnTouchOutside(false);
			pd.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The flag is committed once every idiom is stored, so a seeding cut short runs again on
			// the next launch; a seeding started meanwhile waits here and then finds the flag set.
			synchronized (MainActivity.class) {
				// Reads the preferences again rather than reusing the value seen in onCreate,
				// because another task may have set the flag since then.
				SharedPreferences sp = getSharedPreferences("db", MODE_PRIVATE);
				if (sp.getInt("init", 0) == 0) {
					init();
					// commit writes the value before returning, which is acceptable here since
					// this runs on the worker thread; the flag becomes 1 only after init has
					// returned without throwing.
					sp.edit().putInt("init", 1).commit();
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// cancel and then dismiss both close the dialog; they are reached only after
			// doInBackground has finished, whether or not seeding was needed.
			pd.cancel();
			pd.dismiss();
		}

	}

}
