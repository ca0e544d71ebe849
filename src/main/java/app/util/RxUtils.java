package app.util;

import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.network.transform.RpcTransformer;

import io.reactivex.Observable;

/**
 * Static helpers the screens share: running a request off the main thread, and building the
 * short texts they show.
 */
public class RxUtils {

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.compose(new RpcTransformer<T>());
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * The two values as one text, e.g. (12, "") as "12".
     */
    public static String concat(Object first, Object second) {
        return new StringBuilder().append(first).append(second).toString();
    }

    /**
     * Appends the value and the suffix to the builder and returns its text.
     */
    public static String concat(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * Appends the value to the builder and shows the result in the view.
     */
    public static void appendAndSetText(StringBuilder builder, Object value, TextView textView) {
        textView.setText(builder.append(value).toString());
    }

    /**
     * Appends the value and the suffix to the builder and shows the result in the view.
     */
    public static void appendAndSetText(StringBuilder builder, Object value, String suffix, TextView textView) {
        textView.setText(builder.append(value).append(suffix).toString());
    }

    public static void setTextColorRes(Fragment fragment, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), colorRes));
    }

    /**
     * Logs the message followed by the value under the tag.
     */
    public static void log(String message, int value, String tag) {
        Log.d(tag, message + value);
    }
}
