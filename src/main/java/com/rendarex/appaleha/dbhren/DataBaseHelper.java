/*
 * Keeps downloaded articles in one SQLite table of five text columns in content.db and reads them
 * back as Article.Post objects. Each method opens its own writable handle, and most of them close
 * it before returning. getListContent maps columns by position, so the column order set in
 * onCreate (nid, name, image, text, translate) must not change. The text and translate columns
 * pass through Utils.decode on read, so writers store them through the matching Utils.encode.
 */
package com.rendarex.appaleha.dbhren;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.rendarex.appaleha.modproekt.Article;
import com.rendarex.appaleha.utilsnastroiki.Utils;

import java.util.ArrayList;
import java.util.List;

public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "content.db";
	private static final int DATABASE_VERSION = 1;

	public static final String TABLE_NAME = "articles";
	public static final String KEY_NID = "nid";
	public static final String KEY_IMAGE = "image";
	public static final String KEY_NAME = "name";
	public static final String KEY_TEXT = "text";
	public static final String KEY_TEXT_TRANSLATE = "translate";


	public DataBaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The table has no primary key or unique constraint, so the same nid can be inserted more
		// than once.
		db.execSQL("CREATE TABLE " + TABLE_NAME + "("
				+ KEY_NID + " TEXT," + KEY_NAME + " TEXT,"
				+ KEY_IMAGE + " TEXT," + KEY_TEXT + " TEXT,"
				+ KEY_TEXT_TRANSLATE + " TEXT" + ")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}

	/**
	 * Applies cv to every row whose nid matches; because nid is not unique, all duplicates change
	 * together.
	 */
	public void updateDb(ContentValues cv, String nid) {
		SQLiteDatabase db = this.getWritableDatabase();
		// an unbound parameter compares as NULL, so a null nid matches no row
		db.update(TABLE_NAME, cv, KEY_NID + "=?", nid == null ? null : new String[]{nid});
		db.close();
	}

	/**
	 * SQLiteDatabase.insert needs nullColumnHack only when cv is empty; callers in this code pass
	 * null.
	 */
	public void addToBase(ContentValues cv, String nullColumnHack) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.insert(TABLE_NAME, nullColumnHack, cv);
		db.close();
	}

	public List<Object> getListContent() {
		List<Object> list = new ArrayList<>();
		String selectQuery = "SELECT " + " * " + " FROM " + TABLE_NAME;
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		// On an empty table moveToFirst returns false and the method returns an empty list.
		if (cursor != null && cursor.moveToFirst()) {
			do {
				Article article = new Article();
				Article.Post post = article.new Post();
				// Indexes 0 to 4 follow the column order of the CREATE TABLE statement.
				post.setNid(cursor.getString(0));
				post.setNews_title(cursor.getString(1));
				post.setNews_image(cursor.getString(2));
				post.setNews_description(Utils.decode(cursor.getString(3)));
				post.setTextTranslate(Utils.decode(cursor.getString(4)));
				list.add(post);
			} while (cursor.moveToNext());
		}
		cursor.close();
		sqLiteDatabase.close();
		return list;
	}

	public void removeAllDb() {
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		sqLiteDatabase.delete(TABLE_NAME, null, null);
	}

	/**
	 * Returns the translate column of the first row with this nid, or null when no row matches.
	 */
	public String getTextTranslate(String nid) {
		String str = null;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.query(TABLE_NAME, new String[]{KEY_TEXT_TRANSLATE}, KEY_NID + "=?", new String[]{nid}, null, null, null,
				null);
		if (c != null && c.moveToFirst()) {
			str = c.getString(c.getColumnIndex(KEY_TEXT_TRANSLATE));
				} else {
			str = null;
		}
		c.close();
		db.close();
		return str;
	}
}
