/*
 * Stores and reads each user's missed practice questions and their per-type right/wrong tallies in
 * a local SQLite database, keyed by the user id read from SharedPreferencesUtil. Each data method
 * checks its inputs and returns early, or returns an empty list, when the context, a required
 * string or the user id is missing. Otherwise it borrows the shared database through
 * getWriteDatabase and hands it back through dbclose in a finally block. The two calls must stay
 * paired, because a reference count decides when the single SQLiteDatabase is opened and closed.
 * Exceptions are printed and swallowed, so a failed write leaves no trace and a failed query
 * returns the rows read before the failure.
 */
package com.lz.localgamettjjf.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lz.localgamettjjf.bean.MyErrorExciseBean;
import com.lz.localgamettjjf.bean.MyErrorExciseByTypeBean;
import com.lz.localgamettjjf.bean.PracticeResultBean;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DbService {
    /**
     * Built on the first getInstance call; the context passed then is the one the helper keeps.
     */
    private static DbService instance;
    private SqlLiteHelper mSql;
    /**
     * Number of getWriteDatabase calls not yet matched by dbclose; the database is opened when it
     * goes from 0 to 1 and closed when it falls back to 0.
     */
    private AtomicInteger mOpenCounter;
    /**
     * Handle shared by all current borrowers; after the count reaches zero it still points at the
     * closed database until the next open replaces it.
     */
    private SQLiteDatabase mDatabase;
    private Gson mGson = null;

    private DbService(Context context) {
        mSql = new SqlLiteHelper(context);
        mOpenCounter = new AtomicInteger();
        mGson = new Gson();
    }

    /**
     * Later calls return the first instance whatever context they pass.
     */
    public static DbService getInstance(Context context) {
        if (null == instance) {
            instance = new DbService(context);
        }
        return instance;
    }

    /**
     * 插入一道错的题目
     */
    public void insertErrorMx(Context context, String mtype, String tmstr, String leveldata, String answer,
                              String bz, int lxmode) {
        // bz is not checked, so it may be empty or null; only mtype, tmstr, leveldata and answer
        // are required.
        if (null == context || TextUtils.isEmpty(mtype) || TextUtils.isEmpty(tmstr) || TextUtils.isEmpty(leveldata) || TextUtils.isEmpty(answer)) {
            return;
        }
        // The early returns above and here happen before getWriteDatabase, so they leave the open
        // counter untouched.
        String id = SharedPreferencesUtil.getInstance(context).getUserid();
        if (TextUtils.isEmpty(id)) {
            return;
        }

        // One timestamp feeds both dtime and itime, so the day string and the seconds value
        // describe the same moment.
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        // Day granularity: the duplicate check below works per calendar day in the device's
        // default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dtime = formatter.format(date);
        SQLiteDatabase conn = getWriteDatabase();
        Cursor cursor = null;
        try {
            // Deduplicates on user, question text and day only, not on mtype; the same question
            // missed again that day is ignored, while a miss on a later day adds a new row.
            String sql = "select count(1) from " + mSql.TABLE_ERROR_MX + " where uid=? and tmstr=? and dtime=?";
            String[] params = new String[]{id, tmstr, dtime};
            cursor = conn.rawQuery(sql, params);
            cursor.move(-1);
            int existCnt = 0;
            // count(1) always yields exactly one row, so existCnt is the number of matching rows.
            if (cursor.moveToNext()) {
                existCnt = cursor.getInt(0);
            }
            if (existCnt <= 0) {
                ContentValues values = new ContentValues();
                values.put("uid", id);
                values.put("dtime", dtime);
                values.put("mtype", mtype);
                values.put("leveldata", leveldata);
                values.put("tmstr", tmstr);
                values.put("answer", answer);
                values.put("bz", bz);
                values.put("lxmode", lxmode);
                // Seconds since the epoch, cast to int, used to order questions within a day; for
                // example now = 1,234,567 ms stores 1234.
                values.put("itime", (int) (now / 1000));
                conn.insert(mSql.TABLE_ERROR_MX, null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the cursor and returns the borrow taken by getWriteDatabase above.
            dbclose(cursor);
        }
    }

    /**
     * 删除一道题目
     */
    public void deleteErrorMx(Context context, String mtype, String tmstr, String dtime) {
        if (null == context || TextUtils.isEmpty(mtype) || TextUtils.isEmpty(tmstr) || TextUtils.isEmpty(dtime)) {
            return;
        }
        String id = SharedPreferencesUtil.getInstance(context).getUserid();
        if (TextUtils.isEmpty(id)) {
            return;
        }

        SQLiteDatabase conn = getWriteDatabase();
        try {
            // Matches mtype as well as tmstr and dtime, so callers must pass the values stored in
            // the row, as the query methods return them; a mismatch deletes nothing and raises no
            // error.
            conn.delete(mSql.TABLE_ERROR_MX, "uid=? and mtype=? and tmstr=? and dtime=?", new String[] {id, mtype, tmstr, dtime});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // No cursor is opened here, but dbclose is still needed to decrement the counter.
            dbclose(null);
        }
    }

    /**
     * 更新正确错误个数
     */
    public void upDateResult(Context context, String mtype, boolean right) {
        if (null == context || TextUtils.isEmpty(mtype)) {
            return;
        }
        String id = SharedPreferencesUtil.getInstance(context).getUserid();
        if (TextUtils.isEmpty(id)) {
            return;
        }

        SQLiteDatabase conn = getWriteDatabase();
        Cursor cursor = null;
        try {
            // The table has no unique key; this count decides between creating the type's row and
            // updating it.
            String sql = "select count(1) from " + mSql.TABLE_RESULT_SUM + " where uid=? and mtype=?";
            String[] params = new String[]{id, mtype};
            cursor = conn.rawQuery(sql, params);
            int existCnt = 0;
            if (cursor.moveToNext()) {
                existCnt = cursor.getInt(0);
            }
            // The first answer of a type creates its row with 1/0 or 0/1.
            if (existCnt <= 0) {
                ContentValues values = new ContentValues();
                values.put("uid", id);
                values.put("mtype", mtype);
                if (right) {
                    values.put("rightcnt", 1);
                    values.put("wrongcnt", 0);
                } else {
                    values.put("rightcnt", 0);
                    values.put("wrongcnt", 1);
                }
                conn.insert(mSql.TABLE_RESULT_SUM, null, values);
            } else {
                // Later answers bump one column in place; for example a row at 3 right, 2 wrong
                // becomes 4 right, 2 wrong when right is true.
                if (right) {
                    sql = "update " + mSql.TABLE_RESULT_SUM + " set rightcnt=rightcnt+1 where uid=? and mtype=?";
                    params = new String[]{id, mtype};
                    conn.execSQL(sql, params);
                } else {
                    sql = "update " + mSql.TABLE_RESULT_SUM + " set wrongcnt=wrongcnt+1 where uid=? and mtype=?";
                    params = new String[]{id, mtype};
                    conn.execSQL(sql, params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dbclose(cursor);
        }
    }

    /**
     * 查询练习结果
     */
    public List<PracticeResultBean> queryPracticeResult(Context context) {
        List<PracticeResultBean> list = new ArrayList<>();
        if (null == context) {
            return list;
        }
        String id = SharedPreferencesUtil.getInstance(context).getUserid();
        if (TextUtils.isEmpty(id)) {
            return list;
        }

        SQLiteDatabase conn = getWriteDatabase();
        Cursor cursor = null;
        try {
            // Columns are looked up by name, and a missing column leaves the bean's default for
            // that field; one bean is produced per row for this user, so an unknown user gives an
            // empty list.
            String sql = "select * from " + mSql.TABLE_RESULT_SUM + " where uid=?";
            String[] params = new String[]{id};
            cursor = conn.rawQuery(sql, params);
            cursor.move(-1);
            while (cursor.moveToNext()) {
                PracticeResultBean res = new PracticeResultBean();
                int rightCntIndex = cursor.getColumnIndex("rightcnt");
                if (rightCntIndex >= 0) {
                    res.setRightCnt(cursor.getInt(rightCntIndex));
                }
                int wrongCntIndex = cursor.getColumnIndex("wrongcnt");
                if (wrongCntIndex >= 0) {
                    res.setErrorCnt(cursor.getInt(wrongCntIndex));
                }
                int mtypeIndex = cursor.getColumnIndex("mtype");
                if (mtypeIndex >= 0) {
                    res.setMtype(cursor.getString(mtypeIndex));
                }
                list.add(res);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dbclose(cursor);
        }
        return list;
    }

    /**
     * 查询我的错题集，按类别显示
     */
    public List<MyErrorExciseByTypeBean> queryErrorExciseByType(Context context) {
        List<MyErrorExciseByTypeBean> list = new ArrayList<>();
        if (null == context) {
            return list;
        }
        String id = SharedPreferencesUtil.getInstance(context).getUserid();
        if (TextUtils.isEmpty(id)) {
            return list;
        }

        SQLiteDatabase conn = getWriteDatabase();
        Cursor cursor = null;
        try {
            // One row per type that has stored mistakes, holding that type's row count; types with
            // none are absent. Read by position: 0 is mtype, 1 is cnt.
            String sql = "select mtype, count(1) as cnt from " + mSql.TABLE_ERROR_MX + " where uid=? group by mtype order by mtype asc";
            String[] params = new String[]{id};
            cursor = conn.rawQuery(sql, params);
            cursor.move(-1);
            while (cursor.moveToNext()) {
                MyErrorExciseByTypeBean res = new MyErrorExciseByTypeBean();
                res.setMtype(cursor.getString(0));
                res.setCnt(cursor.getInt(1));

                list.add(res);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dbclose(cursor);
        }
        return list;
    }

    /**
     * 查询我的错题集，按时间显示
     */
    public List<MyErrorExciseBean> queryErrorExciseByTime(Context context) {
        List<MyErrorExciseBean> list = new ArrayList<>();
        if (null == context) {
            return list;
        }
        String id = SharedPreferencesUtil.getInstance(context).getUserid();
        if (TextUtils.isEmpty(id)) {
            return list;
        }

        SQLiteDatabase conn = getWriteDatabase();
        Cursor cursor = null;
        try {
            // Newest day first and, within a day, oldest insertion first; the setters below read
            // columns 0 to 6 in this select order, so changing the list means changing the indexes
            // too.
            String sql = "select dtime, mtype, leveldata, tmstr, answer, bz, lxmode from " + mSql.TABLE_ERROR_MX + " where uid=? order by dtime desc, itime asc";
            String[] params = new String[]{id};
            cursor = conn.rawQuery(sql, params);
            cursor.move(-1);
            while (cursor.moveToNext()) {
                MyErrorExciseBean res = new MyErrorExciseBean();
                res.setDtime(cursor.getString(0));
                res.setMtype(cursor.getString(1));
                res.setLeveldata(cursor.getString(2));
                res.setTmstr(cursor.getString(3));
                res.setAnswer(cursor.getString(4));
                res.setBz(cursor.getString(5));
                res.setLxmode(cursor.getInt(6));

                list.add(res);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dbclose(cursor);
        }
        return list;
    }

    /**
     * 查询我的错题集，按日期
     */
    public List<MyErrorExciseBean> queryErrorExciseByTimeToPractice(Context context, String dtime) {
        List<MyErrorExciseBean> list = new ArrayList<>();
        if (null == context || TextUtils.isEmpty(dtime)) {
            return list;
        }
        String id = SharedPreferencesUtil.getInstance(context).getUserid();
        if (TextUtils.isEmpty(id)) {
            return list;
        }

        SQLiteDatabase conn = getWriteDatabase();
        Cursor cursor = null;
        try {
            // dtime is not selected because the caller's dtime is copied into each bean, so every
            // index is one lower than in the other error queries.
            String sql = "select mtype, leveldata, tmstr, answer, bz, lxmode from " + mSql.TABLE_ERROR_MX
                    + " where uid=? and dtime=? order by itime asc";
            String[] params = new String[]{id, dtime};
            cursor = conn.rawQuery(sql, params);
            cursor.move(-1);
            while (cursor.moveToNext()) {
                MyErrorExciseBean res = new MyErrorExciseBean();
                res.setDtime(dtime);
                res.setMtype(cursor.getString(0));
                res.setLeveldata(cursor.getString(1));
                res.setTmstr(cursor.getString(2));
                res.setAnswer(cursor.getString(3));
                res.setBz(cursor.getString(4));
                res.setLxmode(cursor.getInt(5));

                list.add(res);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dbclose(cursor);
        }
        return list;
    }

    /**
     * 查询我的错题集，按类型
     */
    public List<MyErrorExciseBean> queryErrorExciseByTypeToPractice(Context context, String mtype) {
        List<MyErrorExciseBean> list = new ArrayList<>();
        if (null == context || TextUtils.isEmpty(mtype)) {
            return list;
        }
        String id = SharedPreferencesUtil.getInstance(context).getUserid();
        if (TextUtils.isEmpty(id)) {
            return list;
        }

        SQLiteDatabase conn = getWriteDatabase();
        Cursor cursor = null;
        try {
            // Returns every day's rows for the type in a single list ordered by itime, so across
            // days the oldest mistake comes first; for example a row from one day appears before a
            // row from the next day.
            String sql = "select dtime, mtype, leveldata, tmstr, answer, bz, lxmode from " + mSql.TABLE_ERROR_MX
                    + " where uid=? and mtype=? order by itime asc";
            String[] params = new String[]{id, mtype};
            cursor = conn.rawQuery(sql, params);
            cursor.move(-1);
            while (cursor.moveToNext()) {
                MyErrorExciseBean res = new MyErrorExciseBean();
                res.setDtime(cursor.getString(0));
                res.setMtype(cursor.getString(1));
                res.setLeveldata(cursor.getString(2));
                res.setTmstr(cursor.getString(3));
                res.setAnswer(cursor.getString(4));
                res.setBz(cursor.getString(5));
                res.setLxmode(cursor.getInt(6));

                list.add(res);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dbclose(cursor);
        }
        return list;
    }

    /**
     * Synchronized together with dbclose so the counter and mDatabase change as one step; only the
     * borrower that raises the count to 1 opens the database, and nested or concurrent borrowers
     * reuse that handle.
     */
    private synchronized SQLiteDatabase getWriteDatabase() {
        if (mOpenCounter.incrementAndGet() == 1) {
            mDatabase = mSql.getWritableDatabase();
        }
        return mDatabase;
    }

    private synchronized void dbclose(Cursor c) {
        // The cursor passed in is always closed; the database only when this call brings the count
        // to zero.
        if (null != c) {
            if (!c.isClosed()) {
                c.close();
            }
        }
        // When this release leaves no borrowers, the shared handle is closed; the next
        // getWriteDatabase call opens a fresh one.
        if (mOpenCounter.decrementAndGet() == 0) {
            if (null != mDatabase) {
                mDatabase.close();
            }
        }
    }
}
