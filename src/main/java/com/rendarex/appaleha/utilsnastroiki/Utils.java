/*
 * Static helpers shared across screens: Base64 text conversion, a connectivity check, fragment
 * swapping into R.id.container, and a blocking HTTP request that returns the body as a string.
 * They also include a boolean preference store that feeds ConstVar.webpush and an exit
 * confirmation dialog. The methods are independent of each other. The only state they touch is the
 * "settings" SharedPreferences file and ConstVar.webpush.
 */
package com.rendarex.appaleha.utilsnastroiki;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rendarex.appaleha.ConstVar;
import com.rendarex.appaleha.R;
import com.rendarex.appaleha.fragments.ArticlesFragment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class Utils {
    /**
     * Decodes Base64 and builds the string in the platform default charset; for malformed or null
     * input it logs the error and returns null.
     */
    public static String decode(String encodeString) {
        try {
            return new String(Base64.decode(encodeString, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Encodes the UTF-8 bytes. The DEFAULT flag wraps the output at 76 characters and ends it with
     * a newline, so "hi" gives "aGk=\n". Null input is logged and returns null.
     */
    public static String encode(String encodeString) {
        try {
            return Base64.encodeToString(encodeString.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns true as soon as any reported network is CONNECTED; a missing service or a missing
     * network array counts as offline.
     */
    public static boolean isInternet(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        if(cm==null){
            return false;
        }
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        if(netInfo!=null) {
            for (int i = 0; i < netInfo.length; i++) {
                if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * popBackStack only queues a pop, so the count stays fixed while the loop runs. One pop is
     * queued per entry, which empties the stack before the queued replace runs.
     */
    public static void loadFragment(String tag, FragmentManager manager, List<Object> list){
        for (int i=0; i< manager.getBackStackEntryCount(); i++){
            manager.popBackStack();
        }
        ArticlesFragment fragment = ArticlesFragment.newInstance(list);
        FragmentTransaction transaction = manager.beginTransaction();
        // The replace is not added to the back stack, so Back does not return to the old fragment;
        // the tag lets findFragmentByTag find it later.
        transaction.replace(R.id.container, fragment, tag);
        transaction.commit();
    }

    /**
     * Same stack clearing and replace as loadFragment, but with a fragment the caller builds and
     * no tag.
     */
    public static void loadFr(FragmentManager manager, Fragment fragment){
        for (int i=0; i< manager.getBackStackEntryCount(); i++){
            manager.popBackStack();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    /**
     * Reads the whole body only on HTTP 200. Any other status, a bad URL, an I/O error, or a call
     * on the main thread (where Android throws NetworkOnMainThreadException) leaves the result
     * null.
     */
    public static String jSONString(String urlString) {
        HttpURLConnection urlConnection = null;
        String textResult = null;
        try {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = urlConnection.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int ch;
                // Reads one byte per call until the stream signals its end with -1.
                while ((ch = in.read()) != -1) {
                    baos.write(ch);
                }
                byte[] bytes = baos.toByteArray();
                // The bytes are turned into text using the platform default charset.
                textResult = new String(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including failures, so the connection is always released.
            if (urlConnection != null)
                urlConnection.disconnect();
        }
        return textResult;
    }

    /**
     * Stores the flag under the given key in the private "settings" file; apply writes it to disk
     * in the background.
     */
    public static void setSettingsBoolean(Context context, String token, boolean bool){
        SharedPreferences sPref = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        sPref.edit().putBoolean(token, bool).apply();
    }
    /**
     * Returns nothing. Whatever key is passed, a stored value is copied into ConstVar.webpush;
     * with no stored value, ConstVar.webpush keeps its current value.
     */
    public static void getSettingsBoolean(Context context, String token){
        SharedPreferences sPref = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        if(sPref.contains(token)){
            ConstVar.webpush =sPref.getBoolean(token, ConstVar.webpush);
        }
    }

    /**
     * The context must be an Activity, because the Yes button casts it in order to finish it; the
     * No button only closes the dialog.
     */
    public static void exit(final Context context){
        new AlertDialog.Builder(context)
                .setMessage(R.string.exitDialogMessage)
                .setPositiveButton(R.string.exitDialogYesButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) context).finish();
                    }
                })
                .setNegativeButton(R.string.exitDialogNoButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
