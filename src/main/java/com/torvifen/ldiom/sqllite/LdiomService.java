/*
 * Wraps every access to the idiom table: each method takes a database from MyOpenHelper and runs
 * one SQL statement with bound arguments. save and update read an Ldiom's getters, while both find
 * methods map the five selected columns into the five-string constructor, leaving the id at 0.
 * findall hands back an open cursor that the caller must close.
 */
package com.torvifen.ldiom.sqllite;

import android.content.Context;
import android.database.Cursor;

public class LdiomService {
	/**
	 * One helper per service, and every readable and writable database handle comes from it.
	 */
	private MyOpenHelper openHelper;
	public LdiomService(Context context) {
		this.openHelper = new MyOpenHelper(context);
	}
	/**
	 * 保存
	 * @param ldiom
	 */
	public boolean save(Ldiom ldiom) {
		String sql = "INSERT INTO idiom (titleName,titleContent,titleState,titleUrl,titleTime) VALUES (?,?,?,?,?)";		
		Object[] bindArgs = {ldiom.getTitleName(),ldiom.getTitleContent(),ldiom.getTitleState(),ldiom.getTitleUrl(),ldiom.getTitletime()};
	    // True comes back whenever execSQL does not throw; a failure propagates as an exception
	    // instead of returning false.
	    openHelper.getWritableDatabase().execSQL(sql, bindArgs);
	    return true;
	}
	/**
	 * 按id查询
	 * @param id
	 * @return 
	 */
	public Ldiom find(Integer id) {
		String sql = "SELECT titleName,titleContent,titleState,titleUrl,titleTime FROM idiom WHERE _id="+"?";
		// The id is bound in its string form, so 5 becomes "5"; a null id becomes "null".
		String[] selectionArgs={""+id};
		Cursor cursor = this.openHelper.getReadableDatabase().rawQuery(sql, selectionArgs);
		try{
		if(cursor.moveToFirst()){
			// Indexes 0 to 4 follow the SELECT column order, and only the first matching row is
			// used.
			return new Ldiom(cursor.getString(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4));
		}
		return null;
		}finally{
			cursor.close();
		}
	}
	public Ldiom find(String name) {
		
		String sql = "SELECT titleName,titleContent,titleState,titleUrl,titleTime FROM idiom WHERE titleName="+"?";
		// Appending "" turns a null name into the text "null" rather than a null bind argument.
		String[] selectionArgs={name+""};
		Cursor cursor = this.openHelper.getReadableDatabase().rawQuery(sql, selectionArgs);
		try{
			// Any exception, like an empty result, yields null.
			if(cursor.getCount()>0){
				cursor.moveToFirst();
				 return new Ldiom(cursor.getString(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4));
			}
			return null;
			}catch(Exception e){return null;}
			finally{cursor.close();}
	}
	
	/**
	 *查询所有
	 * @return
	 */
	public Cursor findall() {
		try{
		String[] col=new String[]{"_id","titleName","titleContent","titleState","titleUrl","titleTime"};
		// titleTime is a varchar column, so ascending order is text order rather than numeric
		// order; the cursor stays open for the caller, and null is returned after a printed
		// message if the query fails.
		Cursor c= this.openHelper.getReadableDatabase().query("idiom", col,null,null,null,null,"titleTime asc");
		return c;
		}catch(Exception e){System.out.println("LdiomService.findall()");return null;}
	}
	/**
	 * 更新状态
	 * @param ldiom
	 */
	public boolean update(Ldiom ldiom) {
		try{
		  String sql = "UPDATE idiom SET titleState=?,titleTime=? WHERE _id=?";
		  // Only state and time are changed, and the row is located by get_id, so an Ldiom left at
		  // id 0 updates nothing.
		  Object[] bindArgs = {ldiom.getTitleState() ,ldiom.getTitletime(),ldiom.get_id()};
		    openHelper.getWritableDatabase().execSQL(sql, bindArgs);
		    return true;
		}catch(Exception e){ return false;}
               
	}
	/**
	 * 删除
	 * @param id
	 */
	public void delete(Integer id) {
		String sql = "DELETE FROM idiom WHERE _id=?";		
		Object[] bindArgs = {id};
	    openHelper.getReadableDatabase().execSQL(sql, bindArgs);
	
	}
	/**
	 * 获取记录条数
	 * @return
	 */
	public long getCount(){
		String sql = "SELECT count(*) FROM idiom";
		Cursor cursor = null;
		try{
			cursor = this.openHelper.getReadableDatabase().rawQuery(sql, null);
			if(cursor.moveToFirst()){
				// count(*) yields a single row, so this reads the total directly.
				return cursor.getLong(0);
			}
			return 0;
			}catch (Exception e) {
			return 0;
		 }finally{
				cursor.close();
			}
	     
	}
	
}
