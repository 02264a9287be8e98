package com.lz.localgamettjjf.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates both tables on first open. Rows carry no key or unique constraint; DbService keeps
 * one-row-per-key itself.
 */
public class SqlLiteHelper extends SQLiteOpenHelper {
    private static final String DBNAME = "ttjjf.db";
    private static final int DBVersion = 1;

    public final String TABLE_ERROR_MX = "table_error_mx";  // 错题
    // uid id        dtime 做错日期        mtype 类型          leveldata 等级  tmstr 题目      answer 正确答案      bz 备注      itime 插入时间

    public final String TABLE_RESULT_SUM = "table_result_sum";  // 回答总计
    // uid id        mtype 类型       rightcnt 对的次数    wrongcnt 错的次数


    public SqlLiteHelper(Context context) {
        super(context, DBNAME, null, DBVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // uid is declared integer while DbService binds it as text; SQLite's column affinity
        // converts numeric text on insert and comparison.
        db.execSQL("create table if not exists " + TABLE_ERROR_MX
                + "(uid integer default 0, dtime text null, mtype text null, leveldata text null,"
                + " tmstr text null, answer text null, bz text null, itime integer default 0 ,lxmode integer default 0);");
        db.execSQL("create table if not exists " + TABLE_RESULT_SUM + "(uid integer default 0, mtype text null,"
                + "rightcnt integer default 0, wrongcnt integer default 0);");
    }

    /**
     * Raising DBVersion runs this empty method, so existing tables stay unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
