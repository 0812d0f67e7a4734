/*
 * Wraps one SharedPreferences file behind a process-wide singleton, with typed get and put
 * methods, removal, clearing, and a list stored as one comma-joined string. Every write goes
 * through the single shared Editor and is committed synchronously before the call returns.
 */
package valleza.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * SharedPerferences工具类
 */

public class SharedPreferencesUtils
{

    /**
     * Created by whichever getInstance overload runs first; both share this field.
     */
    private static SharedPreferencesUtils instance = null;

    private SharedPreferences preferences;

    private SharedPreferences.Editor editor;


    public static synchronized SharedPreferencesUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesUtils(context, null);
        }
        return instance;
    }


    /**
     * The file name counts only on the very first call; once the instance exists spName is
     * ignored, so a later call asking for another file still gets the first one.
     */
    public static synchronized SharedPreferencesUtils getInstance(Context context, String spName) {
        if (instance == null) {
            instance = new SharedPreferencesUtils(context, spName);
        }

        return instance;
    }

    private SharedPreferencesUtils(Context context, String spName) {
        // 未指定文件名时使用包名
        spName = (spName == null || spName.trim().length() == 0 ? context.getPackageName() :spName) ;
        preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        // One Editor is kept for the object's lifetime and reused by every write method.
        editor = preferences.edit();
    }

    public SharedPreferences.Editor putString(String strKey, String strVal)
    {
        editor.putString(strKey, strVal);
        // commit writes synchronously; the returned Editor is the shared one, so further puts on
        // it need their own commit to be saved.
        editor.commit();
        return editor;
    }

    public String getString(String strKey, String strDef)
    {
        return preferences.getString(strKey, strDef);
    }

    public SharedPreferences.Editor putLong(String strKey, long lVal)
    {
        editor.putLong(strKey, lVal);
        editor.commit();
        return editor;
    }

    public long getLong(String strKey, long lDef)
    {
        return preferences.getLong(strKey, lDef);
    }

    public SharedPreferences.Editor putInt(String strKey, int nVal)
    {
        editor.putInt(strKey, nVal);
        editor.commit();
        return editor;
    }

    public int getInt(String strKey, int nDef)
    {
        return preferences.getInt(strKey, nDef);
    }

    public SharedPreferences.Editor putBoolean(String strKey, boolean bVal)
    {
        editor.putBoolean(strKey, bVal);
        editor.commit();
        return editor;
    }

    public boolean getBoolean(String strKey, boolean def)
    {
        return preferences.getBoolean(strKey, def);
    }

    public SharedPreferences.Editor putFloat(String strKey, float def)
    {
        editor.putFloat(strKey, def);
        editor.commit();
        return editor;
    }

    public float getFloat(String strKey, float def)
    {
        return preferences.getFloat(strKey, def);
    }

    public void remove(String strKet)
    {
        editor.remove(strKet);
        editor.commit();
    }

    public void clear()
    {
        // Removes every key in this preferences file, not just the ones written through this
        // class.
        editor.clear().commit();
    }

    public boolean exist(String key)
    {
        return preferences.contains(key);
    }

    /**
     * 保存list集合（最多保存前五条，以逗号拼接）
     * @param key
     * @param data
     */
    public void putList(String key,ArrayList<String> data){

        String strResult = "";

        // Only the first five items are kept: a list of seven stores items 0 to 4.
        int nSize = data.size() > 5 ? 5 : data.size();

        // Commas go between items only, with none after the last. An empty list stores an empty
        // string.
        for(int i = 0; i < nSize - 1; ++i)
        {
            strResult += data.get(i);
            strResult += ",";
        }
        if (nSize > 0) {
            strResult += data.get(nSize - 1);
        }
        editor.putString(key,strResult);
        editor.commit();

    }

    /**
     * 得到保存的List集合返回给用户
     * @param key
     * @return
     */
    public ArrayList<String> getList(String key){
        ArrayList<String > list = new ArrayList<>();
        String strResult = preferences.getString(key,"");
        if(!TextUtils.isEmpty(strResult)){
            // Splitting on commas undoes the join in putList: "a,b,c" gives [a, b, c]. An item
            // that itself held a comma comes back as several items, and split drops trailing empty
            // strings, so a stored "a," returns [a].
            String[] strArray = strResult.split(",");
            list.addAll(Arrays.asList(strArray));
        }
        return list;
    }


}
