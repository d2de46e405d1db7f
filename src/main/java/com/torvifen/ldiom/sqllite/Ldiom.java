/*
 * Holds one row of the idiom table: an id plus name, content, state, URL and time strings, with
 * getters, setters and several partial constructors. LdiomService reads these getters when saving
 * or updating and builds instances from query rows.
 */
package com.torvifen.ldiom.sqllite;

public class Ldiom {
	private  int _id; 
	private  String titleName;
	private	 String titleState;
	private	 String titleUrl;
	private	 String  titleContent;
	private  String titletime;
	/**
	 * Only the id, name, content and state are stored here, so titleUrl and titletime stay null
	 * until their setters are called.
	 */
	public Ldiom(int titleId,String titleName,String titleContent,String  titleImg,String titleState) {
		super();
		this._id = titleId;
		this.titleName = titleName;
		this.titleContent = titleContent;
		this.titleState = titleState;
	}
	public String getTitleUrl() {
		return titleUrl;
	}
	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}
	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}
	public String getTitleContent() {
		return titleContent;
	}
	public void setTitleContent(String titleContent) {
		this.titleContent = titleContent;
	}

	public String getTitletime() {
		return titletime;
	}
	public void setTitletime(String titletime) {
		this.titletime = titletime;
	}

	public Ldiom(){}
	public String getTitleName() {
		return titleName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	public String getTitleState() {
		return titleState;
	}

	public void setTitleState(String titleState) {
		this.titleState = titleState;
	}

	public Ldiom(String titleName) {
		super();
		this.titleName = titleName;
	}
	public Ldiom(String titleName,String titleState) {
		super();
		this.titleName = titleName;
		this.titleState = titleState;
	}
	/**
	 * The argument order matches the column order LdiomService selects (name, content, state, url,
	 * time), but _id stays 0, so a row read by find needs set_id before update can match it.
	 */
	public Ldiom(String  titleName,String titleContent,String titleState,String titleUrl,String titleTime)
	{
		super();
		this.titleUrl=titleUrl;
    	this.titleName=titleName;
		this.titleState = titleState;
		this.titleContent=titleContent;
		this.titletime=titleTime;
	}
}
