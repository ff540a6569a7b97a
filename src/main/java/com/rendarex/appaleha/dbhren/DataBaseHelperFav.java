/*
 * Stores favourite articles in a separate database, fav.db, using the same five-column layout as
 * the article cache. Adding and removing a favourite also shows a short toast, so those two calls
 * need a Context that can reach resources. checkFav tells callers whether an nid is already saved,
 * and getListFav rebuilds every saved row as an Article.Post, decoding the text and translate
 * columns with Utils.decode.
 */
package com.rendarex.appaleha.dbhren;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.rendarex.appaleha.R;
import com.rendarex.appaleha.modproekt.Article;
import com.rendarex.appaleha.utilsnastroiki.Utils;

import java.util.ArrayList;
import java.util.List;

public class DataBaseHelperFav extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "fav.db";
	private static final int DATABASE_VERSION = 1;

	public static final String TABLE_NAME = "favourite";
	public static final String KEY_NID = "nid";
	public static final String KEY_IMAGE = "image";
	public static final String KEY_NAME = "name";
	public static final String KEY_TEXT = "text";
	public static final String KEY_TEXT_TRANSLATE = "translate";


	public DataBaseHelperFav(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order fixes the positions 0 to 4 that getListFav reads, so new columns belong at
		// the end.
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
	 * Matches on nid, which is not unique, so every row sharing that nid gets the new values.
	 */
	public void updateDbFav(ContentValues cv, String nid) {
		SQLiteDatabase db = this.getWritableDatabase();
		// an unbound parameter compares as NULL, so a null nid matches no row
		db.update(TABLE_NAME, cv, KEY_NID + "=?", nid == null ? null : new String[]{nid});
		db.close();
	}

	/**
	 * The insert runs first and its result is not checked, so the add_fav toast appears even when
	 * no row is written.
	 */
	public void addToFav(ContentValues cv, String nullColumnHack, Context context) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.insert(TABLE_NAME, nullColumnHack, cv);
		db.close();
		Toast.makeText(context, context.getResources().getString(R.string.add_fav), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Deletes every row with this id, including any duplicates, then shows the remove_fav toast.
	 */
	public void removeFav(String id, Context context){
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		String strSql = "DELETE FROM " + TABLE_NAME +  " WHERE " + KEY_NID + " = ?";
		sqLiteDatabase.execSQL(strSql, new Object[]{id});
		sqLiteDatabase.close();
		Toast.makeText(context, context.getResources().getString(R.string.remove_fav), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Returns true when at least one row has this nid; reading only the nid column keeps the query
	 * light.
	 */
	public boolean checkFav(String checkId) {
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		String sql = "SELECT " + KEY_NID + " FROM " + TABLE_NAME + " WHERE " + KEY_NID + "=? ";
		Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{checkId});
		// moveToFirst returns false for an empty result, which becomes "not a favourite".
		boolean exists = (cursor.moveToFirst());
		cursor.close();
		sqLiteDatabase.close();
		return exists;
	}

	public List<Object> getListFav() {
		List<Object> list = new ArrayList<>();
		String selectQuery = "SELECT " + " * " + " FROM " + TABLE_NAME;
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		// An empty table gives an empty list rather than null.
		if (cursor != null && cursor.moveToFirst()) {
			do {
				Article article = new Article();
				Article.Post post = article.new Post();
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

	public void removeAllFav() {
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		sqLiteDatabase.delete(TABLE_NAME, null, null);
	}

	/**
	 * Returns the first matching row's translate value, or null when the nid is absent.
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
